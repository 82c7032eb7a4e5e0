package m;

/** Minified R8-merged singleton class; tag 4 is BringIntoViewResponderNode.TraverseKey. */
public final class t_2 {
    public final int tag;

    public t_2(int tag) {
        this.tag = tag;
    }
}
