/*
 * Dagger bindings for the HTML content feature: the repository interface resolves to its injected
 * implementation, and the API is created from the shared Retrofit instance.
 */
package de.belsanex.busguide.imprint

import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
class HtmlContentDomainModule {

    @Provides
    fun provideHtmlContentRepository(repository: HtmlContentRepositoryImpl): HtmlContentRepository {
        return repository
    }

    @Provides
    fun provideHtmlContentApi(retrofit: Retrofit): HtmlContentApi {
        return retrofit.create(HtmlContentApi::class.java)
    }
}
