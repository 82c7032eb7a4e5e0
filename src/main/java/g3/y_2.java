package g3;

import app.coroutine.LambdaDispatcher;
import kotlin.jvm.functions.Function1;

/** Minified name of the app's merged lambda class, LambdaDispatcher. */
public final class y_2 implements Function1<Object, Object> {
    private final LambdaDispatcher lambda;

    public y_2(int kind) {
        lambda = new LambdaDispatcher(kind);
    }

    @Override
    public Object invoke(Object value) {
        return lambda.invoke(value);
    }
}
