/*
 * Injects the presenter, error presenter and Fabric presenter fields of a
 * HeagTrafficReportSearchListFragment once the fragment has been created. It works like the list
 * fragment's injector in this package: three providers held from construction, one get per
 * provider in injectMembers, and static inject methods that assign the fields directly. Fragment
 * code that reads these fields before injectMembers runs sees whatever they held at construction.
 */
package de.belsanex.busguide.trafficinfo.report.heag;

import de.belsanex.busguide.core.errorhandling.DefaultErrorPresenter;
import de.belsanex.busguide.fabric.FabricPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HeagTrafficReportSearchListFragment_MembersInjector
    implements MembersInjector<HeagTrafficReportSearchListFragment> {
  private final Provider<HeagTrafficReportPresenter> presenterProvider;

  private final Provider<DefaultErrorPresenter> errorPresenterProvider;

  private final Provider<FabricPresenter> fabricProvider;

  public HeagTrafficReportSearchListFragment_MembersInjector(
      Provider<HeagTrafficReportPresenter> presenterProvider,
      Provider<DefaultErrorPresenter> errorPresenterProvider,
      Provider<FabricPresenter> fabricProvider) {
    this.presenterProvider = presenterProvider;
    this.errorPresenterProvider = errorPresenterProvider;
    this.fabricProvider = fabricProvider;
  }

  public static MembersInjector<HeagTrafficReportSearchListFragment> create(
      Provider<HeagTrafficReportPresenter> presenterProvider,
      Provider<DefaultErrorPresenter> errorPresenterProvider,
      Provider<FabricPresenter> fabricProvider) {
    return new HeagTrafficReportSearchListFragment_MembersInjector(
        presenterProvider, errorPresenterProvider, fabricProvider);
  }

  public static void injectErrorPresenter(HeagTrafficReportSearchListFragment instance,
      DefaultErrorPresenter errorPresenter) {
    instance.errorPresenter = errorPresenter;
  }

  public static void injectFabric(HeagTrafficReportSearchListFragment instance,
      FabricPresenter fabric) {
    instance.fabric = fabric;
  }

  /**
   * Replaces the presenter field outright; if it is called twice, only the last presenter is kept.
   */
  public static void injectPresenter(HeagTrafficReportSearchListFragment instance,
      HeagTrafficReportPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Order is presenter, error presenter, Fabric. If a later provider throws, the fields set before
   * it stay set.
   */
  @Override
  public void injectMembers(HeagTrafficReportSearchListFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectErrorPresenter(instance, errorPresenterProvider.get());
    injectFabric(instance, fabricProvider.get());
  }
}
