/*
 * Dagger module that creates the feedback API from Retrofit and supplies FeedbackSenderImpl
 * wherever a FeedbackSender is injected.
 */
package de.belsanex.busguide.feedback

import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
class FeedbackDomainModule {

    @Provides
    internal fun provideFeedbackApi(retrofit: Retrofit): FeedbackApi {
        return retrofit.create(FeedbackApi::class.java)
    }

    @Provides
    internal fun provideFeedbackProvider(provider: FeedbackSenderImpl): FeedbackSender {
        return (provider)
    }

}
