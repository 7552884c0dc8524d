/*
 * Returns the same injected factory for every widget list request, whatever the intent carries.
 */
package de.torvero.ticketing.taf.widget

import android.content.Intent
import android.widget.RemoteViewsService

import org.koin.android.ext.android.inject

class TicketWidgetRemoteViewsService : RemoteViewsService() {

    private val factory: TicketWidgetRemoteViewsFactory by inject()

    override fun onGetViewFactory(intent: Intent): RemoteViewsFactory = factory

}
