package Q2;

import kotlin.jvm.functions.Function0;
import r0.Z_2;
import scroll.BringIntoViewNode;

/** Minified parentRect lambda of BringIntoViewResponderNode.bringChildIntoView: the child's rect as the responder maps it for the parent. */
public final class m_2 implements Function0<Z.d_2> {
    public final BringIntoViewNode node;
    public final Z_2 coordinates;
    public final Function0 rectProvider;

    public m_2(BringIntoViewNode node, Z_2 coordinates, Function0 rectProvider) {
        this.node = node;
        this.coordinates = coordinates;
        this.rectProvider = rectProvider;
    }

    @Override
    public Z.d_2 invoke() {
        Z.d_2 rect = BringIntoViewNode.computeRequestRect(node, coordinates, rectProvider);
        return rect == null ? null : node.responder.calculateRectForParent(rect);
    }
}
