/*
 * Builds a TierScooterPresenter from a single repository provider. get asks that provider for a
 * repository on every call and passes it to newInstance. Callers that already hold a repository
 * can call newInstance themselves and skip the provider.
 */
package de.belsanex.busguide.tierscooter.presenter;

import de.belsanex.busguide.tierscooter.domain.repository.TierScooterRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TierScooterPresenter_Factory implements Factory<TierScooterPresenter> {

    private final Provider<TierScooterRepository> repositoryProvider;

    public TierScooterPresenter_Factory(final Provider<TierScooterRepository> objectProvider) {
        this.repositoryProvider = objectProvider;
    }

    public static TierScooterPresenter_Factory create(final Provider<TierScooterRepository> objectProvider) {
        return new TierScooterPresenter_Factory(objectProvider);
    }

    public static TierScooterPresenter newInstance(final TierScooterRepository tierScooterRepository) {
        return new TierScooterPresenter(tierScooterRepository);
    }

    @Override
    public TierScooterPresenter get() {
        return newInstance(this.repositoryProvider.get());
    }
}
