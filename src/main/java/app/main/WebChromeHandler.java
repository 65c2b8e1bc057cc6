/*
 * WebChromeClient for AnaEkran that drives the splash progress bar from page load progress and
 * opens the system file chooser. The callback it stores in fileCallback is answered later by
 * ScreenCallbacks.a with the chosen files.
 */
package app.main;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import activity.result.ActivityResultLauncherImpl;

import com.galratia.app.AnaEkran;

public final class WebChromeHandler extends WebChromeClient {
    public final AnaEkran activity;

    public WebChromeHandler(AnaEkran activity) {
        super();
        this.activity = activity;
    }

    /// İlerleme güncellenmesi: çubuğu ilerlet, %85'te açılış ekranını kapat
    @Override
    public final void onProgressChanged(WebView webView, int progress) {
        h0.f_2.e(webView, "gorunum");
        AnaEkran activity = this.activity;
        ProgressBar progressBar = activity.acilisIlerleme;
        if (progressBar == null) {
            h0.f_2.g("acilisIlerleme");
            throw null;
        }
        // Clamps to 4, the same floor RetryClickListener sets, so the bar never falls below its
        // starting value.
        if (progress < 4) {
            progress = 4;
        }
        progressBar.setProgress(progress);
        // From 85 on, every update calls hideSplash again; for example 90 sets the bar to 90 and
        // hides the splash.
        if (progress >= 85) {
            AnaEkran.hideSplash(activity);
        }
    }

    /// Dosya seçiciyi açar
    @Override
    public final boolean onShowFileChooser(
            WebView webView,
            ValueCallback callback,
            WebChromeClient.FileChooserParams fileChooserParams) {
        h0.f_2.e(webView, "gorunum");
        h0.f_2.e(callback, "geri");
        h0.f_2.e(fileChooserParams, "parametre");
        AnaEkran activity = this.activity;
        ValueCallback previous = activity.fileCallback;
        if (previous != null) {
            // An earlier pending request is answered with null first, so that page request ends
            // before the new callback replaces it.
            previous.onReceiveValue(null);
        }
        activity.fileCallback = callback;
        try {
            ActivityResultLauncherImpl launcher = activity.activityResultLauncher;
            Intent intent = fileChooserParams.createIntent();
            h0.f_2.d(intent, "createIntent(...)");
            // Returning true tells the WebView the callback will be answered once the launched
            // activity returns.
            launcher.launch(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            // With no app to handle the intent, the callback is dropped and false tells the
            // WebView that no chooser was shown.
            activity.fileCallback = null;
            return false;
        }
    }
}
