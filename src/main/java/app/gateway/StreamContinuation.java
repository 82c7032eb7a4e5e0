package app.gateway;

import okhttp3.Response;

import okio.BufferedSource;

/**
 * Saved state for ModelUtils.streamRequest, so the response, source and offset survive each
 * suspension.
 */
public final class StreamContinuation extends G1.c_2 {
    public final ModelUtils this$0;
    public Object result;
    public int label;

    public StreamContinuation(ModelUtils modelUtils, G1.c_2 completion) {
        super(completion);
        this.this$0 = modelUtils;
    }
    public ModelUtils cachedService;
    public String key;
    public long offset;
    public Response response;
    public BufferedSource source;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this call as a resumption, and streamRequest must clear it before
        // using label.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.streamRequest(null, null, null, null, 0L, this);
    }
}
