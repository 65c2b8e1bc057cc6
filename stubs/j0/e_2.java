package j0;

import kotlin.random.PlatformRandomKt;
import kotlin.random.Random;

/** Stand-in for Kotlin's Random.Default under its shrunk name: b.a() is it as a java.util.Random. */
public final class e_2 {
    public static final Random.Default a = Random.Default;
    public static final e_2 b = new e_2();

    public java.util.Random a() {
        return PlatformRandomKt.asJavaRandom(a);
    }
}
