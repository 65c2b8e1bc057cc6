/*
 * Exercises AnaEkran while no site is reachable. Each test launches it and then calls straight
 * into the WebChromeClient, WebViewClient and DownloadListener that Robolectric recorded on its
 * WebView, or into the back dispatcher, inset dispatch or lifecycle controller. It then checks
 * views, flags, started intents, toasts and evaluated scripts. Timed work such as the splash fade
 * and the 3 s retry is reached by moving the paused main looper forward with idleFor. Screen.await
 * polls for work that also needs real time to pass.
 */
package com.galratia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.WindowInsets;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;

import androidx.appcompat.app.AlertDialog;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import java.lang.reflect.Proxy;
import java.time.Duration;

import kotlinx.coroutines.Job;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

/** The page screen's jobs, each from AnaEkran as the program joins it; no site is reachable. */
@RunWith(RobolectricTestRunner.class)
public class PageScreenTest {
    /**
     * Builds a request from a dynamic proxy: isForMainFrame answers the given flag and every other
     * method answers the parsed URL, which is what getUrl must return.
     */
    static WebResourceRequest request(String url, boolean mainFrame) {
        return (WebResourceRequest) Proxy.newProxyInstance(PageScreenTest.class.getClassLoader(),
                new Class<?>[] {WebResourceRequest.class},
                (proxy, method, args) -> method.getName().equals("isForMainFrame") ? (Object) mainFrame : Uri.parse(url));
    }

    /**
     * A fixed host-lookup failure passed to every onReceivedError call here.
     */
    static final WebResourceError ERROR = new WebResourceError() {
        @Override
        public int getErrorCode() {
            return android.webkit.WebViewClient.ERROR_HOST_LOOKUP;
        }

        @Override
        public CharSequence getDescription() {
            return "host lookup";
        }
    };

    /**
     * ANDing the requested-visible types with this mask gives zero only when both status and
     * navigation bars are hidden.
     */
    static final int SHOWN_BARS = WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars();

