/*
 * Holds a registry and a key for one registration; the constructor's third argument is accepted
 * but not kept.
 */
package activity.result;

import A.o_2;

import a.j_2;

public final class ActivityResultUnregistrar extends o_2 {

    public final j_2 registry;

    public final String key;

    public ActivityResultUnregistrar(j_2 registry, String key, o_2 lifecycleBoundLauncher) {
        this.registry = registry;
        this.key = key;
    }
}
