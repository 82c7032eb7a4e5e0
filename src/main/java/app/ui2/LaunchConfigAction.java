/*
 * The fields carry everything LaunchConfigCoroutine needs. The shared fetchingId state is written
 * here, and then the same state object is handed to the coroutine.
 */
package app.ui2;

import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.gateway.ApiProfile;
import app.gateway.GatewayConfig;
import app.coroutine.CoroutineCalls;
import kotlinx.coroutines.CoroutineScope;

/**
 * Records profile's id in fetchingId, then launches LaunchConfigCoroutine on scope with the same
 * profile, callbacks and fetchingId.
 */
public final class LaunchConfigAction implements Function0 {
    public final ApiProfile profile;
    public final CoroutineScope scope;
    public final MutableState fetchingId;
    public final Function1 onMessage;
    public final GatewayConfig config;
    public final Function1 onConfigChange;

    public LaunchConfigAction(ApiProfile profile, CoroutineScope scope, MutableState fetchingId, Function1 onMessage, GatewayConfig config, Function1 onConfigChange) {
        this.profile = profile;
        this.scope = scope;
        this.fetchingId = fetchingId;
        this.onMessage = onMessage;
        this.config = config;
        this.onConfigChange = onConfigChange;
    }

    @Override
    public final Object invoke() {
        // The id is stored before launch is called, so code that reads fetchingId after invoke
        // returns sees this profile.
        this.fetchingId.setValue(profile.getId());
        // The coroutine gets the same profile, callbacks, config and fetchingId state object, so
        // it can read or change fetchingId later.
        CoroutineCalls.launch(this.scope, null, null, new LaunchConfigCoroutine(profile, this.onMessage, this.config, this.onConfigChange, this.fetchingId, null), 3);
        return Unit.INSTANCE;
    }
}
