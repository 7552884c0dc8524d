/*
 * Registers the info feature with Koin: the InfoApi is built from the Retrofit instance in the
 * graph, and the cache provider, repository and view model get their dependencies by type through
 * get().
 */
package de.torvero.ticketing.taf.info.di

import de.torvero.ticketing.taf.info.domain.repository.InfoCacheProvider
import de.torvero.ticketing.taf.info.domain.repository.InfoCacheProviderImpl
import de.torvero.ticketing.taf.info.domain.repository.InfoRepository
import de.torvero.ticketing.taf.info.domain.repository.InfoRepositoryImpl
import de.torvero.ticketing.taf.info.domain.webservice.InfoApi
import de.torvero.ticketing.taf.info.ui.InfoViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import retrofit2.Retrofit

val infoModule =
    module {
        // Needs a Retrofit definition in the Koin graph; singles are created lazily on first
        // request, so a missing one fails then, not at startup.
        single { get<Retrofit>().create(InfoApi::class.java) }
        single<InfoCacheProvider> { InfoCacheProviderImpl(get(), get(), get()) }
        single<InfoRepository> { InfoRepositoryImpl(get(), get(), get()) }
        viewModel { InfoViewModel(get()) }
    }
