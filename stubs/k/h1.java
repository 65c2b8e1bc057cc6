package k;

import android.os.Bundle;

/** Stand-in for BundleCompat under its shrunk name: n() is the parcelable under a key. */
public final class h1 {
    public static Object n(String key, Bundle bundle) {
        return bundle.getParcelable(key);
    }
}
