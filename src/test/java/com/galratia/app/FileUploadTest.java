/*
 * Drives AnaEkran's file chooser as a page would. choose calls the WebChromeClient's
 * onShowFileChooser with a page callback, and the test reads the intent AnaEkran started for a
 * result. receiveResult then feeds a result back through the shadowed parseResult to the waiting
 * callback. received collects every delivery, so its size and entries show how often, and with
 * what, the page was answered across the pick, cancel, stop and start, and destroy cases.
 */
package com.galratia.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** File upload from a page's file input through AnaEkran's launcher, the result registry and back. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = FileUploadTest.ShadowFileChooserParams.class)
public class FileUploadTest {
    /** The device's WebView parses a chooser's result; Robolectric has no WebView provider to do it. */
    @Implements(WebChromeClient.FileChooserParams.class)
    public static class ShadowFileChooserParams {
        /**
         * RESULT_OK with a data intent gives a one-element array of its data URI; any other code
         * or null data gives null, which is how a cancel reaches the page.
         */
        @Implementation
        protected static Uri[] parseResult(int resultCode, Intent data) {
            return resultCode == Activity.RESULT_OK && data != null ? new Uri[] {data.getData()} : null;
        }
    }

    /**
     * Fixed parameters for a single image pick; createIntent supplies the GET_CONTENT intent the
     * first test finds among the started activities.
     */
    static final WebChromeClient.FileChooserParams PARAMS = new WebChromeClient.FileChooserParams() {
        @Override
        public int getMode() {
            return MODE_OPEN;
        }

        @Override
        public String[] getAcceptTypes() {
            return new String[] {"image/*"};
        }

        @Override
        public boolean isCaptureEnabled() {
            return false;
        }

        @Override
        public CharSequence getTitle() {
            return null;
        }

        @Override
        public String getFilenameHint() {
            return null;
        }

        @Override
        public Intent createIntent() {
            return new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        }
    };

    final List<Object> received = new ArrayList<>();
    /**
     * Appends every argument, null included, so the order and count of deliveries can be checked.
     */
    final ValueCallback<Uri[]> callback = received::add;

    /**
     * Rebuilt for each test, since JUnit creates a new instance per test method; setup takes the
     * activity to resumed and visible.
     */
    ActivityController<AnaEkran> controller = Robolectric.buildActivity(AnaEkran.class).setup();
    AnaEkran ekran = controller.get();

    /**
     * The boolean is onShowFileChooser's answer: true when a chooser was started, false when it
     * could not be.
     */
    boolean choose(ValueCallback<Uri[]> pageCallback) {
        return shadowOf(ekran.web).getWebChromeClient().onShowFileChooser(ekran.web, pageCallback, PARAMS);
    }

    @Test
    public void chosenFilesReachThePageAndACancelGivesNull() {
        assertTrue(choose(callback));
        Intent chooser = shadowOf(ekran).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, chooser.getAction());
        Uri picked = Uri.parse("content://media/picked.png");
        shadowOf(ekran).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(picked));
        assertArrayEquals(new Uri[] {picked}, (Uri[]) received.get(0));
        // After a delivery AnaEkran holds no callback, so the second choose starts clean.
        assertNull(ekran.fileCallback);

        assertTrue(choose(callback));
        // A cancel is still delivered, as null, giving two deliveries in total.
        shadowOf(ekran).receiveResult(shadowOf(ekran).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertEquals(2, received.size());
        assertNull(received.get(1));
    }

    @Test
    public void anEarlierWaitingCallbackGetsNullAndNoChooserAppGivesFalse() {
        List<Object> earlier = new ArrayList<>();
        // A second choose while the first callback is waiting answers that first callback with
        // null before taking the new one.
        assertTrue(choose(earlier::add));
        assertTrue(choose(callback));
        assertEquals(1, earlier.size());
        assertNull(earlier.get(0));

        // checkActivities(true) makes starting an activity that nothing resolves fail, so the
        // chooser cannot open and choose returns false. received ends with one entry: the callback
        // left waiting by the previous choose is answered once, and the failed attempt adds no
        // second call.
        shadowOf(ekran.getApplication()).checkActivities(true);
        assertFalse(choose(callback));
        assertNull(ekran.fileCallback);
        assertEquals(1, received.size());
    }

    @Test
    public void aResultThatArrivesWhileStoppedIsHandedOverOnStart() {
        assertTrue(choose(callback));
        Intent chooser = shadowOf(ekran).getNextStartedActivityForResult().intent;
        // The result arrives while the activity is stopped; nothing is delivered until start runs
        // again.
        controller.pause().stop();
        Uri picked = Uri.parse("content://media/later.png");
        shadowOf(ekran).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(picked));
        assertTrue(received.isEmpty());
        controller.start();
        assertArrayEquals(new Uri[] {picked}, (Uri[]) received.get(0));
    }

    @Test
    public void afterDestroyTheKeyIsForgottenAndLaunchingThrows() {
        // The launcher's key is present in ekran.i.b while the activity lives and absent after
        // destroy, after which launching throws IllegalStateException.
        String key = ekran.activityResultLauncher.key;
        assertTrue(ekran.i.b.containsKey(key));
        controller.pause().stop().destroy();
        assertFalse(ekran.i.b.containsKey(key));
        assertThrows(IllegalStateException.class, () -> ekran.activityResultLauncher.launch(PARAMS.createIntent()));
    }
}
