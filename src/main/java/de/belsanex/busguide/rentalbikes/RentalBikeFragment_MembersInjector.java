/*
 * Injects four collaborators into an already constructed RentalBikeFragment: its presenter, a
 * DefaultErrorPresenter, a LocationSettingPresenter and a MarkerImageLoader. Each has a static
 * inject method that assigns one field directly. injectMembers calls these methods in a fixed
 * order, taking a value from the matching provider each time. Because the static methods take the
 * target explicitly, a single field can be set on its own without touching the other three.
 */
package de.belsanex.busguide.rentalbikes;

import de.belsanex.busguide.core.errorhandling.DefaultErrorPresenter;
import de.belsanex.busguide.core.widgets.LocationSettingPresenter;
import de.belsanex.busguide.map.mapobjects.MarkerImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RentalBikeFragment_MembersInjector implements MembersInjector<RentalBikeFragment> {
  private final Provider<RentalBikePresenter> presenterProvider;

  private final Provider<DefaultErrorPresenter> errorPresenterProvider;

  private final Provider<LocationSettingPresenter> locationSettingPresenterProvider;

  private final Provider<MarkerImageLoader> imageLoaderProvider;

  public RentalBikeFragment_MembersInjector(Provider<RentalBikePresenter> presenterProvider,
      Provider<DefaultErrorPresenter> errorPresenterProvider,
      Provider<LocationSettingPresenter> locationSettingPresenterProvider,
      Provider<MarkerImageLoader> imageLoaderProvider) {
    this.presenterProvider = presenterProvider;
    this.errorPresenterProvider = errorPresenterProvider;
    this.locationSettingPresenterProvider = locationSettingPresenterProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<RentalBikeFragment> create(Provider<RentalBikePresenter> presenterProvider,
      Provider<DefaultErrorPresenter> errorPresenterProvider,
      Provider<LocationSettingPresenter> locationSettingPresenterProvider,
      Provider<MarkerImageLoader> imageLoaderProvider) {
    return new RentalBikeFragment_MembersInjector(presenterProvider, errorPresenterProvider, locationSettingPresenterProvider, imageLoaderProvider);
  }

  public static void injectErrorPresenter(RentalBikeFragment instance,
      DefaultErrorPresenter errorPresenter) {
    // Writes straight to the field, replacing any earlier value; the argument is not checked for
    // null here.
    instance.errorPresenter = errorPresenter;
  }

  public static void injectImageLoader(RentalBikeFragment instance, MarkerImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectLocationSettingPresenter(RentalBikeFragment instance,
      LocationSettingPresenter locationSettingPresenter) {
    instance.locationSettingPresenter = locationSettingPresenter;
  }

  public static void injectPresenter(RentalBikeFragment instance, RentalBikePresenter presenter) {
    instance.presenter = presenter;
  }

  @Override
  public void injectMembers(RentalBikeFragment instance) {
    // Fields are set one at a time with no rollback. If a provider's get throws, the fields
    // assigned before it stay set and the later ones keep their previous values.
    injectPresenter(instance, presenterProvider.get());
    injectErrorPresenter(instance, errorPresenterProvider.get());
    injectLocationSettingPresenter(instance, locationSettingPresenterProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
  }
}
