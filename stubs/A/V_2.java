package A;

import java.util.WeakHashMap;

/** Stand-in for ViewCompat's view map under its shrunk name. */
public final class V_2 {
    public static final WeakHashMap a = new WeakHashMap();
}
