package app.ui2;

import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import app.gateway.ApiProfile;


/**
 * Writes value into one string field of the ApiProfile in profileState, then sets menuExpanded false. Mode 0
 * and all other modes write different fields. They differ only in where value sits among the
 * arguments and in the trailing int.
 * Mode 0 writes the protocol, any other mode the billing mode.
 */
public final class TextOptionSelectAction implements Function0 {
    public final int mode;
    public final String value;
    public final MutableState profileState;
    public final MutableState menuExpanded;

    public TextOptionSelectAction(String value, MutableState profileState, MutableState menuExpanded, int mode) {
        this.mode = mode;
        this.value = value;
        this.profileState = profileState;
        this.menuExpanded = menuExpanded;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        MutableState menuExpanded = this.menuExpanded;
        MutableState profileState = this.profileState;
        switch (this.mode) {
            case 0:
                profileState.setValue(ApiProfile.copy((ApiProfile) profileState.getValue(), null, null, null, null, this.value, null, false, null, null, null, null, null, null, null, 0, 0, 0, 0, null, null, null, 8388591));
                menuExpanded.setValue(Boolean.FALSE);
                return unit;
            default:
                profileState.setValue(ApiProfile.copy((ApiProfile) profileState.getValue(), null, null, null, null, null, null, false, null, null, null, null, this.value, null, null, 0, 0, 0, 0, null, null, null, 8386559));
                menuExpanded.setValue(Boolean.FALSE);
                return unit;
        }
    }
}
