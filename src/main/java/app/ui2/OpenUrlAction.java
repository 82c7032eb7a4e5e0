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
    public final RemoteRelease settings;
    public final boolean flag;
    public final Context context;
    public final MutableState state;

    public OpenUrlAction(RemoteRelease remoteRelease, boolean z, Context context, MutableState mutableState) {
        this.settings = remoteRelease;
        this.flag = z;
        this.context = context;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        Context context = this.context;
        RemoteRelease remoteRelease = this.settings;
        String str = remoteRelease.getDownloadUrl();
        // A blank downloadUrl falls back to a fixed address, so a view intent is always attempted.
        String str2 = StringsKt.isBlank(str) ? "https://downloads.example" : str;
        try {
            context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(str2)));
        } catch (Throwable th) {
            // Any failure to start the activity is caught, so the state update below still runs.
            ResultKt.createFailure(th);
        }
        // State is set false only when flag is false. Otherwise it keeps its current value.
        if (!this.flag) {
            this.state.setValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
