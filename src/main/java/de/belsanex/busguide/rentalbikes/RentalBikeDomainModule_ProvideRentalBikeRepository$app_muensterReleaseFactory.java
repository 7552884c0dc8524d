/*
 * Binds the RentalBikeRepository interface to a RentalBikeRepositoryImpl through
 * RentalBikeDomainModule. Each get obtains an implementation from rentalBikeRepositoryImplProvider
 * and hands it to the module's provide method. It returns the module's result after the null
 * check. Callers asking for the interface receive whatever object the implementation provider
 * yields.
 */
package de.belsanex.busguide.rentalbikes;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RentalBikeDomainModule_ProvideRentalBikeRepository$app_muensterReleaseFactory implements Factory<RentalBikeRepository> {
  private final RentalBikeDomainModule module;

  /**
   * Source of the concrete repository. This factory never constructs one itself, so the
   * implementation's own dependencies and lifetime are decided by whoever supplies this provider.
   */
  private final Provider<RentalBikeRepositoryImpl> rentalBikeRepositoryImplProvider;

  public RentalBikeDomainModule_ProvideRentalBikeRepository$app_muensterReleaseFactory(
      RentalBikeDomainModule module,
      Provider<RentalBikeRepositoryImpl> rentalBikeRepositoryImplProvider) {
    this.module = module;
    this.rentalBikeRepositoryImplProvider = rentalBikeRepositoryImplProvider;
  }

  public static RentalBikeDomainModule_ProvideRentalBikeRepository$app_muensterReleaseFactory create(
      RentalBikeDomainModule module,
      Provider<RentalBikeRepositoryImpl> rentalBikeRepositoryImplProvider) {
    return new RentalBikeDomainModule_ProvideRentalBikeRepository$app_muensterReleaseFactory(
        module, rentalBikeRepositoryImplProvider);
  }

  /**
   * The implementation is passed in from outside, and the module returns it as the interface type.
   * The result passes through Preconditions.checkNotNullFromProvides.
   */
  public static RentalBikeRepository provideRentalBikeRepository$app_muensterRelease(
      RentalBikeDomainModule instance, RentalBikeRepositoryImpl rentalBikeRepositoryImpl) {
    return Preconditions.checkNotNullFromProvides(instance.provideRentalBikeRepository$app_muensterRelease(rentalBikeRepositoryImpl));
  }

  @Override
  public RentalBikeRepository get() {
    return provideRentalBikeRepository$app_muensterRelease(module, rentalBikeRepositoryImplProvider.get());
  }
}
