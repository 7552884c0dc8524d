/*
 * Supplies ticket categories to the screen, filtered by product location restrictions. Each
 * checkLocation call fetches a location that restarts category loading. requestPermission is the
 * hook called when a restricted product is checked without a location.
 */
package de.torvero.ticketing.taf.product.view.model

import android.location.Location
import androidx.lifecycle.MutableLiveData
import com.jakewharton.rxrelay3.PublishRelay
import de.torvero.ticketing.core.rx.RxViewModel
import de.torvero.ticketing.core.rx.State
import de.torvero.ticketing.core.util.meterDistanceBetweenPoints
import de.torvero.ticketing.taf.option.domain.repository.LocationRepository
import de.torvero.ticketing.taf.product.domain.model.Category
import de.torvero.ticketing.taf.product.domain.repository.ProductRepository
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import solid.optional.Optional

class TicketCategoryViewModel(
    private val productRepository: ProductRepository,
    private val locationRepository: LocationRepository
) : RxViewModel() {

    val state = MutableLiveData<State<List<Category>>>()
    /**
     * Defaults to doing nothing; the screen replaces it to ask for location access.
     */
    var requestPermission: () -> Unit = {}
    /**
     * Emits on each checkLocation call and drives the pipeline below.
     */
    private val locationAction = PublishRelay.create<Unit>()

    init {
        launch {
            // LATEST keeps only the newest location request while a lookup is still running.
            // Categories show without a location until one arrives; each location replaces the
            // stream of the one before.
            locationAction.toFlowable(BackpressureStrategy.LATEST)
                .switchMap { locationRepository.currentLocation() }
                .map { Optional.of(it) }
                .startWithItem(Optional.empty())
                .switchMap { loadCategories(it.orNull()) }
                .subscribe { state.value = it }
        }
    }

    // Hides restricted products outside all of their areas (or all of them without a location)
    // and drops categories left without a visible product.
    fun checkRestriction(categories: List<Category>, location: Location? = null) =
        categories.map { category ->
            category.copy(products = category.products.map {
                if (it.restriction != null) {
                    // True when no area contains the location. For example, a point 800 m from a
                    // centre with a 500 m radius matches nothing, so the product is hidden; at 400
                    // m it shows. An empty area list also hides the product.
                    val inRestrictionsArea = location?.let { l ->
                        it.restriction.restrictions
                            .firstOrNull { restrictions -> meterDistanceBetweenPoints(l.latitude, l.longitude, restrictions.coordinate.latitude, restrictions.coordinate.longitude) <= restrictions.radiusInMeter } == null
                    } ?: run {
                        // Runs once per restricted product on each evaluation done without a
                        // location.
                        requestPermission()
                        true
                    }

                    // Invisible products stay in the list; only the category filter below removes
                    // anything.
                    it.copy(invisible = inRestrictionsArea)
                } else it
            })
        }.filter { c -> c.products.any { !it.invisible } }

    /**
     * Applies checkRestriction to the data of each category state the repository emits.
     */
    private fun loadCategories(location: Location? = null): Flowable<State<List<Category>>> = productRepository.categories()
        .map { s ->
            s.mapDataIfPresent { checkRestriction(it, location) }
        }

    fun checkLocation() {
        locationAction.accept(Unit)
    }

    /**
     * Results arrive only through the repository stream observed in init, not from this call.
     */
    fun reload() {
        productRepository.loadCategory()
    }


}
