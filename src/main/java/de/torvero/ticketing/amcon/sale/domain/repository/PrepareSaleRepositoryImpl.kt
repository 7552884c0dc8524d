package de.torvero.ticketing.amcon.sale.domain.repository

import d.g.b.BehaviorRelay
import de.torvero.ticketing.amcon.product.domain.model.Product
import de.torvero.ticketing.amcon.product.domain.util.dateForNow
import de.torvero.ticketing.amcon.product.domain.util.isMonthTicket
import de.torvero.ticketing.amcon.product.domain.util.setTimeToBeginningOfDay
import de.torvero.ticketing.amcon.sale.domain.model.Fare
import de.torvero.ticketing.amcon.sale.domain.model.PrepareSale
import i.b.e0.b.BackpressureStrategy.LATEST
import i.b.e0.b.Flowable
import q.b.a
import java.util.Calendar
import java.util.Date

/**
 * Every field starts empty and reset() clears all of them. Fields never set stay empty and end up
 * as null in PrepareSale.
 */
class PrepareSaleRepositoryImpl(private val saleRepository: SaleRepository) : PrepareSaleRepository {
    private val firstNameAction: BehaviorRelay<a<String>> = BehaviorRelay.createDefault(a.a())
    private val lastNameAction: BehaviorRelay<a<String>> = BehaviorRelay.createDefault(a.a())
    private val birthdayAction: BehaviorRelay<a<Date>> = BehaviorRelay.createDefault(a.a())
    private val dateAction: BehaviorRelay<a<Date>> = BehaviorRelay.createDefault(a.a())
    private val productAction: BehaviorRelay<a<Product>> = BehaviorRelay.createDefault(a.a())
    private val fareAction: BehaviorRelay<a<Fare>> = BehaviorRelay.createDefault(a.a())

    override fun prepareSale() {
        // Each field is read once, so one call gives exactly one prepareSales with the current
        // values.
        Flowable.combineLatest(
            firstNameAction.toFlowable(LATEST).take(1),
            lastNameAction.toFlowable(LATEST).take(1),
            birthdayAction.toFlowable(LATEST).take(1),
            dateAction.toFlowable(LATEST).take(1),
            productAction.toFlowable(LATEST).take(1),
            fareAction.toFlowable(LATEST).take(1),
            { firstName, lastName, birthday, date, product, fare ->
                PrepareSale(
                    relationKeyId = if (fare.d()) fare.b().relationKeyId else product.h()?.relationsNumber,
                    ticketCode = if (fare.d()) fare.b().ticketCode else product.h()?.ticketCode,
                    priceLevelExternalRef = if (fare.d()) fare.b().priceLevelExternalRef else product.h()?.priceLevelExternalRef,
                    dateValid = date.g(dateForNow()).run {
                        // If its a month ticket "valid at" should be reflecting the first day.
                        if (product.h()?.isMonthTicket() == true) {
                            // Month tickets move to the first day of that month at the start of
                            // the day, so 17 March at 14:30 becomes 1 March at 00:00.
                            Calendar.getInstance().run {
                                time = this@run
                                set(Calendar.DAY_OF_MONTH, getActualMinimum(Calendar.DAY_OF_MONTH))
                                setTimeToBeginningOfDay()
                                time
                            }
                        } else {
                            // If no date was set, the current date from dateForNow() is used.
                            this
                        }
                    },
                    startStationNo = fare.h()?.externalStartId,
                    endStationNo = fare.h()?.externalEndId,
                    customerName = "${firstName.h()} ${lastName.h()}",
                    birthdate = birthday.b()
                )
            }).doOnNext {
                saleRepository.prepareSales(it)
            }.subscribe()
    }

    override fun reset() {
        firstNameAction.accept(a.a())
        lastNameAction.accept(a.a())
        dateAction.accept(a.a())
        birthdayAction.accept(a.a())
        productAction.accept(a.a())
        fareAction.accept(a.a())
    }

    override fun setBirthday(date: Date) = birthdayAction.accept(a.f(date))

    override fun setDate(date: Date) = dateAction.accept(a.f(date))

    override fun setFare(fare: Fare) = fareAction.accept(a.f(fare))

    override fun setFirstName(name: String) = firstNameAction.accept(a.f(name))

    override fun setLastName(name: String) = lastNameAction.accept(a.f(name))

    override fun setProduct(product: Product) = productAction.accept(a.f(product))
}
