package androidx.lifecycle;

/** Stand-in for Lifecycle.State under its shrunk name. */
public enum m_2 {
    DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED
}
