package A;

import android.view.View;

/** Stand-in for the window's keyboard controller under its shrunk name: it holds the decor view. */
public final class d {
    public final View view;

    public d(View view) {
        this.view = view;
    }
}
