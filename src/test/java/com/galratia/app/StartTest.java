package com.galratia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /** Idles the main looper until the WebView has been given an address (the lookup runs on IO threads). */
    static String awaitLoadedUrl(AnaEkran ekran) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            String url = shadowOf(ekran.web).getLastLoadedUrl();
            if (url != null) {
                return url;
            }
            Thread.sleep(50);
        }
        return null;
    }

    @Test
    public void startsWithSplashThenLoadsBuiltInAddressWhenNoSiteAnswers() throws Exception {
        AnaEkran ekran = Robolectric.buildActivity(AnaEkran.class).setup().get();
        assertEquals(View.VISIBLE, ekran.acilis.getVisibility());
        assertEquals(View.GONE, ekran.cevrimdisi.getVisibility());
        assertEquals("https://app-host.example/m/", awaitLoadedUrl(ekran));
        assertEquals("https://app-host.example", ekran.currentUrl);
        assertNull(org.robolectric.shadows.ShadowDialog.getLatestDialog());
    }
}
