/*
 * Fills the presenter and errorPresenter fields of a SubscriptionDetailFragment that already
 * exists. injectMembers takes one value from each provider and passes it to a static setter that
 * assigns the field directly. Both fields must therefore be reachable from this package. Either
 * setter can also be called alone to set one field without touching the providers.
 */
package de.belsanex.busguide.subscription;

import de.belsanex.busguide.core.errorhandling.DefaultErrorPresenter;
import de.belsanex.busguide.subscription.presenter.SubscriptionDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubscriptionDetailFragment_MembersInjector implements MembersInjector<SubscriptionDetailFragment> {
  private final Provider<SubscriptionDetailPresenter> presenterProvider;

  private final Provider<DefaultErrorPresenter> errorPresenterProvider;

  public SubscriptionDetailFragment_MembersInjector(Provider<SubscriptionDetailPresenter> presenterProvider, Provider<DefaultErrorPresenter> errorPresenterProvider) {
    this.presenterProvider = presenterProvider;
    this.errorPresenterProvider = errorPresenterProvider;
  }

  public static MembersInjector<SubscriptionDetailFragment> create(Provider<SubscriptionDetailPresenter> presenterProvider, Provider<DefaultErrorPresenter> errorPresenterProvider) {
    return new SubscriptionDetailFragment_MembersInjector(presenterProvider, errorPresenterProvider);
  }

  @Override
  public void injectMembers(SubscriptionDetailFragment instance) {
    // The presenter is assigned first. If resolving the error presenter then throws, the fragment
    // keeps its presenter and has no error presenter.
    injectPresenter(instance, presenterProvider.get());
    injectErrorPresenter(instance, errorPresenterProvider.get());
  }

  public static void injectPresenter(SubscriptionDetailFragment instance, SubscriptionDetailPresenter presenter) {
    // This is a plain assignment with no null check, so a null argument is stored as it is.
    instance.presenter = presenter;
  }

  public static void injectErrorPresenter(SubscriptionDetailFragment instance, DefaultErrorPresenter errorPresenter) {
    instance.errorPresenter = errorPresenter;
  }
}
