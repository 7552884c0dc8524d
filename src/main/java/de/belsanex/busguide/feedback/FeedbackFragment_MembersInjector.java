/*
 * Fills a FeedbackFragment's sender, error presenter and fabric fields after the fragment exists.
 * injectMembers takes one object from each of the three providers and writes them through the
 * static setters. Other code can also use those setters one at a time.
 */
package de.belsanex.busguide.feedback;

import de.belsanex.busguide.core.errorhandling.DefaultErrorPresenter;
import de.belsanex.busguide.fabric.FabricPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedbackFragment_MembersInjector implements MembersInjector<FeedbackFragment> {
  private final Provider<FeedbackSender> senderProvider;

  private final Provider<DefaultErrorPresenter> errorPresenterProvider;

  private final Provider<FabricPresenter> fabricProvider;

  public FeedbackFragment_MembersInjector(Provider<FeedbackSender> senderProvider,
      Provider<DefaultErrorPresenter> errorPresenterProvider, Provider<FabricPresenter> fabricProvider) {
    this.senderProvider = senderProvider;
    this.errorPresenterProvider = errorPresenterProvider;
    this.fabricProvider = fabricProvider;
  }

  @Override
  public void injectMembers(FeedbackFragment instance) {
    // Each provider is called exactly once per injection, in sender, error presenter, fabric
    // order. An exception from one provider leaves the later fields unset.
    injectSender(instance, senderProvider.get());
    injectErrorPresenter(instance, errorPresenterProvider.get());
    injectFabric(instance, fabricProvider.get());
  }

  public static MembersInjector<FeedbackFragment> create(Provider<FeedbackSender> senderProvider,
      Provider<DefaultErrorPresenter> errorPresenterProvider, Provider<FabricPresenter> fabricProvider) {
    return new FeedbackFragment_MembersInjector(senderProvider, errorPresenterProvider, fabricProvider);
  }

  public static void injectSender(FeedbackFragment instance, FeedbackSender sender) {
    // Field assignment only; a null sender is stored without complaint.
    instance.sender = sender;
  }

  public static void injectErrorPresenter(FeedbackFragment instance,
      DefaultErrorPresenter errorPresenter) {
    instance.errorPresenter = errorPresenter;
  }

  public static void injectFabric(FeedbackFragment instance, FabricPresenter fabric) {
    instance.fabric = fabric;
  }
}
