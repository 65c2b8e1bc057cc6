package g;

import android.content.Context;
import android.content.DialogInterface;

/**
 * Stand-in for AlertDialog's builder parameters under their shrunk name: a context, d title,
 * f message, g/h positive text and listener, i/j negative text and listener.
 */
public final class c_2 {
    public final Context a;
    public CharSequence d;
    public CharSequence f;
    public CharSequence g;
    public DialogInterface.OnClickListener h;
    public CharSequence i;
    public DialogInterface.OnClickListener j;

    public c_2(Context context) {
        a = context;
    }
}
