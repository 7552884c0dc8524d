/*
 * Executes a sale by taking one snapshot each of the configured product, the selected trip date
 * and the current user, merging them into a SaleRequest and sending it through ShopApi.
 * combineLatest fires only after all three sources have emitted. take(1) on each source limits
 * every call to a single request. The API result is wrapped as loading, then idle with the Ticket,
 * or error.
 */
package de.torvero.ticketing.heag.sale.domain.repository

import de.torvero.ticketing.core.rx.SchedulerProvider
import de.torvero.ticketing.core.rx.State
import de.torvero.ticketing.core.user.domain.AccountProvider
import de.torvero.ticketing.heag.payment.domain.model.PaymentMethodResponse
import de.torvero.ticketing.heag.product.domain.model.Product
import de.torvero.ticketing.heag.product.domain.model.ShoppingCart
import de.torvero.ticketing.heag.product.domain.model.ShoppingCartProduct
import de.torvero.ticketing.heag.product.domain.model.SaleRequest
import de.torvero.ticketing.heag.sale.domain.model.Ticket
import de.torvero.ticketing.heag.sale.domain.webservice.ShopApi
import de.torvero.ticketing.heag.user.domain.model.HeagUser
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.Function3
import solid.optional.Optional
import java.util.Date

class SaleRepositoryImpl(
    private val api: ShopApi,
    private val productOptionRepository: ProductOptionRepository,
    private val accountProvider: AccountProvider,
    private val schedulerProvider: SchedulerProvider
) : SaleRepository {

    override fun executeSale(payment: PaymentMethodResponse): Flowable<State<Ticket>> {
        return Flowable.combineLatest(
            productOptionRepository.productState().take(1),
            productOptionRepository.selectedDate().take(1),
            accountProvider.user().map {
                it.get() as HeagUser
            }.take(1),
            Function3<Product, Optional<Date>, HeagUser, SaleRequest> { product, selectedDate, user ->
                val p = if (selectedDate.isPresent) {
                    product.copy(
                        productParameterSets = product.productParameterSets?.map { productParameterSet ->
                            productParameterSet.productParameters?.tripDate?.let {
                                productParameterSet.copy(
                                    productParameters = productParameterSet.productParameters.copy(
                                        tripDate = it.copy(
                                            tripDateNowSelected = false,
                                            selectedDate = selectedDate.get()
                                        )
                                    )
                                )
                            } ?: productParameterSet
                        }
                    )
                } else {
                    product
                }

                SaleRequest(
                    payMethod = payment,
                    shoppingCart = ShoppingCart(
                        items = listOf(
                            ShoppingCartProduct(
                                product = p
                            )
                        )
                    ),
                    billingAddressId = user.addresses.firstOrNull()?.id ?: ""
                )
            }
        ).flatMap {
            // onErrorReturn turns only errors from this inner request into State.error.
            api.executeSale(it)
                .toFlowable()
                .map {
                    State.idle(it)
                }
                .compose(schedulerProvider.applySchedulers())
                .onErrorReturn {
                    State.error(it)
                }
                .startWith(Flowable.just(State.loading()))
        }
    }
}
