/*
 * Callback taking a Boolean that flips whether value is in a list held in state. The Boolean's
 * value is not used. Mode 0 hands off to ProviderConfigsKt.toggleEnabledModel. Other modes rebuild
 * the AccessKey in state with value removed from or added to its allowed models.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;
import app.gateway.AccessKey;

public final class BooleanToggleAction implements Function1 {
    public final int mode;
    public final String value;
    public final MutableState state;

    public BooleanToggleAction(String value, MutableState state, int mode) {
        this.mode = mode;
        this.value = value;
        this.state = state;
    }

    @Override
    public final Object invoke(Object checked) {
        // checked must be a non-null Boolean in both branches, or the cast or check throws.
        switch (this.mode) {
            case 0:
                ((Boolean) checked).booleanValue();
                ProviderConfigsKt.toggleEnabledModel(this.state, this.value);
                return Unit.INSTANCE;
            default:
                ((Boolean) checked).getClass();
                // A present value is removed and an absent one appended, so two calls undo each
                // other; for example [a] with value b gives [a, b], then [a].
                this.state.setValue(AccessKey.copy((AccessKey) this.state.getValue(), null, null, false, ((AccessKey) this.state.getValue()).getAllowedModels().contains(this.value) ? CollectionsKt.minus(((AccessKey) this.state.getValue()).getAllowedModels(), this.value) : CollectionsKt.plus(((AccessKey) this.state.getValue()).getAllowedModels(), this.value), 7));
                return Unit.INSTANCE;
        }
    }
}
