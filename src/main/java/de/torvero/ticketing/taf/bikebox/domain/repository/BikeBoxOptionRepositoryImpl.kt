/*
 * Keeps the user's bike box choices in behavior relays and merges them into one BikeBoxOption
 * stream. Choosing a place resets the terms, the box and the period. Choosing a box resets the
 * period, so a later choice never outlives the choice it depends on. Each selected place gets its
 * prices from the product repository before it is combined. prepareSale takes the current option
 * once and passes it to the basket.
 */
package de.torvero.ticketing.taf.bikebox.domain.repository

import com.jakewharton.rxrelay3.BehaviorRelay
import de.torvero.ticketing.core.rx.State
import de.torvero.ticketing.taf.basket.domain.repository.BasketRepository
import de.torvero.ticketing.taf.bikebox.domain.model.BikeBox
import de.torvero.ticketing.taf.bikebox.domain.model.BikeBoxOption
import de.torvero.ticketing.taf.bikebox.domain.model.BikeBoxPlace
import de.torvero.ticketing.taf.bikebox.domain.model.BookPeriod
import de.torvero.ticketing.taf.product.domain.repository.ProductRepository
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import solid.optional.Optional

class BikeBoxOptionRepositoryImpl(
    private val basketRepository: BasketRepository,
    private val productRepository: ProductRepository
) : BikeBoxOptionRepository {
    /**
     * This relay has no default, so getOption emits nothing until a place has been selected.
     */
    private var selectedPlaceAction: BehaviorRelay<BikeBoxPlace> = BehaviorRelay.create()
    private var checkTermAction = BehaviorRelay.createDefault(false)
    /**
     * Box and period start out as an empty Optional so the combined option can emit before
     * either is chosen.
     */
    private var selectedBoxAction = BehaviorRelay.createDefault(Optional.empty<BikeBox>())
    private var selectedPeriodAction = BehaviorRelay.createDefault(Optional.empty<BookPeriod>())

    override fun checkTerm(checked: Boolean) {
        checkTermAction.accept(checked)
    }

    override fun getOption(): Flowable<BikeBoxOption> {
        // combineLatest emits only after all four sources have emitted once, and then again on
        // every change. Because of this, the place relay with no default controls when the first
        // option appears.
        return Flowable.combineLatest(
            selectedPlaceAction.toFlowable(BackpressureStrategy.LATEST).flatMap { mapPlaceInfo(it) },
            selectedBoxAction.toFlowable(BackpressureStrategy.LATEST),
            selectedPeriodAction.toFlowable(BackpressureStrategy.LATEST),
            checkTermAction.toFlowable(BackpressureStrategy.LATEST),
            { place, box, period, term -> BikeBoxOption(place, box, period, term) }
        )
    }

    override fun mapPlaceInfo(place: BikeBoxPlace): Flowable<BikeBoxPlace> {
        // Each booking period takes its price from the product whose SKU matches the facility,
        // using the bikeBoxPeriods entry of the same type. A period with no matching entry, or a
        // product with no bikeBoxPeriods, gets a null price.
        return productRepository.findProductBySku(place.bikeParkingFacility.sku).map { product ->
            place.copy(
                bikeParkingFacility = place.bikeParkingFacility.copy(
                    bikeBoxes = place.bikeParkingFacility.bikeBoxes.map {
                        it.copy(
                            bikeBoxType = it.bikeBoxType.copy(
                                bookingPeriods = it.bikeBoxType.bookingPeriods.map { period ->
                                    val price = product.bikeBoxPeriods?.find { price ->
                                        price.type == period.bookingPeriodType
                                    }
                                    period.copy(
                                        price = price?.price
                                    )
                                }
                            )
                        )
                    }
                )
            )
        }.onErrorReturn {
            // If the lookup fails, the place passes through without prices, so the option stream
            // keeps running instead of ending with an error.
            place
        }
    }

    override fun prepareSale(): Flowable<State<Boolean>> {
        // take(1) takes a snapshot of the current option, so later selection changes do not start
        // another basket add.
        return getOption()
            .take(1)
            .flatMap { basketRepository.addBikeBox(it) }
    }

    override fun select(box: BikeBox) {
        selectedBoxAction.accept(Optional.of(box))
        selectedPeriodAction.accept(Optional.empty())
    }

    override fun select(place: BikeBoxPlace) {
        selectedPlaceAction.accept(place)
        checkTermAction.accept(false)
        selectedBoxAction.accept(Optional.empty())
        selectedPeriodAction.accept(Optional.empty())
    }

    override fun select(period: BookPeriod) {
        selectedPeriodAction.accept(Optional.of(period))
    }
}
