/*
 * Stores an incoming push's message and type in the repository, then routes by type. Reports and
 * disruptions open their screens through the navigator, messaging goes to the attached view, and
 * any other type opens current info with the type passed along.
 */
package de.belsanex.busguide.setting.app.push

import de.belsanex.busguide.core.appnavigation.AppNavigator
import app.presenter.Presenter
import timber.log.Timber

class PushMessagePresenter(
    private val appNavigator: AppNavigator,
    private val repository: PushNotificationRepository
) : Presenter<PushMessagePresenter.View>() {
    interface View : Presenter.View2 {
        fun showMessaging()
    }

    fun handlePush(
        type: PushType,
        message: String,
    ) {
        Timber.d("handlePush %s, type %s", message, type)
        // Storing happens before routing, so both values are already set when any navigation call
        // runs.
        this.repository.setMessage(message)
        this.repository.setType(type)

        when (type) {
            PushType.REPORT -> this.appNavigator.showTrafficReport()
            PushType.DISRUPTION -> this.appNavigator.showSpecialTrafficInfo()
            // With no view attached, nothing is shown here, but the message and type stay stored.
            PushType.MESSAGING -> this.view?.showMessaging()
            else -> this.appNavigator.showCurrentInfo(type)
        }
    }
}
