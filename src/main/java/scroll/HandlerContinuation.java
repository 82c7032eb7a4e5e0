package scroll;

import app.node.NodeRect;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class HandlerContinuation extends ContinuationImpl {
    public NodeRect rect;
    public Object[] array;
    public int index;
    public int count;
    public final BringIntoViewRequesterImpl handler;
    public Object result;
    public int label;

    public HandlerContinuation(BringIntoViewRequesterImpl handler, Continuation completion) {
        super(completion);
        this.handler = handler;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Stores the resumed value and sets the sign bit of label, then re-enters handler.bringIntoView with
        // this object as continuation; the lower bits of label are kept.
        this.label |= Integer.MIN_VALUE;
        return this.handler.bringIntoView(null, this);
    }
}
