/*
 * Fills a MrrLoginFragment's presenter and errorPresenter fields from two Dagger providers.
 * injectMembers takes one value from each provider per call and hands it to the matching static
 * setter, presenter first, then error presenter. The static setters can also be called directly
 * with ready instances. Because they assign the fields directly, those fields must be reachable
 * from this package.
 */
package de.belsanex.busguide.mrr.user;

import de.belsanex.busguide.core.errorhandling.DefaultErrorPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MrrLoginFragment_MembersInjector implements MembersInjector<MrrLoginFragment> {
  private final Provider<MrrUserSessionPresenter> presenterProvider;

  private final Provider<DefaultErrorPresenter> errorPresenterProvider;

  public MrrLoginFragment_MembersInjector(
      Provider<MrrUserSessionPresenter> presenterProvider,
      Provider<DefaultErrorPresenter> errorPresenterProvider) {
    this.presenterProvider = presenterProvider;
    this.errorPresenterProvider = errorPresenterProvider;
  }

  public static MembersInjector<MrrLoginFragment> create(
      Provider<MrrUserSessionPresenter> presenterProvider,
      Provider<DefaultErrorPresenter> errorPresenterProvider) {
    return new MrrLoginFragment_MembersInjector(presenterProvider, errorPresenterProvider);
  }

  public static void injectPresenter(
      MrrLoginFragment instance, MrrUserSessionPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectErrorPresenter(
      MrrLoginFragment instance, DefaultErrorPresenter errorPresenter) {
    instance.errorPresenter = errorPresenter;
  }

  @Override
  public void injectMembers(MrrLoginFragment instance) {
    // Each call asks both providers again, so whether fragments share these objects depends on how
    // the providers are scoped.
    injectPresenter(instance, presenterProvider.get());
    injectErrorPresenter(instance, errorPresenterProvider.get());
  }
}
