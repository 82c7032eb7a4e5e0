package app.ui2;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import app.gateway.ApiProfile;
import kotlin.text.StringsKt;

import java.util.List;

/**
 * Mode 0 adds the trimmed input to the models of the ApiProfile in flagState and marks it
 * selected. All other modes set inputState to null and flagState to true.
 */
public final class ClearInputAction implements Function0 {
    public final int mode;
    public final MutableState inputState;
    public final MutableState flagState;

    public ClearInputAction(MutableState mutableState, MutableState mutableState2, int i) {
        this.mode = i;
        this.inputState = mutableState;
        this.flagState = mutableState2;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        MutableState mutableState = this.flagState;
        MutableState mutableState2 = this.inputState;
        switch (this.mode) {
            case 0:
                List list = ProviderConfigs.providerNames;
                String obj = StringsKt.trim((String) mutableState2.getValue()).toString();
                // Blank input changes nothing, and the input text is kept as typed.
                if (!StringsKt.isBlank(obj)) {
                    // The two lists are checked separately. A model already in models but not in
                    // selectedModels is only added to selectedModels, and neither list gets a
                    // duplicate.
                    if (!((ApiProfile) mutableState.getValue()).getModels().contains(obj)) {
                        mutableState.setValue(ApiProfile.copy((ApiProfile) mutableState.getValue(), null, null, null, null, null, null, false, CollectionsKt.plus(((ApiProfile) mutableState.getValue()).getModels(), obj), null, null, null, null, null, null, 0, 0, 0, 0, null, null, null, 8388479));
                    }
                    if (!((ApiProfile) mutableState.getValue()).getSelectedModels().contains(obj)) {
                        // State is read again so this copy keeps the models change made just
                        // above.
                        mutableState.setValue(ApiProfile.copy((ApiProfile) mutableState.getValue(), null, null, null, null, null, null, false, null, CollectionsKt.plus(((ApiProfile) mutableState.getValue()).getSelectedModels(), obj), null, null, null, null, null, 0, 0, 0, 0, null, null, null, 8388351));
                    }
                    // The input is cleared only after a non-blank entry was handled.
                    mutableState2.setValue("");
                }
                return unit;
            case 1:
                List list2 = ProviderConfigs.providerNames;
                mutableState2.setValue(null);
                mutableState.setValue(Boolean.TRUE);
                return unit;
            default:
                mutableState2.setValue(null);
                mutableState.setValue(Boolean.TRUE);
                return unit;
        }
    }
}
