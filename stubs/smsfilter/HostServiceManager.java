/*
 * Stand-in for the host's android.os.ServiceManager under Robolectric, whose own shadow drops
 * addService: services added here are handed out by getService, the rest by Robolectric's shadow.
 */
package smsfilter;

import android.os.IBinder;
import android.os.ServiceManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowServiceManager;

import java.util.concurrent.ConcurrentHashMap;

@Implements(ServiceManager.class)
public class HostServiceManager extends ShadowServiceManager {
    private static final ConcurrentHashMap<String, IBinder> added = new ConcurrentHashMap<String, IBinder>();

    @Implementation
    protected static void addService(String name, IBinder service) {
        added.put(name, service);
    }

    @Implementation
    protected static IBinder getService(String name) {
        IBinder service = added.get(name);
        return service != null ? service : ShadowServiceManager.getService(name);
    }

    @Resetter
    public static void reset() {
        added.clear();
        ShadowServiceManager.reset();
    }
}
