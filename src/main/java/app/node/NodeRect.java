package app.node;

/** compose-ui's geometry Rect: left, top, right, bottom, and translate by an Offset. */
public final class NodeRect {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public NodeRect(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /** translate(offset): the Offset is packed as in compose, x in the high 32 bits, y in the low ones. */
    public NodeRect translate(long offset) {
        float x = Float.intBitsToFloat((int) (offset >> 32));
        float y = Float.intBitsToFloat((int) offset);
        return new NodeRect(left + x, top + y, right + x, bottom + y);
    }
}
