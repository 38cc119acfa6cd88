package com.bytedance.ttgame.framework.module.spi;

import java.util.HashMap;
import java.util.Map;
import java.util.ServiceLoader;

/**
 * The module registry: finds a service interface's implementation through {@link ServiceLoader}
 * (a META-INF/services file names it) and keeps one instance of each.
 */
public class ServiceManager {
    private static final ServiceManager INSTANCE = new ServiceManager();

    private final Map<Class<?>, Object> services = new HashMap<>();

    public static ServiceManager get() {
        return INSTANCE;
    }

    public synchronized <T> T getService(Class<T> serviceClass) {
        Object service = services.get(serviceClass);
        if (service == null) {
            for (T implementation : ServiceLoader.load(serviceClass, serviceClass.getClassLoader())) {
                service = implementation;
                services.put(serviceClass, service);
                break;
            }
        }
        return serviceClass.cast(service);
    }
}
