/*
 * Keeps one shared map from each registered object's class to that object, fetched back later by
 * class.
 */
package services;

import com.badlogic.gdx.utils.ObjectMap;

/**
 * Finds the game's registered parts by their class.
 */
public class ServiceLocator {
    private static final ServiceLocator instance = new ServiceLocator();
    private final ObjectMap<Class<?>, Object> services = new ObjectMap<Class<?>, Object>();

    public static ServiceLocator getInstance() {
        return instance;
    }

    public void register(Object service) {
        // Keyed by the exact runtime class, so a later object of the same class replaces the
        // earlier one.
        services.put(service.getClass(), service);
    }

    public <T> T get(Class<T> type) {
        return type.cast(services.get(type));
    }
}
