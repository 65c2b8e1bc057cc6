package o0;

import kotlin.text.StringsKt;

/** Stand-in for the kotlin.text helpers under their shrunk name. */
public final class k_2 {
    public static boolean x(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static boolean A(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }
}
