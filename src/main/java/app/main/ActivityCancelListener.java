/*
 * Closes the given activity when the dialog it is attached to is cancelled instead of answered
 * through a button.
 */
package app.main;

import android.app.Activity;
import android.content.DialogInterface;

public final class ActivityCancelListener implements DialogInterface.OnCancelListener {
    public final Activity activity;

    public ActivityCancelListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        activity.finish();
    }
}
