package app.ui2;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Re-invokes ProviderConfigs.EnableSwitchRow with the captured flag and callback. The second
 * argument must be a non-null Integer and is otherwise ignored. The stored flags get their lowest
 * bit set.
 */
public final class BooleanScreenRenderer implements Function2 {
    public final boolean $flag;
    public final Function1 $onChange;
    public final int $$changed;

    public BooleanScreenRenderer(int i, Function1 valueCallback, boolean z) {
        this.$flag = z;
        this.$onChange = valueCallback;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        ProviderConfigs.EnableSwitchRow(this.$flag, this.$onChange, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
