/*
 * Keeps the push message and type in memory. Both start empty, each setter replaces its value, and
 * clear empties both again.
 */
package de.belsanex.busguide.setting.app.push

import io.reactivex.rxjava3.core.Single
import solid.optional.Optional

class PushNotificationRepositoryImpl : PushNotificationRepository {
    private var message: Optional<String> = Optional.empty()
    private var type: Optional<PushType> = Optional.empty()

    override fun getMessage(): Single<Optional<String>> {
        // Single.just captures the current value at call time, so a later set or clear does not
        // change a Single already returned.
        return Single.just(this.message)
    }

    override fun setMessage(message: String) {
        this.message = Optional.of(message)
    }

    override fun getType(): Single<Optional<PushType>> {
        return Single.just(this.type)
    }

    override fun setType(type: PushType) {
        this.type = Optional.of(type)
    }

    override fun clear() {
        this.message = Optional.empty()
        this.type = Optional.empty()
    }
}
