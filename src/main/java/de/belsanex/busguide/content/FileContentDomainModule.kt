package de.belsanex.busguide.content

import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

/**
 * Dependency injection module that provides the file content dependencies
 */
@Module
class FileContentDomainModule {

    /**
     * The API instance comes from the shared Retrofit, so it uses that client's base URL.
     */
    @Provides
    fun provideFileContentApi(retrofit: Retrofit): FileContentApi = retrofit.create(FileContentApi::class.java)

    /**
     * Binds the interface to FileContentRepositoryImpl.
     */
    @Provides
    fun provideFileContentRepository(repository: FileContentRepositoryImpl):
            FileContentRepository = repository
}
