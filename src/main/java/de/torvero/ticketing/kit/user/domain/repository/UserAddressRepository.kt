/*
 * Contract for loading the user's addresses as a Flowable of State-wrapped lists.
 */
package de.torvero.ticketing.kit.user.domain.repository

import de.torvero.ticketing.core.rx.State
import de.torvero.ticketing.kit.user.domain.model.Address
import io.reactivex.rxjava3.core.Flowable

interface UserAddressRepository {

    fun address(): Flowable<State<List<Address>>>

}
