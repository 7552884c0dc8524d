package de.belsanex.busguide.departure;

import de.belsanex.busguide.core.errorhandling.DefaultErrorPresenter;
import de.belsanex.busguide.core.widgets.LocationSettingPresenter;
import de.belsanex.busguide.fabric.FabricPresenter;

import inject.b_2;

import j.a.a;

/**
 * Injects the presenter, error presenter, location-setting presenter and fabric into
 * DepartureMonitorListFragment.
 */
public final class DepartureMonitorListFragment_MembersInjector
    implements b_2<DepartureMonitorListFragment> {
  /**
   * The presenter type here is DepartureMonitorPresenter, which differs from DeparturePresenter
   * used by DepartureMonitorFragment.
   */
  private final a<DepartureMonitorPresenter> presenterProvider;

  private final a<DefaultErrorPresenter> errorPresenterProvider;

  private final a<LocationSettingPresenter> locationSettingPresenterProvider;

  private final a<FabricPresenter> fabricProvider;

  public DepartureMonitorListFragment_MembersInjector(
      a<DepartureMonitorPresenter> presenterProvider,
      a<DefaultErrorPresenter> errorPresenterProvider,
      a<LocationSettingPresenter> locationSettingPresenterProvider,
      a<FabricPresenter> fabricProvider) {
    this.presenterProvider = presenterProvider;
    this.errorPresenterProvider = errorPresenterProvider;
    this.locationSettingPresenterProvider = locationSettingPresenterProvider;
    this.fabricProvider = fabricProvider;
  }

  public static b_2<DepartureMonitorListFragment> create(
      a<DepartureMonitorPresenter> presenterProvider,
      a<DefaultErrorPresenter> errorPresenterProvider,
      a<LocationSettingPresenter> locationSettingPresenterProvider,
      a<FabricPresenter> fabricProvider) {
    return new DepartureMonitorListFragment_MembersInjector(
        presenterProvider,
        errorPresenterProvider,
        locationSettingPresenterProvider,
        fabricProvider);
  }

  public static void injectErrorPresenter(
      DepartureMonitorListFragment instance, DefaultErrorPresenter errorPresenter) {
    instance.errorPresenter = errorPresenter;
  }

  /**
   * Direct field write; calling it again replaces the earlier FabricPresenter.
   */
  public static void injectFabric(DepartureMonitorListFragment instance, FabricPresenter fabric) {
    instance.fabric = fabric;
  }

  public static void injectLocationSettingPresenter(
      DepartureMonitorListFragment instance, LocationSettingPresenter locationSettingPresenter) {
    instance.locationSettingPresenter = locationSettingPresenter;
  }

  public static void injectPresenter(
      DepartureMonitorListFragment instance, DepartureMonitorPresenter presenter) {
    instance.presenter = presenter;
  }

  @Override
  public void injectMembers(DepartureMonitorListFragment instance) {
    // Each provider is resolved once per call, in declaration order, and the result is assigned
    // straight to the matching field.
    injectPresenter(instance, presenterProvider.get());
    injectErrorPresenter(instance, errorPresenterProvider.get());
    injectLocationSettingPresenter(instance, locationSettingPresenterProvider.get());
    injectFabric(instance, fabricProvider.get());
  }
}
