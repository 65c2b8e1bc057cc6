package A;

import android.view.Window;

import androidx.core.view.WindowCompat;

/** Stand-in for WindowCompat under its shrunk name: a() is setDecorFitsSystemWindows. */
public final class e0 {
    public static void a(Window window, boolean decorFitsSystemWindows) {
        WindowCompat.setDecorFitsSystemWindows(window, decorFitsSystemWindows);
    }
}
