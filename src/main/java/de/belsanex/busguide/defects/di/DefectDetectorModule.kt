/*
 * Dagger bindings: Retrofit builds the DefectApi implementation, and any request for
 * DefectDetectorRepository is served by the injected DefectDetectorRepositoryImpl.
 */
package de.belsanex.busguide.defects.di

import dagger.Module
import dagger.Provides
import de.belsanex.busguide.defects.domain.DefectApi
import de.belsanex.busguide.defects.domain.DefectDetectorRepository
import de.belsanex.busguide.defects.domain.DefectDetectorRepositoryImpl
import retrofit2.Retrofit

@Module
class DefectDetectorModule {

    @Provides
    internal fun provideDefectApi(retrofit: Retrofit): DefectApi = retrofit.create(DefectApi::class.java)

    @Provides
    internal fun provideDefectDetectorRepository(repository: DefectDetectorRepositoryImpl): DefectDetectorRepository = repository
}
