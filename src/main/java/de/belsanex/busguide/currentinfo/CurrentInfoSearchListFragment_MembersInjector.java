/*
 * Injects the presenter and errorPresenter fields of a CurrentInfoSearchListFragment from a
 * CurrentInfoPresenter provider and a DefaultErrorPresenter provider. injectMembers resolves both
 * and writes them via the static injectPresenter and injectErrorPresenter. Those methods assign
 * the fields directly, so the fields must be visible to this package.
 */
package de.belsanex.busguide.currentinfo;

import de.belsanex.busguide.core.errorhandling.DefaultErrorPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CurrentInfoSearchListFragment_MembersInjector implements MembersInjector<CurrentInfoSearchListFragment> {
  /**
   * Shares its presenter type with the list fragment's injector, so both screens can be served by
   * the same CurrentInfoPresenter provider.
   */
  private final Provider<CurrentInfoPresenter> presenterProvider;

  private final Provider<DefaultErrorPresenter> errorPresenterProvider;

  public CurrentInfoSearchListFragment_MembersInjector(
      Provider<CurrentInfoPresenter> presenterProvider,
      Provider<DefaultErrorPresenter> errorPresenterProvider) {
    this.presenterProvider = presenterProvider;
    this.errorPresenterProvider = errorPresenterProvider;
  }

  @Override
  public void injectMembers(CurrentInfoSearchListFragment instance) {
    // The presenter is set first, then the error presenter. Calling injectMembers again replaces
    // both fields with whatever the providers return next.
    injectPresenter(instance, presenterProvider.get());
    injectErrorPresenter(instance, errorPresenterProvider.get());
  }

  public static MembersInjector<CurrentInfoSearchListFragment> create(Provider<CurrentInfoPresenter> presenterProvider, Provider<DefaultErrorPresenter> errorPresenterProvider) {
    return new CurrentInfoSearchListFragment_MembersInjector(presenterProvider, errorPresenterProvider);}

  public static void injectPresenter(
      CurrentInfoSearchListFragment instance, CurrentInfoPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectErrorPresenter(
      CurrentInfoSearchListFragment instance, DefaultErrorPresenter errorPresenter) {
    instance.errorPresenter = errorPresenter;
  }
}
