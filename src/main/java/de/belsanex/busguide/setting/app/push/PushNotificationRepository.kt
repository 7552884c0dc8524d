package de.belsanex.busguide.setting.app.push

import i.b.e0.b.y
import q.b.a

interface PushNotificationRepository {
    /**
     * Each read emits whatever was last set, or an empty value if nothing was set or after clear.
     */
    fun getMessage(): y<a<String>>
    fun setMessage(message: String)

    fun getType(): y<a<PushType>>
    fun setType(type: PushType)

    fun clear()
}
