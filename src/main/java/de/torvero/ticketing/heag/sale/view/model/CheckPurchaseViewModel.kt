/*
 * Backs the purchase check screen by copying repository streams for the product, the payment
 * methods and the favorite flag into LiveData fields, and by passing user actions on to the
 * repositories. The product, payment and favorite subscriptions start in init and run inside
 * launch, so the fields fill as soon as the model exists. Dates, favorite toggles, payment
 * selection and the sale itself only call repository methods. Their results return through the
 * streams already subscribed, or through saleState for a sale.
 */
package de.torvero.ticketing.heag.sale.view.model

import androidx.lifecycle.MutableLiveData
import de.torvero.ticketing.core.rx.RxViewModel
import de.torvero.ticketing.core.rx.State
import de.torvero.ticketing.heag.payment.domain.model.PaymentMethodResponse
import de.torvero.ticketing.heag.payment.domain.repository.PaymentRepository
import de.torvero.ticketing.heag.product.domain.model.Product
import de.torvero.ticketing.heag.product.domain.repository.FavoriteRepository
import de.torvero.ticketing.heag.sale.domain.model.Ticket
import de.torvero.ticketing.heag.sale.domain.repository.ProductOptionRepository
import de.torvero.ticketing.heag.sale.domain.repository.SaleRepository
import io.reactivex.rxjava3.core.Flowable
import java.util.Date

/**
 * Zuständig für die Überprüfungsseite eines Kaufes.
 *
 *
 * Bindet
 *
 *  * [.product] Das gewählte Produkt
 *  * [.payments] Die Zahlungsmittel
 *  * [.saleState] Der Status der Abfrage, eine Order abzuschließen
 *  * [.favorite] Ob das Produkt als Favorit markiert ist
 *
 *
 *
 * Durch loadPayments() und selectPayment() wird das Ansehen / Auswählen von Bezahlungsmitteln ermöglicht.
 *
 *
 * executeSale() schließt eine Order ab.
 */
class CheckPurchaseViewModel(
        private val productOptionRepository: ProductOptionRepository,
        private val paymentRepository: PaymentRepository,
        private val saleRepository: SaleRepository,
        private val favoriteRepository: FavoriteRepository) : RxViewModel() {

    val product = MutableLiveData<Product>()
    val payments = MutableLiveData<State<List<PaymentMethodResponse>>>()
    val saleState = MutableLiveData<State<Ticket>>()
    val favorite = MutableLiveData<Boolean>()


    init {

        launch {

            productOptionRepository
                    .productState()
                    .subscribe(product::setValue)
        }

        // The selection stream is cut to its first value with take(1), so choosing a payment later
        // does not reorder lists that arrive afterwards.
        launch {

            // the selected payment, if any, is moved to the front of the list
            Flowable.combineLatest(paymentRepository.payments(), paymentRepository.selectedPayment().take(1)) { p, opt ->

                if (opt.isPresent) {

                    p.mapDataIfPresent {

                        val selected: PaymentMethodResponse = opt.get()

                        // For example, list [A, B, C] with B selected becomes [B, A, C]; every
                        // entry equal to the selection is removed before the selection is put in
                        // front.
                        listOf(selected) + it.filter { it != selected }
                    }

                } else {

                    // With no selection, the State from payments() is passed on unchanged.
                    p
                }
            }
                    .subscribe(payments::setValue)
        }

        launch {

            // Each product emitted starts its own isFavorite lookup via flatMap, and all their
            // results are merged into favorite.
            productOptionRepository
                    .productState()
                    .flatMap { favoriteRepository.isFavorite(it) }
                    .subscribe(favorite::setValue)
        }


    }

    /**
     * Every date from the flow goes to onDateChanged; binding a second flow adds a second
     * subscription rather than replacing the first.
     */
    fun bindDatePicker(flow: Flowable<Date>) {

        launch {

            flow.subscribe(::onDateChanged)
        }
    }

    fun onDateChanged(date: Date) {

        productOptionRepository.selectDate(date)
    }

    /**
     * Returns null while no product has been loaded, and does not write favorite itself.
     */
    fun toggleFavorite(): Unit? {

        return product.value?.let(favoriteRepository::toggleFavorite)
    }

    fun selectPayment(payment: PaymentMethodResponse) {

        paymentRepository.selectPayment(payment)
    }

    fun executeSale(payment: PaymentMethodResponse) {

        // The payment is stored as the selection before the sale starts, so the repository holds
        // the method used for this order.
        paymentRepository.selectPayment(payment)

        // Each call starts a new sale subscription, and all of its states are posted to saleState.
        launch {

            saleRepository
                    .executeSale(payment)
                    .subscribe(saleState::setValue)
        }
    }

    fun loadPayments() {

        // The reloaded list arrives through the payments() subscription made in init.
        paymentRepository.reloadMyPayments()
    }

}
