/*
 * Assigns FareListFragment's presenter and appNavigator fields from two Dagger providers after the
 * fragment exists. injectMembers pulls one value from each provider and passes it to the matching
 * static inject method, presenter before navigator.
 */
package de.belsanex.busguide.routeselection.fare;

import de.belsanex.busguide.core.appnavigation.AppNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FareListFragment_MembersInjector implements MembersInjector<FareListFragment> {
  private final Provider<FarePresenter> presenterProvider;
  private final Provider<AppNavigator> appNavigatorProvider;

  public FareListFragment_MembersInjector(Provider<FarePresenter> presenterProvider,
      Provider<AppNavigator> appNavigatorProvider) {
    this.presenterProvider = presenterProvider;
    this.appNavigatorProvider = appNavigatorProvider;
  }

  public static MembersInjector<FareListFragment> create(Provider<FarePresenter> presenterProvider,
      Provider<AppNavigator> appNavigatorProvider) {
    return new FareListFragment_MembersInjector(presenterProvider, appNavigatorProvider);
  }

  public static void injectAppNavigator(FareListFragment instance, AppNavigator appNavigator) {
    instance.appNavigator = appNavigator;
  }

  public static void injectPresenter(FareListFragment instance, FarePresenter presenter) {
    instance.presenter = presenter;
  }

  @Override
  public void injectMembers(FareListFragment instance) {
    // Each provider is called once per injection, so injecting the same fragment twice replaces
    // both fields with whatever the providers return the second time.
    injectPresenter(instance, presenterProvider.get());
    injectAppNavigator(instance, appNavigatorProvider.get());
  }
}