    /**
     * Moves the paused main looper's clock forward and runs whatever was posted for that span,
     * such as fade ends and delayed retries.
     */
    static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void progressRaisesTheBarAndFadesTheSplashOutAt85() {
        AnaEkran ekran = Screen.launch();
        // A raw progress of 2 reads back as 4, so low values are not copied to the bar as they
        // are, unlike 85 below.
        shadowOf(ekran.web).getWebChromeClient().onProgressChanged(ekran.web, 2);
        assertEquals(4, ekran.acilisIlerleme.getProgress());
        shadowOf(ekran.web).getWebChromeClient().onProgressChanged(ekran.web, 60);
        // At 60, the splash stays visible even after 500 ms.
        idleFor(500);
        assertEquals(View.VISIBLE, ekran.acilis.getVisibility());
        // At 85 the bar takes the value unchanged, and 500 ms later the splash is GONE.
        shadowOf(ekran.web).getWebChromeClient().onProgressChanged(ekran.web, 85);
        assertEquals(85, ekran.acilisIlerleme.getProgress());
        idleFor(500);
        assertEquals(View.GONE, ekran.acilis.getVisibility());
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void insetsSetBottomPaddingAndAreInjectedInDpOnceThePageIsReady() throws Exception {
        AnaEkran ekran = Screen.launch();
        Screen.awaitLoadedUrl(ekran);
        View root = ekran.findViewById(0x7f080067);
        // At xhdpi (density 2) these pixel insets become the script's dp values: left 20 to 10,
        // top 60 to 30, right 41 to 20, navigation bottom 9 to 4. The halves 20.5 and 4.5 come out
        // as 20 and 4. The IME and cutout bottoms do not feed the script.
        WindowInsetsCompat insets = new WindowInsetsCompat.Builder()
                .setInsets(WindowInsetsCompat.Type.ime(), Insets.of(0, 0, 0, 300))
                .setInsets(WindowInsetsCompat.Type.statusBars(), Insets.of(20, 60, 41, 0))
                .setInsets(WindowInsetsCompat.Type.navigationBars(), Insets.of(0, 0, 0, 9))
                .setInsets(WindowInsets.Type.displayCutout(), Insets.of(0, 0, 0, 120))
                .build();
        ViewCompat.dispatchApplyWindowInsets(root, insets);
        // Bottom padding follows the 300 px IME inset, not the 9 px bar or the 120 px cutout.
        assertEquals(300, root.getPaddingBottom());
        // Insets alone inject nothing while the page has not finished.
        assertNull(shadowOf(ekran.web).getLastEvaluatedJavascript());

        shadowOf(ekran.web).getWebViewClient().onPageFinished(ekran.web, "https://app-host.example/m/");
        // pageLoading still reads true straight after onPageFinished; the splash hides and the
        // script appears only once 500 ms have run.
        assertTrue(ekran.pageLoading);
        idleFor(500);
        assertEquals(View.GONE, ekran.acilis.getVisibility());
        String script = shadowOf(ekran.web).getLastEvaluatedJavascript();
        assertTrue(script, script.startsWith("(function(){\n  var k") && script.contains("'--app-sol', '10px'")
                && script.contains("'--app-ust', '30px'") && script.contains("'--app-sag', '20px'")
                && script.contains("'--app-alt', '4px'") && script.contains("setAttribute('data-app','android')"));
        // Once a script has been injected, each inset dispatch evaluates a new one without idling:
        // an 80 px top gives 40px, and left drops to 0px.
        ViewCompat.dispatchApplyWindowInsets(root, new WindowInsetsCompat.Builder()
                .setInsets(WindowInsetsCompat.Type.systemBars(), Insets.of(0, 80, 0, 0)).build());
        script = shadowOf(ekran.web).getLastEvaluatedJavascript();
        assertTrue(script, script.contains("'--app-ust', '40px'") && script.contains("'--app-sol', '0px'"));

        // showWebPage clears pageLoading; after that a dispatch still sets padding (0 for empty
        // insets) but evaluates no script, so the last one is still the 40px one.
        AnaEkran.showWebPage(ekran, "https://app-host.example/m/");
        assertFalse(ekran.pageLoading);
        ViewCompat.dispatchApplyWindowInsets(root, new WindowInsetsCompat.Builder().build());
        assertEquals(0, root.getPaddingBottom());
        assertEquals(script, shadowOf(ekran.web).getLastEvaluatedJavascript());
    }

    @Test
    public void mainFrameErrorShowsOfflineViewThenRetriesByItselfAfter3s() throws Exception {
        AnaEkran ekran = Screen.launch();
        Screen.awaitLoadedUrl(ekran);
        // An active network with NET_CAPABILITY_INTERNET selects the slow-connection text; the
        // empty capability set below selects the no-connection text.
        ConnectivityManager connectivity = (ConnectivityManager) ekran.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), internet);

