/*
 * Callbacks for AnaEkran that connect it to the WebView and the system. a hands a file-chooser
 * result to the ValueCallback that WebChromeHandler.onShowFileChooser stored in fileCallback, then
 * clears it. b turns window insets into bottom padding for the keyboard and dp values in
 * safeAreaInsets, reinjecting CSS while a page is loading. commitContent wraps content sent by an
 * input method as ContentInfoCompat and offers it to the owner view.
 */
package app.main;

import A.q0_2;
import A.s0_2;
import A.v_2;

import android.content.ClipData;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

import activity.result.ActivityResult;
import activity.result.b_2;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;

import com.galratia.app.AnaEkran;

public final class ScreenCallbacks
        implements b_2, v_2 {

    /**
     * a and b cast this to AnaEkran, while commitContent casts it to View, so each instance only
     * works for the callbacks its owner type fits.
     */
    public final KeyEvent.Callback owner;

    public ScreenCallbacks(KeyEvent.Callback activity) {
        this.owner = activity;
    }

    /// Dosya seçici sonucunu WebView'a iletir
    @Override
    public void a(Object o) {
        ActivityResult sonuc = (ActivityResult) o;
        h0.f_2.e(sonuc, "sonuc");

// Android'in sağladığı yardımcı fonksiyonu kullanıyoruz
        Uri[] uris = WebChromeClient.FileChooserParams.parseResult(sonuc.resultCode, sonuc.data);

        AnaEkran activity = (AnaEkran) this.owner;
        ValueCallback callback = activity.fileCallback;
        if (callback != null) {
            callback.onReceiveValue(uris);
        }
        // Cleared after delivery so a later chooser does not answer this one again.
        activity.fileCallback = null;
    }

    /// Pencere boşluklarını alır, alt dolguyu ayarlar ve boşlukları dp olarak saklar
    @Override
    public s0_2 b(View view, s0_2 insets) {
        h0.f_2.e(view, "gorunum");
        
        q0_2 impl = insets.a;
        // 7 selects system bar insets and 8 the keyboard inset.
        t.c_2 bars = impl.f(7);
        h0.f_2.d(bars, "getInsets(...)");
        t.c_2 ime = impl.f(8);
        h0.f_2.d(ime, "getInsets(...)");
        
        AnaEkran activity = (AnaEkran) this.owner;
        float density = activity.getResources().getDisplayMetrics().density;

        // Only the keyboard inset becomes padding, lifting the view above the keyboard; the system
        // bar sizes are just stored.
        view.setPadding(0, 0, 0, ime.d);

        // Each pixel value is divided by density and truncated, for example 63 px at density 2.75
        // gives 22.9, stored as 22.
        activity.safeAreaInsets = new int[]{
            (int) (bars.a / density),
            (int) (bars.b / density),
            (int) (bars.c / density),
            (int) (bars.d / density)
        };
        
        if (activity.pageLoading) {
            activity.injectSafeAreaCss();
        }

        // Returned unchanged, so the insets are not consumed and remain available to child views.
        return insets;
    }

    /// Klavyeden gelen içeriği (görsel vb.) görünüme aktarır
    public boolean commitContent(InputContentInfoCompat content, int flags, Bundle bundle) {
        Bundle bundle2 = bundle;
        int sdk = Build.VERSION.SDK_INT;
        // Flag bit 1 asks for read permission on the content URI, and the request is only made
        // from API 25 on.
        if (sdk >= 25 && (flags & 1) != 0) {
            try {
                content.requestPermission();

            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            Parcelable contentInfo = (Parcelable) content.unwrap();

            if (bundle2 == null) {
                bundle2 = new Bundle();
            } else {
                // The caller's bundle is copied, not modified, before the extra is added.
                bundle2 = new Bundle(bundle);
            }
            bundle2.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", contentInfo);
        }
        ClipData clipData = new ClipData(content.getDescription(), new ClipData.Item(content.getContentUri()));

        // Source 2 is the input-method source in ContentInfoCompat.
        ContentInfoCompat.Builder builder = new ContentInfoCompat.Builder(clipData, 2);

        builder.setLinkUri(content.getLinkUri());

        builder.setExtras(bundle2);
        ContentInfoCompat payload = builder.build();

        // performReceiveContent returns the part nobody handled, so null means all content was
        // taken and the commit is reported as successful.
        return ViewCompat.performReceiveContent((View) this.owner, payload) == null;
    }
}
