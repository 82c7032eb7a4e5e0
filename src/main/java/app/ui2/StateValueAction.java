/*
 * Zero-argument action over one MutableState and a fixed string. Mode 0 hands off to
 * ProviderConfigsKt.toggleEnabledModel. Mode 2 toggles value in the AccessKey's allowed models.
 * Mode 1 and any other mode store value itself in the state.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import app.gateway.AccessKey;


public final class StateValueAction implements Function0 {
    public final int mode;
    public final String value;
    public final MutableState state;

    public StateValueAction(String value, MutableState state, int mode) {
        this.mode = mode;
        this.value = value;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        String value = this.value;
        MutableState state = this.state;
        switch (this.mode) {
            case 0:
                ProviderConfigsKt.toggleEnabledModel(state, value);
                return unit;
            case 1:
                // After this the state holds a String, whereas mode 2 casts the same state's value
                // to AccessKey.
                state.setValue(value);
                return unit;
            case 2:
                // A present value is removed and an absent one appended; for example [x, y] with y
                // gives [x], and the next call gives [x, y].
                state.setValue(AccessKey.copy((AccessKey) state.getValue(), null, null, false, ((AccessKey) state.getValue()).getAllowedModels().contains(value) ? CollectionsKt.minus(((AccessKey) state.getValue()).getAllowedModels(), value) : CollectionsKt.plus(((AccessKey) state.getValue()).getAllowedModels(), value), 7));
                return unit;
            default:
                state.setValue(value);
                return unit;
        }
    }
}
