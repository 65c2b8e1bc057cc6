/*
 * Retry button handler for AnaEkran that swaps the offline view back to the splash view and starts
 * a fresh StartupRoutine.
 */
package app.main;

import android.view.View;
import android.widget.ProgressBar;

import androidx.lifecycle.LifecycleOwnerKt;

import com.galratia.app.AnaEkran;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/// Çevrimdışı görünümünü gizler, açılış ekranını gösterir ve yüklemeyi yeniden başlatır
public final class RetryClickListener implements View.OnClickListener {
    public final AnaEkran activity;

    public RetryClickListener(AnaEkran activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AnaEkran activity = this.activity;
        // Cancels the earlier retry job first, so it cannot keep running alongside the routine
        // launched below.
        Job job = activity.retryJob;
        if (job != null) job.cancel(null);

        View offlineView = activity.cevrimdisi;
        if (offlineView == null) {
            h0.f_2.g("cevrimdisi");
            throw null;
        }
        offlineView.setVisibility(View.GONE);
        activity.offlineShown = false;
        ProgressBar progressBar = activity.acilisIlerleme;
        if (progressBar == null) {
            h0.f_2.g("acilisIlerleme");
            throw null;
        }
        // 4 is the same floor WebChromeHandler.onProgressChanged clamps to, so the bar restarts at
        // its minimum.
        progressBar.setProgress(4);

        View splashView = activity.acilis;
        if (splashView == null) {
            h0.f_2.g("acilis");
            throw null;
        }
        splashView.setVisibility(View.VISIBLE);
        // Launched in the activity's lifecycle scope, so the routine is cancelled when the
        // activity is destroyed; this new job is not stored in retryJob here.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> new StartupRoutine(activity).execute(continuation));
    }
}
