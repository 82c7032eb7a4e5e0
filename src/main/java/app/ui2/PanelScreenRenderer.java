/*
 * Renders one of two settings panels as the restart lambda a composer calls with (composer,
 * changed). variant picks the panel, and the stored config and both callbacks are passed on. The
 * stored changed flags go through updateChangedFlags.
 */
package app.ui2;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.gateway.GatewayConfig;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import gateway.ui.GatewayHelpers;

import panels.GatewayPanels;

public final class PanelScreenRenderer implements Function2 {
    public final int variant;
    public final GatewayConfig config;
    public final Function1 onConfigChange;
    public final Function1 notify;
    /**
     * Flags captured at construction; they, not the argument given to invoke, are what reach the
     * panel.
     */
    public final int changed;

    public PanelScreenRenderer(GatewayConfig config, Function1 onConfigChange, Function1 notify, int changed, int variant) {
        this.variant = variant;
        this.config = config;
        this.onConfigChange = onConfigChange;
        this.notify = notify;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch (variant) {
            case 0:
                // changed | 1 sets the lowest bit before the value goes to updateChangedFlags, so 6 becomes
                // 7.
                GatewayPanels.GatewayConfigPanel(this.config, this.onConfigChange, this.notify, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            // Any variant other than 0 renders the routes tab.
            default:
                GatewayHelpers.RoutesTab(this.config, this.onConfigChange, this.notify, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
