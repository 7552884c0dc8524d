/*
 * Dagger module: the API is built from the Retrofit qualified with @SRS, and each repository
 * interface is met by returning the implementation that Dagger injects as a parameter. Callers
 * therefore depend only on the interfaces.
 */
package de.belsanex.busguide.messaging.di

import dagger.Module
import dagger.Provides
import de.belsanex.busguide.core.srs.SRS
import de.belsanex.busguide.messaging.domain.repository.MessageRepository
import de.belsanex.busguide.messaging.domain.repository.MessageSettingRepository
import de.belsanex.busguide.messaging.domain.repository.MessagingIdProvider
import de.belsanex.busguide.messaging.domain.repository.MessagingIdProviderImpl
import de.belsanex.busguide.messaging.domain.repository.MessagingRepositoryImpl
import de.belsanex.busguide.messaging.domain.repository.MessagingSettingRepositoryImpl
import de.belsanex.busguide.messaging.domain.webservice.MessagingApi
import retrofit2.Retrofit

/**
 * Binds the messaging interfaces to their implementations; the API uses the SRS Retrofit.
 */
@Module
class MessagingModule {

    /**
     * retrofit.create builds a proxy that turns MessagingApi's annotated methods into calls on
     * that Retrofit's base URL and converters.
     */
    @Provides
    fun provideMessagingApi(@SRS retrofit: Retrofit): MessagingApi = retrofit.create(MessagingApi::class.java)

    /**
     * These pass-throughs add no scope of their own, so whether an implementation is shared
     * depends only on how its own class is bound.
     */
    @Provides
    fun provideMessageRepository(repository: MessagingRepositoryImpl): MessageRepository = repository

    @Provides
    fun provideMessageAboRepository(repository: MessagingSettingRepositoryImpl): MessageSettingRepository = repository

    @Provides
    fun provideMessagingIdProvider(provider: MessagingIdProviderImpl): MessagingIdProvider = provider
}
