package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs exactly one of the two actions, chosen by a condition fixed at construction.
 */
public final class ConditionalAction implements Function0 {
    public final boolean condition;
    public final Function0 ifTrue;
    public final Function0 ifFalse;

    /**
     * The action ifTrue runs when condition is true and action ifFalse when condition is false.
     */
    public ConditionalAction(Function0 ifTrue, Function0 ifFalse, boolean condition) {
        this.condition = condition;
        this.ifTrue = ifTrue;
        this.ifFalse = ifFalse;
    }

    @Override
    public final Object invoke() {
        (this.condition ? this.ifTrue : this.ifFalse).invoke();
        return Unit.INSTANCE;
    }
}
