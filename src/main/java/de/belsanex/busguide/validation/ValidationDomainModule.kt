/*
 * Builds the validation API from a given Retrofit instance and exposes the concrete repository
 * under its interface.
 */
package de.belsanex.busguide.validation

import retrofit2.Retrofit

class ValidationDomainModule {

    fun provideValidationApi(retrofit: Retrofit): ValidationApi =
            retrofit.create(ValidationApi::class.java)

    fun provideValidationRepository(repository: ValidationRepositoryImpl): ValidationRepository =
            repository

}
