package app.ui2;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import app.gateway.AccessKey;


/**
 * Mode 0 toggles value as a tag. Mode 2 expects an AccessKey in state. Modes 1 and 3 and above
 * store value directly.
 */
public final class StateValueAction implements Function0 {
    public final int mode;
    public final String value;
    public final MutableState state;

    public StateValueAction(String str, MutableState mutableState, int i) {
        this.mode = i;
        this.value = str;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        String str = this.value;
        MutableState mutableState = this.state;
        switch (this.mode) {
            case 0:
                ProviderConfigs.toggleTag(mutableState, str);
                return unit;
            case 1:
                mutableState.setValue(str);
                return unit;
            case 2:
                // Removes value from allowedModels if present and adds it otherwise, so two calls
                // restore the original membership.
                mutableState.setValue(AccessKey.copy((AccessKey) mutableState.getValue(), null, null, false, ((AccessKey) mutableState.getValue()).getAllowedModels().contains(str) ? CollectionsKt.minus(((AccessKey) mutableState.getValue()).getAllowedModels(), str) : CollectionsKt.plus(((AccessKey) mutableState.getValue()).getAllowedModels(), str), 7));
                return unit;
            default:
                mutableState.setValue(str);
                return unit;
        }
    }
}
