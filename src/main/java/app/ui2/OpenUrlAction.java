package app.ui2;

import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import app.gateway.RemoteRelease;
import kotlin.text.StringsKt;
import kotlin.ResultKt;

public final class OpenUrlAction implements Function0 {
    public final RemoteRelease release;
    public final boolean forced;
    public final Context context;
    public final MutableState dialogVisible;

    public OpenUrlAction(RemoteRelease release, boolean forced, Context context, MutableState dialogVisible) {
        this.release = release;
        this.forced = forced;
        this.context = context;
        this.dialogVisible = dialogVisible;
    }

    @Override
    public final Object invoke() {
        Context context = this.context;
        RemoteRelease release = this.release;
        String url = release.getDownloadUrl();
        // A blank downloadUrl falls back to a fixed address, so a view intent is always attempted.
        String target = StringsKt.isBlank(url) ? "https://downloads.example" : url;
        try {
            context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(target)));
        } catch (Throwable error) {
            // Any failure to start the activity is caught, so the dialog update below still runs.
            ResultKt.createFailure(error);
        }
        // dialogVisible is set false only when forced is false. Otherwise it keeps its current value.
        if (!this.forced) {
            this.dialogVisible.setValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
