/*
 * Injects seven dependencies into a DepartureMonitorFragment: its DeparturePresenter, a
 * DefaultErrorPresenter, a TripPresenter, a RatingPresenter, a FabricPresenter, a
 * RouteDetailRepository and a BottomSheetExtension. The constructor and create store one provider
 * per field. injectMembers resolves each provider once and writes the value into the fragment
 * through the static setter for that field. The setters are public and static, so a single field
 * can be set without resolving the others. The fields are written in a fixed order that differs
 * from the alphabetical order in which the setters are declared.
 */
package de.belsanex.busguide.departure;

import de.belsanex.busguide.core.errorhandling.DefaultErrorPresenter;
import de.belsanex.busguide.core.widgets.bottomsheet.BottomSheetExtension;
import de.belsanex.busguide.fabric.FabricPresenter;
import de.belsanex.busguide.rater.RatingPresenter;
import de.belsanex.busguide.routeselection.detail.v2map.RouteDetailRepository;
import de.belsanex.busguide.routeselection.search.v3.TripPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DepartureMonitorFragment_MembersInjector
    implements MembersInjector<DepartureMonitorFragment> {
  private final Provider<DeparturePresenter> presenterProvider;

  private final Provider<DefaultErrorPresenter> errorPresenterProvider;

  private final Provider<TripPresenter> tripPresenterProvider;

  private final Provider<RatingPresenter> ratingPresenterProvider;

  /**
   * Stored as fabricProvider, but its value goes into the fragment's fabric field through
   * injectFabric.
   */
  private final Provider<FabricPresenter> fabricProvider;

  /**
   * Supplies the RouteDetailRepository for the detailRepository field; its type comes from the
   * route-selection detail package, not the departure package.
   */
  private final Provider<RouteDetailRepository> detailRepositoryProvider;

  private final Provider<BottomSheetExtension> bottomSheetExtensionProvider;

  public DepartureMonitorFragment_MembersInjector(
      Provider<DeparturePresenter> presenterProvider,
      Provider<DefaultErrorPresenter> errorPresenterProvider,
      Provider<TripPresenter> tripPresenterProvider,
      Provider<RatingPresenter> ratingPresenterProvider,
      Provider<FabricPresenter> fabricProvider,
      Provider<RouteDetailRepository> detailRepositoryProvider,
      Provider<BottomSheetExtension> bottomSheetExtensionProvider) {
    this.presenterProvider = presenterProvider;
    this.errorPresenterProvider = errorPresenterProvider;
    this.tripPresenterProvider = tripPresenterProvider;
    this.ratingPresenterProvider = ratingPresenterProvider;
    this.fabricProvider = fabricProvider;
    this.detailRepositoryProvider = detailRepositoryProvider;
    this.bottomSheetExtensionProvider = bottomSheetExtensionProvider;
  }

  public static MembersInjector<DepartureMonitorFragment> create(
      Provider<DeparturePresenter> presenterProvider,
      Provider<DefaultErrorPresenter> errorPresenterProvider,
      Provider<TripPresenter> tripPresenterProvider,
      Provider<RatingPresenter> ratingPresenterProvider,
      Provider<FabricPresenter> fabricProvider,
      Provider<RouteDetailRepository> detailRepositoryProvider,
      Provider<BottomSheetExtension> bottomSheetExtensionProvider) {
    return new DepartureMonitorFragment_MembersInjector(
        presenterProvider,
        errorPresenterProvider,
        tripPresenterProvider,
        ratingPresenterProvider,
        fabricProvider,
        detailRepositoryProvider,
        bottomSheetExtensionProvider);
  }

  /**
   * Like every setter here, this is a plain field assignment with no null check and no return
   * value.
   */
  public static void injectBottomSheetExtension(
      DepartureMonitorFragment instance, BottomSheetExtension bottomSheetExtension) {
    instance.bottomSheetExtension = bottomSheetExtension;
  }

  public static void injectDetailRepository(
      DepartureMonitorFragment instance, RouteDetailRepository detailRepository) {
    instance.detailRepository = detailRepository;
  }

  public static void injectErrorPresenter(
      DepartureMonitorFragment instance, DefaultErrorPresenter errorPresenter) {
    instance.errorPresenter = errorPresenter;
  }

  /**
   * The parameter and field are named fabric although their type is FabricPresenter; the other
   * departure injectors use the same field name.
   */
  public static void injectFabric(DepartureMonitorFragment instance, FabricPresenter fabric) {
    instance.fabric = fabric;
  }

  public static void injectPresenter(
      DepartureMonitorFragment instance, DeparturePresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectRatingPresenter(
      DepartureMonitorFragment instance, RatingPresenter ratingPresenter) {
    instance.ratingPresenter = ratingPresenter;
  }

  public static void injectTripPresenter(
      DepartureMonitorFragment instance, TripPresenter tripPresenter) {
    instance.tripPresenter = tripPresenter;
  }

  @Override
  public void injectMembers(DepartureMonitorFragment instance) {
    // Providers are resolved in this order: presenter, error presenter, trip presenter, rating
    // presenter, fabric, detail repository, bottom sheet extension. If one throws, the fields
    // before it are already assigned and the fields after it keep their previous values.
    injectPresenter(instance, presenterProvider.get());
    injectErrorPresenter(instance, errorPresenterProvider.get());
    injectTripPresenter(instance, tripPresenterProvider.get());
    injectRatingPresenter(instance, ratingPresenterProvider.get());
    injectFabric(instance, fabricProvider.get());
    injectDetailRepository(instance, detailRepositoryProvider.get());
    injectBottomSheetExtension(instance, bottomSheetExtensionProvider.get());
  }
}
