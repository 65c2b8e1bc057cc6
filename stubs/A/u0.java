package A;

import android.view.Window;

/** Stand-in for WindowInsetsControllerCompat's API 26 implementation under its shrunk name (see v0_2). */
public final class u0 extends v0_2 {
    public u0(Window window, d keyboardController) {
        super(window, keyboardController);
    }
}
