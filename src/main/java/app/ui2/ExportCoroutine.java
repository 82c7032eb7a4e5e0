package app.ui2;

import A1.Unit;
import E1.Continuation;
import F1.CoroutineSingletons;
import G1.SuspendLambda;
import N1.Function2;
import app.gateway.ApiProfile;
import app.gateway.EndpointResolver;
import app.gateway.ModelFetcher;
import app.coroutine.CoroutineScope;
import j0.ResultKt;

/**
 * Fetches the model list for the ApiProfile given at construction. create passes the same profile
 * on, so every run uses the same object.
 */
public final class ExportCoroutine extends SuspendLambda implements Function2 {
    public final ApiProfile $settings;

    public ExportCoroutine(ApiProfile apiProfile, Continuation continuation) {
        super(2, continuation);
        this.$settings = apiProfile;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ExportCoroutine(this.$settings, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ExportCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ModelFetcher modelFetcher = new ModelFetcher();
        ApiProfile apiProfile = this.$settings;
        String resolvedEndpointPath = EndpointResolver.resolveEndpointPath(apiProfile.baseUrl, apiProfile.apiSuffix, apiProfile.getResolvedProtocol());
        // The endpoint, key, protocol and models path all come from that one profile object.
        return modelFetcher.fetchModels(resolvedEndpointPath, apiProfile.apiKey, apiProfile.protocol, apiProfile.modelsPath);
    }
}
