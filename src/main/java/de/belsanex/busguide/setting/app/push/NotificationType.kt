/*
 * Kinds of push notification, declared as plain enum constants.
 */
package de.belsanex.busguide.setting.app.push

enum class NotificationType {

    TrafficReport,
    TrafficDisruption,
    SpecialTrafficInfo,
    TrafficDisruptionEvag,
}
