/*
 * Click handler that writes its fixed index into a shared MutableIntState, so the Compose code
 * reading that state recomposes with the new selection.
 */
package app.ui;

import androidx.compose.runtime.MutableIntState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class IndexSelector implements Function0 {

   public final int index;
   public final MutableIntState owner;


   public IndexSelector(int index, MutableIntState owner) {
      this.index = index;
      this.owner = owner;
   }

   @Override
   public final Object invoke() {
      this.owner.setIntValue(this.index);
      return Unit.INSTANCE;
   }
}
