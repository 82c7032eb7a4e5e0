/*
 * Zero-argument action over two shared MutableState holders whose contents depend on mode. In mode
 * 0 they hold the typed text and an ApiProfile; in other modes they hold any nullable value and a
 * Boolean flag.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import app.gateway.ApiProfile;
import kotlin.text.StringsKt;

/**
 * Mode 0 adds the trimmed input to the models of the ApiProfile in targetState and marks it
 * selected. All other modes set inputState to null and targetState to true.
 */
public final class ClearInputAction implements Function0 {
    public final int mode;
    public final MutableState inputState;
    public final MutableState targetState;

    public ClearInputAction(MutableState inputState, MutableState targetState, int mode) {
        this.mode = mode;
        this.inputState = inputState;
        this.targetState = targetState;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                // Surrounding whitespace is dropped first, so "  m1 " is handled as "m1", and
                // whitespace-only input changes nothing.
                String model = StringsKt.trim((String) inputState.getValue()).toString();
                if (!StringsKt.isBlank(model)) {
                    // The two lists are checked separately, so a model already in models but not
                    // yet selected is only added to selectedModels; neither list gets a duplicate.
                    if (!((ApiProfile) targetState.getValue()).getModels().contains(model)) {
                        targetState.setValue(ApiProfile.copy((ApiProfile) targetState.getValue(), null, null, null, null, null, null, false, CollectionsKt.plus(((ApiProfile) targetState.getValue()).getModels(), model), null, null, null, null, null, null, 0, 0, 0, 0, null, null, null, 8388479));
                    }
                    if (!((ApiProfile) targetState.getValue()).getSelectedModels().contains(model)) {
                        // targetState is read again here, so this copy starts from the one made
                        // just above and keeps the model added to models.
                        targetState.setValue(ApiProfile.copy((ApiProfile) targetState.getValue(), null, null, null, null, null, null, false, null, CollectionsKt.plus(((ApiProfile) targetState.getValue()).getSelectedModels(), model), null, null, null, null, null, 0, 0, 0, 0, null, null, null, 8388351));
                    }
                    // The input is cleared only after a non-blank model was handled. Blank input
                    // stays as typed.
                    inputState.setValue("");
                }
                return unit;
            case 1:
                inputState.setValue(null);
                targetState.setValue(Boolean.TRUE);
                return unit;
            default:
                inputState.setValue(null);
                targetState.setValue(Boolean.TRUE);
                return unit;
        }
    }
}
