/*
 * Populates four fields of a DepartureMonitorListFragment: a DepartureMonitorPresenter, a
 * DefaultErrorPresenter, a LocationSettingPresenter and a FabricPresenter. The injector holds one
 * provider per field. injectMembers resolves the providers in declaration order and assigns the
 * values through static setters, which can also be called on their own. Nothing is cached, so each
 * injection gets whatever the providers return at that time.
 */
package de.belsanex.busguide.departure;

import de.belsanex.busguide.core.errorhandling.DefaultErrorPresenter;
import de.belsanex.busguide.core.widgets.LocationSettingPresenter;
import de.belsanex.busguide.fabric.FabricPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DepartureMonitorListFragment_MembersInjector
    implements MembersInjector<DepartureMonitorListFragment> {
  private final Provider<DepartureMonitorPresenter> presenterProvider;

  private final Provider<DefaultErrorPresenter> errorPresenterProvider;

  /**
   * Supplies the LocationSettingPresenter, which this list fragment receives but
   * DepartureMonitorFragment's injector does not set.
   */
  private final Provider<LocationSettingPresenter> locationSettingPresenterProvider;

  private final Provider<FabricPresenter> fabricProvider;

  public DepartureMonitorListFragment_MembersInjector(
      Provider<DepartureMonitorPresenter> presenterProvider,
      Provider<DefaultErrorPresenter> errorPresenterProvider,
      Provider<LocationSettingPresenter> locationSettingPresenterProvider,
      Provider<FabricPresenter> fabricProvider) {
    this.presenterProvider = presenterProvider;
    this.errorPresenterProvider = errorPresenterProvider;
    this.locationSettingPresenterProvider = locationSettingPresenterProvider;
    this.fabricProvider = fabricProvider;
  }

  public static MembersInjector<DepartureMonitorListFragment> create(
      Provider<DepartureMonitorPresenter> presenterProvider,
      Provider<DefaultErrorPresenter> errorPresenterProvider,
      Provider<LocationSettingPresenter> locationSettingPresenterProvider,
      Provider<FabricPresenter> fabricProvider) {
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
   * Same field name and type as in DepartureMonitorFragment's injector, but each fragment type has
   * its own setter, so changing the field in one fragment touches only that fragment's injector.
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
    // The presenter is set before the error presenter, the location setting presenter and fabric;
    // if a later provider throws, the fields already written keep their new values.
    injectPresenter(instance, presenterProvider.get());
    injectErrorPresenter(instance, errorPresenterProvider.get());
    injectLocationSettingPresenter(instance, locationSettingPresenterProvider.get());
    injectFabric(instance, fabricProvider.get());
  }
}
