package androidx.lifecycle;

/** Stand-in for LifecycleOwner under its shrunk name. */
public interface t_2 extends LifecycleOwner {
}
