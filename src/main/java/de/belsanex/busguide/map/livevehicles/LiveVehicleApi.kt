/*
 * Retrofit endpoints: one returns live vehicle updates wrapped in the raw HTTP response, the other
 * returns MQTT connection info.
 */
package de.belsanex.busguide.map.livevehicles

import io.reactivex.rxjava3.core.Single
import retrofit2.Response
import retrofit2.http.GET

interface LiveVehicleApi {
    @GET("vehiclelivedata/")
    fun getVehicleLiveUpdates(): Single<Response<LiveVehicleUpdates>>

    @GET("mqtt/info/")
    fun getMqttConnectionInfo(): Single<MqttConnectionInfo>
}
