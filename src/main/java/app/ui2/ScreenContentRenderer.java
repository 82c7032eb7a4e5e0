/*
 * Holds the arguments of a FilterChip.chipRow call so the Compose runtime can replay it with a new
 * Composer. invoke does not read the value of its Integer argument. It passes the captured
 * settings, flag, mode, item list and four callbacks to chipRow, together with recomputed flags.
 */
package app.ui2;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.gateway.GatewayConfig;
import gateway.ui.FilterChip;

import java.util.List;

public final class ScreenContentRenderer implements Function2 {
    /**
     * Flags from the original call; for example 4 is passed to updateChangedFlags as 5.
     */
    public final int changedFlags;
    public final boolean enabled;
    public final Function0 onBack;
    public final Function0 onClick;
    public final Function1 onSelect;
    public final GatewayConfig settings;
    public final Function0 onDismiss;
    /**
     * Passed to chipRow unchanged; this class does not interpret it.
     */
    public final int mode;
    public final List items;

    /**
     * The parameter order differs from the field order: settings, enabled, mode, items, onClick,
     * onDismiss, onSelect, onBack, then the flags.
     */
    public ScreenContentRenderer(GatewayConfig settings, boolean enabled, int mode, List items, Function0 onClick, Function0 onDismiss, Function1 onSelect, Function0 onBack, int changedFlags) {
        this.settings = settings;
        this.enabled = enabled;
        this.mode = mode;
        this.items = items;
        this.onClick = onClick;
        this.onDismiss = onDismiss;
        this.onSelect = onSelect;
        this.onBack = onBack;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The Integer on the next line must be non-null, or the call throws before chipRow runs.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The lowest bit is always set on the stored flags before they go through
        // RecomposeScopeImplKt.updateChangedFlags.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // The argument order must match chipRow's parameters. Here onClick comes before onDismiss,
        // onSelect and onBack, unlike the field declarations.
        FilterChip.chipRow(this.settings, this.enabled, this.mode, this.items, this.onClick, this.onDismiss, this.onSelect, this.onBack, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
