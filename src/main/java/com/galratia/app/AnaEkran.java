/*
 * Hosts a WebView page inside an activity, with a splash layout that fades out and an offline
 * layout that trades places with the WebView. The constructor registers an activity-result
 * launcher with the registry, which has to happen before the lifecycle reaches STARTED. onCreate
 * binds the views, configures the WebView, its cookies and handlers, adds a back-press callback
 * and starts UpdateChecker's check in the lifecycle scope. The pause, resume and destroy callbacks
 * keep the WebView in step with the activity. handleUrl decides which links stay in the WebView.
 */
package com.galratia.app;

import A.K_2;
import A.t0_2;
import A.u0;
import A.v0_2;

import actions.ActionRunnable;

import navigation.BackPressCallback;

import L.r_2;

import app.main.DialogClickListener;
import app.main.DismissDialogListener;
import app.main.DownloadHandler;
import app.main.RetryClickListener;
import app.main.ScreenCallbacks;
import app.main.UpdateChecker;
import app.main.UrlUtilsKt;
import app.main.WebChromeHandler;
import app.main.WebClient;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.view.WindowCompat;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.m_2;
import androidx.lifecycle.v_2;

import activity.result.ActivityResultLauncherImpl;
import activity.result.ActivityResultObserver;
import activity.result.LifecycleBinding;

import g.j_2;

import h0.f_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;

