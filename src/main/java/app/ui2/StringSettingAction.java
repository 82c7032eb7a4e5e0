package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.gateway.GatewayConfig;

/**
 * Builds a copy of settings with one string field replaced by value and passes it to callback.
 * Mode 0 and 1 pick a field; every other mode takes the last branch.
 */
public final class StringSettingAction implements Function0 {
    public final int mode;
    public final Function1 callback;
    public final GatewayConfig settings;
    public final String value;

    public StringSettingAction(Function1 valueCallback, GatewayConfig gatewayConfig, String str, int i) {
        this.mode = i;
        this.callback = valueCallback;
        this.settings = gatewayConfig;
        this.value = str;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                Function1 valueCallback = this.callback;
                GatewayConfig gatewayConfig = this.settings;
                String str = this.value;
                // Branches differ only in where str sits among the arguments and in the trailing
                // int. Keep both in step when changing which field a mode writes.
                GatewayConfig updatedConfig = GatewayConfig.copy(gatewayConfig, null, null, null, null, null, null, null, null, null, false, null, false, false, 0, 0, 0, 0, 0, null, false, null, false, null, null, null, false, false, str, null, false, null, 0, null, null, null, 0, 0, -134217729, 63);
                valueCallback.invoke(updatedConfig);
                return Unit.INSTANCE;
            case 1:
                Function1 valueCallback2 = this.callback;
                GatewayConfig gatewayConfig2 = this.settings;
                String str2 = this.value;
                GatewayConfig updatedConfig2 = GatewayConfig.copy(gatewayConfig2, null, null, null, null, null, null, null, null, null, false, null, false, false, 0, 0, 0, 0, 0, null, false, null, false, null, str2, null, false, false, null, null, false, null, 0, null, null, null, 0, 0, -8388609, 63);
                valueCallback2.invoke(updatedConfig2);
                return Unit.INSTANCE;
            default:
                Function1 valueCallback3 = this.callback;
                GatewayConfig gatewayConfig3 = this.settings;
                String str3 = this.value;
                GatewayConfig updatedConfig3 = GatewayConfig.copy(gatewayConfig3, null, null, null, null, null, null, null, null, null, false, null, false, false, 0, 0, 0, 0, 0, null, false, str3, false, null, null, null, false, false, null, null, false, null, 0, null, null, null, 0, 0, -1048577, 63);
                valueCallback3.invoke(updatedConfig3);
                return Unit.INSTANCE;
        }
    }
}
