/*
 * Exposes each of the four repository implementations under its interface type. Every provider
 * method returns the implementation it receives, unchanged, so callers that ask for an interface
 * get the implementation instance passed in. Nothing is wrapped or built here, so which instance
 * is shared depends on whoever supplies the implementation argument.
 */
package de.belsanex.busguide.mrr.di

import de.belsanex.busguide.mrr.available.AvailableBikeRepository
import de.belsanex.busguide.mrr.available.AvailableBikeRepositoryImpl
import de.belsanex.busguide.mrr.booking.BookingRepository
import de.belsanex.busguide.mrr.booking.BookingRepositoryImpl
import de.belsanex.busguide.mrr.mybike.MyBikeRepository
import de.belsanex.busguide.mrr.mybike.MyBikeRepositoryImpl
import de.belsanex.busguide.mrr.user.MrrUserSessionRepository
import de.belsanex.busguide.mrr.user.MrrUserSessionRepositoryImpl

class MrrDomainModule {

    internal fun provideMrrUserSessionRepository(repository: MrrUserSessionRepositoryImpl): MrrUserSessionRepository =
        repository

    internal fun provideAvailableBikeRepository(repository: AvailableBikeRepositoryImpl): AvailableBikeRepository =
        repository

    internal fun provideBookingRepository(repository: BookingRepositoryImpl): BookingRepository =
        repository

    internal fun provideMyBikeRepository(repository: MyBikeRepositoryImpl): MyBikeRepository =
        repository
}
