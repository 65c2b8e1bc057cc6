/*
 * Discovers component classes listed in a metadata bundle and creates each one once, with its
 * dependencies created first. getInstance lazily builds one shared instance around the application
 * context. discoverInitializers keeps keys whose bundle value equals a string resource and whose
 * class is assignable to b_2, then passes each to initializeComponent. That method builds the
 * object through its no-argument constructor and recursively initializes the classes its a()
 * returns. It then stores the result of b(context) in initialized, which acts as a cache. A
 * per-pass initializing set tracks classes still in progress, so a dependency cycle is detected.
 */
package R;

import A.o_2;

import L.d;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class AppInitializer {
    /**
     * Volatile so that the unsynchronized first null check in getInstance sees a fully constructed
     * object once another thread has published it.
     */
    public static volatile AppInitializer instance;
    public static final Object lock = new Object();
    public final Context context;
    /**
     * Classes accepted from a bundle; it grows across calls and is never cleared.
     */
    public final HashSet discovered;
    /**
     * Maps each initialized class to the object its b(context) returned; a key here means that
     * class is never constructed again.
     */
    public final HashMap initialized;

    public AppInitializer(Context context) {
        // Keeps the application context, so the singleton does not hold on to whatever activity or
        // service was passed in.
        this.context = context.getApplicationContext();
        discovered = new HashSet<>();
        initialized = new HashMap<>();
    }

    public static AppInitializer getInstance(Context context) {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new AppInitializer(context);
                }
            }
        }
        return instance;
    }

    // Finds the components marked in the metadata bundle and initializes them
    public final void discoverInitializers(Bundle bundle) {
        // Only bundle entries whose string value equals this resource string are treated as
        // components; any other entry is ignored.
        String startupValue = this.context.getString(2131558428);
        // With a null bundle nothing is discovered or initialized.
        if (bundle != null) {
            try {
                HashSet initializing = new HashSet<>();
                Iterator<String> iterator = bundle.keySet().iterator();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    if (startupValue.equals(bundle.getString(key, null))) {
                        Class<b_2> initializerType = b_2.class;
                        // An unknown class name raises ClassNotFoundException, which is rethrown
                        // wrapped in d; a loadable class not assignable to b_2 is skipped
                        // silently.
                        Class component = Class.forName(key);
                        if (initializerType.isAssignableFrom(component)) {
                            discovered.add(component);
                        }
                    }
                }
                // Walks the whole discovered set, including classes found by earlier calls; those
                // already in initialized just return their cached object.
                for (Class component : (HashSet<Class>) discovered) {
                    initializeComponent(component, initializing);
                }
            } catch (ClassNotFoundException e) {
                throw new d(e);
            }
        }
    }

    // Initializes dependencies first; a component met again while initializing is a cycle
    public final Object initializeComponent(Class component, HashSet initializing) {
        // The value of o_2.v() decides whether a named trace section is opened around this call.
        boolean tracing = o_2.v();
        try {
            if (tracing) {
                Trace.beginSection(component.getSimpleName());
            }
            // Checked before the cache lookup. Example: A lists B and B lists A; A and then B
            // enter initializing, B's dependency A is not yet initialized, so the recursive call
            // for A finds it here and throws.
            if (initializing.contains(component)) {
                String message = "Cannot initialize " + component.getName() + ". Cycle detected.";
                throw new IllegalStateException(message);
            }
            Object result;
            if (!initialized.containsKey(component)) {
                initializing.add(component);
                try {
                    // Requires a no-argument constructor; reflection failures land in the
                    // Throwable handler below.
                    b_2 initializer = (b_2) component.getDeclaredConstructor((Class[]) null).newInstance((Object[]) null);
                    List dependencies = initializer.a();
                    if (!dependencies.isEmpty()) {
                        for (Class dependency : (List<Class>) dependencies) {
                            // Dependencies already built are skipped, so a shared dependency is
                            // created only once.
                            if (!initialized.containsKey(dependency)) {
                                initializeComponent(dependency, initializing);
                            }
                        }
                    }
                    // Runs only after every dependency is initialized; the result is cached and
                    // the class leaves initializing only when b succeeds.
                    result = initializer.b(this.context);
                    initializing.remove(component);
                    initialized.put(component, result);
                } catch (Throwable e) {
                    throw new d(e);
                }
            } else {
                result = initialized.get(component);
            }
            return result;
        } finally {
            Trace.endSection();
        }
    }
}
