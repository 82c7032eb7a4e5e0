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
 * Button action for a RemoteRelease prompt: either opens the release page or records the release
 * version, then hides the prompt unless the update is forced.
 */
public final class UrlOpenAction implements Function0 {

   public final Context context;
   public final boolean forced;
   public final RemoteRelease info;
   public final ConfigStore launcher;
   public final boolean openUrl;
   public final MutableState settingsState;
   public final MutableState visibleState;


   public UrlOpenAction(boolean openUrl, RemoteRelease info, boolean forced, Context context, MutableState settingsState, ConfigStore launcher, MutableState visibleState) {
      this.openUrl = openUrl;
      this.info = info;
      this.forced = forced;
      this.context = context;
      this.settingsState = settingsState;
      this.launcher = launcher;
      this.visibleState = visibleState;
   }

   @Override
   public final Object invoke() {
      Context ctx = this.context;
      RemoteRelease release = this.info;
      if(this.openUrl) {
         String pageUrl = release.pageUrl;
         // A blank pageUrl falls back to the fixed default page.
         String url = StringsKt.isBlank(pageUrl) ? "https://gateway-home.example" : pageUrl;
         try {
            ctx.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
         } catch (Throwable e) {
            ResultKt.createFailure(e);
         }
      } else {
         MutableState state = this.settingsState;
         // Builds a copy of the current config that carries the release's note as seen and saves it
         // through launcher and settingsState.
         GatewayConfig c = (GatewayConfig) state.getValue();
         GatewayConfig config = c.copy(c.getApis(), c.getBaseUrl(), c.getEndpoints(), c.getApiKey(), c.getModel(), c.getModels(),
                 c.getSelectedModels(), c.getFallbackOrder(), c.getAccessKeys(), c.getAutoFallback(), c.getStrategy(),
                 c.getPrewarm(), c.getRotateModels(), c.getRequestsPerMinute(), c.getRequestsPerHour(), c.getRequestsPerDay(),
                 c.getQuotaCooldownSeconds(), c.getPort(), c.getGatewayKey(), c.getAllowLan(), c.getBackgroundStyle(),
                 c.getHideFromRecents(), c.getIconStyle(), c.getAccentStyle(), release.getNote(), c.getDisclaimerAccepted(),
                 c.getThinkingEnabled(), c.getThinkingLevel(), c.getThinkingCustomPrompt(), c.getPersonaEnabled(),
                 c.getPersonaName(), c.getPersonaAge(), c.getPersonaTraits(), c.getPersonaStyle(), c.getPersonaBackground(),
                 c.getTimeoutSeconds(), c.getRetryCount(), c.getFetchedAt());
         GatewayHelpers.saveConfig(this.launcher, state, config);
      }

      // In either branch, a forced update's prompt stays up; any other is hidden.
      if(!this.forced) {
         this.visibleState.setValue(Boolean.FALSE);
      }

      return Unit.INSTANCE;
   }
}
