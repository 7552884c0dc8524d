/*
 * Contract for holding one push message and type, read back as Singles whose optionals are empty
 * when unset.
 */
package de.belsanex.busguide.setting.app.push

import io.reactivex.rxjava3.core.Single
import solid.optional.Optional

interface PushNotificationRepository {
    fun getMessage(): Single<Optional<String>>
    fun setMessage(message: String)

    fun getType(): Single<Optional<PushType>>
    fun setType(type: PushType)

    fun clear()
}
