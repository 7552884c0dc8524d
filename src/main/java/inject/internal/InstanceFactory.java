/*
 * Wraps one fixed instance so it can be used wherever a Provider is expected; get() returns that
 * same instance on every call.
 */
package inject.internal;

import inject.Provider;

public final class InstanceFactory<T> implements ProviderFactory<T>, Provider<T> {

    /**
     * Rejects null with a NullPointerException carrying the message "instance cannot be null".
     */
    public static <T> ProviderFactory<T> create(T instance) {

        return new InstanceFactory<>(Preconditions.checkNotNullWithMessage(instance, "instance cannot be null"));
    }

    private static final InstanceFactory<Object> NULL_INSTANCE = new InstanceFactory<>(null);

    public T get() {
        return instance;
    }

    private final T instance;

    private InstanceFactory(T instance) {
        this.instance = instance;
    }
}
