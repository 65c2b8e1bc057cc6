package A;

/**
 * Stand-in for the base class that R8 merged under this shrunk name: the base of result launchers,
 * result contracts and window-insets controllers, with the static helper "is tracing on" (v).
 * Only the insets controllers (v0_2) hide the bars (t) and let a swipe show them (L).
 */
public abstract class o_2 {
    public static boolean v() {
        return android.os.Trace.isEnabled();
    }

    public void t() {
        throw new UnsupportedOperationException();
    }

    public void L() {
        throw new UnsupportedOperationException();
    }
}
