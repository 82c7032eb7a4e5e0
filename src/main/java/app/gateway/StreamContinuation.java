/*
 * Continuation object for ModelUtils.streamRequest: each resumption stores the outcome in result
 * and calls streamRequest again with null and zero arguments, passing itself. Its other fields
 * hold the service, key, offset, response and buffered source kept for that call.
 */
package app.gateway;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import okhttp3.Response;

import okio.BufferedSource;

public final class StreamContinuation extends ContinuationImpl {
    public final ModelUtils owner;
    public Object result;
    public int state;

    public StreamContinuation(ModelUtils modelUtils, Continuation completion) {
        super(completion);
        this.owner = modelUtils;
    }
    public ModelUtils cachedService;
    public String key;
    public long offset;
    public Response response;
    public BufferedSource source;

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.result = outcome;
        // The sign bit marks this call as a resumption, and streamRequest must clear it before
        // using state.
        this.state |= Integer.MIN_VALUE;
        return this.owner.streamRequest(null, null, null, null, 0L, this);
    }
}
