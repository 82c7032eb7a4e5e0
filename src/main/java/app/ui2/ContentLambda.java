package app.ui2;

import app.gateway.GatewayConfig;

import gateway.ui.GatewayHelpers;

import panels.GatewayPanels;

public final class ContentLambda implements N1.n_2 {
    public final int variant;
    public final GatewayConfig state;
    public final N1.k_2 onAction;
    public final N1.k_2 onChange;
    public final int changed;

    public ContentLambda(GatewayConfig state, N1.k_2 onAction, N1.k_2 onChange, int changed, int variant) {
        this.variant = variant;
        this.state = state;
        this.onAction = onAction;
        this.onChange = onChange;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        H.p_2 composer = (H.p_2) obj;
        ((Integer) obj2).intValue();
        switch (variant) {
            case 0:
                // changed | 1 sets the lowest bit before the value goes to H.d_2.T, so 6 becomes
                // 7.
                GatewayPanels.GatewayConfigPanel(this.state, this.onAction, this.onChange, composer, H.d_2.T(this.changed | 1));
                return A1.H_2.a;
            // Any variant other than 0 renders the port settings panel.
            default:
                GatewayHelpers.PortSettingsPanel(this.state, this.onAction, this.onChange, composer, H.d_2.T(this.changed | 1));
                return A1.H_2.a;
        }
    }
}
