/*
 * Produces AvailableBikePresenter instances from an AvailableBikeRepository and a
 * BookingRepository. The constructor and create only store the providers. get() resolves both and
 * passes them to newInstance, which calls the presenter constructor, so each get() returns a new
 * presenter.
 */
package de.belsanex.busguide.mrr.available;

import de.belsanex.busguide.mrr.booking.BookingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AvailableBikePresenter_Factory implements Factory<AvailableBikePresenter> {
  private final Provider<AvailableBikeRepository> availableBikeRepositoryProvider;

  private final Provider<BookingRepository> bookingRepositoryProvider;

  public AvailableBikePresenter_Factory(
      Provider<AvailableBikeRepository> availableBikeRepositoryProvider,
      Provider<BookingRepository> bookingRepositoryProvider) {
    this.availableBikeRepositoryProvider = availableBikeRepositoryProvider;
    this.bookingRepositoryProvider = bookingRepositoryProvider;
  }

  public static AvailableBikePresenter_Factory create(
      Provider<AvailableBikeRepository> availableBikeRepositoryProvider,
      Provider<BookingRepository> bookingRepositoryProvider) {
    return new AvailableBikePresenter_Factory(availableBikeRepositoryProvider, bookingRepositoryProvider);
  }

  public static AvailableBikePresenter newInstance(
      AvailableBikeRepository availableBikeRepository, BookingRepository bookingRepository) {
    return new AvailableBikePresenter(availableBikeRepository, bookingRepository);
  }

  @Override
  public AvailableBikePresenter get() {
    // The available-bike repository is resolved before the booking repository, matching the order
    // of the presenter constructor's parameters.
    return newInstance(availableBikeRepositoryProvider.get(), bookingRepositoryProvider.get());
  }
}
