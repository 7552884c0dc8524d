package inject.internal;

import j.a.a;

/** A factory that implements {@link a}. */
public interface ProviderFactory<T> extends a<T> {}
