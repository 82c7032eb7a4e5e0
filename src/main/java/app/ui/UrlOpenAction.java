package app.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.compose.runtime.MutableState;

import app.gateway.GatewayConfig;
import app.gateway.RemoteRelease;

import storage.ConfigStore;

import gateway.ui.GatewayHelpers;
import kotlin.text.StringsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.ResultKt;

/**
 * Button action for a RemoteRelease prompt: either opens the release page or records the release's
 * announcement as seen, then hides the prompt unless the update is forced.
 */
public final class UrlOpenAction implements Function0 {

   public final Context context;
   public final boolean forced;
   public final RemoteRelease info;
   public final ConfigStore store;
   public final boolean openUrl;
   public final MutableState configState;
   public final MutableState showUpdateState;


   public UrlOpenAction(boolean openUrl, RemoteRelease info, boolean forced, Context context, MutableState configState, ConfigStore store, MutableState showUpdateState) {
      this.openUrl = openUrl;
      this.info = info;
      this.forced = forced;
      this.context = context;
      this.configState = configState;
      this.store = store;
      this.showUpdateState = showUpdateState;
   }

   @Override
   public final Object invoke() {
      Context ctx = this.context;
      RemoteRelease release = this.info;
      if(this.openUrl) {
         String downloadUrl = release.getDownloadUrl();
         // A blank download URL falls back to the fixed default page.
         String url = StringsKt.isBlank(downloadUrl) ? "https://gateway-home.example" : downloadUrl;
         try {
            ctx.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
         } catch (Throwable e) {
            ResultKt.createFailure(e);
         }
      } else {
         MutableState state = this.configState;
         // Builds a copy of the current config that carries the release's announcement as seen and saves it
         // through store and configState.
         GatewayConfig cfg = (GatewayConfig) state.getValue();
         GatewayConfig config = cfg.copy(cfg.getApis(), cfg.getBaseUrl(), cfg.getEndpoints(), cfg.getApiKey(), cfg.getModel(), cfg.getModels(),
                 cfg.getSelectedModels(), cfg.getFallbackOrder(), cfg.getAccessKeys(), cfg.getAutoFallback(), cfg.getStrategy(),
                 cfg.getPrewarm(), cfg.getRotateModels(), cfg.getRequestsPerMinute(), cfg.getRequestsPerHour(), cfg.getRequestsPerDay(),
                 cfg.getQuotaCooldownSeconds(), cfg.getPort(), cfg.getGatewayKey(), cfg.getAllowLan(), cfg.getBackgroundStyle(),
                 cfg.getHideFromRecents(), cfg.getIconStyle(), cfg.getAccentStyle(), release.getAnnouncement(), cfg.getDisclaimerAccepted(),
                 cfg.getThinkingEnabled(), cfg.getThinkingLevel(), cfg.getThinkingCustomPrompt(), cfg.getPersonaEnabled(),
                 cfg.getPersonaName(), cfg.getPersonaAge(), cfg.getPersonaTraits(), cfg.getPersonaStyle(), cfg.getPersonaBackground(),
                 cfg.getTimeoutSeconds(), cfg.getRetryCount(), cfg.getFetchedAt());
         GatewayHelpers.saveConfig(this.store, state, config);
      }

      // In either branch, a forced update's prompt stays up; any other is hidden.
      if(!this.forced) {
         this.showUpdateState.setValue(Boolean.FALSE);
      }

      return Unit.INSTANCE;
   }
}
