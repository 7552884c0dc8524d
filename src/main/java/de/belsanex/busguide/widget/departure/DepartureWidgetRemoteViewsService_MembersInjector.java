/*
 * Fills the presenter field of an existing DepartureWidgetRemoteViewsService rather than
 * constructing the service. injectMembers obtains a presenter from presenterProvider and stores it
 * through the static injectPresenter, which assigns the field directly.
 */
package de.belsanex.busguide.widget.departure;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DepartureWidgetRemoteViewsService_MembersInjector implements MembersInjector<DepartureWidgetRemoteViewsService> {
  private final Provider<DepartureWidgetPresenter> presenterProvider;

  public DepartureWidgetRemoteViewsService_MembersInjector(
      Provider<DepartureWidgetPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DepartureWidgetRemoteViewsService> create(
      Provider<DepartureWidgetPresenter> presenterProvider) {
    return new DepartureWidgetRemoteViewsService_MembersInjector(presenterProvider);
  }

  public static void injectPresenter(DepartureWidgetRemoteViewsService instance,
      DepartureWidgetPresenter presenter) {
    // Any presenter already set is overwritten; a second injectMembers call leaves whatever the
    // provider returned that time.
    instance.presenter = presenter;
  }

  @Override
  public void injectMembers(DepartureWidgetRemoteViewsService instance) {
    injectPresenter(instance, presenterProvider.get());
  }
}
