/*
 * Builds CarSharingPresenter objects from a CarSharingRepository and an HtmlViewRepository. Both
 * providers are stored at construction and resolved only inside get(). get() passes them to
 * newInstance in that order, which matches the presenter's constructor parameters. newInstance
 * serves callers that already hold both dependencies.
 */
package de.belsanex.busguide.carsharing;

import de.belsanex.busguide.core.web.HtmlViewRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CarSharingPresenter_Factory implements Factory<CarSharingPresenter> {
  private final Provider<CarSharingRepository> repositoryProvider;

  private final Provider<HtmlViewRepository> htmlViewRepositoryProvider;

  public CarSharingPresenter_Factory(Provider<CarSharingRepository> repositoryProvider,
      Provider<HtmlViewRepository> htmlViewRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.htmlViewRepositoryProvider = htmlViewRepositoryProvider;
  }

  public static CarSharingPresenter_Factory create(Provider<CarSharingRepository> repositoryProvider,
      Provider<HtmlViewRepository> htmlViewRepositoryProvider) {
    return new CarSharingPresenter_Factory(repositoryProvider, htmlViewRepositoryProvider);
  }

  public static CarSharingPresenter newInstance(CarSharingRepository repository,
      HtmlViewRepository htmlViewRepository) {
    return new CarSharingPresenter(repository, htmlViewRepository);
  }

  /**
   * Every call produces a new presenter, and the repository provider is asked before the HTML view
   * provider.
   */
  @Override public CarSharingPresenter get() {
    return newInstance(repositoryProvider.get(), htmlViewRepositoryProvider.get());
  }
}
