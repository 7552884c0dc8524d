/*
 * Collects sale inputs in relays that each hold an Optional, and prepareSale combines their
 * current values into one PrepareSale handed to SaleRepository.prepareSales. The setters only
 * store values; nothing is sent until prepareSale is called, and each call subscribes anew, so two
 * calls give two requests. A set fare takes over from the product for relation, ticket code and
 * price level, while the start and end ids come only from the fare.
 */
package de.torvero.ticketing.amcon.sale.domain.repository

import com.jakewharton.rxrelay3.BehaviorRelay
import de.torvero.ticketing.amcon.product.domain.model.Product
import de.torvero.ticketing.amcon.product.domain.util.dateForNow
import de.torvero.ticketing.amcon.product.domain.util.isMonthTicket
import de.torvero.ticketing.amcon.product.domain.util.setTimeToBeginningOfDay
import de.torvero.ticketing.amcon.sale.domain.model.Fare
import de.torvero.ticketing.amcon.sale.domain.model.PrepareSale
import io.reactivex.rxjava3.core.BackpressureStrategy.LATEST
import io.reactivex.rxjava3.core.Flowable
import solid.optional.Optional
import java.util.Calendar
import java.util.Date

/**
 * Every field starts empty and reset() clears all of them. Fields never set stay empty and end up
 * as null in PrepareSale; a name never set is left out of the passenger name, and a sale waits
 * for a birthday.
 */
class PrepareSaleRepositoryImpl(private val saleRepository: SaleRepository) : PrepareSaleRepository {
    private val firstNameAction: BehaviorRelay<Optional<String>> = BehaviorRelay.createDefault(Optional.empty())
    private val lastNameAction: BehaviorRelay<Optional<String>> = BehaviorRelay.createDefault(Optional.empty())
    private val birthdayAction: BehaviorRelay<Optional<Date>> = BehaviorRelay.createDefault(Optional.empty())
    private val dateAction: BehaviorRelay<Optional<Date>> = BehaviorRelay.createDefault(Optional.empty())
    private val productAction: BehaviorRelay<Optional<Product>> = BehaviorRelay.createDefault(Optional.empty())
    private val fareAction: BehaviorRelay<Optional<Fare>> = BehaviorRelay.createDefault(Optional.empty())

    override fun prepareSale() {
        // Each field is read once, so one call gives exactly one prepareSales with the current
        // values; without a birthday yet, it waits for the first one set.
        Flowable.combineLatest(
            firstNameAction.toFlowable(LATEST).take(1),
            lastNameAction.toFlowable(LATEST).take(1),
            birthdayAction.toFlowable(LATEST).filter { it.isPresent }.take(1),
            dateAction.toFlowable(LATEST).take(1),
            productAction.toFlowable(LATEST).take(1),
            fareAction.toFlowable(LATEST).take(1),
            { firstName, lastName, birthday, date, product, fare ->
                PrepareSale(
                    relationID = if (fare.isPresent) fare.get().relationKeyId else product.orNull()?.relationsNumber,
                    sortExternalRef = if (fare.isPresent) fare.get().ticketCode else product.orNull()?.ticketCode,
                    priceLevelExternalRef = if (fare.isPresent) fare.get().priceLevelExternalRef else product.orNull()?.priceLevelExternalRef,
                    dateValid = date.or(dateForNow()).run {
                        // If its a month ticket "valid at" should be reflecting the first day.
                        if (product.orNull()?.isMonthTicket() == true) {
                            // E.g. a month ticket valid on the 17th becomes valid from the 1st of
                            // that month at the beginning of the day; any other product keeps the
                            // date as set, or dateForNow() when none was set.
                            val validDate = this
                            // Calendar.getInstance() uses the default time zone and locale, so the
                            // first day of the month is found in local time.
                            Calendar.getInstance().run {
                                time = validDate
                                set(Calendar.DAY_OF_MONTH, getActualMinimum(Calendar.DAY_OF_MONTH))
                                setTimeToBeginningOfDay()
                                time
                            }
                        } else {
                            this
                        }
                    },
                    externalStartId = fare.orNull()?.externalStartId,
                    externalEndId = fare.orNull()?.externalEndId,
                    passengerName = listOfNotNull(firstName.orNull(), lastName.orNull()).joinToString(" "),
                    passengerBirthDate = birthday.get()
                )
            }).doOnNext {
                // The subscription is started here and not returned; when no birthday has been
                // set, it stays open until one is.
                saleRepository.prepareSales(it)
            }.subscribe()
    }

    /**
     * A prepareSale call still waiting for a birthday keeps the other values it read when it was
     * called, even after this reset.
     */
    override fun reset() {
        firstNameAction.accept(Optional.empty())
        lastNameAction.accept(Optional.empty())
        dateAction.accept(Optional.empty())
        birthdayAction.accept(Optional.empty())
        productAction.accept(Optional.empty())
        fareAction.accept(Optional.empty())
    }

    /**
     * Setting a birthday releases any prepareSale call that was waiting for one.
     */
    override fun setBirthday(date: Date) = birthdayAction.accept(Optional.of(date))

    override fun setDate(date: Date) = dateAction.accept(Optional.of(date))

    override fun setFare(fare: Fare) = fareAction.accept(Optional.of(fare))

    override fun setFirstName(name: String) = firstNameAction.accept(Optional.of(name))

    override fun setLastName(name: String) = lastNameAction.accept(Optional.of(name))

    override fun setProduct(product: Product) = productAction.accept(Optional.of(product))
}
