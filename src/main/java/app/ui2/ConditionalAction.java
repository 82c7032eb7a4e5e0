package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs exactly one of the two actions, chosen by a condition fixed at construction.
 */
public final class ConditionalAction implements Function0 {
    public final boolean $condition;
    public final Function0 $ifTrue;
    public final Function0 $ifFalse;

    /**
     * The first action runs when z is true and the second when z is false.
     */
    public ConditionalAction(Function0 action, Function0 action2, boolean z) {
        this.$condition = z;
        this.$ifTrue = action;
        this.$ifFalse = action2;
    }

    @Override
    public final Object invoke() {
        (this.$condition ? this.$ifTrue : this.$ifFalse).invoke();
        return Unit.INSTANCE;
    }
}
