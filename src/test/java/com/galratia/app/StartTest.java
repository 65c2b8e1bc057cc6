/*
 * Launches the main screen under Robolectric and checks its first state: splash visible, offline
 * view gone, the built-in address loaded, and no dialog shown.
 */
package com.galratia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void startsWithSplashThenLoadsBuiltInAddressWhenNoSiteAnswers() throws Exception {
        AnaEkran ekran = Screen.launch();
        assertEquals(View.VISIBLE, ekran.acilis.getVisibility());
        assertEquals(View.GONE, ekran.cevrimdisi.getVisibility());
        // The page loads at the base address plus /m/, while currentUrl holds only the scheme and
        // host.
        assertEquals("https://app-host.example/m/", Screen.awaitLoadedUrl(ekran));
        assertEquals("https://app-host.example", ekran.currentUrl);
        assertNull(org.robolectric.shadows.ShadowDialog.getLatestDialog());
    }
}
