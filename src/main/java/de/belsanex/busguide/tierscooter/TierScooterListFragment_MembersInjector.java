/*
 * Fills the presenter and errorPresenter fields of an existing TierScooterListFragment instead of
 * constructing it. injectMembers takes one value from each of the two providers and assigns it
 * through the matching static inject method. The fragment must already exist, and its fields stay
 * unset until injectMembers runs, so it cannot rely on them before that call.
 */
package de.belsanex.busguide.tierscooter;

import de.belsanex.busguide.core.errorhandling.DefaultErrorPresenter;
import de.belsanex.busguide.tierscooter.presenter.TierScooterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TierScooterListFragment_MembersInjector implements MembersInjector<TierScooterListFragment> {
  private final Provider<TierScooterPresenter> presenterProvider;

  private final Provider<DefaultErrorPresenter> errorPresenterProvider;

  public TierScooterListFragment_MembersInjector(Provider<TierScooterPresenter> presenterProvider, Provider<DefaultErrorPresenter> errorPresenterProvider) {
      this.presenterProvider = presenterProvider;
      this.errorPresenterProvider = errorPresenterProvider;
   }

  /**
   * Writes the field directly, so the fragment's presenter field must be visible from this
   * package; these static helpers also let callers inject a single field without a provider.
   */
  public static void injectPresenter(
      TierScooterListFragment instance, TierScooterPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectErrorPresenter(
      TierScooterListFragment instance, DefaultErrorPresenter errorPresenter) {
    instance.errorPresenter = errorPresenter;
  }

  @Override
  public void injectMembers(TierScooterListFragment instance) {
    // The presenter is set before the error presenter; each provider is read once per injection.
    injectPresenter(instance, presenterProvider.get());
    injectErrorPresenter(instance, errorPresenterProvider.get());
  }

  public static MembersInjector<TierScooterListFragment> create(
      Provider<TierScooterPresenter> presenterProvider, Provider<DefaultErrorPresenter> errorPresenterProvider) {
    return new TierScooterListFragment_MembersInjector(presenterProvider, errorPresenterProvider);
  }
}
