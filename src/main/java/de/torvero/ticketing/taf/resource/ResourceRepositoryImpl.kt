/*
 * Looks up a resource's text by id: it fetches the catalog from the API, saves it locally, and
 * falls back to the saved copy when the server reports it unchanged.
 */
package de.torvero.ticketing.taf.resource

import de.torvero.ticketing.core.rx.FlowableSingleCache
import de.torvero.ticketing.core.rx.SchedulerProvider
import de.torvero.ticketing.core.rx.State
import de.torvero.ticketing.kit.core.error.ApiException
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single

class ResourceRepositoryImpl(
    private val api: ResourceApi,
    private val cacheProvider: ResourceCacheProvider,
    private val schedulerProvider: SchedulerProvider
) : ResourceRepository {

    private val cache = FlowableSingleCache.create<ResourceResponse>()

    private fun apiResponse(): Flowable<ResourceResponse> {
        return api.resources()
            .doOnSuccess { cacheProvider.cache(it.body()!!) }
            .map { it.body()!! }
            .onErrorResumeNext {
                // On NotModified the catalog stored earlier by cache() is read back instead, and
                // any other error passes through.
                if (it is ApiException.NotModified) {
                    cacheProvider.resources()
                } else {
                    Single.error(it)
                }
            }
            .toFlowable()
    }

    override fun loadResource(id: String): Flowable<State<String>> {
        // An unknown id yields State.idle(null); errors reach onErrorReturn after the scheduler
        // switch and become State.error, and State.loading() is always emitted first.
        return apiResponse()
            .compose(cache.cache(1))
            .map { response -> response.resources.firstOrNull { it.resourceId == id } }
            .doOnError { cache.clearCache() }
            .map { resource -> State.idle(resource?.resource) }
            .compose(schedulerProvider.applySchedulers())
            .onErrorReturn { State.error(it) }
            .startWith(Flowable.just(State.loading()))
    }
}
