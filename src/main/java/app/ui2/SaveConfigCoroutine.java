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
 * Fetches the model list for the ApiProfile held in state. The body never suspends itself, and the
 * result is whatever fetchModels returns.
 */
public final class SaveConfigCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState<ApiProfile> $state;

    public SaveConfigCoroutine(MutableState<ApiProfile> mutableState, Continuation continuation) {
        super(2, continuation);
        this.$state = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SaveConfigCoroutine(this.$state, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SaveConfigCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        ModelFetcher modelFetcher = new ModelFetcher();
        MutableState<ApiProfile> mutableState = this.$state;
        ApiProfile value = mutableState.getValue();
        // A null profile throws here, before any endpoint is built.
        value.getClass();
        // The endpoint comes from the profile read above, but the key, protocol and models path
        // are read from state again. A change in between would mix two profiles.
        String resolvedEndpointPath = EndpointResolver.resolveEndpointPath(value.getBaseUrl(), value.getApiSuffix(), value.getResolvedProtocol());
        return modelFetcher.fetchModels(resolvedEndpointPath, mutableState.getValue().getApiKey(), mutableState.getValue().getProtocol(), mutableState.getValue().getModelsPath());
    }
}
