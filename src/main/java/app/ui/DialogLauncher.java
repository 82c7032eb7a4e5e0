package app.ui;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.CoroutineScope;

import storage.ConfigStore;

import gateway.ui.GatewayHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.material3.SnackbarHostState;

/**
 * Both kinds make the same onStartClicked call with the captured context, host, scope, state and
 * config, so kind does not change what happens.
 */
public final class DialogLauncher implements Function0 {

   public final int kind;
   public final Context context;
   public final MutableState host;
   public final CoroutineScope scope;
   public final SnackbarHostState state;
   public final ConfigStore config;


   public DialogLauncher(Context context, MutableState host, CoroutineScope scope, SnackbarHostState state, ConfigStore config, int kind) {
      this.kind = kind;
      this.context = context;
      this.host = host;
      this.scope = scope;
      this.state = state;
      this.config = config;
   }

   @Override
   public final Object invoke() {
      switch(this.kind) {
      case 0: {
         MutableState host = this.host;
         CoroutineScope scope = this.scope;
         SnackbarHostState state = this.state;
         ConfigStore config = this.config;
         GatewayHelpers.onStartClicked(this.context, host, scope, state, config);
         return Unit.INSTANCE;
      }
      default: {
         MutableState host = this.host;
         CoroutineScope scope = this.scope;
         SnackbarHostState state = this.state;
         ConfigStore config = this.config;
         GatewayHelpers.onStartClicked(this.context, host, scope, state, config);
         return Unit.INSTANCE;
      }
      }
   }
}
