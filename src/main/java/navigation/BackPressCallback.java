/*
 * Sends each back press for one AnaEkran either into its WebView history or to the activity's exit
 * prompt.
 */
package navigation;

import androidx.activity.OnBackPressedCallback;

import com.galratia.app.AnaEkran;

/// Geri tuşu: WebView geri gidebiliyorsa geri gider, yoksa çıkış onayını sorar
public final class BackPressCallback extends OnBackPressedCallback {
    public final AnaEkran activity;

    public BackPressCallback(AnaEkran activity) {
        // true creates the callback enabled, so it handles back presses as soon as it is
        // registered.
        super(true);
        this.activity = activity;
    }

    @Override
    public final void handleOnBackPressed() {
        if (activity.web.canGoBack()) {
            activity.web.goBack();
        } else {
            AnaEkran.showConfirmDialog(activity);
        }
    }
}
