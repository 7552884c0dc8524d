package de.belsanex.busguide.setting.app.push

import i.b.e0.b.y
import q.b.a

class PushNotificationRepositoryImpl : PushNotificationRepository {
    /**
     * Both fields start empty, so a read before any push emits an empty value rather than null.
     */
    private var message: a<String> = a.a()
    private var type: a<PushType> = a.a()

    override fun getMessage(): y<a<String>> {
        // The current value is captured when this method is called, so a later set does not change
        // a value already returned.
        return y.w(this.message)
    }

    override fun setMessage(message: String) {
        this.message = a.f(message)
    }

    override fun getType(): y<a<PushType>> {
        return y.w(this.type)
    }

    override fun setType(type: PushType) {
        this.type = a.f(type)
    }

    override fun clear() {
        this.message = a.a()
        this.type = a.a()
    }
}
