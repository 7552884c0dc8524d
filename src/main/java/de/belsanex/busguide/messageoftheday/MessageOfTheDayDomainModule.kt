/*
 * Creates the Retrofit-backed API and exposes MessageOfTheDayRepositoryImpl through its repository
 * interface. Both providers receive their dependencies as parameters.
 */
package de.belsanex.busguide.messageoftheday

import retrofit2.Retrofit

class MessageOfTheDayDomainModule {

    fun provideMessageOfTheDayApi(retrofit: Retrofit): MessageOfTheDayApi = retrofit.create(MessageOfTheDayApi::class.java)
    fun provideMessageOfTheDayRepository(repository: MessageOfTheDayRepositoryImpl): MessageOfTheDayRepository = repository
}
