package app.gateway;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import okhttp3.Response;

/**
 * Holds the suspended state of ModelUtils.executeRequest between resumptions.
 */
public final class CallContinuation extends ContinuationImpl {
    public Response response;
    public final ModelUtils owner;
    public Object result;
    public int state;

    public CallContinuation(ModelUtils modelUtils, Continuation completion) {
        super(completion);
        this.owner = modelUtils;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.result = outcome;
        // The sign bit marks this call as a resumption, and executeRequest must clear it before
        // using state.
        this.state |= Integer.MIN_VALUE;
        return this.owner.executeRequest(null, null, null, null, 0L, this);
    }
}
