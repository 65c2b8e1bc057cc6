/*
 * Checks three library pieces on their own. ActivityResult and IntentSenderRequest must survive a
 * Parcel round trip. AppInitializer must create components in dependency order, each only once.
 * ScreenCallbacks.commitContent must turn keyboard content into a single payload for a view's
 * receive-content listener. The nested Base, Top, Middle, Loop and Loop2 classes form the
 * dependency graphs, and created records the order in which their b methods run.
 */
package com.galratia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import activity.result.ActivityResult;
import activity.result.IntentSenderRequest;

import android.content.ClipDescription;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.view.View;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;

import app.main.ScreenCallbacks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import R.AppInitializer;
import R.b_2;

/** The library parts: result parcels, the app initializer and content from the keyboard. */
@RunWith(RobolectricTestRunner.class)
public class LibraryPartsTest {
    /**
     * Static and shared across tests, so the ordering test clears it before counting.
     */
    static final List<String> created = new ArrayList<>();

    /**
     * Has no dependencies; b logs the simple class name and returns name@package, so a return
     * value shows which class made it.
     */
    public static class Base implements b_2 {
        public List a() {
            return Collections.emptyList();
        }

        public Object b(Context context) {
            created.add(getClass().getSimpleName());
            return getClass().getSimpleName() + "@" + context.getPackageName();
        }
    }

    /**
     * Top needs Middle and Base, and Middle needs Base too, so Base is reachable by two paths yet
     * should be created once.
     */
    public static class Top extends Base {
        public List a() {
            return List.of(Middle.class, Base.class);
        }
    }

    public static class Middle extends Base {
        public List a() {
            return List.of(Base.class);
        }
    }

    /**
     * Loop and Loop2 list only each other, forming a two-class cycle.
     */
    public static class Loop extends Base {
        public List a() {
            return List.of(Loop2.class);
        }
    }

    public static class Loop2 extends Base {
        public List a() {
            return List.of(Loop.class);
        }
    }

    /**
     * setDataPosition(0) rewinds the parcel after writing, so the creator reads from the first
     * written byte.
     */
    static <T> T roundTrip(android.os.Parcelable value, android.os.Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        return creator.createFromParcel(parcel);
    }

    @Test
    public void resultsReadBackFromAParcelAndNameTheirCodes() {
        Intent data = new Intent("picked").setData(Uri.parse("content://media/1"));
        // -1 and 0 are Activity.RESULT_OK and RESULT_CANCELED, which toString prints by name.
        ActivityResult result = roundTrip(new ActivityResult(data, -1), ActivityResult.CREATOR);
        assertEquals(-1, result.resultCode);
        assertEquals("content://media/1", result.data.getDataString());
        assertEquals("ActivityResult{resultCode=RESULT_OK, data=" + result.data + "}", result.toString());
        ActivityResult cancelled = roundTrip(new ActivityResult(null, 0), ActivityResult.CREATOR);
        assertEquals("ActivityResult{resultCode=RESULT_CANCELED, data=null}", cancelled.toString());

        // An IntentSender built on a bare Binder serves only as an identity for the equality check
        // after the round trip.
        IntentSender sender = new IntentSender(new android.os.Binder());
        IntentSenderRequest request = roundTrip(new IntentSenderRequest(sender, new Intent("fill"), 4, 2), IntentSenderRequest.CREATOR);
        assertEquals(sender, request.intentSender);
        assertEquals("fill", request.fillInIntent.getAction());
        assertEquals(4, request.flagsMask);
        assertEquals(2, request.flagsValues);
    }

    @Test
    public void initializerRunsDependenciesFirstAndEachComponentOnce() {
        created.clear();
        Context context = RuntimeEnvironment.getApplication();
        AppInitializer initializer = new AppInitializer(context);
        Bundle metadata = new Bundle();
        metadata.putString(Top.class.getName(), context.getString(0x7f0d001c));
        metadata.putString(String.class.getName(), "androidx.startup");
        metadata.putString("not.a.Component", "something else");
        // Of the three entries only Top lands in discovered; the String and not.a.Component
        // entries are passed over. Creating Top runs its dependencies depth-first, so created
        // reads Base, Middle, Top, with Base not repeated for Middle.
        initializer.discoverInitializers(metadata);
        assertEquals(List.of("Base", "Middle", "Top"), created);
        assertEquals(Collections.singleton(Top.class), initializer.discovered);
        // Middle was already made during discovery, so this returns its stored value and created
        // stays at three.
        assertEquals("Middle@com.galratia.app", initializer.initializeComponent(Middle.class, new java.util.HashSet()));
        assertEquals(3, created.size());
    }

    @Test
    public void initializerWrapsACycleAndAnUnknownClassInStartupException() {
        Context context = RuntimeEnvironment.getApplication();
        Throwable cycle = assertThrows(L.d.class, () -> new AppInitializer(context).initializeComponent(Loop.class, new java.util.HashSet()));
        // The cycle error may be wrapped more than once, so the loop walks to the innermost cause
        // before checking its type and message.
        while (cycle.getCause() != null) {
            cycle = cycle.getCause();
        }
        assertTrue(cycle.getMessage(), cycle instanceof IllegalStateException && cycle.getMessage().endsWith("Cycle detected."));

        Bundle metadata = new Bundle();
        metadata.putString("com.galratia.app.Missing", "androidx.startup");
        // A class name that cannot be loaded surfaces as L.d with the ClassNotFoundException as
        // its direct cause.
        L.d unknown = assertThrows(L.d.class, () -> new AppInitializer(context).discoverInitializers(metadata));
        assertTrue(unknown.getCause() instanceof ClassNotFoundException);
    }

    @Test
    public void keyboardContentReachesTheViewAsOnePayload() {
        View view = new View(RuntimeEnvironment.getApplication());
        List<ContentInfoCompat> payloads = new ArrayList<>();
        // A one-element array, so the lambda reads a value the test changes later.
        boolean[] useAll = {true};
        ViewCompat.setOnReceiveContentListener(view, new String[] {"image/*"}, (target, payload) -> {
            payloads.add(payload);
            // Returning null reports everything consumed; returning the payload hands it all back
            // unconsumed.
            return useAll[0] ? null : payload;
        });
        Uri content = Uri.parse("content://keyboard/sticker.png");
        Uri link = Uri.parse("https://stickers.example/1");
        InputContentInfoCompat info = new InputContentInfoCompat(content, new ClipDescription("sticker", new String[] {"image/png"}), link);
        Bundle extras = new Bundle();
        extras.putString("from", "keyboard");

        // The content URI becomes the only clip item, and the link URI, extras and
        // SOURCE_INPUT_METHOD travel with it; true means the listener consumed it.
        assertTrue(new ScreenCallbacks(view).commitContent(info, 0, extras));
        ContentInfoCompat payload = payloads.get(0);
        assertEquals(1, payload.getClip().getItemCount());
        assertEquals(content, payload.getClip().getItemAt(0).getUri());
        assertEquals(link, payload.getLinkUri());
        assertEquals("keyboard", payload.getExtras().getString("from"));
        assertEquals(ContentInfoCompat.SOURCE_INPUT_METHOD, payload.getSource());

        useAll[0] = false;
        // Unconsumed content makes commitContent return false; assertSame holds because autoboxing
        // false yields Boolean.FALSE.
        assertSame(false, new ScreenCallbacks(view).commitContent(info, 0, extras));
    }
}
