/*
 * Launches AnaEkran through Robolectric's full setup. It waits for asynchronous results by
 * alternating a main-looper idle with a real 50 ms sleep, for up to 300 rounds, roughly 15
 * seconds.
 */
package com.galratia.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Starts AnaEkran as the system does and waits, idling the main looper, for what its IO work brings. */
final class Screen {
    static AnaEkran launch() {
        return Robolectric.buildActivity(AnaEkran.class).setup().get();
    }

    /**
     * Returns false instead of failing when the rounds run out, so callers that ignore the result
     * must assert on their own.
     */
    static boolean await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(50);
        }
        return false;
    }

    /**
     * Null when no URL arrived in time.
     */
    static String awaitLoadedUrl(AnaEkran ekran) throws InterruptedException {
        await(() -> shadowOf(ekran.web).getLastLoadedUrl() != null);
        return shadowOf(ekran.web).getLastLoadedUrl();
    }

    /**
     * Returns the latest dialog even if it was dismissed, or null when none appeared.
     */
    static AlertDialog awaitDialog() throws InterruptedException {
        await(() -> ShadowDialog.getLatestDialog() != null);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }
}
