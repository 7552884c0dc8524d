/*
 * Retrofit endpoints for scooters near a point, a user's voucher code and the voucher campaign;
 * each returns a Single emitting one parsed response or an error.
 */
package de.belsanex.busguide.tierscooter.domain.webservice

import de.belsanex.busguide.tierscooter.domain.model.TierCampaign
import de.belsanex.busguide.tierscooter.domain.model.TierScooter
import de.belsanex.busguide.tierscooter.domain.model.TierVoucher

import io.reactivex.rxjava3.core.Single

import retrofit2.http.GET
import retrofit2.http.Query

interface TierScooterApi {

    /**
     * Retrofit drops a null latitude or longitude from the query; distance is always sent.
     */
    @GET(value = "escooter")
    fun getData(@Query(value="latitude")latitude: Double?,
                @Query(value="longitude")longitude: Double?,
                    @Query(value="distance")distance: Int) : Single<List<TierScooter>>


    @GET(value = "voucher/code")
    fun getVoucher(@Query(value="userId")userId: String) : Single<TierVoucher>


    @GET(value = "voucher/campaign")
    fun getCampaign() : Single<TierCampaign>
}