import o0.k_2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class AnaEkran extends j_2 {

    public static final int DEFAULT_PADDING = 0;

    /**
     * Assigned in onCreate; every use below tests it for null and throws instead of going on, so
     * the helpers fail if they are called before onCreate.
     */
    public WebView web;

    /**
     * Makes hideSplash one-shot: once this is true, later calls return without starting another
     * fade.
     */
    public boolean splashHidden;

    public Job retryJob;

    public boolean offlineShown;

    public boolean pageLoading;

    public LinearLayout acilis;

    public ProgressBar acilisIlerleme;

    public LinearLayout cevrimdisi;

    public TextView cevrimdisiMetin;

    /**
     * Four pixel values, all zero at first; injectSafeAreaCss writes index 0 to --app-sol, 1 to
     * --app-ust, 2 to --app-sag and 3 to --app-alt.
     */
    public int[] safeAreaInsets;

    /**
     * Compared by host in handleUrl; while it is null, only the saved address and siteUrls can
     * keep a link inside the WebView.
     */
    public String currentUrl;

    public ValueCallback fileCallback;

    /**
     * Built once in the constructor, with the same registry, key and contract as the observer that
     * receives results.
     */
    public final ActivityResultLauncherImpl activityResultLauncher;

    public AnaEkran() {
        safeAreaInsets = new int[] {DEFAULT_PADDING, DEFAULT_PADDING, DEFAULT_PADDING, DEFAULT_PADDING};
        r_2 contract = new r_2(2);
        ScreenCallbacks callback = new ScreenCallbacks(this);
        a.j_2 registry = this.i;
        f_2.e(registry, "registry");
        String key = "activity_rq#" + h.getAndIncrement();
        f_2.e(key, "key");
        v_2 lifecycleOwner = a;
        m_2 state = lifecycleOwner.d;
        // Any state at or past STARTED is rejected, because the observer added below installs the
        // callback only on an ON_START event.
        if (state.compareTo(m_2.STARTED) >= 0) {
            String message = "LifecycleOwner " + this + " is attempting to register while current state is " + state + ". LifecycleOwners must call register before they are STARTED.";
            throw new IllegalStateException(message);
        } else {
            registry.d(key);
            LinkedHashMap bindings = registry.c;
            LifecycleBinding lifecycleContainer = (LifecycleBinding) bindings.get(key);
            // A binding already stored under the key is reused; otherwise a new one is made on
            // this owner's lifecycle.
            if (lifecycleContainer == null) {
                lifecycleContainer = new LifecycleBinding(lifecycleOwner);
            }

            ActivityResultObserver observer = new ActivityResultObserver(registry, key, callback, contract);
            // The observer is added to the lifecycle and also kept in the binding's list, and the
            // binding is put back under the key so that a newly made one gets stored.
            lifecycleContainer.lifecycle.a(observer);
            lifecycleContainer.observers.add(observer);
            bindings.put(key, lifecycleContainer);
            this.activityResultLauncher = new ActivityResultLauncherImpl(registry, key, contract);
        }
    }

    public static final void hideSplash(AnaEkran ekran) {
        // The flag is set before the 260 ms fade starts, so calls made during the fade do nothing;
        // ActionRunnable(1, ekran) runs when the fade ends.
        if (!ekran.splashHidden) {
            ekran.splashHidden = true;
            View view = ekran.acilis;
            if (view == null) {
                f_2.g("acilis");
                throw null;
            }
            view.animate().alpha(0.0F).setDuration(260L).withEndAction(new ActionRunnable(1, ekran)).start();
        }
    }

    public static final void showConfirmDialog(AnaEkran ekran) {
        // The dialog text is read from string resources through params.a; one button gets a
        // DismissDialogListener, and the other gets a DialogClickListener that holds this
        // activity.
        g.g_2 dialogBuilder = new g.g_2(ekran, 2131624126);
        g.c_2 params = (g.c_2) dialogBuilder.b;
        params.d = params.a.getText(2131558442);
        params.f = params.a.getText(2131558443);
        DismissDialogListener dismissListener = new DismissDialogListener();
        params.i = params.a.getText(2131558455);
        params.j = dismissListener;
        DialogClickListener confirmListener = new DialogClickListener(0, ekran);
        params.g = params.a.getText(2131558444);
        params.h = confirmListener;
        dialogBuilder.a().show();
    }

    public static final void showWebPage(AnaEkran ekran, String url) {
        // Clears pageLoading, hides the offline layout and shows the WebView before loading, so
        // the requested page is visible while it loads.
        ekran.pageLoading = false;
        View offlineView = ekran.cevrimdisi;
        if (offlineView == null) {
            f_2.g("cevrimdisi");
            throw null;
        }
        offlineView.setVisibility(View.GONE);
        View webView = ekran.web;
        if (webView == null) {
            f_2.g("web");
            throw null;
        }
        webView.setVisibility(View.VISIBLE);
        WebView web = ekran.web;
        if (web == null) {
            f_2.g("web");
            throw null;
        }
        web.loadUrl(url);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.ana_ekran);
        this.web = (WebView) this.findViewById(2131230906);
        this.acilis = (LinearLayout) this.findViewById(2131230759);
        this.acilisIlerleme = (ProgressBar) this.findViewById(2131230760);
        this.cevrimdisi = (LinearLayout) this.findViewById(2131230790);
        this.cevrimdisiMetin = (TextView) this.findViewById(2131230791);
        ((Button) this.findViewById(2131230793)).setOnClickListener(new RetryClickListener(this));
        // System bars are set before the insets listener is attached to the root view; they are
        // set again in onResume and whenever focus is regained.
        this.updateSystemBars();
        View root = this.findViewById(2131230823);
        ScreenCallbacks insetsListener = new ScreenCallbacks(this);
        K_2.u(root, insetsListener);

        // WebView settings block
        WebView web1 = this.web;
        if (web1 == null) {
            f_2.g("web");
            throw null;
        }

        WebSettings settings = web1.getSettings();
        // JavaScript, DOM storage and the database API are turned on, and scripts may open
        // windows, while multiple-window support stays off.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setSupportMultipleWindows(false);
        settings.setMediaPlaybackRequiresUserGesture(false);
        settings.setMixedContentMode(1);
        // Text zoom is held at 100 and every zoom control is off, while setUseWideViewPort(true)
        // lets the page's viewport tag set its width.
        settings.setTextZoom(100);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(false);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setDisplayZoomControls(false);
        settings.setCacheMode(-1);
        settings.setLoadsImagesAutomatically(true);
        // File and content URL access are both turned off for pages in this WebView.
        settings.setAllowFileAccess(false);
        settings.setAllowContentAccess(false);
        String userAgent = settings.getUserAgentString();
        // The platform's default user agent is kept and a fixed app marker is appended, so servers
        // still receive the usual browser string.
        settings.setUserAgentString(userAgent + " GalraTiaApp/1.0.2");
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // Third-party cookies are accepted for this WebView, on top of the process-wide cookie
        // acceptance set on the line above.
        cookieManager.setAcceptThirdPartyCookies(web1, true);
        web1.setVerticalScrollBarEnabled(false);
        web1.setHorizontalScrollBarEnabled(false);
        web1.setOverScrollMode(2);
        web1.setBackgroundColor(-16447474);
        WebView view1 = this.web;
        if (view1 == null) {
            f_2.g("web");
            throw null;
        }

        view1.setWebViewClient(new WebClient(this));
        WebView view2 = this.web;
        if (view2 == null) {
            f_2.g("web");
            throw null;
        }

        view2.setWebChromeClient(new WebChromeHandler(this));
        WebView view3 = this.web;
        if (view3 == null) {
            f_2.g("web");
            throw null;
        }

        view3.setDownloadListener(new DownloadHandler(this));
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this));
        // UpdateChecker's check runs as a coroutine in the lifecycle scope, so it is cancelled
        // when the activity's lifecycle is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> new UpdateChecker(this).check(continuation));
    }

    @Override
    public final void onPause() {
        super.onPause();
        WebView web1 = this.web;
        if (web1 == null) {
            f_2.g("web");
            throw null;
        }

        // The WebView is paused and then the timers are paused; pauseTimers affects every WebView
        // in the process, not only this one.
        web1.onPause();
        WebView web2 = this.web;
        if (web2 == null) {
            f_2.g("web");
            throw null;
        }

        web2.pauseTimers();
    }

    @Override
    public final void onResume() {
        super.onResume();
        WebView web1 = this.web;
        if (web1 == null) {
            f_2.g("web");
            throw null;
        }

        // Resuming reverses the order of onPause: timers first, then the WebView, and then the
        // system bars are applied again.
        web1.resumeTimers();
        WebView web2 = this.web;
        if (web2 == null) {
            f_2.g("web");
            throw null;
        }

        web2.onResume();
        this.updateSystemBars();
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            this.updateSystemBars();
        }

    }

    @Override
    public final void onDestroy() {
        // The retry job is cancelled before the WebView is stopped and destroyed, and
        // super.onDestroy runs last.
        Job job = this.retryJob;
        if (job != null) {
            job.cancel(null);
        }

        WebView web1 = this.web;
        if (web1 == null) {
            f_2.g("web");
            throw null;
        }

        web1.stopLoading();
        WebView web2 = this.web;
        if (web2 == null) {
            f_2.g("web");
            throw null;
        }

        web2.destroy();
        super.onDestroy();
    }

    public final void updateSystemBars() {
        Window window = this.getWindow();
        // From API 30 on, the decor view is told not to fit system windows, so content draws
        // behind the bars; older versions instead OR extra flags into the current system UI
        // visibility and keep the flags already set.
        if (Build.VERSION.SDK_INT >= 30) {
            WindowCompat.setDecorFitsSystemWindows(window, false);
        } else {
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | 1792);
        }

        Window window1 = this.getWindow();
        View decorView1 = this.getWindow().getDecorView();
        A.d insetsController = new A.d(decorView1);
        A.o_2 localCompatInsetsController;
        // One controller class is chosen by API level (30 and up, 26 to 29, below 26), and t() and
        // then L() are called on the one that was built.
        if (Build.VERSION.SDK_INT >= 30) {
            localCompatInsetsController = new v0_2(window1, insetsController);
        } else if (Build.VERSION.SDK_INT >= 26) {
            localCompatInsetsController = new u0(window1, insetsController);
        } else {
            localCompatInsetsController = new t0_2(window1, insetsController);
        }

        localCompatInsetsController.t();
        localCompatInsetsController.L();
    }

    public final void injectSafeAreaCss() {
        try {
            WebView webView = this.web;
            if (webView == null) {
                f_2.g("web");
                throw null;
            }
            int[] insets = this.safeAreaInsets;
            int index = 0;
            // The four inset values go straight into the script as px strings; the function
            // returns early if the document element has no style, and it sets data-app to android
            // on that element.
            String script = "\n            (function(){\n              var k = document.documentElement && document.documentElement.style;\n              if(!k) return;\n              k.setProperty('--app-sol', '"
                    + insets[0] + "px');\n              k.setProperty('--app-ust', '" + insets[1]
                    + "px');\n              k.setProperty('--app-sag', '" + insets[2]
                    + "px');\n              k.setProperty('--app-alt', '" + insets[3]
                    + "px');\n              document.documentElement.setAttribute('data-app','android');\n            })();\n        ";
            f_2.e(script, "<this>");
            // Betigin ortak girintisini kaldir (trimIndent)
            List lineBreaks = Arrays.asList(new String[]{"\r\n", "\n", "\r"});
            f_2.d(lineBreaks, "asList(...)");
            // The script is split on CRLF, LF and CR, with CRLF listed first so that a CRLF pair
            // counts as one break rather than two.
            List lines = StringsKt.split(script, (String[]) lineBreaks.toArray(new String[0]), false, 0);
            ArrayList nonBlankLines = new ArrayList<>();
            Iterator lineIterator = lines.iterator();
            while (lineIterator.hasNext()) {
                Object current;
                Object line = current = lineIterator.next();
                // Only lines for which k_2.x is false go into nonBlankLines, and only those lines
                // set the smallest indent.
                if (!k_2.x((String) current)) {
                    nonBlankLines.add(line);
                }
            }
            ArrayList indents = new ArrayList<>(nonBlankLines.size());
            for (String line : (ArrayList<String>) nonBlankLines) {
                // The indent is the index of the first character that is neither whitespace nor a
                // space char, such as 12 for '            (function(){'; a line with no such
                // character records its full length.
                int lineLength = line.length();
                int firstNonSpace = 0;
                while (true) {
                    if (firstNonSpace >= lineLength) {
                        firstNonSpace = -1;
                        break;
                    }
                    char charAt = line.charAt(firstNonSpace);
                    if (!Character.isWhitespace(charAt) && !Character.isSpaceChar(charAt)) {
                        break;
                    }
                    firstNonSpace++;
                }
                if (firstNonSpace == -1) {
                    firstNonSpace = line.length();
                }
                indents.add(Integer.valueOf(firstNonSpace));
            }
            Iterator indentIterator = indents.iterator();
            Comparable smallest;
            // With no qualifying lines, the minimum is null and falls back to 0, so no characters
            // are dropped.
            if (!indentIterator.hasNext()) {
                smallest = null;
            } else {
                smallest = (Comparable) indentIterator.next();
                while (indentIterator.hasNext()) {
                    Comparable candidate = (Comparable) indentIterator.next();
                    if (smallest.compareTo(candidate) > 0) {
                        smallest = candidate;
                    }
                }
            }
            Integer minIndentValue = (Integer) smallest;
            int minIndent;
            if (minIndentValue != null) {
                minIndent = minIndentValue;
            } else {
                minIndent = 0;
            }
            int scriptLength = script.length();
            int lastIndex = lines.size() - 1;
            ArrayList trimmedLines = new ArrayList<>();
            for (Object element : lines) {
                int nextIndex = index + 1;
                // index counts lines; a negative value can only come from int overflow, and it is
                // reported as such.
                if (index < 0) {
                    throw new ArithmeticException("Index overflow has happened.");
                }
                String line = (String) element;
                String trimmed;
                if (index != 0 && index != lastIndex || !k_2.x(line)) {
                    f_2.e(line, "<this>");
                    if (minIndent < 0) {
                        String message = "Requested character count " + minIndent + " is less than zero.";
                        throw new IllegalArgumentException(message);
                    }
                    // At most minIndent characters are dropped, and never more than the line
                    // holds: with a minimum of 12, a line of 14 spaces keeps 2 spaces and a
                    // 5-character line becomes empty.
                    int dropCount = line.length();
                    if (minIndent <= dropCount) {
                        dropCount = minIndent;
                    }
                    trimmed = line.substring(dropCount);
                    f_2.d(trimmed, "substring(...)");
                } else {
                    trimmed = null;
                }
                if (trimmed != null) {
                    trimmedLines.add(trimmed);
                }
                index = nextIndex;
            }
            // The builder is sized to the untrimmed script, because the joined result can only be
            // shorter or the same length.
            StringBuilder builder = new StringBuilder(scriptLength);
            f_2.e("\n", "separator");
            f_2.e("", "prefix");
            f_2.e("", "postfix");
            f_2.e("...", "truncated");
            ((Appendable) builder).append((CharSequence) "");
            Iterator trimmedIterator = trimmedLines.iterator();
            int count = 0;
            while (trimmedIterator.hasNext()) {
                Object element = trimmedIterator.next();
                count++;
                boolean isText = true;
                // A newline goes before every element except the first, so the result has no
                // leading or trailing break.
                if (count > 1) {
                    ((Appendable) builder).append((CharSequence) "\n");
                }
                if (element != null) {
                    isText = element instanceof CharSequence;
                }
                if (isText) {
                    ((Appendable) builder).append((CharSequence) element);
                    continue;
                }
                if (element instanceof Character) {
                    ((Appendable) builder).append(((Character) element).charValue());
                    continue;
                }
                ((Appendable) builder).append((CharSequence) String.valueOf(element));
            }
            ((Appendable) builder).append((CharSequence) "");
            String result = builder.toString();
            f_2.d(result, "toString(...)");
            webView.evaluateJavascript(result, null);
        } catch (Throwable thrown) {
            // Any Throwable, checked ones included, is rethrown as it is rather than wrapped.
            throw rethrow(thrown);
        }
    }

    public final boolean handleUrl(String url) {
        Context applicationContext = this.getApplicationContext();
        f_2.d(applicationContext, "getApplicationContext(...)");
        String current = this.currentUrl;
        String host = UrlUtilsKt.getHost(url);
        // Breaking out of this block skips the remaining host checks and goes straight to opening
        // the URL outside the app.
        checkHosts: {
            // When getHost returns null for the URL, none of the host checks run and the URL is
            // always sent out.
            if (host != null) {
                // The URL stays in the WebView (false) when its host equals the host of currentUrl
                // or of the son_adres value saved in the galratia_kabuk preferences.
                if (current != null && host.equals(UrlUtilsKt.getHost(current))
                        || host.equals(UrlUtilsKt.getHost(applicationContext.getSharedPreferences("galratia_kabuk", 0)
                        .getString("son_adres", null)))) {
                    return false;
                }
                List siteUrls = UrlUtilsKt.siteUrls;
                // An empty siteUrls list sends the URL out; otherwise each entry's host is
                // compared in turn, and the first match returns false.
                if (siteUrls == null || !siteUrls.isEmpty()) {
                    Iterator siteIterator = siteUrls.iterator();
                    String site;
                    do {
                        if (!siteIterator.hasNext()) {
                            break checkHosts;
                        }
                        site = (String) siteIterator.next();
                    } while (!host.equals(UrlUtilsKt.getHost(site)));
                    return false;
                }
            }
        }
        // Cihaz tarayicisinda ac
        try {
            // The URL is offered to other apps as an ACTION_VIEW intent; if starting that activity
            // throws, a short toast is shown instead.
            this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
        } catch (Exception e) {
            // Tarayici yok - uyari goster
            Toast.makeText(this, 2131558454, 0).show();
        }
        // true is returned whether or not an external activity was found.
        return true;
    }

    /**
     * The unchecked cast to T lets a checked Throwable escape without a throws clause; the
     * RuntimeException return type lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
