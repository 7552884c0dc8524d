/*
 * Fills the presenter and appNavigator fields of an already constructed FareInfoListFragment from
 * two Dagger providers. The static inject methods each assign one field. injectMembers asks each
 * provider for a value at injection time and passes it on, presenter first.
 */
package de.belsanex.busguide.routeselection.fare;

import de.belsanex.busguide.core.appnavigation.AppNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FareInfoListFragment_MembersInjector implements MembersInjector<FareInfoListFragment> {
  private final Provider<FareInfoPresenter> presenterProvider;
  private final Provider<AppNavigator> appNavigatorProvider;

  public FareInfoListFragment_MembersInjector(Provider<FareInfoPresenter> presenterProvider,
      Provider<AppNavigator> appNavigatorProvider) {
    this.presenterProvider = presenterProvider;
    this.appNavigatorProvider = appNavigatorProvider;
  }

  public static MembersInjector<FareInfoListFragment> create(Provider<FareInfoPresenter> presenterProvider,
      Provider<AppNavigator> appNavigatorProvider) {
    return new FareInfoListFragment_MembersInjector(presenterProvider, appNavigatorProvider);
  }

  /**
   * Writes straight to the fragment's field, so that field must be visible to this package; no
   * null check is made here.
   */
  public static void injectAppNavigator(FareInfoListFragment instance, AppNavigator appNavigator) {
    instance.appNavigator = appNavigator;
  }

  public static void injectPresenter(FareInfoListFragment instance, FareInfoPresenter presenter) {
    instance.presenter = presenter;
  }

  @Override
  public void injectMembers(FareInfoListFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectAppNavigator(instance, appNavigatorProvider.get());
  }
}
