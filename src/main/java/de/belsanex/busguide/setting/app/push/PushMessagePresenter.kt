package de.belsanex.busguide.setting.app.push

import de.belsanex.busguide.core.appnavigation.AppNavigator
import app.presenter.a

class PushMessagePresenter(
    private val appNavigator: AppNavigator,
    private val repository: PushNotificationRepository
) : a<PushMessagePresenter.View>() {
    interface View : a.a_2 {
        fun showMessaging()
    }

    fun handlePush(
        type: PushType,
        message: String,
    ) {
        r.a.a.a("handlePush %s, type %s", message, type)
        // The message and type are stored before navigating, so the screen that opens can read
        // them from the repository.
        this.repository.setMessage(message)
        this.repository.setType(type)

        when (type) {
            PushType.REPORT -> this.appNavigator.showTrafficReport()
            PushType.DISRUPTION -> this.appNavigator.showSpecialTrafficInfo()
            // If no view is attached, this push type only updates the repository and nothing is
            // shown.
            PushType.MESSAGING -> this.view?.showMessaging()
            else -> this.appNavigator.showCurrentInfo(type)
        }
    }
}
