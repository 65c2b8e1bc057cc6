/*
 * Drives the activity's screens from WebView callbacks. A finished page hides the splash and
 * injects the safe-area CSS. A failed main-frame load switches to the offline view and starts a
 * retry, and link clicks are decided by the activity's handleUrl.
 */
package app.main

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.lifecycleScope
import com.galratia.app.AnaEkran
import com.galratia.app.R
import kotlinx.coroutines.launch

class WebClient(private val activity: AnaEkran) : WebViewClient() {

    override fun onPageFinished(gorunum: WebView, url: String) {
        activity.pageLoading = true
        AnaEkran.hideSplash(activity)
        activity.injectSafeAreaCss()
    }

    override fun onReceivedError(
        gorunum: WebView,
        istek: WebResourceRequest,
        hata: WebResourceError,
    ) {
        // Failures of images, scripts and other subresources are ignored. Only a failed page load
        // shows the offline view.
        if (!istek.isForMainFrame) return
        activity.offlineShown = true
        activity.acilis.visibility = View.GONE
        activity.web.visibility   = View.GONE
        // Shows the slow-connection text when the active network reports internet capability, and
        // the no-connection text otherwise.
        activity.cevrimdisiMetin.setText(
            if ((activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
                    .let { cm -> cm.activeNetwork?.let { cm.getNetworkCapabilities(it) } }
                    ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
            ) R.string.error_connection_slow else R.string.error_connection_none
        )
        activity.cevrimdisi.visibility = View.VISIBLE
        // Cancelling the previous job keeps repeated errors from running several retries at once.
        activity.retryJob?.cancel()
        activity.retryJob = activity.lifecycleScope.launch { StartupRoutine(activity).execute() }
    }

    override fun shouldOverrideUrlLoading(
        gorunum: WebView,
        istek: WebResourceRequest,
    ): Boolean {
        // A request without a URL returns false, so the WebView loads it itself.
        return activity.handleUrl(istek.url?.toString() ?: return false)
    }
}
