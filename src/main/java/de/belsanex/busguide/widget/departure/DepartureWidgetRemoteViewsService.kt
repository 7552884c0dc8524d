/*
 * Creates the departure row factory for the widget list and hands it the presenter, which is
 * injected in onCreate before any factory is requested.
 */
package de.belsanex.busguide.widget.departure

import android.content.Intent
import android.widget.RemoteViewsService

import de.belsanex.busguide.core.AppController

import javax.inject.Inject

class DepartureWidgetRemoteViewsService : RemoteViewsService() {
	@Inject lateinit var presenter: DepartureWidgetPresenter

	override fun onCreate() {
		super.onCreate()
		AppController.instance.rootComponent.inject(this)
	}

    override fun onGetViewFactory(intent: Intent): DepartureWidgetRemoteViewsFactory {
        return DepartureWidgetRemoteViewsFactory(this, presenter)
    }

}
