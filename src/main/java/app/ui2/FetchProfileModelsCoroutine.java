package app.ui2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function2;
import app.gateway.ApiProfile;
import app.gateway.EndpointResolver;
import app.gateway.ModelFetcher;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

/**
 * Fetches the model list for the ApiProfile held in profileState. The body never suspends itself, and the
 * result is whatever fetchModels returns.
 */
public final class FetchProfileModelsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState<ApiProfile> profileState;

    public FetchProfileModelsCoroutine(MutableState<ApiProfile> profileState, Continuation continuation) {
        super(2, continuation);
        this.profileState = profileState;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        return new FetchProfileModelsCoroutine(this.profileState, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((FetchProfileModelsCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        ModelFetcher modelFetcher = new ModelFetcher();
        MutableState<ApiProfile> profileState = this.profileState;
        ApiProfile profile = profileState.getValue();
        // A null profile throws here, before any endpoint is built.
        profile.getClass();
        // The endpoint comes from the profile read above, but the key, protocol and models path
        // are read from profileState again. A change in between would mix two profiles.
        String resolvedEndpointPath = EndpointResolver.resolveEndpointPath(profile.getBaseUrl(), profile.getApiSuffix(), profile.getResolvedProtocol());
        return modelFetcher.fetchModels(resolvedEndpointPath, profileState.getValue().getApiKey(), profileState.getValue().getProtocol(), profileState.getValue().getModelsPath());
    }
}
