package A;

import androidx.core.view.WindowInsetsCompat;

/** Stand-in for WindowInsetsCompat under its shrunk name: a is its look-up by type. */
public final class s0_2 {
    public final WindowInsetsCompat insets;
    public final q0_2 a;

    public s0_2(WindowInsetsCompat insets) {
        this.insets = insets;
        this.a = new q0_2(insets);
    }
}
