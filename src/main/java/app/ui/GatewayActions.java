/*
 * Click actions chosen by kind, each acting on the captured Context. Kind 0 closes the activity's
 * task affinity. Kinds 1 and 2 send the STOP action to GatewayService. Kind 3 opens a
 * battery-optimization settings screen, trying three in turn. Any other kind sends STOP and then
 * closes the task affinity.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import java.util.Arrays;

import com.allevel.gateway.service.GatewayService;

import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.ResultKt;

import java.util.List;

public final class GatewayActions implements Function0 {

   public final int kind;
   public final Context context;


   public GatewayActions(Context context, int kind) {
      this.kind = kind;
      this.context = context;
   }

   @Override
   public final Object invoke() {
      Activity act;
      switch(this.kind) {
      case 0: {
         Context ctx = this.context;
         act = null;
         // finishAffinity exists only on Activity, so a non-Activity context such as an
         // application context makes this branch do nothing.
         if(ctx instanceof Activity) {
            act = (Activity)ctx;
         }

         if(act != null) {
            act.finishAffinity();
         }

         return Unit.INSTANCE;
      }
      case 1: {
         Context ctx = this.context;
         // startService delivers the STOP action to GatewayService through an Intent addressed to
         // that class.
         ctx.startService((new Intent(ctx, GatewayService.class)).setAction("com.allevel.gateway.action.STOP"));
         return Unit.INSTANCE;
      }
      case 2: {
         Context ctx = this.context;
         ctx.startService((new Intent(ctx, GatewayService.class)).setAction("com.allevel.gateway.action.STOP"));
         return Unit.INSTANCE;
      }
      case 3: {
         // The intents run from most specific to most general: this app's exemption request, the
         // list of every app's optimization settings, and then this app's details page.
         Intent[] intents = new Intent[3];
         Context ctx = this.context;
         Uri uri = Uri.parse("package:" + ctx.getPackageName());
         intents[0] = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, uri);
         intents[1] = new Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS);
         Uri detailsUri = Uri.parse("package:" + ctx.getPackageName());
         intents[2] = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, detailsUri);
         // Stop at the first settings screen that could be opened
         for (Intent intent : (List<Intent>) Arrays.asList(intents)) {
            Object result;
            try {
               // If no app handles the intent, startActivity throws. The catch turns that into a
               // Failure, which is then read as false so the next intent is tried. For example, if
               // the first intent throws and the second opens, the loop stops after two attempts.
               ctx.startActivity(intent);
               result = Boolean.TRUE;
            } catch (Throwable e) {
               result = ResultKt.createFailure(e);
            }
            Boolean fallback = Boolean.FALSE;
            if (result instanceof Result.Failure) {
               result = fallback;
            }
            if ((Boolean) result) {
               break;
            }
         }
         return Unit.INSTANCE;
      }
      default: {
         Context ctx = this.context;
         ctx.startService((new Intent(ctx, GatewayService.class)).setAction("com.allevel.gateway.action.STOP"));
         // STOP is sent first, so the service is told to stop even when the context is not an
         // Activity and nothing gets finished.
         act = null;
         if(ctx instanceof Activity) {
            act = (Activity)ctx;
         }

         if(act != null) {
            act.finishAffinity();
         }

         return Unit.INSTANCE;
      }
      }
   }
}
