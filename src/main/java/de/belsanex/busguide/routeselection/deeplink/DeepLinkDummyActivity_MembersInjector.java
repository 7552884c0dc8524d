/*
 * Fills the deepLinkRepository field of an already created DeepLinkDummyActivity. injectMembers
 * fetches one repository from the provider and writes it through the static setter.
 */
package de.belsanex.busguide.routeselection.deeplink;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeepLinkDummyActivity_MembersInjector implements MembersInjector<DeepLinkDummyActivity> {
  private final Provider<DeepLinkRepository> deepLinkRepositoryProvider;

  public DeepLinkDummyActivity_MembersInjector(
      Provider<DeepLinkRepository> deepLinkRepositoryProvider) {
    this.deepLinkRepositoryProvider = deepLinkRepositoryProvider;
  }

  @Override
  public void injectMembers(DeepLinkDummyActivity instance) {
    // The field keeps its prior value until this runs, so the activity must be injected before it
    // reads deepLinkRepository.
    injectDeepLinkRepository(instance, deepLinkRepositoryProvider.get());
  }

  public static MembersInjector<DeepLinkDummyActivity> create(
      Provider<DeepLinkRepository> deepLinkRepositoryProvider) {
    return new DeepLinkDummyActivity_MembersInjector(deepLinkRepositoryProvider);
  }

  public static void injectDeepLinkRepository(DeepLinkDummyActivity instance,
      DeepLinkRepository deepLinkRepository) {
    // Direct field assignment requires the field to be visible from this package.
    instance.deepLinkRepository = deepLinkRepository;
  }
}
