package t;

import androidx.core.graphics.Insets;

/** Stand-in for androidx Insets under its shrunk name: a, b, c, d are left, top, right, bottom. */
public final class c_2 {
    public final int a;
    public final int b;
    public final int c;
    public final int d;

    public c_2(Insets insets) {
        a = insets.left;
        b = insets.top;
        c = insets.right;
        d = insets.bottom;
    }
}
