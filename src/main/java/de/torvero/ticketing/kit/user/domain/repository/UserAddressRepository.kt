package de.torvero.ticketing.kit.user.domain.repository

import de.torvero.ticketing.core.rx.State
import de.torvero.ticketing.kit.user.domain.model.Address
import i.b.e0.b.g_2

/**
 * An empty list is a valid successful result.
 */
interface UserAddressRepository {

    fun address(): g_2<State<List<Address>>>

}
