/*
 * Holds the product being configured in a relay fed by the product repository's selected product
 * and rewritten on every traveller-name change. Name edits go through changeName as
 * index-flag-name triples. The init pipeline applies each triple to the latest product and pushes
 * the copy back into the same relay, so productState subscribers see every edit. The selected date
 * lives in a separate relay with no initial value.
 */
package de.torvero.ticketing.heag.sale.domain.repository

import com.jakewharton.rxrelay3.BehaviorRelay
import com.jakewharton.rxrelay3.PublishRelay
import de.torvero.ticketing.heag.product.domain.model.Product
import de.torvero.ticketing.heag.product.domain.repository.ProductRepository
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import solid.optional.Optional
import java.util.Date

internal class ProductOptionRepositoryImpl(
    productRepository: ProductRepository
) : ProductOptionRepository {

    /**
     * Replays the latest product to new subscribers. Both selectProduct emissions and edited
     * copies land here, so a later selectProduct emission replaces earlier name edits.
     */
    private val state: BehaviorRelay<Product> = BehaviorRelay.create()

    // traveller index, true for the first name or false for the last name, new name
    private val changeName: PublishRelay<Triple<Int, Boolean, String>> = PublishRelay.create()
    /**
     * Starts empty, so selectedDate() emits nothing until selectDate has been called once.
     */
    private val selectDate: BehaviorRelay<Optional<Date>> = BehaviorRelay.create()

    init {
        productRepository.selectProduct()
            .subscribe(state)

        // Requires state to hold a product before the first name change; otherwise the !! throws.
        changeName.toFlowable(BackpressureStrategy.LATEST)
            .map { change ->
                val product = state.value!!
                product.copy(
                    productParameterSets = product.productParameterSets?.map { paramSet ->
                        if (paramSet.productParameters?.travellerName != null &&
                            paramSet.productParameters.travellerName.travellers.isNotEmpty()
                        ) {
                            // The same index is edited in every parameter set that has travellers:
                            // changeTravellerFirstName(1, "Anna") sets the firstName of the second
                            // traveller in each such set. An index outside the list changes no
                            // traveller, but a new product copy is still emitted.
                            val travellers =
                                paramSet.productParameters.travellerName.travellers.mapIndexed { index, traveller ->
                                    if (index == change.first) {
                                        if (change.second) {
                                            traveller.copy(firstName = change.third)
                                        } else {
                                            traveller.copy(lastName = change.third)
                                        }
                                    } else {
                                        traveller
                                    }
                                }
                            paramSet.copy(
                                productParameters = paramSet.productParameters.copy(
                                    travellerName = paramSet.productParameters.travellerName.copy(
                                        travellers = travellers
                                    )
                                )
                            )
                        } else {
                            paramSet
                        }
                    }
                )
            }
            .subscribe(state)
    }

    override fun changeTravellerFirstName(
        index: Int,
        name: String
    ) {
        changeName.accept(Triple(index, true, name))
    }

    override fun changeTravellerLastName(
        index: Int,
        name: String
    ) {
        changeName.accept(Triple(index, false, name))
    }

    override fun productState(): Flowable<Product> =
        state.toFlowable(BackpressureStrategy.LATEST)

    override fun selectDate(date: Date) {
        selectDate.accept(Optional.of(date))
    }

    override fun selectedDate(): Flowable<Optional<Date>> =
        selectDate.toFlowable(BackpressureStrategy.LATEST)
}
