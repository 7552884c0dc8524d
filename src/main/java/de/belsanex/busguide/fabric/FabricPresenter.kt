/*
 * Puts Firebase Analytics and Crashlytics behind one stored on/off setting and a set of screen and
 * action logging methods. Each SDK handle is fetched once at construction and stays null if
 * Firebase is unavailable, so calls on it do nothing. Public log methods map a screen or action to
 * a fixed event name and optional parameters, then pass through private helpers that each return
 * early when useEvent is false. CrashReportingTree reads the same setting to decide whether to
 * forward logs.
 */
package de.belsanex.busguide.fabric

import android.content.Context
import android.os.Bundle

import androidx.core.os.bundleOf

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics

import de.belsanex.busguide.R
import de.belsanex.busguide.core.domain.PreferencesRepository

import kotlin.text.trim

class FabricPresenter(
    private val context: Context,
    private val preferencesRepository: PreferencesRepository
) {

    /**
     * Catching Throwable keeps construction from failing when Firebase is not set up; the
     * resulting null short-circuits every analytics call below.
     */
    private val analytics = try {
        FirebaseAnalytics.getInstance(context)
    } catch (e: Throwable) {
        null
    }

    private val crashlytics = try {
        FirebaseCrashlytics.getInstance()
    } catch (e: Throwable) {
        null
    }

    /**
     * The value is read from preferences and is true when no value has been stored yet.
     */
    var isFabricEnable: Boolean
        get() = preferencesRepository.getBoolean(FABRIC, true)
        set(fabric) {
            // The value is stored first, then collection on both SDKs is switched to match. The
            // getter reads only the preference, never the SDK state.
            preferencesRepository.putBoolean(FABRIC, fabric)
            analytics?.setAnalyticsCollectionEnabled(fabric)
            crashlytics?.setCrashlyticsCollectionEnabled(fabric)
        }

    /**
     * This has no useEvent check of its own; each of the three request methods checks before
     * calling it.
     */
    private fun requestBusAccessEvent(type: String) {
        analytics?.logEvent(
            "share_image",
            bundleOf(
                "Service" to type
            )
        )
    }

    // Event logging is disabled: the setting is read, but no event is ever sent.
    private val useEvent: Boolean
        get() {
            isFabricEnable
            return false
        }

    /**
     * Logs the event under the given name with an empty parameter bundle.
     */
    private fun logContentView(contentName: String) {
        if (!useEvent) return

        analytics?.logEvent(
            contentName,
            Bundle()
        )
    }

    /**
     * Sends one string parameter. For example, logAbfahrt("X") sends key Haltestelle with value X
     * under the event Abfahrten.
     */
    private fun logContentView(contentName: String, key: String, value: String) {
        if (!useEvent) return

        analytics?.logEvent(
            contentName,
            bundleOf(key to value)
        )
    }

    /**
     * report chooses the type label: true gives the first label and false the second. The Report
     * and Distribution wrappers below pass true and false.
     */
    private fun logPush(report: Boolean, title: String) {
        if (!useEvent) return

        analytics?.logEvent(
            "Nachricht",
            bundleOf(
                "Titel" to title,
                "Typ" to if (report) "Verkehrsmeldungen" else "Verkehrsstörungen"
            )
        )
    }

    /**
     * status picks one of two text values, and report picks the type label the same way as in
     * logPush.
     */
    private fun logPushStatus(report: Boolean, status: Boolean) {
        if (!useEvent) return

        analytics?.logEvent(
            "PushEinstellung",
            bundleOf(
                "Status" to if (status) "an" else "aus",
                "Typ" to if (report) "Verkehrsmeldungen" else "Verkehrsstörungen"
            )
        )
    }

    fun logAbfahrt(station: String) {
        logContentView("Abfahrten", "Haltestelle", station)
    }

    fun logAbfahrtMonitor() {
        logContentView("Abfahrtsmonitor")
    }

    fun logBuyTicket() {
        logContentView(context.getString(R.string.btn_by_tickets))
    }

    fun logMotd() {
        logContentView("MOTD")
    }

    fun logMyTickets() {
        // trim strips surrounding whitespace from the string resource, so the event name has no
        // leading or trailing spaces.
        logContentView(context.getString(R.string.btn_my_tickets).trim())
    }

    fun logPushDistributionStatus(enable: Boolean) {
        logPushStatus(false, enable)
    }

    fun logPushReportStatus(enable: Boolean) {
        logPushStatus(true, enable)
    }

    fun logReceiveDistributionPush(title: String) {
        logPush(false, title)
    }

    fun logReceiveReportPush(title: String) {
        logPush(true, title)
    }

    fun logRoute() {
        logContentView("Verbindung")
    }

    fun logRouteDetail() {
        logContentView("Fahrtdetails")
    }

    fun logRouteStart() {
        logContentView("Fahrt_Gestartet")
    }

    /**
     * Start and destination are sent separately and also joined. For example, A and B give
     * Start_Ziel "A - B".
     */
    fun logRoutes(start: String, destination: String) {
        if (!useEvent) return

        analytics?.logEvent(
            "Verbindungen",
            bundleOf(
                "Start" to start,
                "Ziel" to destination,
                "Start_Ziel" to "$start - $destination"
            )
        )
    }

    fun logSelectTime() {
        logContentView("Zeit")
    }

    fun logSendFeedback() {
        logContentView("Feedback_Gesendet")
    }

    fun logShowDisruption(title: String) {
        logContentView("Verkehrsstörung", "Title", title)
    }

    fun logShowDisruptionList() {
        logContentView("Verkehrsstörungen")
    }

    fun logShowLinePlan(title: String) {
        logContentView("Liniennetzplan", "Title", title)
    }

    fun logShowLinePlanList() {
        logContentView("Liniennetzpläne")
    }

    fun logShowMap() {
        logContentView("Karte")
    }

    fun logShowReport(title: String) {
        logContentView("Verkehrsmeldung", "Title", title)
    }

    fun logShowReportList() {
        logContentView("Verkehrsmeldungen")
    }

    fun logTicketTab() {
        logContentView("Tickets")
    }

    fun requestBusService() {
        if (!useEvent) return

        requestBusAccessEvent("Servicewunsch")
    }

    fun requestBusStop() {
        if (!useEvent) return

        requestBusAccessEvent("Haltewunsch")
    }

    fun requestDoorFinderSignal() {
        if (!useEvent) return

        requestBusAccessEvent("Türfindesignalwunsch")
    }

    companion object {
        /**
         * This preference key is shared by the getter and the setter of isFabricEnable.
         */
        private const val FABRIC = "USE_FABRIC"
    }
}
