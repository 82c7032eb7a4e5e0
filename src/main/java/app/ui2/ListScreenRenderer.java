package app.ui2;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.gateway.GatewayConfig;
import gateway.ui.InsetsHelper;

import java.util.List;

/**
 * Re-invokes InsetsHelper.listContent with the captured config, running, logs and callbacks. The
 * second argument must be a non-null Integer but its value is unused. The stored flags have their
 * lowest bit set before they are passed on.
 */
public final class ListScreenRenderer implements Function2 {
    public final int changed;
    public final boolean running;
    public final List logs;
    public final Function1 onCopy;
    public final Function0 onStart;
    public final Function0 onStop;
    public final Function1 onSelectTab;
    public final GatewayConfig config;

    public ListScreenRenderer(GatewayConfig config, boolean running, List logs, Function1 onCopy, Function0 onStart, Function0 onStop, Function1 onSelectTab, int changed) {
        this.config = config;
        this.running = running;
        this.logs = logs;
        this.onCopy = onCopy;
        this.onStart = onStart;
        this.onStop = onStop;
        this.onSelectTab = onSelectTab;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        InsetsHelper.listContent(this.config, this.running, this.logs, this.onCopy, this.onStart, this.onStop, this.onSelectTab, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
