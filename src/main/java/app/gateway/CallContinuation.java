package app.gateway;

import okhttp3.Response;

/**
 * Holds the suspended state of ModelUtils.executeRequest between resumptions.
 */
public final class CallContinuation extends G1.c_2 {
    public Response response;
    public final ModelUtils this$0;
    public Object result;
    public int label;

    public CallContinuation(ModelUtils modelUtils, G1.c_2 completion) {
        super(completion);
        this.this$0 = modelUtils;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this call as a resumption, and executeRequest must clear it before
        // using label.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.executeRequest(null, null, null, null, 0L, this);
    }
}
