/*
 * Keeps one registry per application package, created on first request and shared by every caller
 * whose context belongs to that package.
 */
package app.registry;

import android.content.Context;

import java.util.HashMap;

import api.RegistryApi;

@Deprecated
public abstract class InstanceRegistry implements RegistryApi {

    public static final Object lock                        = new Object();

    // One shared instance per package name.
    public static final HashMap instanceCache = new HashMap();

    public static InstanceRegistry getInstance(Context context) {
        // Switching to the application context, when there is one, keeps the cached instance from
        // holding a shorter-lived context.
        Context applicationContext = context.getApplicationContext();
        if (applicationContext != null) {
            context = applicationContext;
        }
        String packageName = context.getPackageName();
        // The lookup and the insert run under one lock, so concurrent first calls for a package
        // create a single instance.
        synchronized (lock) {
            InstanceRegistry instanceRegistry = (InstanceRegistry) instanceCache.get(packageName);
            if (instanceRegistry == null) {
                instanceRegistry = new registryimpl.DefaultInstanceRegistry(context, packageName);
                instanceCache.put(packageName, instanceRegistry);
            }
            return instanceRegistry;
        }
    }
}
