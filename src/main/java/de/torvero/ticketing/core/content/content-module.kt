package de.torvero.ticketing.core.content

import android.content.Context
import de.torvero.ticketing.core.rx.SchedulerProvider
import o.c.b.a.d.viewModel
import o.c.c.k.b
import o.c.d.b
import retrofit2.Retrofit

internal val contentModule = b {

    // The Retrofit instance is the one registered under the "smart_routing" qualifier, so file
    // requests go to that backend.
    single {
        h<Retrofit>(Retrofit::class, b("smart_routing"), null)
            .create(FileContentApi::class.java)
    }

    single<FileContentRepository> {
        FileContentRepositoryImpl(
            context = h(Context::class, null, null),
            api = h(FileContentApi::class, null, null),
            schedulerProvider = h(SchedulerProvider::class, null, null)
        )
    }

    // Each fragment gets its own view model, sharing the single repository.
    viewModel { FileContentViewModel(h(FileContentRepository::class, null, null)) }
}
