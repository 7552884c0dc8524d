/*
 * Contract for holding deep-link state taken from an intent, with each kind optional and clear
 * resetting it.
 */
package de.belsanex.busguide.routeselection.deeplink

import android.content.Intent
import de.belsanex.busguide.routeselection.model.Station
import io.reactivex.rxjava3.core.Maybe
import solid.optional.Optional

interface DeepLinkRepository {
    fun saveDate(intent: Intent?)
    val viewType: Optional<ViewType>
    val navigation: Optional<Maybe<Station>>
    val deepLinkParams: Optional<DeepLinkParams>
    fun clear()
}
