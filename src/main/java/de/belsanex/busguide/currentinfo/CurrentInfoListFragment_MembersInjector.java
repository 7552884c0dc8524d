/*
 * Injects the presenter and errorPresenter fields of a CurrentInfoListFragment from two providers.
 * injectMembers fetches a CurrentInfoPresenter and a DefaultErrorPresenter and writes them through
 * the static injectPresenter and injectErrorPresenter, which assign the fields directly. Those two
 * setters can also be called on their own.
 */
package de.belsanex.busguide.currentinfo;

import de.belsanex.busguide.core.errorhandling.DefaultErrorPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CurrentInfoListFragment_MembersInjector implements MembersInjector<CurrentInfoListFragment> {
  private final Provider<CurrentInfoPresenter> presenterProvider;

  private final Provider<DefaultErrorPresenter> errorPresenterProvider;

  public CurrentInfoListFragment_MembersInjector(Provider<CurrentInfoPresenter> presenterProvider,
      Provider<DefaultErrorPresenter> errorPresenterProvider) {
    this.presenterProvider = presenterProvider;
    this.errorPresenterProvider = errorPresenterProvider;
  }

  @Override
  public void injectMembers(CurrentInfoListFragment instance) {
    // The presenter is set before the error presenter. Each injectMembers call pulls fresh values
    // from both providers and overwrites whatever the fragment already held.
    injectPresenter(instance, presenterProvider.get());
    injectErrorPresenter(instance, errorPresenterProvider.get());
  }

  public static MembersInjector<CurrentInfoListFragment> create(Provider<CurrentInfoPresenter> presenterProvider, Provider<DefaultErrorPresenter> errorPresenterProvider) {
    return new CurrentInfoListFragment_MembersInjector(presenterProvider, errorPresenterProvider);}

  public static void injectPresenter(
      CurrentInfoListFragment instance, CurrentInfoPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectErrorPresenter(
      CurrentInfoListFragment instance, DefaultErrorPresenter errorPresenter) {
    instance.errorPresenter = errorPresenter;
  }
}
