/*
 * Handler that sets the shared MutableState to false only when reset was false at construction.
 * With reset true, invoke changes nothing. Both kinds behave the same.
 */
package app.ui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateResetAction implements Function0 {

   public final int kind;
   public final boolean reset;
   public final MutableState state;


   /**
    * kind is passed last while reset comes first, so the arguments are not in field order.
    */
   public StateResetAction(boolean reset, MutableState state, int kind) {
      this.kind = kind;
      this.reset = reset;
      this.state = state;
   }

   @Override
   public final Object invoke() {
      switch(this.kind) {
      case 0:
         if(!this.reset) {
            this.state.setValue(Boolean.FALSE);
         }
         return Unit.INSTANCE;
      default:
         if(!this.reset) {
            this.state.setValue(Boolean.FALSE);
         }
         return Unit.INSTANCE;
      }
   }
}
