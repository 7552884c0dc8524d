/*
 * Runs a home-screen widget that lists tickets through TicketWidgetRemoteViewsService and has a
 * loading bar and a refresh button. onUpdate builds the full layout and its click targets.
 * onReceive reacts to two broadcasts that only change the loading bar: an update carrying
 * IS_LOADING, sent by sendRefreshBroadcast, and the refresh button's broadcast, whose action is
 * the bundle identifier plus ".RELOAD" and which starts a ticket reload. Both end by telling the
 * list to fetch its data again.
 */
package de.torvero.ticketing.taf.widget

import android.app.Activity
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.RemoteViews
import androidx.core.app.TaskStackBuilder
import de.torvero.ticketing.R
import de.torvero.ticketing.core.di.SmartRoutingSetting
import de.torvero.ticketing.taf.di.AppSetting
import de.torvero.ticketing.taf.ticket.domain.TicketRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class TicketWidgetProvider : AppWidgetProvider() {

    companion object {
        const val SHOW_MY_TICKETS = "SHOW_MY_TICKETS"

        /**
         * The intent names this provider, so only this widget receives it. It carries no
         * EXTRA_APPWIDGET_IDS, so AppWidgetProvider's default handling does not call onUpdate, and
         * only the IS_LOADING branch of onReceive acts on it.
         */
        fun sendRefreshBroadcast(
            context: Context,
            isLoading: Boolean
        ) {
            Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).also { intent ->
                intent.putExtra(IS_LOADING, isLoading)
                val thisWidget = ComponentName(context, TicketWidgetProvider::class.java)
                intent.component = thisWidget
                context.sendBroadcast(intent)
            }
        }

        /**
         * The label and empty-list intents target the same activity and differ only in extras,
         * which Intent equality ignores. With a shared code, FLAG_UPDATE_CURRENT would give both
         * the same SHOW_MY_TICKETS value.
         */
        private const val REQUEST_CODE_ON_ITEM_CLICK = 462
        private const val REQUEST_CODE_ON_LABEL_CLICK = 312
        private const val REQUEST_CODE_ON_EMPTY_LIST_CLICK = 213
        private const val REQUEST_CODE_ON_REFRESH_CLICK = 466
        private const val IS_LOADING = "IS_LOADING"
    }

    /**
     * Its injected members resolve on first read, so Koin must be started before any click intent
     * or broadcast is handled.
     */
    private val appSettingComponent by lazy { AppSettingComponent() }

    private fun createOnClickPendingIntent(context: Context, showMyTicket: Boolean): PendingIntent {

        val requestCode = if (showMyTicket) REQUEST_CODE_ON_LABEL_CLICK else
            REQUEST_CODE_ON_EMPTY_LIST_CLICK

        val intent = Intent(context, appSettingComponent.mainActivityClass()).apply {
            putExtra(SHOW_MY_TICKETS, showMyTicket)
        }
        return PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT)
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        appWidgetIds.forEach { appWidgetId ->
            val views = RemoteViews(context.packageName, R.layout.widget_my_tickets)
            val intent = Intent(context, TicketWidgetRemoteViewsService::class.java)
            views.setRemoteAdapter(R.id.widgetTicketListView, intent)

            // Als Partiallist wird die ID für die Textview übergeben, wenn ein leere Partiallist vorhanden ist
            views.setEmptyView(R.id.widgetTicketListView, android.R.id.empty)

            // Klick auf das Label
            views.setOnClickPendingIntent(
                R.id.widgetTicketLabel,
                createOnClickPendingIntent(context, true)
            )

            // Klick auf die Label für wenn Partiallist leer ist
            views.setOnClickPendingIntent(
                android.R.id.empty,
                createOnClickPendingIntent(context, false)
            )

            views.setImageViewResource(R.id.widgetTicketRefresh, R.drawable.ic_refresh_18dp)

            // This reads the service intent built above, which has no IS_LOADING extra, so a full
            // update always hides the loading bar.
            val isLoading = intent.getBooleanExtra(IS_LOADING, false)
            views.setViewVisibility(R.id.widgetTicketLoading, if (isLoading) View.VISIBLE else View.GONE)

            // Intent für den Reload, wird als Broadcast empfangen
            val refreshIntent = Intent(context, TicketWidgetProvider::class.java).apply {
                // onReceive matches this action to recognise a refresh tap; the explicit class
                // routes the broadcast back to this provider.
                action = appSettingComponent.bundleIdentifier()
            }

            views.setOnClickPendingIntent(
                R.id.widgetTicketRefresh,
                PendingIntent.getBroadcast(
                    context,
                    REQUEST_CODE_ON_REFRESH_CLICK,
                    refreshIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT
                )
            )

            // Im Template wird gespeichert, was ausgeführt werden soll, wenn ein Eintrag der Partiallist angeklickt wird
            views.setPendingIntentTemplate(
                R.id.widgetTicketListView,
                TaskStackBuilder.create(context).addNextIntent(
                    Intent(context, appSettingComponent.mainActivityClass())
                ).getPendingIntent(REQUEST_CODE_ON_ITEM_CLICK, PendingIntent.FLAG_UPDATE_CURRENT)
            )

            appWidgetManager.updateAppWidget(appWidgetId, views)
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        // super runs first, so the framework's standard handling happens before the custom
        // branches.
        super.onReceive(context, intent)

        // Anstatt wie oben die Partiallist anzeigen, wird nur der Ladebalken angezeigt.
        // Dazu muss manuell ein RemoteViewsFactory aufgerufen werden.
        val views = RemoteViews(context.packageName, R.layout.widget_my_tickets)
        val appWidgetManager = AppWidgetManager.getInstance(context)
        val thisWidget = ComponentName(context, TicketWidgetProvider::class.java)
        val appWidgetIds = appWidgetManager.getAppWidgetIds(thisWidget)

        when (intent.action) {
            // Only broadcasts carrying IS_LOADING change the bar; a plain system update skips that
            // step but still refreshes the list below.
            AppWidgetManager.ACTION_APPWIDGET_UPDATE -> {
                if (intent.hasExtra(IS_LOADING)) {
                    val isLoading = intent.getBooleanExtra(IS_LOADING, false)
                    views.setViewVisibility(R.id.widgetTicketLoading, if (isLoading) View.VISIBLE else View.GONE)
                    appWidgetManager.partiallyUpdateAppWidget(appWidgetIds, views)
                }
            }

            appSettingComponent.bundleIdentifier() -> {
                appSettingComponent.reload()
                // Sobald das Reload gestartet, wird der Ladebalken angezeigt
                views.setViewVisibility(R.id.widgetTicketLoading, View.VISIBLE)
                // A partial update changes only the visibility and keeps the adapter and click
                // intents set by onUpdate.
                appWidgetManager.partiallyUpdateAppWidget(appWidgetIds, views)
            }

            else -> return
        }
        // Makes each widget's list reload its data through its RemoteViewsFactory; other actions
        // returned earlier and skip this step.
        appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetIds, R.id.widgetTicketListView)
    }

    class AppSettingComponent : KoinComponent {

        private val setting: AppSetting by inject()

        private val smartRoutingSetting: SmartRoutingSetting by inject()
        private val ticketRepository: TicketRepository by inject()

        fun mainActivityClass(): Class<out Activity> = setting.mainActivityClass

        fun bundleIdentifier() = smartRoutingSetting.bundleIdentifier + ".RELOAD"

        fun reload() {
            ticketRepository.loadValidTickets()
        }
    }
}
