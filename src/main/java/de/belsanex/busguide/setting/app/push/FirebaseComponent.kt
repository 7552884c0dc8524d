/*
 * Declares injection of dependencies into the Firebase messaging service.
 */
package de.belsanex.busguide.setting.app.push

interface FirebaseComponent {

    fun inject(service: MyFirebaseMessagingService)
}
