/*
 * Queries the product search service with a FindProductRequest and turns the reply into a stream
 * of State values. Optional request fields become query parameters only when they are set. A set
 * date is also handed to the product option repository. Callers first see a loading state, then
 * either the idle product list or an error.
 */
package de.torvero.ticketing.taf.product.domain.repository

import de.torvero.ticketing.core.rx.SchedulerProvider
import de.torvero.ticketing.core.rx.State
import de.torvero.ticketing.taf.option.domain.repository.ProductOptionRepository
import de.torvero.ticketing.taf.product.domain.model.FindProductRequest
import de.torvero.ticketing.taf.product.domain.model.Product
import de.torvero.ticketing.taf.product.domain.webservice.FindProductApi
import io.reactivex.rxjava3.core.Flowable
import java.text.SimpleDateFormat
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone

class FindProductRepositoryImpl(
    private val api: FindProductApi,
    private val productOptionRepository: ProductOptionRepository,
    private val schedulerProvider: SchedulerProvider
) : FindProductRepository {

    override fun findProduct(request: FindProductRequest): Flowable<State<List<Product>>> {
        return api.findProduct(
            request.allZones,
            request.combinedZones,
            HashMap<String, String>().apply {
                request.startId?.let { put("startId", it) }
                request.startName?.let { put("startName", it) }
                request.stopId?.let { put("stopId", it) }
                request.stopName?.let { put("stopName", it) }
                // Price level "A2W" is requested as "A"
                request.efaPS?.let { put("pricelevel", if (it == "A2W") "A" else it) }
                request.date?.let {
                    // The date is formatted in UTC and suffixed with a
                    // literal 'Z'.
                    put("date", SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH).apply {
                        timeZone = TimeZone.getTimeZone("UTC")
                    }.format(it))
                }
            }
        ).toFlowable()
            .doOnNext { request.date?.let { productOptionRepository.setData(it) } }
            .map { State.idle(it.products) }
            .compose(schedulerProvider.applySchedulers())
            .onErrorReturn { State.error(it) }
            .startWith(Flowable.just(State.loading()))
    }

}
