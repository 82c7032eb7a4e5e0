/*
 * Deferred "start" click handler. The constructor captures the context, config state, coroutine
 * scope, snackbar host and store, and each invoke passes them unchanged to
 * GatewayHelpers.onStartClicked. Repeated clicks therefore all reuse the same captured objects.
 */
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
 * Both kinds make the same onStartClicked call with the captured context, config state, scope, snackbar host and
 * store, so kind does not change what happens.
 */
public final class DialogLauncher implements Function0 {

   public final int kind;
   public final Context context;
   public final MutableState configState;
   public final CoroutineScope scope;
   public final SnackbarHostState snackbarHostState;
   public final ConfigStore store;


   /**
    * kind comes last in the parameter list, while the other values follow the field order, so a
    * caller must pass the six arguments in exactly this order.
    */
   public DialogLauncher(Context context, MutableState configState, CoroutineScope scope, SnackbarHostState snackbarHostState, ConfigStore store, int kind) {
      this.kind = kind;
      this.context = context;
      this.configState = configState;
      this.scope = scope;
      this.snackbarHostState = snackbarHostState;
      this.store = store;
   }

   @Override
   public final Object invoke() {
      switch(this.kind) {
      case 0: {
         GatewayHelpers.onStartClicked(this.context, configState, scope, snackbarHostState, store);
         // Unit.INSTANCE is returned so that Kotlin callers, which see this as a () -> Unit, get
         // the Unit value.
         return Unit.INSTANCE;
      }
      default: {
         GatewayHelpers.onStartClicked(this.context, configState, scope, snackbarHostState, store);
         return Unit.INSTANCE;
      }
      }
   }
}
