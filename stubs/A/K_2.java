package A;

import android.view.View;

import androidx.core.view.ViewCompat;

/** Stand-in for ViewCompat.setOnApplyWindowInsetsListener under its shrunk name. */
public final class K_2 {
    public static void u(View view, v_2 listener) {
        ViewCompat.setOnApplyWindowInsetsListener(view, (target, insets) -> listener.b(target, new s0_2(insets)).insets);
    }
}
