package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.gateway.GatewayConfig;

/**
 * Builds a copy of settings with one string field replaced by value and passes it to callback.
 * Mode 0 and 1 pick a field; every other mode takes the last branch.
 * The fields: mode 0 thinkingLevel, mode 1 accentStyle, any other backgroundStyle.
 */
public final class StringSettingAction implements Function0 {
    public final int mode;
    public final Function1 callback;
    public final GatewayConfig settings;
    public final String value;

    public StringSettingAction(Function1 callback, GatewayConfig settings, String value, int mode) {
        this.mode = mode;
        this.callback = callback;
        this.settings = settings;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                Function1 onChange = this.callback;
                GatewayConfig config = this.settings;
                String value = this.value;
                // Branches differ only in where value sits among the arguments and in the trailing
                // int. Keep both in step when changing which field a mode writes.
                GatewayConfig updated = GatewayConfig.copy(config, null, null, null, null, null, null, null, null, null, false, null, false, false, 0, 0, 0, 0, 0, null, false, null, false, null, null, null, false, false, value, null, false, null, 0, null, null, null, 0, 0, -134217729, 63);
                onChange.invoke(updated);
                return Unit.INSTANCE;
            }
            case 1: {
                Function1 onChange = this.callback;
                GatewayConfig config = this.settings;
                String value = this.value;
                GatewayConfig updated = GatewayConfig.copy(config, null, null, null, null, null, null, null, null, null, false, null, false, false, 0, 0, 0, 0, 0, null, false, null, false, null, value, null, false, false, null, null, false, null, 0, null, null, null, 0, 0, -8388609, 63);
                onChange.invoke(updated);
                return Unit.INSTANCE;
            }
            default: {
                Function1 onChange = this.callback;
                GatewayConfig config = this.settings;
                String value = this.value;
                GatewayConfig updated = GatewayConfig.copy(config, null, null, null, null, null, null, null, null, null, false, null, false, false, 0, 0, 0, 0, 0, null, false, value, false, null, null, null, false, false, null, null, false, null, 0, null, null, null, 0, 0, -1048577, 63);
                onChange.invoke(updated);
                return Unit.INSTANCE;
            }
        }
    }
}
