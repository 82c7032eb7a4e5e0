/*
 * Recompose callback that calls MainScreen again with the flag value captured at construction,
 * whatever Compose passes in.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import gateway.ui.GatewayHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Re-invokes MainScreen with the flag value stored at construction.
 */
public final class FlagStateContent implements Function2 {

   public final int value;


   public FlagStateContent(int value) {
      this.value = value;
   }

   @Override
   public final Object invoke(Object composerArg, Object changed) {
      Composer composer = (Composer) composerArg;
      // OR-ing 1 sets the lowest bit before updateChangedFlags adjusts the value, and the changed
      // argument is ignored, so every rerun starts from the same stored value.
      GatewayHelpers.MainScreen(RecomposeScopeImplKt.updateChangedFlags(this.value | 1), composer);
      return Unit.INSTANCE;
   }
}
