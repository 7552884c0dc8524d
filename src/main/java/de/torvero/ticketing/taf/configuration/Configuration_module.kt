/*
 * Koin module for the configuration feature. It builds ConfigurationApi from the shared Retrofit
 * instance and registers the two cache providers as singletons. It also registers a
 * payment-qualified ETagProvider, which the repository binding asks for by name.
 */
package de.torvero.ticketing.taf.configuration

import de.torvero.ticketing.core.rx.SchedulerProvider
import de.torvero.ticketing.taf.cache.ETagProvider
import de.torvero.ticketing.taf.cache.ETagProviderImpl
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

private const val PAYMENT = "payment"

val configurationModule = module {
    single { get<Retrofit>().create(ConfigurationApi::class.java) }
    single<ConfigurationCacheProvider> { ConfigurationCacheProviderImpl(get(), get(), get()) }
    single<PaymentCacheProvider> { PaymentCacheProviderImpl(get(), get(), get()) }
    // The named qualifier means only lookups that pass named(PAYMENT), like the repository binding
    // below, receive this instance.
    single<ETagProvider>(named(PAYMENT)) { ETagProviderImpl(get(), PAYMENT, get()) }

    @Suppress("RemoveExplicitTypeArguments")
    single<ConfigurationRepository> {
        ConfigurationRepositoryImpl(get<ConfigurationApi>(), get<ConfigurationCacheProvider>(), get<ETagProvider>(named(PAYMENT)), get<PaymentCacheProvider>(), get<SchedulerProvider>())
    }
}
