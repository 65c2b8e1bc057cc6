package h0;

import kotlin.jvm.internal.Intrinsics;

/** Stand-in for Kotlin's null checks (kotlin.jvm.internal.Intrinsics) under their shrunk name. */
public final class f_2 {
    public static void e(Object value, String parameterName) {
        Intrinsics.checkNotNullParameter(value, parameterName);
    }

    public static void d(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void g(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
