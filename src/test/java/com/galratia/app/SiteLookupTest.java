/*
 * Starts SiteStandIn with a JSON config for each test, then launches AnaEkran or calls
 * ServerAddressLoader directly. It checks which address is chosen, saved under son_adres and
 * loaded. It also checks how an update block in the config shapes the prompt: optional, mandatory,
 * declined, cancelled, or with no browser. stopSite runs after each test, so a test that started
 * the site never leaves it running.
 */
package com.galratia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.main.ServerAddressLoader;
import app.main.UpdateResult;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import site.SiteStandIn;

/** The address lookup and the update prompt against the site stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SiteLookupTest {
    /**
     * The format arguments are surumAdi, zorunluMu and enAzSurum, with surum fixed at 4. The tests
     * show the prompt becomes mandatory with zorunluMu true, or with enAzSurum 4 while zorunluMu
     * is false.
     */
    static final String UPDATE = "\"android\": {\"surum\": 4, \"surumAdi\": \"%s\", \"apkUrl\": \"https://site.app-host.example/a.apk\", \"zorunluMu\": %s, \"enAzSurum\": %d}";

    SiteStandIn site;

    @After
    public void stopSite() {
        if (site != null) {
            site.stop();
        }
    }

    AnaEkran launchWith(String config) throws Exception {
        site = SiteStandIn.start(config);
        return Screen.launch();
    }

    @Test
    public void lookupTakesFirstConfigDomainThatAnswersAndSavesIt() throws Exception {
        // The entries are an http one, a blank one, another host, and one padded with spaces and
        // trailing slashes. The result uses https, drops trailing slashes and adds the path after
        // one slash.
        AnaEkran ekran = launchWith("{\"domains\": [\"http://site.app-host.example\", \" \", \"https://down.app-host.example\","
                + " \" site.app-host.example/// \"], \"path\": \"oyun/\"}");
        assertEquals("https://site.app-host.example/oyun/", Screen.awaitLoadedUrl(ekran));
        assertEquals("https://site.app-host.example", ekran.currentUrl);
        // The chosen address, without the path, is also what currentUrl holds and what gets saved.
        assertEquals("https://site.app-host.example",
                ekran.getSharedPreferences("galratia_kabuk", 0).getString("son_adres", null));
        // No update block in the config means no dialog.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void optionalUpdateIsAskedWhileTheSiteLoads() throws Exception {
        // primary gives a bare host; with no path in the config, the loaded URL ends in the
        // default m/.
        AnaEkran ekran = launchWith("{\"primary\": \"site.app-host.example\", " + String.format(UPDATE, "", false, 0) + "}");
        AlertDialog dialog = Screen.awaitDialog();
        assertTrue(dialog.isShowing());
        assertTrue(shadowOf(dialog).isCancelable());
        // An empty surumAdi makes the message show the version number, here (4).
        assertTrue(((android.widget.TextView) dialog.findViewById(android.R.id.message)).getText().toString().contains("(4)"));
        assertEquals("https://site.app-host.example/m/", Screen.awaitLoadedUrl(ekran));

        // about:blank resets the last URL, so the check after declining shows the site URL loaded
        // again and the activity kept.
        ekran.web.loadUrl("about:blank");
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Screen.await(() -> !dialog.isShowing());
        assertFalse(dialog.isShowing());
        assertEquals("https://site.app-host.example/m/", shadowOf(ekran.web).getLastLoadedUrl());
        assertFalse(ekran.isFinishing());
    }

    @Test
    public void mandatoryUpdateOpensTheApkAndClosesTheApp() throws Exception {
        // enAzSurum 4 makes this prompt mandatory even though zorunluMu is false: it is not
        // cancelable, has no negative button, and its message carries (2.0) and the mandatory
        // text.
        AnaEkran ekran = launchWith("{\"domains\": [\"https://site.app-host.example\"], " + String.format(UPDATE, "2.0", false, 4) + "}");
        AlertDialog dialog = Screen.awaitDialog();
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        String message = ((android.widget.TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        assertTrue(message.contains("(2.0)") && message.contains(ekran.getString(R.string.dialog_update_mandatory)));

        // The positive button opens apkUrl with ACTION_VIEW and finishes the activity; the WebView
        // never loaded anything.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screen.await(ekran::isFinishing);
        Intent opened = shadowOf(ekran).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://site.app-host.example/a.apk", opened.getDataString());
        assertTrue(ekran.isFinishing());
        assertNull(shadowOf(ekran.web).getLastLoadedUrl());
    }

    @Test
    public void mandatoryUpdateCancelledClosesTheApp() throws Exception {
        AnaEkran ekran = launchWith("{\"domains\": [\"https://site.app-host.example\"], " + String.format(UPDATE, "", true, 0) + "}");
        // Cancelling the mandatory dialog from code also finishes the activity.
        Screen.awaitDialog().cancel();
        assertTrue(Screen.await(ekran::isFinishing));
    }

    @Test
    public void updateWithNoBrowserShowsTheToast() throws Exception {
        AnaEkran ekran = launchWith("{\"domains\": [\"https://site.app-host.example\"], " + String.format(UPDATE, "", false, 0) + "}");
        // With no app to open apkUrl a toast is shown instead, and after this optional prompt the
        // activity keeps running.
        shadowOf(ekran.getApplication()).checkActivities(true);
        Screen.awaitDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screen.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals(ekran.getString(R.string.toast_no_browser), ShadowToast.getTextOfLatestToast());
        assertFalse(ekran.isFinishing());
    }

    @Test
    public void savedAddressIsUsedWhileTheConfigIsDown() throws Exception {
        site = SiteStandIn.start(null);
        android.content.Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("galratia_kabuk", 0).edit().putString("son_adres", "https://site.app-host.example/").commit();
        // With start(null), load falls back to the saved address. Its trailing slash is not
        // doubled, giving the address plus m/, and configLoaded is false.
        UpdateResult result = new ServerAddressLoader(context).load();
        assertEquals("https://site.app-host.example/m/", result.full_url());
        assertFalse(result.configLoaded);
    }

    @Test
    public void savedAddressIsKeptWhenNothingAnswers() throws Exception {
        android.content.Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("galratia_kabuk", 0).edit().putString("son_adres", "https://site.app-host.example").commit();
        // No site is started here, and load returns the saved address unchanged.
        assertEquals("https://site.app-host.example", new ServerAddressLoader(context).load().address);
    }
}
