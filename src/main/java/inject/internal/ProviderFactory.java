package inject.internal;

import javax.inject.Provider;

/** A factory that implements {@link Provider}. */
public interface ProviderFactory<T> extends Provider<T> {}
