/*
 * Sets five fields on an MrrListFragment: its RentalBikePresenter, the MRR user session
 * repository, an error presenter, a location setting presenter and a marker image loader. Each
 * dependency sits behind its own Provider and is fetched only inside injectMembers, which calls
 * the matching static inject method once per field. The static setters write the package-visible
 * fields directly. They can also be used one at a time with objects obtained elsewhere.
 */
package de.belsanex.busguide.mrr;

import de.belsanex.busguide.core.errorhandling.DefaultErrorPresenter;
import de.belsanex.busguide.core.widgets.LocationSettingPresenter;
import de.belsanex.busguide.map.mapobjects.MarkerImageLoader;
import de.belsanex.busguide.mrr.user.MrrUserSessionRepository;
import de.belsanex.busguide.rentalbikes.RentalBikePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MrrListFragment_MembersInjector implements MembersInjector<MrrListFragment> {
  private final Provider<RentalBikePresenter> presenterProvider;

  private final Provider<MrrUserSessionRepository> userSessionRepositoryProvider;

  private final Provider<DefaultErrorPresenter> errorPresenterProvider;

  private final Provider<LocationSettingPresenter> locationSettingPresenterProvider;

  private final Provider<MarkerImageLoader> imageLoaderProvider;

  /**
   * The argument order is the same as in create and is also the order in which the providers are
   * read in injectMembers.
   */
  public MrrListFragment_MembersInjector(
      Provider<RentalBikePresenter> presenterProvider,
      Provider<MrrUserSessionRepository> userSessionRepositoryProvider,
      Provider<DefaultErrorPresenter> errorPresenterProvider,
      Provider<LocationSettingPresenter> locationSettingPresenterProvider,
      Provider<MarkerImageLoader> imageLoaderProvider) {
    this.presenterProvider = presenterProvider;
    this.userSessionRepositoryProvider = userSessionRepositoryProvider;
    this.errorPresenterProvider = errorPresenterProvider;
    this.locationSettingPresenterProvider = locationSettingPresenterProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<MrrListFragment> create(Provider<RentalBikePresenter> presenterProvider,
      Provider<MrrUserSessionRepository> userSessionRepositoryProvider,
      Provider<DefaultErrorPresenter> errorPresenterProvider,
      Provider<LocationSettingPresenter> locationSettingPresenterProvider,
      Provider<MarkerImageLoader> imageLoaderProvider) {
    return new MrrListFragment_MembersInjector(presenterProvider, userSessionRepositoryProvider, errorPresenterProvider, locationSettingPresenterProvider, imageLoaderProvider);
  }

  public static void injectErrorPresenter(MrrListFragment instance,
      DefaultErrorPresenter errorPresenter) {
    instance.errorPresenter = errorPresenter;
  }

  /**
   * Stores the loader as given. Passing null leaves the field null, with no check.
   */
  public static void injectImageLoader(MrrListFragment instance, MarkerImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectLocationSettingPresenter(MrrListFragment instance,
      LocationSettingPresenter locationSettingPresenter) {
    instance.locationSettingPresenter = locationSettingPresenter;
  }

  public static void injectPresenter(MrrListFragment instance, RentalBikePresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectUserSessionRepository(MrrListFragment instance,
      MrrUserSessionRepository userSessionRepository) {
    instance.userSessionRepository = userSessionRepository;
  }

  /**
   * Runs the five assignments in a fixed order: presenter, session repository, error presenter,
   * location setting presenter, image loader. If a provider throws, the fields after it stay unset
   * while the earlier ones keep their new values, so a partly injected fragment is possible.
   */
  @Override
  public void injectMembers(MrrListFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectUserSessionRepository(instance, userSessionRepositoryProvider.get());
    injectErrorPresenter(instance, errorPresenterProvider.get());
    injectLocationSettingPresenter(instance, locationSettingPresenterProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
  }
}
