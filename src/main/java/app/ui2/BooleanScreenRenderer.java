/*
 * Holds the arguments of one ProviderConfigs.EnableSwitchRow call so the Compose runtime can
 * replay it: each invoke takes a fresh Composer and passes on the captured checked value, callback
 * and flags.
 */
package app.ui2;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BooleanScreenRenderer implements Function2 {
    public final boolean checked;
    public final Function1 onCheckedChange;
    public final int changed;

    public BooleanScreenRenderer(int changed, Function1 onCheckedChange, boolean checked) {
        this.checked = checked;
        this.onCheckedChange = onCheckedChange;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The stored flags get their lowest bit set before updateChangedFlags; for example 6
        // becomes 7, while 7 stays 7.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ProviderConfigs.EnableSwitchRow(this.checked, this.onCheckedChange, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
