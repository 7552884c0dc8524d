/*
 * Three push-setting error cases: background restriction, notification settings, or both at once.
 */
package de.belsanex.busguide.setting.app.push

enum class PushSettingError {
    BackgroundRestricted,
    NotificationSetting,
    BackgroundRestrictedAndNotificationSetting
}
