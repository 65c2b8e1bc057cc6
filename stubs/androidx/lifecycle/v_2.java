package androidx.lifecycle;

/**
 * Stand-in for LifecycleRegistry under its shrunk name: d is the owner's live state and a() observes
 * the owner's real lifecycle.
 */
public final class v_2 {
    public final t_2 owner;
    public m_2 d;

    public v_2(t_2 owner) {
        this.owner = owner;
        d = m_2.valueOf(owner.getLifecycle().getCurrentState().name());
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) ->
                d = m_2.valueOf(source.getLifecycle().getCurrentState().name()));
    }

    public void a(r_2 observer) {
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) ->
                observer.a(owner, l_2.valueOf(event.name())));
    }
}
