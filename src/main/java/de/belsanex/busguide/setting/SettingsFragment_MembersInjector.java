/*
 * Fills the dependency fields of a SettingsFragment that already exists, following Dagger's
 * MembersInjector contract. The five providers are stored once at construction. Each injectMembers
 * call then pulls one value from every provider and writes it straight into the fragment's field
 * through a static setter. Other code can also use the static setters to set a single field
 * without holding an injector. Because the fields are written directly from this package, they
 * cannot be private on SettingsFragment.
 */
package de.belsanex.busguide.setting;

import de.belsanex.busguide.core.errorhandling.DefaultErrorPresenter;
import de.belsanex.busguide.fabric.FabricPresenter;
import de.belsanex.busguide.routeselection.search.v3.destination.FavoriteDestinationRepository;
import de.belsanex.busguide.setting.app.push.PushNotificationSettingPresenter;
import de.belsanex.busguide.setting.app.push.PushSettingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
    private final Provider<PushSettingPresenter> pushSettingPresenterProvider;

    private final Provider<DefaultErrorPresenter> errorPresenterProvider;

    private final Provider<FabricPresenter> fabricPresenterProvider;

    private final Provider<FavoriteDestinationRepository> favoriteDestinationRepositoryProvider;

    private final Provider<PushNotificationSettingPresenter>
            pushNotificationSettingPresenterProvider;

    /**
     * Stores the providers only and queries none of them, so no dependency is resolved until
     * injectMembers runs.
     */
    public SettingsFragment_MembersInjector(
            Provider<PushSettingPresenter> pushSettingPresenterProvider,
            Provider<DefaultErrorPresenter> errorPresenterProvider,
            Provider<FabricPresenter> fabricPresenterProvider,
            Provider<FavoriteDestinationRepository> favoriteDestinationRepositoryProvider,
            Provider<PushNotificationSettingPresenter> pushNotificationSettingPresenterProvider) {
        this.pushSettingPresenterProvider = pushSettingPresenterProvider;
        this.errorPresenterProvider = errorPresenterProvider;
        this.fabricPresenterProvider = fabricPresenterProvider;
        this.favoriteDestinationRepositoryProvider = favoriteDestinationRepositoryProvider;
        this.pushNotificationSettingPresenterProvider = pushNotificationSettingPresenterProvider;
    }

    /**
     * Static equivalent of the constructor; each call returns a new injector wrapping the same
     * five providers.
     */
    public static MembersInjector<SettingsFragment> create(
            Provider<PushSettingPresenter> pushSettingPresenterProvider,
            Provider<DefaultErrorPresenter> errorPresenterProvider,
            Provider<FabricPresenter> fabricPresenterProvider,
            Provider<FavoriteDestinationRepository> favoriteDestinationRepositoryProvider,
            Provider<PushNotificationSettingPresenter> pushNotificationSettingPresenterProvider) {
        return new SettingsFragment_MembersInjector(
                pushSettingPresenterProvider,
                errorPresenterProvider,
                fabricPresenterProvider,
                favoriteDestinationRepositoryProvider,
                pushNotificationSettingPresenterProvider);
    }

    /**
     * Assigns without any null check, so passing null leaves the fragment with a null
     * errorPresenter.
     */
    public static void injectErrorPresenter(
            SettingsFragment instance, DefaultErrorPresenter errorPresenter) {
        instance.errorPresenter = errorPresenter;
    }

    public static void injectFabricPresenter(
            SettingsFragment instance, FabricPresenter fabricPresenter) {
        instance.fabricPresenter = fabricPresenter;
    }

    public static void injectFavoriteDestinationRepository(
            SettingsFragment instance,
            FavoriteDestinationRepository favoriteDestinationRepository) {
        instance.favoriteDestinationRepository = favoriteDestinationRepository;
    }

    public static void injectPushNotificationSettingPresenter(
            SettingsFragment instance,
            PushNotificationSettingPresenter pushNotificationSettingPresenter) {
        instance.pushNotificationSettingPresenter = pushNotificationSettingPresenter;
    }

    public static void injectPushSettingPresenter(
            SettingsFragment instance, PushSettingPresenter pushSettingPresenter) {
        instance.pushSettingPresenter = pushSettingPresenter;
    }

    /**
     * Must run before the fragment uses any of these fields. Each call asks every provider once,
     * in a fixed order: push setting, error, fabric, favorite destination, then push notification
     * setting. If one provider throws, the fields before it are already set and the rest keep
     * their previous values. Injecting the same fragment twice overwrites all five fields with
     * whatever the providers return the second time.
     */
    @Override
    public void injectMembers(SettingsFragment instance) {
        injectPushSettingPresenter(instance, pushSettingPresenterProvider.get());
        injectErrorPresenter(instance, errorPresenterProvider.get());
        injectFabricPresenter(instance, fabricPresenterProvider.get());
        injectFavoriteDestinationRepository(
                instance, favoriteDestinationRepositoryProvider.get());
        injectPushNotificationSettingPresenter(
                instance, pushNotificationSettingPresenterProvider.get());
    }
}
