/*
 * Dialog button handler that opens the APK address of an UpdateResult in whatever app handles a
 * view intent.
 */
package app.main;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

/// APK adresini tarayıcıda açar; istenirse ardından etkinliği kapatır
public final class ExternalLinkDialogListener implements DialogInterface.OnClickListener {
    public final Activity activity;
    public final UpdateResult result;
    public final boolean closeAfter;

    public ExternalLinkDialogListener(Activity activity, UpdateResult updateResult, boolean closeAfter) {
        this.activity = activity;
        this.result = updateResult;
        this.closeAfter = closeAfter;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        Activity activity = this.activity;
        String apkUrl = result.apkUrl;
        // Any failure, such as no app for the intent or an unusable address, is reported with a
        // long toast built from a string resource instead of propagating.
        try {
            activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(apkUrl)));
        } catch (Exception e) {
            Toast.makeText(activity, 2131558454, 1).show();
        }
        // Runs whether or not the launch succeeded, so with closeAfter set the activity closes
        // even after the failure toast.
        if (closeAfter) {
            activity.finish();
        }
    }
}
