/*
 * Tab-switch click handler. Kind 0 writes 2 into the shared MutableIntState and any other kind
 * writes 1, so readers of that state recompose with the new value.
 */
package app.ui;

import androidx.compose.runtime.MutableIntState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SelectTabAction implements Function0 {

   public final int kind;
   public final MutableIntState owner;


   public SelectTabAction(int kind, MutableIntState owner) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final Object invoke() {
      switch(this.kind) {
      case 0:
         this.owner.setIntValue(2);
         return Unit.INSTANCE;
      default:
         this.owner.setIntValue(1);
         return Unit.INSTANCE;
      }
   }
}
