/*
 * Responds to the owner's lifecycle events for one key. ON_START stores the callback and contract
 * in registry.e, then hands over any result held under the key in f or g. ON_STOP removes that e
 * entry. ON_DESTROY passes the key to registry.e(key).
 */
package activity.result;

import a.j_2;

import app.main.ScreenCallbacks;

import androidx.lifecycle.l_2;
import androidx.lifecycle.r_2;
import androidx.lifecycle.t_2;

import h0.f_2;

import k.h1;

/**
 * Keeps the callback of a registered key in step with the owner's lifecycle and
 * delivers results that arrived while the owner was stopped.
 */
public final class ActivityResultObserver implements r_2 {

    public final j_2 activityResultRegistry;

    public final String key;

    public final ScreenCallbacks callback;

    public final L.r_2 contract;

    public ActivityResultObserver(j_2 registry, String key, ScreenCallbacks callback, L.r_2 contract) {
        activityResultRegistry = registry;
        this.key = key;
        this.callback = callback;
        this.contract = contract;
    }

    @Override
    public final void a(t_2 source, l_2 event) {
        f_2.e(this.activityResultRegistry, "this$0");
        if (l_2.ON_START == event) {
            // The pair is stored before pending results are handed over, so the entry already
            // exists when the callback runs.
            this.activityResultRegistry.e.put(this.key, new CallbackContractPair(this.callback, this.contract));
            if (this.activityResultRegistry.f.containsKey(this.key)) {
                Object result = this.activityResultRegistry.f.get(this.key);
                // The value is removed from f before the callback runs, so a stored result is
                // handed over only once.
                this.activityResultRegistry.f.remove(this.key);
                this.callback.a(result);
            }

            ActivityResult activityResult = (ActivityResult) h1.n(this.key, this.activityResultRegistry.g);
            if (activityResult != null) {
                this.activityResultRegistry.g.remove(this.key);
                // The callback gets a new ActivityResult built from the stored object's data and
                // code, not the stored object itself.
                this.callback.a(new ActivityResult(activityResult.data, activityResult.resultCode));
            }
        } else if (l_2.ON_STOP == event) {
            this.activityResultRegistry.e.remove(this.key);
        } else if (l_2.ON_DESTROY == event) {
            this.activityResultRegistry.e(this.key);
        }

    }
}
