/*
 * Builds a TrafficDisruptionPresenter from three providers: the disruption repository, the push
 * notification repository and the HTML view repository. Each get pulls one value from every
 * provider and passes them to newInstance, which calls the presenter constructor directly. No
 * presenter is cached, so every get returns a new one.
 */
package de.belsanex.busguide.trafficinfo.disruption;

import de.belsanex.busguide.core.web.HtmlViewRepository;
import de.belsanex.busguide.setting.app.push.PushNotificationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrafficDisruptionPresenter_Factory implements Factory<TrafficDisruptionPresenter> {

    /**
     * Fields are declared in a different order from the constructor parameters. objectProvider is
     * the disruption repository, objectProvider2 is push notifications and objectProvider3 is HTML
     * views.
     */
    private final Provider<HtmlViewRepository> htmlViewRepositoryProvider;
    private final Provider<PushNotificationRepository> pushNotificationRepositoryProvider;
    private final Provider<TrafficDisruptionRepository> repositoryProvider;

    public TrafficDisruptionPresenter_Factory(final Provider<TrafficDisruptionRepository> objectProvider, final Provider<PushNotificationRepository> objectProvider2, final Provider<HtmlViewRepository> objectProvider3) {
        this.repositoryProvider = objectProvider;
        this.pushNotificationRepositoryProvider = objectProvider2;
        this.htmlViewRepositoryProvider = objectProvider3;
    }

    public static TrafficDisruptionPresenter_Factory create(final Provider<TrafficDisruptionRepository> objectProvider, final Provider<PushNotificationRepository> objectProvider2, final Provider<HtmlViewRepository> objectProvider3) {
        return new TrafficDisruptionPresenter_Factory(objectProvider, objectProvider2, objectProvider3);
    }

    public static TrafficDisruptionPresenter newInstance(final TrafficDisruptionRepository trafficDisruptionRepository, final PushNotificationRepository pushNotificationRepository, final HtmlViewRepository htmlViewRepository) {
        return new TrafficDisruptionPresenter(trafficDisruptionRepository, pushNotificationRepository, htmlViewRepository);
    }

    @Override
    public TrafficDisruptionPresenter get() {
        // Providers are read in the presenter constructor's parameter order (repository, push
        // notifications, HTML views), not in field declaration order.
        return newInstance(this.repositoryProvider.get(), this.pushNotificationRepositoryProvider.get(), this.htmlViewRepositoryProvider.get());
    }
}
