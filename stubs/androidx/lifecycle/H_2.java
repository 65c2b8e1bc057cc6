package androidx.lifecycle;

/** Stand-in for the lifecycleScope extension under its shrunk name. */
public final class H_2 {
    public static LifecycleCoroutineScope d(LifecycleOwner owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }
}
