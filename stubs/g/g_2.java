package g;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/** Stand-in for AlertDialog.Builder under its shrunk name: b holds the parameters, a() builds it. */
public final class g_2 {
    public final c_2 b;
    public final int theme;

    public g_2(Context context, int theme) {
        b = new c_2(context);
        this.theme = theme;
    }

    public AlertDialog a() {
        return new AlertDialog.Builder(b.a, theme)
                .setTitle(b.d)
                .setMessage(b.f)
                .setPositiveButton(b.g, b.h)
                .setNegativeButton(b.i, b.j)
                .create();
    }
}
