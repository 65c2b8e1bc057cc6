/*
 * Prints a text snapshot of AnaEkran's screen twice: right after launch, and after the WebView has
 * loaded a URL. describe reads the splash, the offline view, the WebView and any open alert
 * dialog. The optional site is started before the activity and stopped in a finally block.
 */
package com.galratia.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import site.SiteStandIn;

/**
 * The README's start command: launches AnaEkran in Robolectric against the site stand-in
 * (-Dsite=off leaves it out) and prints what the screen shows, at start and once the address is
 * known. Left out of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        // A site property of off leaves this null, which tells the finally block there is nothing
        // to stop.
        SiteStandIn site = "off".equals(System.getProperty("site")) ? null : SiteStandIn.start();
        try {
            AnaEkran ekran = Screen.launch();
            System.out.println("At start:\n" + describe(ekran));
            // awaitLoadedUrl gives up after its polling budget without failing, so the second
            // snapshot can still show a null URL.
            Screen.awaitLoadedUrl(ekran);
            System.out.println("Once the address is known:\n" + describe(ekran));
        } finally {
            if (site != null) {
                site.stop();
            }
        }
    }

    static String describe(AnaEkran ekran) {
        StringBuilder out = new StringBuilder();
        out.append("  splash: ").append(shown(ekran.acilis)).append(", progress ").append(ekran.acilisIlerleme.getProgress()).append('\n');
        out.append("  offline view: ").append(shown(ekran.cevrimdisi)).append(" \"").append(ekran.cevrimdisiMetin.getText()).append("\"\n");
        out.append("  WebView: ").append(shown(ekran.web)).append(", loads ").append(shadowOf(ekran.web).getLastLoadedUrl()).append('\n');
        // The latest dialog can be one already dismissed, so only a showing AlertDialog is
        // described.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog instanceof AlertDialog && dialog.isShowing()) {
            AlertDialog alert = (AlertDialog) dialog;
            out.append("  dialog: \"").append(((TextView) alert.findViewById(androidx.appcompat.R.id.alertTitle)).getText())
                    .append("\"\n    ").append(((TextView) alert.findViewById(android.R.id.message)).getText()).append("\n    buttons:");
            // Only the positive and negative buttons are checked, and a button the dialog hides,
            // such as an unset negative one, is not listed.
            for (int which : new int[] {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE}) {
                if (alert.getButton(which).getVisibility() == View.VISIBLE) {
                    out.append(" [").append(alert.getButton(which).getText()).append(']');
                }
            }
            out.append('\n');
        }
        return out.toString();
    }

    /**
     * INVISIBLE and GONE both print as hidden.
     */
    private static String shown(View view) {
        return view.getVisibility() == View.VISIBLE ? "visible" : "hidden";
    }
}
