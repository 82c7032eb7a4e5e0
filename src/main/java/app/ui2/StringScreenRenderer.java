/*
 * Replays a FilterChip.titleRow call with the captured title and subtitle, using the Composer that
 * the runtime supplies to each invoke.
 */
package app.ui2;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function2;
import gateway.ui.FilterChip;

public final class StringScreenRenderer implements Function2 {
    public final String title;
    public final String subtitle;
    public final int changedFlags;

    /**
     * The parameter order is title, flags, subtitle, which differs from the field order.
     */
    public StringScreenRenderer(String title, int changedFlags, String subtitle) {
        this.title = title;
        this.subtitle = subtitle;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The Integer argument must be non-null; its value is not used.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Bit 0 of the stored flags is set before updateChangedFlags; for example 0 becomes 1.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        FilterChip.titleRow(this.title, this.subtitle, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
