/*
 * Declares member injection entry points for the departure widget provider and its remote views
 * service.
 */
package de.belsanex.busguide.widget.departure.di

import de.belsanex.busguide.widget.departure.DepartureWidgetProvider
import de.belsanex.busguide.widget.departure.DepartureWidgetRemoteViewsService

interface DepartureWidgetComponent {

    fun inject(provider: DepartureWidgetProvider)

    fun inject(service: DepartureWidgetRemoteViewsService)

}
