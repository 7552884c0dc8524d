package de.belsanex.busguide.routeselection.deeplink

import android.content.Intent
import de.belsanex.busguide.routeselection.model.Station
import i.b.e0.b.l_2
import q.b.a

/**
 * Holds the data of the latest deep link until clear() is called.
 */
interface DeepLinkRepository {
    fun saveDate(intent: Intent)
    fun getViewType(): a<ViewType>
    fun getNavigation(): a<l_2<Station>>
    fun getDeepLinkParams(): a<DeepLinkParams>
    fun clear()
}
