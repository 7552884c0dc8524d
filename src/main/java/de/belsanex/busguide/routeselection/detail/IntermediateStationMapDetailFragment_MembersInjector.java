/*
 * Fills five fields of an existing IntermediateStationMapDetailFragment: the walkway map
 * presenter, error presenter, ride setting controller, route detail repository and map view
 * extension. injectMembers reads each provider once and writes the value through its matching
 * static setter. Each static setter can also be called alone to set one field without touching the
 * others. The injector keeps only the providers, never the fetched values.
 */
package de.belsanex.busguide.routeselection.detail;

import de.belsanex.busguide.core.errorhandling.DefaultErrorPresenter;
import de.belsanex.busguide.map.maplayer.MapViewExtension;
import de.belsanex.busguide.routeselection.detail.v2map.RouteDetailRepository;
import de.belsanex.busguide.setting.ride.RideSettingController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IntermediateStationMapDetailFragment_MembersInjector implements MembersInjector<IntermediateStationMapDetailFragment> {
  /**
   * Read once per injectMembers call; whether it hands out a shared or a new presenter is up to
   * the provider.
   */
  private final Provider<WalkwayMapPresenter> walkwayMapPresenterProvider;

  private final Provider<DefaultErrorPresenter> errorPresenterProvider;

  private final Provider<RideSettingController> rideSettingControllerProvider;

  private final Provider<RouteDetailRepository> repositoryProvider;

  private final Provider<MapViewExtension> mapViewExtensionProvider;

  public IntermediateStationMapDetailFragment_MembersInjector(
      Provider<WalkwayMapPresenter> walkwayMapPresenterProvider,
      Provider<DefaultErrorPresenter> errorPresenterProvider,
      Provider<RideSettingController> rideSettingControllerProvider,
      Provider<RouteDetailRepository> repositoryProvider,
      Provider<MapViewExtension> mapViewExtensionProvider) {
    this.walkwayMapPresenterProvider = walkwayMapPresenterProvider;
    this.errorPresenterProvider = errorPresenterProvider;
    this.rideSettingControllerProvider = rideSettingControllerProvider;
    this.repositoryProvider = repositoryProvider;
    this.mapViewExtensionProvider = mapViewExtensionProvider;
  }

  @Override
  public void injectMembers(IntermediateStationMapDetailFragment instance) {
    // Fields are set in this fixed order. If a provider throws partway, the fields before it are
    // already assigned and the later ones keep their old values.
    injectWalkwayMapPresenter(instance, walkwayMapPresenterProvider.get());
    injectErrorPresenter(instance, errorPresenterProvider.get());
    injectRideSettingController(instance, rideSettingControllerProvider.get());
    injectRepository(instance, repositoryProvider.get());
    // Last assignment; only after this returns are all five fields set.
    injectMapViewExtension(instance, mapViewExtensionProvider.get());
  }

  /**
   * The parameter order here matches the constructor and differs from nothing else, so callers
   * must pass providers in exactly this sequence.
   */
  public static MembersInjector<IntermediateStationMapDetailFragment> create(
      Provider<WalkwayMapPresenter> walkwayMapPresenterProvider,
      Provider<DefaultErrorPresenter> errorPresenterProvider,
      Provider<RideSettingController> rideSettingControllerProvider,
      Provider<RouteDetailRepository> repositoryProvider,
      Provider<MapViewExtension> mapViewExtensionProvider) {
    return new IntermediateStationMapDetailFragment_MembersInjector(walkwayMapPresenterProvider, errorPresenterProvider, rideSettingControllerProvider, repositoryProvider, mapViewExtensionProvider);
  }

  public static void injectWalkwayMapPresenter(IntermediateStationMapDetailFragment instance,
      WalkwayMapPresenter walkwayMapPresenter) {
    // Each setter writes a single field directly, so the target fields must be visible from this
    // package.
    instance.walkwayMapPresenter = walkwayMapPresenter;
  }

  public static void injectErrorPresenter(IntermediateStationMapDetailFragment instance,
      DefaultErrorPresenter errorPresenter) {
    instance.errorPresenter = errorPresenter;
  }

  public static void injectRideSettingController(IntermediateStationMapDetailFragment instance,
      RideSettingController rideSettingController) {
    instance.rideSettingController = rideSettingController;
  }

  public static void injectRepository(IntermediateStationMapDetailFragment instance,
      RouteDetailRepository repository) {
    // Shares the RouteDetailRepository type with the list fragment's injector, but each injector
    // reads its own provider.
    instance.repository = repository;
  }

  public static void injectMapViewExtension(IntermediateStationMapDetailFragment instance,
      MapViewExtension mapViewExtension) {
    instance.mapViewExtension = mapViewExtension;
  }
}
