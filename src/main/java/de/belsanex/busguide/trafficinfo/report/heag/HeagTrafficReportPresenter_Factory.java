/*
 * Creates HeagTrafficReportPresenter objects from three dependencies: the traffic report
 * repository, the push notification repository and the HTML view repository. get fetches one value
 * from each provider and passes them in that order to newInstance, which calls the presenter
 * constructor directly. Nothing is cached here, so each get call builds a new presenter.
 */
package de.belsanex.busguide.trafficinfo.report.heag;

import de.belsanex.busguide.core.web.HtmlViewRepository;
import de.belsanex.busguide.setting.app.push.PushNotificationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HeagTrafficReportPresenter_Factory
    implements Factory<HeagTrafficReportPresenter> {
  /**
   * Typed to the repository interface, so the presenter receives whatever object the
   * HeagTrafficReportRepository binding yields, not necessarily HeagTrafficReportRepositoryImpl
   * itself.
   */
  private final Provider<HeagTrafficReportRepository> repositoryProvider;

  private final Provider<PushNotificationRepository> pushNotificationRepositoryProvider;

  private final Provider<HtmlViewRepository> htmlViewRepositoryProvider;

  public HeagTrafficReportPresenter_Factory(
      Provider<HeagTrafficReportRepository> repositoryProvider,
      Provider<PushNotificationRepository> pushNotificationRepositoryProvider,
      Provider<HtmlViewRepository> htmlViewRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.pushNotificationRepositoryProvider = pushNotificationRepositoryProvider;
    this.htmlViewRepositoryProvider = htmlViewRepositoryProvider;
  }

  public static HeagTrafficReportPresenter_Factory create(
      Provider<HeagTrafficReportRepository> repositoryProvider,
      Provider<PushNotificationRepository> pushNotificationRepositoryProvider,
      Provider<HtmlViewRepository> htmlViewRepositoryProvider) {
    return new HeagTrafficReportPresenter_Factory(
        repositoryProvider, pushNotificationRepositoryProvider, htmlViewRepositoryProvider);
  }

  /**
   * Usable without providers when a caller already holds all three dependencies; the argument
   * order matches the presenter constructor.
   */
  public static HeagTrafficReportPresenter newInstance(
      HeagTrafficReportRepository repository,
      PushNotificationRepository pushNotificationRepository,
      HtmlViewRepository htmlViewRepository) {
    return new HeagTrafficReportPresenter(
        repository, pushNotificationRepository, htmlViewRepository);
  }

  @Override
  public HeagTrafficReportPresenter get() {
    return newInstance(repositoryProvider.get(), pushNotificationRepositoryProvider.get(), htmlViewRepositoryProvider.get());
  }
}
