package activity.result;

import androidx.lifecycle.v_2;

import java.util.ArrayList;

/**
 * A lifecycle together with the observers registered on it for one key.
 */
public final class LifecycleBinding {

    public final v_2 lifecycle;

    public final ArrayList observers;

    public LifecycleBinding(v_2 lifecycle) {
        h0.f_2.e(lifecycle, "lifecycle");
        this.lifecycle = lifecycle;
        // Starts empty. AnaEkran adds each observer after attaching it to the lifecycle, and
        // reuses a binding already stored for the key.
        this.observers = new ArrayList<>();
    }
}
