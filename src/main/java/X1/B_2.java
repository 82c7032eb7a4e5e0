package X1;

import app.modifier.ModifierLocalInvalidator;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Minified R8-merged lambda class; kind 22 is ModifierLocalManager's `{ triggerUpdates() }`, run once
 * changes are applied. The copy keeps none of the methods that record providers, so its vectors stay
 * empty and the update comes down to clearing the invalidated flag.
 */
public final class B_2 implements Function0<Unit> {
    public final int kind;
    public final ModifierLocalInvalidator target;

    public B_2(int kind, ModifierLocalInvalidator target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Unit invoke() {
        target.invalidated = false;
        return Unit.INSTANCE;
    }
}
