package app.ui;

import compose.PageCountState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Selects the page index fixed at construction.
 */
public final class IndexSelector implements Function0 {

   public final int index;
   public final PageCountState owner;


   public IndexSelector(int index, PageCountState owner) {
      this.index = index;
      this.owner = owner;
   }

   @Override
   public final Object invoke() {
      this.owner.select(this.index);
      return Unit.INSTANCE;
   }
}
