/*
 * Fills the presenter, error presenter and Fabric presenter fields of a
 * HeagTrafficReportListFragment that already exists. injectMembers draws one value from each of
 * the three providers and writes it through the matching static inject method. Those static
 * methods assign the fields directly, so the fields must be visible within this package. The
 * fragment sees the injected values only after injectMembers has run.
 */
package de.belsanex.busguide.trafficinfo.report.heag;

import de.belsanex.busguide.core.errorhandling.DefaultErrorPresenter;
import de.belsanex.busguide.fabric.FabricPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HeagTrafficReportListFragment_MembersInjector
    implements MembersInjector<HeagTrafficReportListFragment> {
  private final Provider<HeagTrafficReportPresenter> presenterProvider;

  private final Provider<DefaultErrorPresenter> errorPresenterProvider;

  private final Provider<FabricPresenter> fabricProvider;

  public HeagTrafficReportListFragment_MembersInjector(
      Provider<HeagTrafficReportPresenter> presenterProvider,
      Provider<DefaultErrorPresenter> errorPresenterProvider,
      Provider<FabricPresenter> fabricProvider) {
    this.presenterProvider = presenterProvider;
    this.errorPresenterProvider = errorPresenterProvider;
    this.fabricProvider = fabricProvider;
  }

  public static MembersInjector<HeagTrafficReportListFragment> create(
      Provider<HeagTrafficReportPresenter> presenterProvider,
      Provider<DefaultErrorPresenter> errorPresenterProvider,
      Provider<FabricPresenter> fabricProvider) {
    return new HeagTrafficReportListFragment_MembersInjector(presenterProvider, errorPresenterProvider, fabricProvider);
  }

  /**
   * Static, so a caller holding an error presenter can set just this field without any providers;
   * it overwrites any value already in the field.
   */
  public static void injectErrorPresenter(
      HeagTrafficReportListFragment instance, DefaultErrorPresenter errorPresenter) {
    instance.errorPresenter = errorPresenter;
  }

  public static void injectFabric(HeagTrafficReportListFragment instance,
      FabricPresenter fabric) {
    instance.fabric = fabric;
  }

  public static void injectPresenter(HeagTrafficReportListFragment instance,
      HeagTrafficReportPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Sets the presenter first, then the error presenter, then Fabric. Each provider's get is called
   * once per injection, so injecting two fragments asks each provider twice.
   */
  @Override
  public void injectMembers(HeagTrafficReportListFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectErrorPresenter(instance, errorPresenterProvider.get());
    injectFabric(instance, fabricProvider.get());
  }
}
