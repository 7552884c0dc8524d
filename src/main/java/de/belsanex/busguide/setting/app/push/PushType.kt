/*
 * Lists seven push categories as plain enum constants without data or behavior.
 */
package de.belsanex.busguide.setting.app.push

enum class PushType {
    REPORT,
    DISRUPTION,
    MESSAGING,
    SHORT_TERM,
    PLANNED,
    ACCESSIBLE,
    SPECIAL
}
