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
 * onSave. The GatewayConfig constructor sets mode 1. In mode 1, portOrName, timeoutOrAge and
 * retriesOrTraits hold the port, timeout and retry text, and onChangeOrTone and onMessageOrBackground are callbacks.
 * In mode 0 the five hold the persona's name, age, traits, tone and background.
 */
public final class NetworkSettingsSaveAction implements Function0 {
    public final int mode;
    public final Object configOrOnSave;
    public final MutableState portOrName;
    public final MutableState timeoutOrAge;
    public final MutableState retriesOrTraits;
    public final Object onChangeOrTone;
    public final Object onMessageOrBackground;

    public NetworkSettingsSaveAction(Function5 onSave, MutableState name, MutableState age, MutableState traits, MutableState tone, MutableState background) {
        this.mode = 0;
        this.configOrOnSave = onSave;
        this.portOrName = name;
        this.timeoutOrAge = age;
        this.retriesOrTraits = traits;
        this.onChangeOrTone = tone;
        this.onMessageOrBackground = background;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                String name = StringsKt.trim((String) this.portOrName.getValue()).toString();
                Integer parsedAge = StringsKt.toIntOrNull((String) this.timeoutOrAge.getValue());
                // In mode 0 an unparsable age becomes 0 and does not fall back to a current
                // setting.
                Integer age = parsedAge != null ? parsedAge.intValue() : 0;
                String traits = StringsKt.trim((String) this.retriesOrTraits.getValue()).toString();
                // This is the only one of the five texts passed on untrimmed.
                String tone = (String) ((MutableState) this.onChangeOrTone).getValue();
                String background = StringsKt.trim((String) ((MutableState) this.onMessageOrBackground).getValue()).toString();
                ((Function5) this.configOrOnSave).invoke(name, age, traits, tone, background);
                return Unit.INSTANCE;
            }
            default: {
                Integer parsedPort = StringsKt.toIntOrNull((String) this.portOrName.getValue());
                GatewayConfig config = (GatewayConfig) this.configOrOnSave;
                // Out-of-range values are clamped; unparsable ones keep the current setting.
                int port = parsedPort != null ? RangesKt.coerceIn(parsedPort.intValue(), 1024, 65535) : config.getPort();
                Integer parsedTimeout = StringsKt.toIntOrNull((String) this.timeoutOrAge.getValue());
                // Timeout is bounded to 10–3600 and retries to 0–3. Each field falls back to its
                // own current value on its own, so one bad field does not block the others.
                int timeoutSeconds = parsedTimeout != null ? RangesKt.coerceIn(parsedTimeout.intValue(), 10, 3600) : config.getTimeoutSeconds();
                Integer parsedRetries = StringsKt.toIntOrNull((String) this.retriesOrTraits.getValue());
                // The new config goes to onChangeOrTone before the fixed message string goes to
                // onMessageOrBackground.
                GatewayConfig updatedConfig = GatewayConfig.copy(config, null, null, null, null, null, null, null, null, null, false, null, false, false, 0, 0, 0, 0, port, null, false, null, false, null, null, null, false, false, null, null, false, null, 0, null, null, null, timeoutSeconds, parsedRetries != null ? RangesKt.coerceIn(parsedRetries.intValue(), 0, 3) : config.getRetryCount(), -131073, 39);
                ((Function1) this.onChangeOrTone).invoke(updatedConfig);
                ((Function1) this.onMessageOrBackground).invoke("\u7f51\u7edc\u53c2\u6570\u5df2\u4fdd\u5b58");
                return Unit.INSTANCE;
            }
        }
    }

    public NetworkSettingsSaveAction(GatewayConfig config, Function1 onChange, Function1 onMessage, MutableState port, MutableState timeout, MutableState retries) {
        this.mode = 1;
        this.configOrOnSave = config;
        this.onChangeOrTone = onChange;
        this.onMessageOrBackground = onMessage;
        this.portOrName = port;
        this.timeoutOrAge = timeout;
        this.retriesOrTraits = retries;
    }
}
