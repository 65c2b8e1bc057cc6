package androidx.lifecycle;

/** Stand-in for LifecycleEventObserver under its shrunk name: a() is onStateChanged. */
public interface r_2 {
    void a(t_2 source, l_2 event);
}
