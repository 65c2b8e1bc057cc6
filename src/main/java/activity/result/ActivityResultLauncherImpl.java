/*
 * Starts a launch for one registered key: launch reads the request code held in registry.b under
 * key, adds the key to registry.d, then passes code, contract and input to registry.b. A null
 * lookup means the key has no code, and launch throws at once.
 */
package activity.result;

import A.o_2;

import L.r_2;

import a.j_2;

import android.content.Intent;

public final class ActivityResultLauncherImpl extends o_2 {

    public final j_2 registry;

    public final String key;

    public final r_2 contract;

    public ActivityResultLauncherImpl(j_2 registry, String key, r_2 contract) {
        this.registry = registry;
        this.key = key;
        this.contract = contract;
    }

    public final void launch(Object input) {
        Number requestCodeValue = (Number) this.registry.b.get(this.key);
        if (requestCodeValue == null) {
            String message = "Attempting to launch an unregistered ActivityResultLauncher with contract " + this.contract + " and input " + input + ". You must ensure the ActivityResultLauncher is registered before calling launch().";
            throw new IllegalStateException(message);
        } else {
            int requestCode = requestCodeValue.intValue();
            this.registry.d.add(this.key);

            try {
                this.registry.b(requestCode, this.contract, (Intent) input);
            } catch (Exception e) {
                // The cast of input to Intent happens inside the try, so a ClassCastException also
                // takes the key back out of registry.d before being rethrown.
                this.registry.d.remove(this.key);
                throw e;
            }
        }
    }
}
