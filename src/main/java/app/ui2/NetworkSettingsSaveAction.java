package app.ui2;

import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function5;
import kotlin.ranges.RangesKt;
import app.gateway.GatewayConfig;
import kotlin.text.StringsKt;

/**
 * The constructor chooses the behaviour. The Function5 constructor sets mode 0 and passes five texts to
 * target. The GatewayConfig constructor sets mode 1. In mode 1, hostInput, portInput and
 * timeoutInput hold the port, timeout and retry text, and extraInput and lastInput are callbacks.
 */
public final class NetworkSettingsSaveAction implements Function0 {
    public final int mode;
    public final Object target;
    public final MutableState hostInput;
    public final MutableState portInput;
    public final MutableState timeoutInput;
    public final Object extraInput;
    public final Object lastInput;

    public NetworkSettingsSaveAction(Function5 target, MutableState hostInput, MutableState portInput, MutableState timeoutInput, MutableState extraInput, MutableState lastInput) {
        this.mode = 0;
        this.target = target;
        this.hostInput = hostInput;
        this.portInput = portInput;
        this.timeoutInput = timeoutInput;
        this.extraInput = extraInput;
        this.lastInput = lastInput;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                String hostValue = StringsKt.trim((String) this.hostInput.getValue()).toString();
                Integer parsedPort = StringsKt.toIntOrNull((String) this.portInput.getValue());
                // In mode 0 an unparsable port becomes 0 and does not fall back to a current
                // setting.
                Integer portValue = parsedPort != null ? parsedPort.intValue() : 0;
                String timeoutValue = StringsKt.trim((String) this.timeoutInput.getValue()).toString();
                // This is the only one of the five texts passed on untrimmed.
                String extraValue = (String) ((MutableState) this.extraInput).getValue();
                String lastValue = StringsKt.trim((String) ((MutableState) this.lastInput).getValue()).toString();
                ((Function5) this.target).invoke(hostValue, portValue, timeoutValue, extraValue, lastValue);
                return Unit.INSTANCE;
            }
            default: {
                Integer parsedPort = StringsKt.toIntOrNull((String) this.hostInput.getValue());
                GatewayConfig config = (GatewayConfig) this.target;
                // Out-of-range values are clamped; unparsable ones keep the current setting.
                int port = parsedPort != null ? RangesKt.coerceIn(parsedPort.intValue(), 1024, 65535) : config.getPort();
                Integer parsedTimeout = StringsKt.toIntOrNull((String) this.portInput.getValue());
                // Timeout is bounded to 10–3600 and retries to 0–3. Each field falls back to its
                // own current value on its own, so one bad field does not block the others.
                int timeoutSeconds = parsedTimeout != null ? RangesKt.coerceIn(parsedTimeout.intValue(), 10, 3600) : config.getTimeoutSeconds();
                Integer parsedRetries = StringsKt.toIntOrNull((String) this.timeoutInput.getValue());
                // The new config goes to extraInput before the fixed message string goes to
                // lastInput.
                GatewayConfig updatedConfig = GatewayConfig.copy(config, null, null, null, null, null, null, null, null, null, false, null, false, false, 0, 0, 0, 0, port, null, false, null, false, null, null, null, false, false, null, null, false, null, 0, null, null, null, timeoutSeconds, parsedRetries != null ? RangesKt.coerceIn(parsedRetries.intValue(), 0, 3) : config.getRetryCount(), -131073, 39);
                ((Function1) this.extraInput).invoke(updatedConfig);
                ((Function1) this.lastInput).invoke("\u7f51\u7edc\u53c2\u6570\u5df2\u4fdd\u5b58");
                return Unit.INSTANCE;
            }
        }
    }

    public NetworkSettingsSaveAction(GatewayConfig target, Function1 extraInput, Function1 lastInput, MutableState hostInput, MutableState portInput, MutableState timeoutInput) {
        this.mode = 1;
        this.target = target;
        this.extraInput = extraInput;
        this.lastInput = lastInput;
        this.hostInput = hostInput;
        this.portInput = portInput;
        this.timeoutInput = timeoutInput;
    }
}
