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
 * Re-invokes InsetsHelper.listContent with the captured settings, flag, items and callbacks. The
 * second argument must be a non-null Integer but its value is unused. The stored flags have their
 * lowest bit set before they are passed on.
 */
public final class ListScreenRenderer implements Function2 {
    public final int changedFlags;
    public final boolean flag;
    public final List items;
    public final Function1 onChange;
    public final Function0 onDone;
    public final Function0 onFail;
    public final Function1 onSelect;
    public final GatewayConfig settings;

    public ListScreenRenderer(GatewayConfig gatewayConfig, boolean z, List list, Function1 valueCallback, Function0 action, Function0 action2, Function1 valueCallback2, int i) {
        this.settings = gatewayConfig;
        this.flag = z;
        this.items = list;
        this.onChange = valueCallback;
        this.onDone = action;
        this.onFail = action2;
        this.onSelect = valueCallback2;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        InsetsHelper.listContent(this.settings, this.flag, this.items, this.onChange, this.onDone, this.onFail, this.onSelect, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
