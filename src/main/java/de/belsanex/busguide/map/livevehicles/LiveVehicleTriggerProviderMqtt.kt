package de.belsanex.busguide.map.livevehicles

import d.e.a.b.f.MqttQos
import d.e.a.b.i.Mqtt5Client
import app.state.Empty
import i.b.e0.b.Flowable
import java.util.UUID
import r.a.Timber

internal class LiveVehicleTriggerProviderMqtt(
    private val liveVehicleApi: LiveVehicleApi
) : LiveVehicleTriggerProvider {

    /**
     * One emission is sent up front so a load happens before any broker message arrives; after
     * that, each received MQTT message becomes one trigger.
     */
    override val triggerStream: Flowable<Empty>
        get() = liveVehicleApi.mqttConnectionInfo.flatMapPublisher { (url, topic) ->
            Mqtt5Client.builder()
                .identifier(UUID.randomUUID().toString())
                .serverHost(url)
                .buildRx()
                .subscribeStreamWith()
                .topicFilter(topic)
                .qos(MqttQos.AT_LEAST_ONCE)
                .applySubscribe()
        }
            .map { Empty.EMPTY }
            .doOnNext { Timber.d("MQTT update") }
            .startWith(Flowable.just(Empty.EMPTY))
}
