package screen;

import kotlin.ResultKt;
import androidx.compose.material3.SnackbarDuration;
import androidx.compose.material3.SnackbarHostState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

/** Shows one message in the snackbar host, on the scope it is launched in. */
public final class ShowMessageTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SnackbarHostState host;
    public final String message;
    public int stage;

    public ShowMessageTask(SnackbarHostState host, String message, Continuation completion) {
        super(2, completion);
        this.host = host;
        this.message = message;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new ShowMessageTask(host, message, completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((ShowMessageTask) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        switch (stage) {
            case 0: {
                ResultKt.throwOnFailure(result);
                stage = 1;
                Object shown = host.showSnackbar(message, null, false, SnackbarDuration.Short, this);
                if (shown == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return shown;
                }
                break;
            }
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
