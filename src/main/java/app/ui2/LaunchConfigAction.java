package app.ui2;

import A1.Unit;
import H.MutableState;
import N1.Function0;
import N1.Function1;
import app.gateway.ApiProfile;
import app.gateway.GatewayConfig;
import app.coroutine.G_2;
import l3.c_2;

import java.util.List;

/**
 * Records apiProfile's id in flow, then launches LaunchConfigCoroutine on scope with the same
 * profile, callbacks and flow.
 */
public final class LaunchConfigAction implements Function0 {
    public final ApiProfile state;
    public final c_2 scope;
    public final MutableState flow;
    public final Function1 callback;
    public final GatewayConfig settings;
    public final Function1 onDone;

    public LaunchConfigAction(ApiProfile apiProfile, c_2 asyncScope, MutableState mutableState, Function1 valueCallback, GatewayConfig gatewayConfig, Function1 valueCallback2) {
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
        this.flow.setValue(apiProfile.id);
        G_2.w(this.scope, null, null, new LaunchConfigCoroutine(apiProfile, this.callback, this.settings, this.onDone, this.flow, null), 3);
        return Unit.INSTANCE;
    }
}
