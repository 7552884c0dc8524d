/*
 * Sets the presenter and error presenter fields of an existing TrafficReportSearchListFragment.
 * injectMembers obtains a presenter, then an error presenter, from the providers given at
 * construction. It writes each through a static inject method that assigns the field directly, so
 * the fields must be reachable from this package.
 */
package de.belsanex.busguide.trafficinfo.report.standard;

import de.belsanex.busguide.core.errorhandling.DefaultErrorPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrafficReportSearchListFragment_MembersInjector
    implements MembersInjector<TrafficReportSearchListFragment> {
  private final Provider<TrafficReportPresenter> presenterProvider;

  private final Provider<DefaultErrorPresenter> errorPresenterProvider;

  public TrafficReportSearchListFragment_MembersInjector(
      Provider<TrafficReportPresenter> presenterProvider,
      Provider<DefaultErrorPresenter> errorPresenterProvider) {
    this.presenterProvider = presenterProvider;
    this.errorPresenterProvider = errorPresenterProvider;
  }

  public static MembersInjector<TrafficReportSearchListFragment> create(
      Provider<TrafficReportPresenter> presenterProvider,
      Provider<DefaultErrorPresenter> errorPresenterProvider) {
    return new TrafficReportSearchListFragment_MembersInjector(presenterProvider, errorPresenterProvider);
  }

  public static void injectErrorPresenter(TrafficReportSearchListFragment instance,
      DefaultErrorPresenter errorPresenter) {
    instance.errorPresenter = errorPresenter;
  }

  /**
   * Overwrites any presenter already in the field; calling it alone leaves the error presenter
   * untouched.
   */
  public static void injectPresenter(TrafficReportSearchListFragment instance,
      TrafficReportPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * If the error presenter provider throws, the presenter field has already been set by the
   * preceding call.
   */
  @Override
  public void injectMembers(TrafficReportSearchListFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectErrorPresenter(instance, errorPresenterProvider.get());
  }
}
