/*
 * Fills the presenter field of an existing DepartureWidgetProvider instead of constructing one.
 * injectMembers fetches a presenter from presenterProvider and assigns it through the static
 * injectPresenter, which writes the field directly, so that field has to stay visible to this
 * package.
 */
package de.belsanex.busguide.widget.departure;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DepartureWidgetProvider_MembersInjector implements MembersInjector<DepartureWidgetProvider> {
  private final Provider<DepartureWidgetPresenter> presenterProvider;

  public DepartureWidgetProvider_MembersInjector(
      Provider<DepartureWidgetPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DepartureWidgetProvider> create(
      Provider<DepartureWidgetPresenter> presenterProvider) {
    return new DepartureWidgetProvider_MembersInjector(presenterProvider);
  }

  public static void injectPresenter(DepartureWidgetProvider instance,
      DepartureWidgetPresenter presenter) {
    instance.presenter = presenter;
  }

  @Override
  public void injectMembers(DepartureWidgetProvider instance) {
    injectPresenter(instance, presenterProvider.get());
  }
}
