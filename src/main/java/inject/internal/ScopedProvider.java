package inject.internal;

import inject.Provider;

@SuppressWarnings("all")
public final class ScopedProvider<T> implements javax.inject.Provider<T>, Provider<T> {

    /**
     * Sentinel meaning nothing cached yet, so a null result from the delegate is still cached.
     */
    private static final Object UNSET = new Object();

    /**
     * Wraps the given provider so that its {@code get()} is only called once and the same instance is returned
     * every time.
     *
     * <p>If the given provider is already scoped is it returned as is.
     */
    @SuppressWarnings("unchecked")
    public static <P extends javax.inject.Provider<T>, T> Provider<T> create(P delegate) {
        // A value that is already a ScopedProvider is returned without wrapping, since it already
        // caches its value.
        if (delegate instanceof ScopedProvider) {
            return (Provider<T>) delegate;
        }
        return new ScopedProvider<>(Preconditions.checkNotNull(delegate));
    }

    /**
     * Wraps the given provider so that its {@code get()} is only called once and the same instance is returned
     * every time.
     *
     * <p>If the given provider is already scoped is it returned as is.
     */
    public static <P extends javax.inject.Provider<T>, T> javax.inject.Provider<T> ensureScoped(P provider) {
        // Wrapping an existing ScopedProvider twice would only add a second lock around the same
        // cached value.
        if (Preconditions.checkNotNull(provider) instanceof ScopedProvider) {
            return provider;
        }
        return new ScopedProvider<>(provider);
    }

    private volatile javax.inject.Provider<T> delegate;
    private volatile Object cachedValue = UNSET;

    private ScopedProvider(javax.inject.Provider<T> delegate) {
        this.delegate = delegate;
    }

    /**
     * Returns newValue unless a value other than UNSET is already cached and differs from it,
     * which happens when the delegate reentered get() on this instance.
     */
    public static Object checkRecursion(Object oldValue, Object newValue) {
        if (oldValue != UNSET && oldValue != newValue) {
            throw new IllegalStateException(
                    "Scoped provider was invoked recursively returning "
                            + "different results: "
                            + oldValue
                            + " & "
                            + newValue
                            + ". "
                            + "This is likely due to a circular dependency.");
        }
        return newValue;
    }

    /** Double-checked locking, so that the delegate is called only once. */
    public T get() {
        // Reads the volatile field once, so the common cached path takes no lock.
        Object retVal = cachedValue;
        if (retVal == UNSET) {
            synchronized (this) {
                // Reads again under the lock, because another thread may have filled the cache
                // since the first read.
                retVal = cachedValue;
                if (retVal == UNSET) {
                    retVal = delegate.get();
                    // The delegate may have called get() again on this instance and cached a value
                    // already, so the two results are compared before storing.
                    cachedValue = checkRecursion(cachedValue, retVal);
                    // null out the reference to the provider. We are never going to need it again, so we
                    // can make it eligible for GC.
                    delegate = null;
                }
            }
        }
        @SuppressWarnings("unchecked") // cast only happens when result comes from the `delegate`
        T typedResult = (T) retVal;
        return typedResult;
    }
}
