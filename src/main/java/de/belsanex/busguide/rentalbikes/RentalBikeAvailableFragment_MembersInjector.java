/*
 * Sets the userSessionRepository field on a RentalBikeAvailableFragment that has already been
 * constructed. injectMembers takes a repository from the stored provider and assigns it through
 * the static injectUserSessionRepository, which writes the field directly.
 */
package de.belsanex.busguide.rentalbikes;

import de.belsanex.busguide.mrr.user.MrrUserSessionRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RentalBikeAvailableFragment_MembersInjector implements MembersInjector<RentalBikeAvailableFragment> {
  private final Provider<MrrUserSessionRepository> userSessionRepositoryProvider;

  public RentalBikeAvailableFragment_MembersInjector(
      Provider<MrrUserSessionRepository> userSessionRepositoryProvider) {
    this.userSessionRepositoryProvider = userSessionRepositoryProvider;
  }

  public static MembersInjector<RentalBikeAvailableFragment> create(
      Provider<MrrUserSessionRepository> userSessionRepositoryProvider) {
    return new RentalBikeAvailableFragment_MembersInjector(userSessionRepositoryProvider);
  }

  public static void injectUserSessionRepository(RentalBikeAvailableFragment instance,
      MrrUserSessionRepository userSessionRepository) {
    // Direct field write, so the field must be visible from this package. Any earlier value is
    // overwritten, including when injectMembers runs a second time on the same fragment.
    instance.userSessionRepository = userSessionRepository;
  }

  @Override
  public void injectMembers(RentalBikeAvailableFragment instance) {
    injectUserSessionRepository(instance, userSessionRepositoryProvider.get());
  }
}
