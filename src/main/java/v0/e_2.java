package v0;

import android.view.View;
import android.view.autofill.AutofillId;

/** Minified compose-ui view helper (API 26). */
public final class e_2 {
    /** View.getAutofillId */
    public static AutofillId a(View view) {
        return view.getAutofillId();
    }
}
