package app.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.compose.runtime.MutableState;

import app.gateway.GatewayConfig;
import app.gateway.RemoteRelease;

import config.ConfigStore;

import gateway.ui.GatewayHelpers;
import gateway.ui.StringUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import util.ErrorLogger;

/**
 * Button action for a RemoteRelease prompt: either opens the release page or records the release
 * version, then may hide the prompt.
 */
public final class UrlOpenAction implements Function0 {

   public final Context context;
   public final boolean dismissOnClick;
   public final RemoteRelease info;
   public final ConfigStore launcher;
   public final boolean openUrl;
   public final MutableState settingsState;
   public final MutableState visibleState;


   public UrlOpenAction(boolean openUrl, RemoteRelease info, boolean dismissOnClick, Context context, MutableState settingsState, ConfigStore launcher, MutableState visibleState) {
      this.openUrl = openUrl;
      this.info = info;
      this.dismissOnClick = dismissOnClick;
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
         String url = StringUtils.isBlank(pageUrl) ? "https://gateway-home.example" : pageUrl;
         try {
            ctx.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
         } catch (Throwable e) {
            ErrorLogger.createFailure(e);
         }
      } else {
         MutableState state = this.settingsState;
         // Builds a copy of the current config that carries release.version and saves it through
         // launcher and settingsState.
         GatewayConfig config = GatewayConfig.copy$default((GatewayConfig) state.getValue(), null, null, null, null, null, null, null, null, null, false,
                 null, false, false, 0, 0, 0, 0, 0, null, false, null, false, null, null, release.version, false, false, null,
                 null, false, null, 0, null, null, null, 0, 0, -16777217, 63);
         GatewayHelpers.saveConfig(this.launcher, state, config);
      }

      // In either branch, the prompt is hidden only when dismissOnClick is false.
      if(!this.dismissOnClick) {
         this.visibleState.setValue(Boolean.FALSE);
      }

      return Unit.INSTANCE;
   }
}
