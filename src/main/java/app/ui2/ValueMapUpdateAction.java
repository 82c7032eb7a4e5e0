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
 * The state roles swap by mode. In mode 0, inputText holds the ApiProfile and state receives text.
 * In other modes, inputText holds the text and state holds the profile. inputAtBottom becomes true
 * on load and false on save.
 */
public final class ValueMapUpdateAction implements Function0 {
    public final int mode;
    public final String $key;
    public final MutableState $inputText;
    public final MutableState $state;
    public final MutableState $inputAtBottom;

    public ValueMapUpdateAction(String key, MutableState inputText, MutableState state, MutableState inputAtBottom, int mode) {
        this.mode = mode;
        this.$key = key;
        this.$inputText = inputText;
        this.$state = state;
        this.$inputAtBottom = inputAtBottom;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        MutableState mutableState = this.$inputAtBottom;
        String str = this.$key;
        MutableState mutableState2 = this.$state;
        int i = 0;
        MutableState mutableState3 = this.$inputText;
        switch (this.mode) {
            case 0: {
                // Reads the priority from the profile held in the first state into the second one.
                Integer num = (Integer) ((ApiProfile) mutableState3.getValue()).getModelPriority().get(str);
                // A key with no priority entry shows as "0".
                mutableState2.setValue(String.valueOf(num != null ? num.intValue() : i));
                mutableState.setValue(Boolean.TRUE);
                return unit;
            }
            default: {
                Integer num = StringsKt.toIntOrNull((String) mutableState3.getValue());
                // Unparsable text stores 0 and does not keep the old entry. For example, "" or "x"
                // writes key → 0.
                int priority = num != null ? num.intValue() : i;
                ApiProfile profile = (ApiProfile) mutableState2.getValue();
                Map map = ((ApiProfile) mutableState2.getValue()).getModelPriority();
                mutableState2.setValue(ApiProfile.copy(profile, null, null, null, null, null, null, false, null, null, MapsKt.plus(map, new Pair(str, priority)), null, null, null, null, 0, 0, 0, 0, null, null, null, 8388095));
                mutableState.setValue(Boolean.FALSE);
                return unit;
            }
        }
    }
}
