package app.ui2;

import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import N1.Function0;
import app.gateway.ApiProfile;


/**
 * Writes value into one string field of the ApiProfile in state, then sets flagState false. Mode 0
 * and all other modes write different fields. They differ only in where value sits among the
 * arguments and in the trailing int.
 */
public final class ResetStateAction implements Function0 {
    public final int mode;
    public final String value;
    public final MutableState state;
    public final MutableState flagState;

    public ResetStateAction(String str, MutableState mutableState, MutableState mutableState2, int i) {
        this.mode = i;
        this.value = str;
        this.state = mutableState;
        this.flagState = mutableState2;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        MutableState mutableState = this.flagState;
        MutableState mutableState2 = this.state;
        switch (this.mode) {
            case 0:
                mutableState2.setValue(ApiProfile.copy((ApiProfile) mutableState2.getValue(), null, null, null, null, this.value, null, false, null, null, null, null, null, null, null, 0, 0, 0, 0, null, null, null, 8388591));
                mutableState.setValue(Boolean.FALSE);
                return unit;
            default:
                mutableState2.setValue(ApiProfile.copy((ApiProfile) mutableState2.getValue(), null, null, null, null, null, null, false, null, null, null, null, this.value, null, null, 0, 0, 0, 0, null, null, null, 8386559));
                mutableState.setValue(Boolean.FALSE);
                return unit;
        }
    }
}
