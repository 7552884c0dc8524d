/*
 * Constructs a ReturnBikePresenter from a RentalBikeRepository and a BookingRepository. get()
 * resolves both providers on each call and hands them to newInstance, which calls the constructor,
 * so each get() returns a new presenter.
 */
package de.belsanex.busguide.mrr.returnbike;

import de.belsanex.busguide.mrr.booking.BookingRepository;
import de.belsanex.busguide.rentalbikes.RentalBikeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReturnBikePresenter_Factory implements Factory<ReturnBikePresenter> {
    private final Provider<RentalBikeRepository> rentalBikeRepositoryProvider;
    private final Provider<BookingRepository> bookingRepositoryProvider;

    public ReturnBikePresenter_Factory(Provider<RentalBikeRepository> rentalBikeRepositoryProvider, Provider<BookingRepository> bookingRepositoryProvider) {
        this.rentalBikeRepositoryProvider = rentalBikeRepositoryProvider;
        this.bookingRepositoryProvider = bookingRepositoryProvider;
    }

    @Override public ReturnBikePresenter get() {
        return newInstance(rentalBikeRepositoryProvider.get(), bookingRepositoryProvider.get());
    }

    public static ReturnBikePresenter_Factory create(Provider<RentalBikeRepository> rentalBikeRepositoryProvider, Provider<BookingRepository> bookingRepositoryProvider) {
        return new ReturnBikePresenter_Factory(rentalBikeRepositoryProvider, bookingRepositoryProvider);
    }

    /**
     * Callers that already hold both repositories can build a presenter here without any provider.
     * Argument order follows the constructor, rental bikes first and bookings second.
     */
    public static ReturnBikePresenter newInstance(RentalBikeRepository rentalBikeRepository, BookingRepository bookingRepository) {
        return new ReturnBikePresenter(rentalBikeRepository, bookingRepository);
    }
}