        // A subresource error (isForMainFrame false) leaves the offline view hidden.
        shadowOf(ekran.web).getWebViewClient().onReceivedError(ekran.web, request("https://app-host.example/a.png", false), ERROR);
        assertEquals(View.GONE, ekran.cevrimdisi.getVisibility());
        // A main-frame error hides the splash and the WebView, shows the offline view and sets
        // offlineShown.
        shadowOf(ekran.web).getWebViewClient().onReceivedError(ekran.web, request("https://app-host.example/m/", true), ERROR);
        assertEquals(View.GONE, ekran.acilis.getVisibility());
        assertEquals(View.GONE, ekran.web.getVisibility());
        assertEquals(View.VISIBLE, ekran.cevrimdisi.getVisibility());
        assertEquals(ekran.getString(R.string.error_connection_slow), ekran.cevrimdisiMetin.getText().toString());
        assertTrue(ekran.offlineShown);

        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), ShadowNetworkCapabilities.newInstance());
        shadowOf(ekran.web).getWebViewClient().onReceivedError(ekran.web, request("https://app-host.example/m/", true), ERROR);
        assertEquals(ekran.getString(R.string.error_connection_none), ekran.cevrimdisiMetin.getText().toString());

        // Loading about:blank resets the last loaded URL, so only a later reload of the site
        // address can satisfy the check below.
        ekran.web.loadUrl("about:blank");
        // The retry waits 3 s of looper time: at 2900 ms the offline view still shows, and by 3100
        // ms the site URL is loaded again with the WebView back in view.
        idleFor(2900);
        assertEquals(View.VISIBLE, ekran.cevrimdisi.getVisibility());
        idleFor(200);
        assertTrue(Screen.await(() -> "https://app-host.example/m/".equals(shadowOf(ekran.web).getLastLoadedUrl())));
        assertEquals(View.GONE, ekran.cevrimdisi.getVisibility());
        assertEquals(View.VISIBLE, ekran.web.getVisibility());
    }

    @Test
    public void retryButtonCancelsTheRetryAndLoadsAgainBehindTheSplash() throws Exception {
        AnaEkran ekran = Screen.launch();
        Screen.awaitLoadedUrl(ekran);
        shadowOf(ekran.web).getWebViewClient().onReceivedError(ekran.web, request("https://app-host.example/m/", true), ERROR);
        // Kept so the test can see the click cancel the job the error scheduled.
        Job automatic = ekran.retryJob;
        // Clicking the view with this id cancels that job, clears offlineShown and reloads behind
        // the splash with the bar reset to 4.
        ekran.findViewById(0x7f080049).performClick();
        assertTrue(automatic.isCancelled());
        assertFalse(ekran.offlineShown);
        assertEquals(View.GONE, ekran.cevrimdisi.getVisibility());
        assertEquals(View.VISIBLE, ekran.acilis.getVisibility());
        assertEquals(4, ekran.acilisIlerleme.getProgress());
        ekran.web.loadUrl("about:blank");
        // The reload still arrives although the automatic job was cancelled.
        idleFor(3100);
        assertTrue(Screen.await(() -> "https://app-host.example/m/".equals(shadowOf(ekran.web).getLastLoadedUrl())));
    }

    @Test
    public void linksToOwnSitesStayAndOthersOpenInABrowserOrShowTheToast() throws Exception {
        AnaEkran ekran = Screen.launch();
        Screen.awaitLoadedUrl(ekran);
        ekran.currentUrl = "https://current.example";
        // currentUrl and the saved son_adres value each mark a host as the app's own; the third
        // host stays in the app as well.
        ekran.getSharedPreferences("galratia_kabuk", 0).edit().putString("son_adres", "https://saved.example").commit();
        for (String own : new String[] {"https://www.Current.EXAMPLE/a", "https://saved.example/b", "https://app-host.example/c"}) {
            assertFalse(own, shadowOf(ekran.web).getWebViewClient().shouldOverrideUrlLoading(ekran.web, request(own, true)));
        }
        assertNull(shadowOf(ekran).getNextStartedActivity());

        // Any other host returns true and opens the URL with an ACTION_VIEW intent.
        assertTrue(shadowOf(ekran.web).getWebViewClient().shouldOverrideUrlLoading(ekran.web, request("https://other.example/x", true)));
        Intent opened = shadowOf(ekran).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://other.example/x", opened.getDataString());

        // With nothing able to resolve the intent, handleUrl still returns true but shows
        // toast_no_browser.
        shadowOf(ekran.getApplication()).checkActivities(true);
        assertTrue(ekran.handleUrl("https://other.example/y"));
        assertEquals(ekran.getString(R.string.toast_no_browser), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void downloadsAreEnqueuedOrElseHandedToTheUrlHandler() {
        AnaEkran ekran = Screen.launch();
        // The cookie set for the host and the listener's user agent both end up as request
        // headers.
        android.webkit.CookieManager.getInstance().setCookie("https://app-host.example", "oturum=1");
        shadowOf(ekran.web).getDownloadListener().onDownloadStart("https://app-host.example/dosya/rapor.pdf",
                "UA/1", "attachment; filename=\"rapor.pdf\"", "application/pdf", 10);
        DownloadManager downloads = (DownloadManager) ekran.getSystemService(Context.DOWNLOAD_SERVICE);
        android.database.Cursor enqueued = downloads.query(new DownloadManager.Query());
        assertTrue(enqueued.moveToFirst());
        DownloadManager.Request request = shadowOf(downloads).getRequest(enqueued.getLong(enqueued.getColumnIndex(DownloadManager.COLUMN_ID)));
        // The title and the file under Download both come out as rapor.pdf, the name carried by
        // the URL and the Content-Disposition header alike.
        assertEquals("rapor.pdf", shadowOf(request).getTitle().toString());
        assertTrue(shadowOf(request).getRequestHeaders().toString(), shadowOf(request).getRequestHeaders().toString().contains("User-Agent UA/1")
                && shadowOf(request).getRequestHeaders().toString().contains("Cookie oturum=1"));
        assertTrue(shadowOf(request).getDestination().toString().endsWith("Download/rapor.pdf"));
        assertEquals(ekran.getString(R.string.toast_download_started), ShadowToast.getTextOfLatestToast());

        // An ftp URL is not enqueued, so the request count stays at 1; it is started as an intent
        // carrying that URL instead.
        shadowOf(ekran.web).getDownloadListener().onDownloadStart("ftp://files.example/a.zip", "UA/1", null, "application/zip", 10);
        assertEquals(1, shadowOf(downloads).getRequestCount());
        assertEquals("ftp://files.example/a.zip", shadowOf(ekran).getNextStartedActivity().getDataString());
    }

    @Test
    public void backGoesBackInTheWebViewElseAsksToExit() throws Exception {
        AnaEkran ekran = Screen.launch();
        // With history available, back calls goBack once on the WebView.
        shadowOf(ekran.web).setCanGoBack(true);
        ekran.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(1, shadowOf(ekran.web).getGoBackInvocations());

        shadowOf(ekran.web).setCanGoBack(false);
        // Without history, back opens the exit dialog; its message and title resource ids are
        // compared as text.
        ekran.getOnBackPressedDispatcher().onBackPressed();
        AlertDialog dialog = Screen.awaitDialog();
        assertEquals(ekran.getText(0x7f0d002b).toString(),
                ((android.widget.TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals(ekran.getText(0x7f0d002a).toString(),
                ((android.widget.TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        // The negative button only dismisses; the activity keeps running.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Screen.await(() -> !dialog.isShowing());
        assertFalse(dialog.isShowing());
        assertFalse(ekran.isFinishing());

        ekran.getOnBackPressedDispatcher().onBackPressed();
        // awaitDialog idles once and returns at once, since a dialog already exists, so this
        // relies on the newly shown dialog being the latest by then. Its positive button finishes
        // the activity.
        Screen.awaitDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(Screen.await(ekran::isFinishing));
    }

    @Test
    public void barsStayHiddenAndTheWebViewFollowsTheLifecycle() throws Exception {
        org.robolectric.android.controller.ActivityController<AnaEkran> controller =
                org.robolectric.Robolectric.buildActivity(AnaEkran.class).setup();
        AnaEkran ekran = controller.get();
        // After setup both status and navigation bars are hidden, and a swipe shows them only
        // transiently.
        android.view.WindowInsetsController bars = ekran.getWindow().getInsetsController();
        assertEquals(0, bars.getRequestedVisibleTypes() & SHOWN_BARS);
        assertEquals(android.view.WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE, bars.getSystemBarsBehavior());

        // Bars shown by hand are hidden again on resume and again on regaining window focus; pause
        // and resume also pass through to the WebView.
        bars.show(WindowInsets.Type.systemBars());
        controller.pause();
        assertTrue(shadowOf(ekran.web).wasOnPauseCalled());
        controller.resume();
        assertTrue(shadowOf(ekran.web).wasOnResumeCalled());
        assertEquals(0, bars.getRequestedVisibleTypes() & SHOWN_BARS);
        bars.show(WindowInsets.Type.systemBars());
        ekran.onWindowFocusChanged(true);
        assertEquals(0, bars.getRequestedVisibleTypes() & SHOWN_BARS);

        // A main-frame error schedules a retry; destroy cancels that job and destroys the WebView.
        shadowOf(ekran.web).getWebViewClient().onReceivedError(ekran.web, request("https://app-host.example/m/", true), ERROR);
        Job retry = ekran.retryJob;
        controller.pause().stop().destroy();
        assertTrue(retry.isCancelled());
        assertTrue(shadowOf(ekran.web).wasDestroyCalled());
    }
}
