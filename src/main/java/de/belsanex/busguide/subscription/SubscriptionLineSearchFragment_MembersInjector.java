/*
 * Gives a SubscriptionLineSearchFragment a SubscriptionLinePresenter, the same presenter type the
 * line fragment receives, together with a DefaultErrorPresenter. injectMembers resolves the
 * presenter, then the error presenter, and each static setter writes its field directly on the
 * fragment.
 */
package de.belsanex.busguide.subscription;

import de.belsanex.busguide.core.errorhandling.DefaultErrorPresenter;
import de.belsanex.busguide.subscription.presenter.SubscriptionLinePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubscriptionLineSearchFragment_MembersInjector implements MembersInjector<SubscriptionLineSearchFragment> {
  private final Provider<SubscriptionLinePresenter> presenterProvider;

  private final Provider<DefaultErrorPresenter> errorPresenterProvider;

  public SubscriptionLineSearchFragment_MembersInjector(Provider<SubscriptionLinePresenter> presenterProvider, Provider<DefaultErrorPresenter> errorPresenterProvider) {
    this.presenterProvider = presenterProvider;
    this.errorPresenterProvider = errorPresenterProvider;
  }

  public static MembersInjector<SubscriptionLineSearchFragment> create(Provider<SubscriptionLinePresenter> presenterProvider, Provider<DefaultErrorPresenter> errorPresenterProvider) {
    return new SubscriptionLineSearchFragment_MembersInjector(presenterProvider, errorPresenterProvider);
  }

  @Override
  public void injectMembers(SubscriptionLineSearchFragment instance) {
    // The order matters only when something fails: if the error presenter provider throws, the
    // presenter has already been set.
    injectPresenter(instance, presenterProvider.get());
    injectErrorPresenter(instance, errorPresenterProvider.get());
  }

  public static void injectPresenter(SubscriptionLineSearchFragment instance, SubscriptionLinePresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectErrorPresenter(SubscriptionLineSearchFragment instance, DefaultErrorPresenter errorPresenter) {
    // Any earlier error presenter is overwritten, and a null argument is stored as it is.
    instance.errorPresenter = errorPresenter;
  }
}
