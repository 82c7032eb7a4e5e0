package L

import android.view.autofill.AutofillId
import androidx.core.view.autofill.AutofillIdCompat

/** Minified androidx-core AutofillIdCompat, built from a platform AutofillId. */
class e_2(id: AutofillId) {
    val compat: AutofillIdCompat = AutofillIdCompat.toAutofillIdCompat(id)
}
