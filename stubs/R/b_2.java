package R;

import android.content.Context;

import java.util.List;

/** Stand-in for androidx.startup's Initializer under its shrunk name: a() dependencies, b() create. */
public interface b_2 {
    List a();

    Object b(Context context);
}
