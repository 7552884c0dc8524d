/*
 * Drives a home-screen widget that shows nearby stations and their departures, greyed out or
 * replaced by a hint when location permission or location settings are off. The companion senders,
 * the refresh button and the station buttons all send broadcasts to this provider, and onReceive
 * handles them. For each broadcast it builds RemoteViews from the permission and location state,
 * applies that action's changes, pushes the result to every instance of this provider and then
 * asks the departure list to refetch its rows. The list rows themselves come from
 * DepartureWidgetRemoteViewsService, and the injected presenter does the loading.
 */
package de.belsanex.busguide.widget.departure

import android.Manifest
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import android.provider.Settings
import android.view.View
import android.widget.RemoteViews

import androidx.core.app.TaskStackBuilder
import androidx.core.content.ContextCompat

import de.belsanex.busguide.R
import de.belsanex.busguide.core.AppController
import de.belsanex.busguide.core.MainActivity
import de.belsanex.busguide.routeselection.model.Station
import de.belsanex.busguide.utils.DistanceUtil

import java.io.Serializable

import javax.inject.Inject

import timber.log.Timber

class DepartureWidgetProvider : AppWidgetProvider() {

    companion object {

		/**
		 * These actions are private, so only intents built in this class reach the custom branches
		 * of onReceive.
		 */
		private const val ACTION_UPDATE_DEPARTURES = "de.torvero.muenster.UPDATE_DEPARTURES"
        private const val ACTION_UPDATE_STATIONS = "de.torvero.muenster.UPDATE_STATIONS"
        private const val ACTION_RELOAD = "de.torvero.muenster.RELOAD"
        private const val ACTION_SELECT_STATION = "de.torvero.muenster.SELECT_STATION"

        private const val IS_LOADING = "IS_LOADING"
        private const val IS_EMPTY = "IS_EMPTY"
        private const val STATIONS = "STATIONS"
        private const val INDEX = "INDEX"

        /**
         * Public because the row factory puts STATION into each row's fill-in intent, and the
         * label click puts SHOW_DEPARTURE_MONITOR into the intent that opens MainActivity.
         */
        const val STATION = "STATION"
        const val SHOW_DEPARTURE_MONITOR = "SHOW_DEPARTURE_MONITOR"

        /**
         * Each PendingIntent gets its own request code, so that FLAG_UPDATE_CURRENT does not let
         * one overwrite another's extras. Station buttons use their slot index instead.
         */
        private const val REQUEST_CODE_ON_LABEL_CLICK = 544
        private const val REQUEST_CODE_ON_REFRESH_CLICK = 677
        private const val REQUEST_CODE_ON_ITEM_CLICK = 753

        /**
         * The explicit component makes the broadcast reach only this provider. The
         * ACTION_UPDATE_DEPARTURES branch reads IS_EMPTY there and defaults it to true when it is
         * missing.
         */
        fun sendRefreshDepartures(context: Context, isEmpty: Boolean, isLoading: Boolean) {
            Timber.d("sendRefreshDepartures -> isLoading: $isLoading")

            val intent = Intent(ACTION_UPDATE_DEPARTURES).apply {
                putExtra(IS_LOADING, isLoading)
                putExtra(IS_EMPTY, isEmpty)
                component = ComponentName(context, DepartureWidgetProvider::class.java)
            }

            context.sendBroadcast(intent)
        }

        fun sendRefreshStations(context: Context, stations: List<StationWidget>, isLoading: Boolean) {
            Timber.d("sendRefreshStations -> isLoading: $isLoading, stations: ${stations.size}")

            val intent = Intent(ACTION_UPDATE_STATIONS).apply {
                component = ComponentName(context, DepartureWidgetProvider::class.java)
                putExtra(IS_LOADING, isLoading)
                // The cast throws ClassCastException when the runtime class of the passed list is
                // not Serializable.
                putExtra(STATIONS, stations as Serializable)
            }
            context.sendBroadcast(intent)
        }
    }

