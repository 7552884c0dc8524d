/*
 * Declares reactive sources for scooters, campaigns and vouchers, mostly wrapped in State for
 * loading, idle and error. In the shown implementation, reload() restarts eScooter and
 * tierCampaign.
 */
package de.belsanex.busguide.tierscooter.domain.repository

import app.location.LocationState2
import de.belsanex.busguide.core.baseclasses.State
import de.belsanex.busguide.tierscooter.domain.model.TierCampaign
import de.belsanex.busguide.tierscooter.domain.model.TierScooter
import de.belsanex.busguide.tierscooter.domain.model.TierVoucher

import io.reactivex.rxjava3.core.Flowable

import solid.collections.Pair

interface TierScooterRepository {
    val eScooter: Flowable<State<Pair<List<TierScooter>, LocationState2>>>
    fun campaign(): Flowable<State<TierCampaign>>
    val tierCampaign: Flowable<TierCampaign>
    fun reload()
    fun voucher(id: String): Flowable<State<TierVoucher>>
}
