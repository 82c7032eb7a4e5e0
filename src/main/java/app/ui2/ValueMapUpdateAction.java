package app.ui2;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import app.gateway.ApiProfile;
import kotlin.text.StringsKt;

import java.util.Map;

/**
 * The state roles swap by mode. In mode 0, profileOrText holds the ApiProfile and textOrProfile receives text.
 * In other modes, profileOrText holds the text and textOrProfile holds the profile. dialogVisible becomes true
 * on load and false on save.
 * The text is the model's priority in the profile's modelPriority map.
 */
public final class ValueMapUpdateAction implements Function0 {
    public final int mode;
    public final String model;
    public final MutableState profileOrText;
    public final MutableState textOrProfile;
    public final MutableState dialogVisible;

    public ValueMapUpdateAction(String model, MutableState profileOrText, MutableState textOrProfile, MutableState dialogVisible, int mode) {
        this.mode = mode;
        this.model = model;
        this.profileOrText = profileOrText;
        this.textOrProfile = textOrProfile;
        this.dialogVisible = dialogVisible;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        MutableState dialogVisible = this.dialogVisible;
        String model = this.model;
        MutableState textOrProfile = this.textOrProfile;
        int noPriority = 0;
        MutableState profileOrText = this.profileOrText;
        switch (this.mode) {
            case 0: {
                // Reads the priority from the profile held in the first state into the second one.
                Integer entry = (Integer) ((ApiProfile) profileOrText.getValue()).getModelPriority().get(model);
                // A key with no priority entry shows as "0".
                textOrProfile.setValue(String.valueOf(entry != null ? entry.intValue() : noPriority));
                dialogVisible.setValue(Boolean.TRUE);
                return unit;
            }
            default: {
                Integer parsed = StringsKt.toIntOrNull((String) profileOrText.getValue());
                // Unparsable text stores 0 and does not keep the old entry. For example, "" or "x"
                // writes model → 0.
                int priority = parsed != null ? parsed.intValue() : noPriority;
                ApiProfile profile = (ApiProfile) textOrProfile.getValue();
                Map priorities = ((ApiProfile) textOrProfile.getValue()).getModelPriority();
                textOrProfile.setValue(ApiProfile.copy(profile, null, null, null, null, null, null, false, null, null, MapsKt.plus(priorities, new Pair(model, priority)), null, null, null, null, 0, 0, 0, 0, null, null, null, 8388095));
                dialogVisible.setValue(Boolean.FALSE);
                return unit;
            }
        }
    }
}
