/*
 * Fills the presenter and errorPresenter fields of an MrrDashboardFragment by direct assignment,
 * taking each value from its Provider at injection time. The static inject methods do the raw
 * writes and can be called on their own, while injectMembers runs both in a fixed order.
 */
package de.belsanex.busguide.mrr;

import de.belsanex.busguide.core.errorhandling.DefaultErrorPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MrrDashboardFragment_MembersInjector implements MembersInjector<MrrDashboardFragment> {
  private final Provider<MrrDashBoardPresenter> presenterProvider;

  private final Provider<DefaultErrorPresenter> errorPresenterProvider;

  public MrrDashboardFragment_MembersInjector(
      Provider<MrrDashBoardPresenter> presenterProvider,
      Provider<DefaultErrorPresenter> errorPresenterProvider) {
    this.presenterProvider = presenterProvider;
    this.errorPresenterProvider = errorPresenterProvider;
  }

  public static MembersInjector<MrrDashboardFragment> create(
      Provider<MrrDashBoardPresenter> presenterProvider,
      Provider<DefaultErrorPresenter> errorPresenterProvider) {
    return new MrrDashboardFragment_MembersInjector(presenterProvider, errorPresenterProvider);
  }

  public static void injectErrorPresenter(MrrDashboardFragment instance,
      DefaultErrorPresenter errorPresenter) {
    // Writing the field directly requires the fragment field to be non-private and visible from
    // this package. A null instance throws NullPointerException here.
    instance.errorPresenter = errorPresenter;
  }

  public static void injectPresenter(MrrDashboardFragment instance,
      MrrDashBoardPresenter presenter) {
    instance.presenter = presenter;
  }

  @Override
  public void injectMembers(MrrDashboardFragment instance) {
    // The presenter is assigned before the error presenter, and each injectMembers call asks each
    // provider once more.
    injectPresenter(instance, presenterProvider.get());
    injectErrorPresenter(instance, errorPresenterProvider.get());
  }
}
