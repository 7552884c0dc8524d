/*
 * Registers the content feature in Koin. The API is built from a named Retrofit instance, the
 * repository gets the context, API and scheduler provider, and the view model gets the repository.
 */
package de.torvero.ticketing.core.content

import android.content.Context
import de.torvero.ticketing.core.rx.SchedulerProvider
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

internal val contentModule = module {

    single {
        // Uses the Retrofit instance registered under the "smart_routing" qualifier.
        get<Retrofit>(Retrofit::class, named("smart_routing"), null)
            .create(FileContentApi::class.java)
    }

    single<FileContentRepository> {
        FileContentRepositoryImpl(
            context = get(Context::class, null, null),
            api = get(FileContentApi::class, null, null),
            schedulerProvider = get(SchedulerProvider::class, null, null)
        )
    }

    viewModel { FileContentViewModel(get(FileContentRepository::class, null, null)) }
}
