/*
 * Fetches the legal-information response from the server, writes it to local storage, and picks
 * out the one text a caller asks for. Each info() call first emits a loading state, then an idle
 * state with data or an error state. When the server answers not modified, the stored copy is used
 * instead. Results also pass through an in-memory cache that all calls share.
 */
package de.torvero.ticketing.taf.info.domain.repository

import de.torvero.ticketing.core.rx.FlowableSingleCache
import de.torvero.ticketing.core.rx.SchedulerProvider
import de.torvero.ticketing.core.rx.State
import de.torvero.ticketing.kit.core.error.ApiException
import de.torvero.ticketing.taf.info.domain.model.InfoResponse
import de.torvero.ticketing.taf.info.domain.webservice.InfoApi
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single

class InfoRepositoryImpl(
    private val api: InfoApi,
    private val cacheProvider: InfoCacheProvider,
    private val schedulerProvider: SchedulerProvider
) : InfoRepository {

    /**
     * This cache is cleared whenever loading fails.
     */
    private val cache = FlowableSingleCache.create<State<InfoResponse>>()

    /**
     * body()!! relies on a successful response having a body. The file write runs before the
     * mapping, so if it throws, the stream ends in an error state.
     */
    private fun loadData() = api.info()
        .doOnSuccess { cacheProvider.cache(it.body()!!) }
        .map { it.body()!! }
        // Fall back to the cached copy when the server reports no change
        .onErrorResumeNext { error ->
            if (error is ApiException.NotModified) cacheProvider.infos() else Single.error(error)
        }
        .toFlowable()
        .map { State.idle(it) }
        .doOnError { cache.clearCache() }
        .onErrorReturn { error -> State.error<InfoResponse>(error) }
        .compose(schedulerProvider.applySchedulers())
        .compose(cache.cache(1))
        .startWith(Flowable.just(State.loading()))

    override fun info(info: Info): Flowable<State<String>> = loadData()
        .map {
            it.mapDataIfPresent {
                when (info) {
                    Info.Contact -> it.contact.orEmpty()
                    Info.Impress -> it.impress.orEmpty()
                    Info.Conditions -> it.conditions.orEmpty()
                    Info.CancellationTerms -> it.cancellationTerms.orEmpty()
                    Info.DataProtection -> it.dataProtection.orEmpty()
                    // Example: AdditionalConditions reads the fahrradbox entry, and a missing
                    // entry gives an empty string.
                    Info.AdditionalConditions -> it.additionalConditions["fahrradbox"].orEmpty()
                    Info.BikeBoxDisclaimer -> it.additionalConditions["fahrradboxdisclaimer"].orEmpty()
                }
            }
        }

}
