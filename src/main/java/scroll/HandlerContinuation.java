package scroll;

import scroll.c_2;

public final class HandlerContinuation extends G1.c_2 {
    public Z.d_2 rect;
    public Object[] array;
    public int index;
    public int count;
    public final c_2 handler;
    public Object result;
    public int label;

    public HandlerContinuation(c_2 handler, G1.c_2 completion) {
        super(completion);
        this.handler = handler;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Stores the resumed value and sets the sign bit of label, then re-enters handler.a with
        // this object as continuation; the lower bits of label are kept.
        this.label |= Integer.MIN_VALUE;
        return this.handler.a(null, this);
    }
}
