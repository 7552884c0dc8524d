/*
 * Builds a BookingDetailPresenter from a BookingRepository and a MyBikeRepository, each taken from
 * its own provider when get is called. newInstance is the one place the constructor is invoked, so
 * get and direct callers pass the two repositories in the same order.
 */
package de.belsanex.busguide.mrr.booking;

import dagger.internal.Factory;

import de.belsanex.busguide.mrr.mybike.MyBikeRepository;

import javax.inject.Provider;

public final class BookingDetailPresenter_Factory implements Factory<BookingDetailPresenter> {
  private final Provider<BookingRepository> bookingRepositoryProvider;

  private final Provider<MyBikeRepository> myBikeRepositoryProvider;

  public BookingDetailPresenter_Factory(
      Provider<BookingRepository> bookingRepositoryProvider,
      Provider<MyBikeRepository> myBikeRepositoryProvider) {
    this.bookingRepositoryProvider = bookingRepositoryProvider;
    this.myBikeRepositoryProvider = myBikeRepositoryProvider;
  }

  public static BookingDetailPresenter_Factory create(
      Provider<BookingRepository> bookingRepositoryProvider,
      Provider<MyBikeRepository> myBikeRepositoryProvider) {
    return new BookingDetailPresenter_Factory(bookingRepositoryProvider, myBikeRepositoryProvider);
  }

  /**
   * Takes ready instances instead of providers, for callers that already hold both repositories.
   */
  public static BookingDetailPresenter newInstance(BookingRepository bookingRepository, MyBikeRepository myBikeRepository) {
    return new BookingDetailPresenter(bookingRepository, myBikeRepository);
  }

  @Override
  public BookingDetailPresenter get() {
    BookingDetailPresenter instance =
        newInstance(bookingRepositoryProvider.get(), myBikeRepositoryProvider.get());
    return instance;
  }
}
