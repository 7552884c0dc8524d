/*
 * Gives a SubscriptionLineFragment a SubscriptionLinePresenter and a DefaultErrorPresenter.
 * injectMembers resolves both providers, presenter first, and routes each value through a static
 * setter that writes the matching field. The setters can be used without the providers to place
 * values directly.
 */
package de.belsanex.busguide.subscription;

import de.belsanex.busguide.core.errorhandling.DefaultErrorPresenter;
import de.belsanex.busguide.subscription.presenter.SubscriptionLinePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubscriptionLineFragment_MembersInjector implements MembersInjector<SubscriptionLineFragment> {
  private final Provider<SubscriptionLinePresenter> presenterProvider;

  private final Provider<DefaultErrorPresenter> errorPresenterProvider;

  public SubscriptionLineFragment_MembersInjector(Provider<SubscriptionLinePresenter> presenterProvider, Provider<DefaultErrorPresenter> errorPresenterProvider) {
    this.presenterProvider = presenterProvider;
    this.errorPresenterProvider = errorPresenterProvider;
  }

  public static MembersInjector<SubscriptionLineFragment> create(Provider<SubscriptionLinePresenter> presenterProvider, Provider<DefaultErrorPresenter> errorPresenterProvider) {
    return new SubscriptionLineFragment_MembersInjector(presenterProvider, errorPresenterProvider);
  }

  @Override
  public void injectMembers(SubscriptionLineFragment instance) {
    // Each provider is asked once per injection, so each call to injectMembers overwrites both
    // fields with newly resolved values.
    injectPresenter(instance, presenterProvider.get());
    injectErrorPresenter(instance, errorPresenterProvider.get());
  }

  public static void injectPresenter(SubscriptionLineFragment instance, SubscriptionLinePresenter presenter) {
    // There is no check here, so a null presenter is stored unchanged.
    instance.presenter = presenter;
  }

  public static void injectErrorPresenter(SubscriptionLineFragment instance, DefaultErrorPresenter errorPresenter) {
    instance.errorPresenter = errorPresenter;
  }
}
