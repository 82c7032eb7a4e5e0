package app.ui2;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import app.gateway.GatewayConfig;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import gateway.ui.GatewayHelpers;

import panels.GatewayPanels;

public final class ContentLambda implements Function2 {
    public final int variant;
    public final GatewayConfig state;
    public final Function1 onAction;
    public final Function1 onChange;
    public final int changed;

    public ContentLambda(GatewayConfig state, Function1 onAction, Function1 onChange, int changed, int variant) {
        this.variant = variant;
        this.state = state;
        this.onAction = onAction;
        this.onChange = onChange;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (variant) {
            case 0:
                // changed | 1 sets the lowest bit before the value goes to H.d_2.T, so 6 becomes
                // 7.
                GatewayPanels.GatewayConfigPanel(this.state, this.onAction, this.onChange, composer, H.d_2.T(this.changed | 1));
                return Unit.INSTANCE;
            // Any variant other than 0 renders the port settings panel.
            default:
                GatewayHelpers.RoutesTab(this.state, this.onAction, this.onChange, composer, H.d_2.T(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
