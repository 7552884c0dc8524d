/*
 * Turns MQTT messages into refresh triggers: the host and topic from LiveVehicleApi's connection
 * info feed a new MQTT 5 client with a random identifier, which connects and subscribes at least
 * once, and each message becomes one EmptyKind.EMPTY. One trigger is emitted first, before any
 * connection work finishes.
 */
package de.belsanex.busguide.map.livevehicles

import com.hivemq.client.mqtt.datatypes.MqttQos
import com.hivemq.client.mqtt.mqtt5.Mqtt5Client
import app.state.EmptyKind
import io.reactivex.rxjava3.core.Flowable
import java.util.UUID
import timber.log.Timber

class LiveVehicleTriggerProviderMqtt(
    private val liveVehicleApi: LiveVehicleApi
) : LiveVehicleTriggerProvider {

    override val triggerStream: Flowable<EmptyKind>
        get() = liveVehicleApi.getMqttConnectionInfo().flatMapPublisher { (url, topic) ->
            val client = Mqtt5Client.builder()
                .identifier(UUID.randomUUID().toString())
                .serverHost(url)
                .buildRx()
            client.connect()
                .ignoreElement()
                .andThen(
                    client.subscribeStreamWith()
                        .topicFilter(topic)
                        .qos(MqttQos.AT_LEAST_ONCE)
                        .applySubscribe()
                )
                .doFinally { client.disconnect().onErrorComplete().subscribe() }
        }
            .map { EmptyKind.EMPTY }
            .doOnNext { Timber.d("MQTT update") }
            .startWith(Flowable.just(EmptyKind.EMPTY))
}
