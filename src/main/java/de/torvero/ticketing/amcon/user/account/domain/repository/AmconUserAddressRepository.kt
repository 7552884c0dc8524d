/*
 * Exposes the user's addresses from the address endpoint as a state stream. It emits loading
 * first, then the response data as an idle list, or an error state if the request fails.
 */
package de.torvero.ticketing.amcon.user.account.domain.repository

import de.torvero.ticketing.amcon.user.account.domain.webservice.UserAddressApi
import de.torvero.ticketing.core.rx.SchedulerProvider
import de.torvero.ticketing.core.rx.State
import de.torvero.ticketing.kit.user.domain.model.Address
import de.torvero.ticketing.kit.user.domain.repository.UserAddressRepository
import io.reactivex.rxjava3.core.Flowable

internal class AmconUserAddressRepository(
    private val api: UserAddressApi,
    private val schedulerProvider: SchedulerProvider
) : UserAddressRepository {

    override fun address(): Flowable<State<List<Address>>> {
        return api.address()
                .toFlowable()
                .map { State.idle(it.data as List<Address>) }
                .onErrorReturn { State.error(it) }
                .compose(schedulerProvider.applySchedulers())
                .startWith(Flowable.just(State.loading()))
    }

}
