/*
 * Builds CurrentInfoPresenter objects from a CurrentInfoRepository, a PushNotificationRepository
 * and a HtmlViewRepository, each supplied by its own provider. get() resolves the three in that
 * order and constructs a new presenter per call. create() wraps the providers, and newInstance
 * accepts ready instances. The injectors for the list and search list fragments take
 * CurrentInfoPresenter providers, which is where presenters from this factory can be delivered.
 */
package de.belsanex.busguide.currentinfo;

import de.belsanex.busguide.core.web.HtmlViewRepository;
import de.belsanex.busguide.setting.app.push.PushNotificationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CurrentInfoPresenter_Factory implements Factory<CurrentInfoPresenter> {
  private final Provider<CurrentInfoRepository> repositoryProvider;

  private final Provider<PushNotificationRepository> pushNotificationRepositoryProvider;

  private final Provider<HtmlViewRepository> htmlViewRepositoryProvider;

  public CurrentInfoPresenter_Factory(Provider<CurrentInfoRepository> repositoryProvider,
      Provider<PushNotificationRepository> pushNotificationRepositoryProvider,
      Provider<HtmlViewRepository> htmlViewRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.pushNotificationRepositoryProvider = pushNotificationRepositoryProvider;
    this.htmlViewRepositoryProvider = htmlViewRepositoryProvider;
  }

  @Override
  public CurrentInfoPresenter get() {
    // Nothing is cached, so each fragment injected through this factory gets its own presenter,
    // even when the repositories behind it are shared.
    return new CurrentInfoPresenter(
        repositoryProvider.get(),
        pushNotificationRepositoryProvider.get(),
        htmlViewRepositoryProvider.get());
  }

  public static CurrentInfoPresenter_Factory create(
      Provider<CurrentInfoRepository> repositoryProvider,
      Provider<PushNotificationRepository> pushNotificationRepositoryProvider,
      Provider<HtmlViewRepository> htmlViewRepositoryProvider) {
    return new CurrentInfoPresenter_Factory(
        repositoryProvider, pushNotificationRepositoryProvider, htmlViewRepositoryProvider);
  }

  public static CurrentInfoPresenter newInstance(
      CurrentInfoRepository repository,
      PushNotificationRepository pushNotificationRepository,
      HtmlViewRepository htmlViewRepository) {
    return new CurrentInfoPresenter(
        repository, pushNotificationRepository, htmlViewRepository);
  }
}
