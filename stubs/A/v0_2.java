package A;

import android.view.Window;

import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

/**
 * Stand-in for WindowInsetsControllerCompat's API 30 implementation under its shrunk name; u0 and
 * t0_2 (API 26 and 20) are it too: one real WindowInsetsControllerCompat serves them all.
 */
public class v0_2 extends o_2 {
    public final WindowInsetsControllerCompat controller;

    public v0_2(Window window, d keyboardController) {
        controller = new WindowInsetsControllerCompat(window, keyboardController.view);
    }

    @Override
    public void t() {
        controller.hide(WindowInsetsCompat.Type.systemBars());
    }

    @Override
    public void L() {
        controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
    }
}
