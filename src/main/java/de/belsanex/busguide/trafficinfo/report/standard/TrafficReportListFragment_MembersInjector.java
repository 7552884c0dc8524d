/*
 * Sets the presenter and error presenter fields of an existing TrafficReportListFragment. Unlike
 * the HEAG fragments, there is no Fabric field. injectMembers reads one value from each of the two
 * providers, presenter first, and writes them through static inject methods that assign the fields
 * directly.
 */
package de.belsanex.busguide.trafficinfo.report.standard;

import de.belsanex.busguide.core.errorhandling.DefaultErrorPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrafficReportListFragment_MembersInjector
    implements MembersInjector<TrafficReportListFragment> {
  private final Provider<TrafficReportPresenter> presenterProvider;

  private final Provider<DefaultErrorPresenter> errorPresenterProvider;

  public TrafficReportListFragment_MembersInjector(
      Provider<TrafficReportPresenter> presenterProvider,
      Provider<DefaultErrorPresenter> errorPresenterProvider) {
    this.presenterProvider = presenterProvider;
    this.errorPresenterProvider = errorPresenterProvider;
  }

  public static MembersInjector<TrafficReportListFragment> create(
      Provider<TrafficReportPresenter> presenterProvider,
      Provider<DefaultErrorPresenter> errorPresenterProvider) {
    return new TrafficReportListFragment_MembersInjector(presenterProvider, errorPresenterProvider);
  }

  /**
   * Static, so the field can be set from a value a caller already holds; the field must be visible
   * to this package for the direct assignment to compile.
   */
  public static void injectErrorPresenter(
      TrafficReportListFragment instance, DefaultErrorPresenter errorPresenter) {
    instance.errorPresenter = errorPresenter;
  }

  public static void injectPresenter(TrafficReportListFragment instance,
      TrafficReportPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Each call pulls fresh values from both providers, so injecting the same fragment again
   * replaces both fields.
   */
  @Override
  public void injectMembers(TrafficReportListFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectErrorPresenter(instance, errorPresenterProvider.get());
  }
}
