/*
 * Composable content lambdas picked by kind. Three branches draw a text label taken from the
 * stored object, and one hosts snackbars. Compose calls invoke with the composer and changed
 * flags. Each branch skips the group, keeping its previous output, when the low two bits of
 * changed equal 2 and the composer allows skipping.
 */
package app.ui;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.material3.SnackbarHostKt;
import androidx.compose.material3.SnackbarHostState;
import app.compose.LoweredText;
import app.ui2.UrlSuffixOption;
import app.ui2.VendorPreset;

import androidx.compose.ui.unit.TextUnitKt;

/**
 * Content slot chosen by kind. value must match it: ModelLineTransform for 0, SnackbarHostState for 1,
 * VendorPreset for 2 and UrlSuffixOption otherwise, or the cast throws ClassCastException.
 */
public final class ThemedContent implements Function2 {

   public final int kind;
   public final Object value;


   public ThemedContent(int kind, Object value) {
      this.kind = kind;
      this.value = value;
   }

   @Override
   public final Object invoke(Object composerArg, Object changed) {
      Composer composer;
      switch(this.kind) {
      case 0:
         composer = (Composer) composerArg;
         if((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
         } else {
            // Only kind 0 passes a font size, 10 sp from TextUnitKt.getSp. Kinds 2 and 3 pass 0L
            // in that position.
            LoweredText.Text(((ModelLineTransform) this.value).text, null, 0L, TextUnitKt.getSp(10), null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composer, 3072, 0, 131062);
         }

         return Unit.INSTANCE;
      case 1:
         composer = (Composer) composerArg;
         if((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
         } else {
            // Messages show only through this stored SnackbarHostState, so code that posts
            // snackbars must use the same instance that was given here.
            SnackbarHostKt.SnackbarHost((SnackbarHostState) this.value, null, null, composer, 6, 6);
         }

         return Unit.INSTANCE;
      case 2:
         composer = (Composer) composerArg;
         if((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
         } else {
            // getName() is read on each composition that is not skipped, so a changed name appears
            // only after recomposition.
            LoweredText.Text(((VendorPreset) this.value).getName(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, composer, 0, 0, 131070);
         }

         return Unit.INSTANCE;
      default:
         composer = (Composer) composerArg;
         if((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
         } else {
            // The label field is read directly. Like kind 2, this branch sets no font size.
            LoweredText.Text(((UrlSuffixOption) this.value).label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, composer, 0, 0, 131070);
         }

         return Unit.INSTANCE;
      }
   }
}
