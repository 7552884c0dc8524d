/*
 * Dagger factory that builds CheckLineRepositoryImpl.
 */
package de.belsanex.busaccess.api.scanner.checklines;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckLineRepositoryImpl_Factory implements Factory<CheckLineRepositoryImpl> {
    private final Provider<CheckLineApi> apiProvider;

    public CheckLineRepositoryImpl_Factory(Provider<CheckLineApi> apiProvider) {
        this.apiProvider = apiProvider;
    }

    public static CheckLineRepositoryImpl_Factory create(Provider<CheckLineApi> apiProvider) {
        return new CheckLineRepositoryImpl_Factory(apiProvider);
    }

    public static CheckLineRepositoryImpl newInstance(CheckLineApi api) {
        return new CheckLineRepositoryImpl(api);
    }

    /**
     * Each call fetches the API from its provider and returns a new repository, so every instance
     * starts with its own empty cache.
     */
    @Override public CheckLineRepositoryImpl get() {
        return newInstance(apiProvider.get());
    }
}
