package app.ui2;

import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.gateway.ApiProfile;
import app.gateway.GatewayConfig;
import app.coroutine.G_2;
import kotlinx.coroutines.CoroutineScope;

import java.util.List;

/**
 * Records apiProfile's id in flow, then launches LaunchConfigCoroutine on scope with the same
 * profile, callbacks and flow.
 */
public final class LaunchConfigAction implements Function0 {
    public final ApiProfile state;
    public final CoroutineScope scope;
    public final MutableState flow;
    public final Function1 callback;
    public final GatewayConfig settings;
    public final Function1 onDone;

    public LaunchConfigAction(ApiProfile apiProfile, CoroutineScope asyncScope, MutableState mutableState, Function1 valueCallback, GatewayConfig gatewayConfig, Function1 valueCallback2) {
        this.state = apiProfile;
        this.scope = asyncScope;
        this.flow = mutableState;
        this.callback = valueCallback;
        this.settings = gatewayConfig;
        this.onDone = valueCallback2;
    }

    @Override
    public final Object invoke() {
        List list = ProviderConfigs.providerNames;
        ApiProfile apiProfile = this.state;
        // The id is set before the launch, so it is already visible when the coroutine starts.
        this.flow.setValue(apiProfile.getId());
        G_2.w(this.scope, null, null, new LaunchConfigCoroutine(apiProfile, this.callback, this.settings, this.onDone, this.flow, null), 3);
        return Unit.INSTANCE;
    }
}
