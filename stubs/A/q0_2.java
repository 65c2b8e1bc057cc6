package A;

import androidx.core.view.WindowInsetsCompat;

/** Stand-in for WindowInsetsCompat's inner look-up under its shrunk name: f() is getInsets(typeMask). */
public final class q0_2 {
    public final WindowInsetsCompat insets;

    public q0_2(WindowInsetsCompat insets) {
        this.insets = insets;
    }

    public t.c_2 f(int typeMask) {
        return new t.c_2(insets.getInsets(typeMask));
    }
}
