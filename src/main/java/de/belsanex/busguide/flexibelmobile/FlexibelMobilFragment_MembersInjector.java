/*
 * Sets the two injected fields of a FlexibelMobilFragment, its location source and its config
 * repository, from providers that are fixed when the injector is built. A caller gets the injector
 * through create or the constructor, then calls injectMembers on a fragment that already exists.
 * Until that call the fragment's two fields hold nothing from here.
 */
package de.belsanex.busguide.flexibelmobile;

import de.belsanex.busguide.core.domain.ConfigRepository;

import dagger.MembersInjector;

import app.location.LocationSource;

public final class FlexibelMobilFragment_MembersInjector implements MembersInjector<FlexibelMobilFragment> {

    /**
     * Queried only inside injectMembers, once per call; whether get returns a new or a shared
     * object is up to the provider.
     */
    private final javax.inject.Provider<LocationSource> locationRepositoryProvider;
    private final javax.inject.Provider<ConfigRepository> configRepositoryProvider;

    /**
     * Only stores the two providers, so building the injector asks neither of them for a value.
     */
    public FlexibelMobilFragment_MembersInjector(javax.inject.Provider<LocationSource> locationRepositoryProvider
    , javax.inject.Provider<ConfigRepository> configRepositoryProvider) {
        this.locationRepositoryProvider = locationRepositoryProvider;
        this.configRepositoryProvider = configRepositoryProvider;
    }

    public static MembersInjector<FlexibelMobilFragment> create(javax.inject.Provider<LocationSource> locationRepositoryProvider
    , javax.inject.Provider<ConfigRepository> configRepositoryProvider) {
        return new FlexibelMobilFragment_MembersInjector(locationRepositoryProvider, configRepositoryProvider);
    }

    /**
     * Writes the field directly, so the fragment's field must be visible from this package; a null
     * argument is stored as is.
     */
    public static void injectLocationRepository(FlexibelMobilFragment instance, LocationSource locationRepository) {
        instance.locationRepository = locationRepository;
    }

    public static void injectConfigRepository(FlexibelMobilFragment instance, ConfigRepository configRepository) {
        instance.configRepository = configRepository;
    }

    @Override
    public void injectMembers(FlexibelMobilFragment instance) {
        // The location field is written before the config field; if the second provider throws,
        // the first field stays set.
        injectLocationRepository(instance, locationRepositoryProvider.get());
        injectConfigRepository(instance, configRepositoryProvider.get());
    }

}
