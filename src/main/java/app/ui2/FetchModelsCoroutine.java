/*
 * Coroutine body that fetches the model list for one ApiProfile captured at construction. create
 * copies the profile into a fresh instance, and invoke goes through create before running
 * invokeSuspend directly with Unit. invokeSuspend resolves the endpoint and hands it to a new
 * ModelFetcher; that call's return value becomes the coroutine's result.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.gateway.ApiProfile;
import app.gateway.EndpointResolver;
import app.gateway.ModelFetcher;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

public final class FetchModelsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ApiProfile profile;

    public FetchModelsCoroutine(ApiProfile apiProfile, Continuation continuation) {
        super(2, continuation);
        this.profile = apiProfile;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        return new FetchModelsCoroutine(this.profile, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((FetchModelsCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failure handed in as the resume value is rethrown before any fetch starts.
        ResultKt.throwOnFailure(result);
        ModelFetcher modelFetcher = new ModelFetcher();
        ApiProfile apiProfile = this.profile;
        // The endpoint uses getResolvedProtocol, while the fetch call below receives getProtocol.
        String resolvedEndpointPath = EndpointResolver.resolveEndpointPath(apiProfile.getBaseUrl(), apiProfile.getApiSuffix(), apiProfile.getResolvedProtocol());
        return modelFetcher.fetchModels(resolvedEndpointPath, apiProfile.getApiKey(), apiProfile.getProtocol(), apiProfile.getModelsPath());
    }
}
