/*
 * Builds MrrDashBoardPresenter instances by holding one Provider per constructor argument and
 * resolving all four only when get() is called. The static create method wraps the providers.
 * newInstance makes the actual constructor call with objects that are already resolved, and get()
 * chains the two so every request goes through one place. Nothing is cached here, so each get()
 * call constructs a new presenter.
 */
package de.belsanex.busguide.mrr;

import de.belsanex.busguide.mrr.booking.BookingRepository;
import de.belsanex.busguide.mrr.mybike.MyBikeRepository;
import de.belsanex.busguide.mrr.user.MrrUserSessionRepository;
import de.belsanex.busguide.rentalbikes.RentalBikeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MrrDashBoardPresenter_Factory implements Factory<MrrDashBoardPresenter> {
  private final Provider<RentalBikeRepository> rentalBikeRepositoryProvider;

  private final Provider<MyBikeRepository> myBikeRepositoryProvider;

  private final Provider<MrrUserSessionRepository> userSessionRepositoryProvider;

  private final Provider<BookingRepository> bookingRepositoryProvider;

  /**
   * Only stores the providers and does not call them. A null provider is not checked here and
   * would first show up as a NullPointerException on the first get().
   */
  public MrrDashBoardPresenter_Factory(
      Provider<RentalBikeRepository> rentalBikeRepositoryProvider,
      Provider<MyBikeRepository> myBikeRepositoryProvider,
      Provider<MrrUserSessionRepository> userSessionRepositoryProvider,
      Provider<BookingRepository> bookingRepositoryProvider) {
    this.rentalBikeRepositoryProvider = rentalBikeRepositoryProvider;
    this.myBikeRepositoryProvider = myBikeRepositoryProvider;
    this.userSessionRepositoryProvider = userSessionRepositoryProvider;
    this.bookingRepositoryProvider = bookingRepositoryProvider;
  }

  public static MrrDashBoardPresenter_Factory create(
      Provider<RentalBikeRepository> rentalBikeRepositoryProvider,
      Provider<MyBikeRepository> myBikeRepositoryProvider,
      Provider<MrrUserSessionRepository> userSessionRepositoryProvider,
      Provider<BookingRepository> bookingRepositoryProvider) {
    return new MrrDashBoardPresenter_Factory(rentalBikeRepositoryProvider, myBikeRepositoryProvider, userSessionRepositoryProvider, bookingRepositoryProvider);
  }

  public static MrrDashBoardPresenter newInstance(RentalBikeRepository rentalBikeRepository,
      MyBikeRepository myBikeRepository, MrrUserSessionRepository userSessionRepository,
      BookingRepository bookingRepository) {
    return new MrrDashBoardPresenter(rentalBikeRepository, myBikeRepository, userSessionRepository, bookingRepository);
  }

  @Override
  public MrrDashBoardPresenter get() {
    // Arguments are resolved left to right in constructor order, so if one provider throws, the
    // providers after it are never asked.
    return newInstance(rentalBikeRepositoryProvider.get(), myBikeRepositoryProvider.get(), userSessionRepositoryProvider.get(), bookingRepositoryProvider.get());
  }
}
