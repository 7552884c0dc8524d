/*
 * Turns MrrDomainModule's provideBookingRepository$app_muensterRelease into a Factory for
 * BookingRepository, fed by a provider of BookingRepositoryImpl. get obtains the implementation,
 * passes it to the module method through the static helper and returns the checked result.
 */
package de.belsanex.busguide.mrr.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.belsanex.busguide.mrr.booking.BookingRepository;
import de.belsanex.busguide.mrr.booking.BookingRepositoryImpl;

import javax.inject.Provider;

public final class MrrDomainModule_ProvideBookingRepository$app_muensterReleaseFactory implements Factory<BookingRepository> {
  private final MrrDomainModule module;

  private final Provider<BookingRepositoryImpl> repositoryProvider;

  public MrrDomainModule_ProvideBookingRepository$app_muensterReleaseFactory(MrrDomainModule module, Provider<BookingRepositoryImpl> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  public static MrrDomainModule_ProvideBookingRepository$app_muensterReleaseFactory create(MrrDomainModule module, Provider<BookingRepositoryImpl> repositoryProvider) {
    return new MrrDomainModule_ProvideBookingRepository$app_muensterReleaseFactory(module, repositoryProvider);
  }

  public static BookingRepository provideBookingRepository$app_muensterRelease(MrrDomainModule instance, BookingRepositoryImpl repository) {
    // A null return from the module fails here with a NullPointerException, before it can reach
    // any consumer of BookingRepository.
    return Preconditions.checkNotNullFromProvides(instance.provideBookingRepository$app_muensterRelease(repository));
  }

  @Override
  public BookingRepository get() {
    BookingRepository provided = provideBookingRepository$app_muensterRelease(module, repositoryProvider.get());
    return provided;
  }
}
