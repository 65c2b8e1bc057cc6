package A;

import android.view.View;

/** Stand-in for OnApplyWindowInsetsListener under its shrunk name. */
public interface v_2 {
    s0_2 b(View view, s0_2 insets);
}
