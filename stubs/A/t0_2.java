package A;

import android.view.Window;

/** Stand-in for WindowInsetsControllerCompat's API 20 implementation under its shrunk name (see v0_2). */
public final class t0_2 extends v0_2 {
    public t0_2(Window window, d keyboardController) {
        super(window, keyboardController);
    }
}
