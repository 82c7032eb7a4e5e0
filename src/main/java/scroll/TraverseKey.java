package scroll;


/** A keyed singleton; tag 4 is BringIntoViewResponderNode.TraverseKey. */
public final class TraverseKey {
    public final int tag;

    public TraverseKey(int tag) {
        this.tag = tag;
    }
}