    @Inject
    lateinit var presenter: DepartureWidgetPresenter

    /**
     * Builds the full layout for each widget id: it binds the list to the views service, sets the
     * empty view and wires the label, the refresh button and the list rows to their intents.
     */
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)

        val widgets = HashMap<Int, RemoteViews>()
        appWidgetIds.forEach { widgetId: Int ->
            val widget = RemoteViews(context.packageName, R.layout.widget_departures)

            val intent = Intent(context, DepartureWidgetRemoteViewsService::class.java)
            widget.setRemoteAdapter(R.id.widgetDepartureListView, intent)
            // The host shows android.R.id.empty on its own when the adapter count is 0. onReceive
            // also writes its hint text into this view.
            widget.setEmptyView(R.id.widgetDepartureListView, android.R.id.empty)

            val clickPendingIntent = Intent(context, MainActivity::class.java).let {
                it.putExtra(SHOW_DEPARTURE_MONITOR, true)
                PendingIntent.getActivity(context, REQUEST_CODE_ON_LABEL_CLICK, it, PendingIntent.FLAG_UPDATE_CURRENT)
            }

            widget.setOnClickPendingIntent(R.id.widgetDepartureLabel, clickPendingIntent)
            // Tapping the empty area opens the departure monitor, the same as tapping the label.
            widget.setOnClickPendingIntent(android.R.id.empty, clickPendingIntent)

            val refreshIntent = Intent(context, DepartureWidgetProvider::class.java).apply {
                action = ACTION_RELOAD
            }
            // Refresh goes back to this provider as ACTION_RELOAD and is handled in onReceive.
            widget.setOnClickPendingIntent(R.id.widgetDeparturesRefresh, PendingIntent.getBroadcast(context, REQUEST_CODE_ON_REFRESH_CLICK, refreshIntent, PendingIntent.FLAG_UPDATE_CURRENT))


            val showPendingIntentTemplate = Intent(context, MainActivity::class.java)
            // The row factory merges this template with each row's fill-in intent, so a tapped row
            // opens MainActivity with that row's STATION extra.
            val pendingIntent = TaskStackBuilder.create(context).addNextIntent(showPendingIntentTemplate).getPendingIntent(REQUEST_CODE_ON_ITEM_CLICK, PendingIntent.FLAG_UPDATE_CURRENT)
            widget.setPendingIntentTemplate(R.id.widgetDepartureListView, pendingIntent)

            // let the widget load
            appWidgetManager.updateAppWidget(widgetId, widget)
            // Runs once per widget id, so three placed widgets trigger three reloads in one
            // onUpdate call.
            presenter.reload()

            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetIds, R.id.widgetDepartureListView)

            widgets[widgetId] = widget
        }
    }

    override fun onEnabled(context: Context) {
        super.onEnabled(context)
        // Runs only when the first instance of the widget is placed.
        presenter.reload()
    }

    override fun onDisabled(context: Context) {
        super.onDisabled(context)
        presenter.destroy()
    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        super.onDeleted(context, appWidgetIds)
        // Destroys the presenter whenever any instance is removed, even if other instances are
        // still placed.
        presenter.destroy()
    }

    override fun onReceive(context: Context, intent: Intent) {
        // injected here, not at construction: a host may build the receiver before the app starts
        if (!::presenter.isInitialized) AppController.instance.rootComponent.inject(this)
        // super.onReceive sends the system widget broadcasts on to onUpdate, onEnabled and the
        // other callbacks, which use the presenter, so injection has to happen before this call.
        super.onReceive(context, intent)

        val action = intent.action

        val appWidgetManager = AppWidgetManager.getInstance(context)
        val name = ComponentName(context, DepartureWidgetProvider::class.java)
        // Every branch updates through the ComponentName, so all instances of the widget show the
        // same state.
        val appWidgetIds = appWidgetManager.getAppWidgetIds(name)

        val widget = RemoteViews(context.packageName, R.layout.widget_departures)
        val hasPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
        val isLocationEnabled = isLocationEnable(context)
        // Defaults to false here, so the hint below is filled in when the extra is missing.
        val isLoading = intent.getBooleanExtra(IS_LOADING, false)

        Timber.d("onReceive $action -> hasPermission: $hasPermission, isLocationEnabled: $isLocationEnabled, isLoading: $isLoading")

        // Both sections stay hidden unless the permission is granted and location is on. The
        // station-update branch can override this.
        widget.setViewVisibility(R.id.widgetStations, if (hasPermission && isLocationEnabled) View.VISIBLE else View.GONE)
        widget.setViewVisibility(R.id.widgetDepartureListView, if (hasPermission && isLocationEnabled) View.VISIBLE else View.GONE)
        widget.setImageViewResource(R.id.widgetDeparturesRefresh, R.drawable.ic_refresh_black_18dp)

        // Worked example: with permission granted, location off and not loading, the hint is
        // title_enable_gps. While loading the hint is blank, so the empty view is hidden.
        val hint: String
        if (isLoading) {
            hint = ""
        } else {
            hint = context.getString(when {
                !hasPermission -> R.string.title_enable_location_permission
                !isLocationEnabled -> R.string.title_enable_gps
                else -> R.string.title_no_result
            })
        }
        // Only sets the text. Whether the view is visible is decided by setEmptyView in the
        // branches.
        widget.setTextViewText(android.R.id.empty, hint)

        when (action) {
            ACTION_UPDATE_STATIONS -> {
                // The STATIONS extra must be present, because a null value fails the cast to a
                // non-null List. sendRefreshStations always adds it.
                val stations = intent.getSerializableExtra(STATIONS) as List<StationWidget>
                val isEmpty = stations.isEmpty()

                Timber.d("ACTION_UPDATE_STATIONS -> stationIsEmpty: $isEmpty, isLoading: $isLoading")

                // An empty station list hides both the station row and the departures, whatever
                // the permission state.
                widget.setViewVisibility(R.id.widgetStations, if (isEmpty) View.GONE else View.VISIBLE)
                widget.setViewVisibility(R.id.widgetDepartureListView, if (isEmpty) View.GONE else View.VISIBLE)

                initLoadingView(widget, intent)
                setEmptyView(widget, if (isEmpty) hint else "")

                // The list index picks which station slot in the layout gets filled.
                stations.forEachIndexed { index, it ->
                    updateStation(context, widget, it.station, it.selected, index)
                }

                appWidgetManager.updateAppWidget(name, widget)
            }
            ACTION_SELECT_STATION -> {
                val station = intent.getSerializableExtra(STATION) as Station
                // A missing index counts as slot 0.
                val index = intent.getIntExtra(INDEX, 0)

                presenter.load(station)

                // Disables the tapped slot to mark it as selected and enables the others. For
                // index 1, station_0 and station_2 are enabled and station_1 is disabled, matching
                // the isSelected rule in updateStation.
                widget.setBoolean(R.id.station_0, "setEnabled", index != 0)
                widget.setBoolean(R.id.station_1, "setEnabled", index != 1)
                widget.setBoolean(R.id.station_2, "setEnabled", index != 2)

                appWidgetManager.updateAppWidget(name, widget)
                // Returns early, so this action does not ask the list to refetch.
                return
            }
            ACTION_UPDATE_DEPARTURES -> {
                // A missing IS_EMPTY counts as empty, so the list is hidden.
                val isEmpty = intent.getBooleanExtra(IS_EMPTY, true)

                Timber.d("ACTION_UPDATE_DEPARTURES -> isEmpty: $isEmpty, isLoading: $isLoading, appWidgetIds.size ${appWidgetIds.size}")
                initLoadingView(widget, intent)
                setEmptyView(widget, if (isEmpty) hint else "")
                widget.setViewVisibility(R.id.widgetDepartureListView, if (isEmpty) View.GONE else View.VISIBLE)

                appWidgetManager.updateAppWidget(name, widget)
            }
            ACTION_RELOAD -> {
                presenter.reload()

                // Hides both sections until an ACTION_UPDATE_STATIONS broadcast with stations
                // shows them again.
                widget.setViewVisibility(R.id.widgetStations, View.GONE)
                widget.setViewVisibility(R.id.widgetDepartureListView, View.GONE)
                appWidgetManager.updateAppWidget(name, widget)
            }
            else -> return
        }

        // Makes the host call the factory's onDataSetChanged and read the rows again, for every
        // instance.
        appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetIds, R.id.widgetDepartureListView)

    }

    private fun initLoadingView(widget: RemoteViews, intent: Intent) {
        // Here a missing IS_LOADING defaults to true and shows the spinner, unlike the false
        // default in onReceive. Both companion senders always set it.
        widget.setViewVisibility(R.id.widgetLoading, if (intent.getBooleanExtra(IS_LOADING, true)) View.VISIBLE else View.GONE)
    }

    /**
     * Returns the result of isLocationEnabled. If that throws SettingNotFoundException, it
     * compares locationMode, which is still 0, with LOCATION_MODE_OFF (also 0), so the answer is
     * that location is off.
     */
    private fun isLocationEnable(context: Context): Boolean {
        var locationMode = 0
        try {
            return isLocationEnabled(context)
        } catch (e: Settings.SettingNotFoundException) {
            e.printStackTrace()
        }

        return locationMode != Settings.Secure.LOCATION_MODE_OFF
    }

    private fun isLocationEnabled(context: Context): Boolean {
        // API 28 and above asks LocationManager directly. Older versions read the Secure
        // LOCATION_MODE setting, where an unset value counts as off.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            locationManager.isLocationEnabled
        } else {
            val locationMode: Int = Settings.Secure.getInt(context.contentResolver, Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_OFF)
            locationMode != Settings.Secure.LOCATION_MODE_OFF
        }
    }

    private fun setEmptyView(widget: RemoteViews, text: String) {
        // Non-empty text shows the empty view with that text, and an empty string hides it.
        if (text.isNotEmpty()) {
            widget.setTextViewText(android.R.id.empty, text)
            widget.setViewVisibility(android.R.id.empty, View.VISIBLE)
        } else {
            widget.setViewVisibility(android.R.id.empty, View.GONE)
        }
    }

    private fun updateStation(context: Context, widget: RemoteViews, station: Station, isSelected: Boolean, index: Int) {
        // Looks the view ids up by name at runtime, so index 2 resolves station_2, station_2_icon,
        // station_2_title and station_2_distance.
        val stationId = context.resources.getIdentifier("station_$index", "id", context.packageName)
        val stationIconId = context.resources.getIdentifier("station_${index}_icon", "id", context.packageName)
        val stationTitleId = context.resources.getIdentifier("station_${index}_title", "id", context.packageName)
        val stationDistanceId = context.resources.getIdentifier("station_${index}_distance", "id", context.packageName)

        // The selected station's button is disabled, the same rule ACTION_SELECT_STATION applies.
        widget.setBoolean(stationId, "setEnabled", !isSelected)
        widget.setTextViewText(stationTitleId, station.name)
        widget.setTextViewText(stationDistanceId, DistanceUtil.getFormat(station.distance))
        widget.setImageViewResource(stationIconId, if (station.accessible) R.drawable.haltestelle_accessible else R.drawable.icon_stop)

        val intent = Intent(context, DepartureWidgetProvider::class.java).apply {
            putExtra(STATION, station)
            putExtra(INDEX, index)
            action = ACTION_SELECT_STATION
        }

        // Using the index as the request code gives each slot its own PendingIntent. With a shared
        // code, FLAG_UPDATE_CURRENT would make every slot send the last station's extras.
        widget.setOnClickPendingIntent(stationId, PendingIntent.getBroadcast(context, index, intent, PendingIntent.FLAG_UPDATE_CURRENT))
    }
}
