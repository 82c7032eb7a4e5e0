package app.modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A lambda class of several kinds; kind 22 is ModifierLocalManager's `{ triggerUpdates() }`, run once
 * changes are applied. The copy keeps none of the methods that record providers, so its vectors stay
 * empty and the update comes down to clearing the invalidated flag.
 */
public final class TriggerUpdates implements Function0<Unit> {
    public final int kind;
    public final ModifierLocalInvalidator target;

    public TriggerUpdates(int kind, ModifierLocalInvalidator target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Unit invoke() {
        target.invalidated = false;
        return Unit.INSTANCE;
    }
}
