/*
 * On click, counts warnings and infos from the route and getWarningInfo to choose singular or
 * plural titles, then passes the route's warnings, the partial routes and the title on.
 */
package de.belsanex.busguide.routeselection.list

import android.content.res.Resources
import android.view.View
import de.belsanex.busguide.R
import de.belsanex.busguide.departure.waning.Warning
import de.belsanex.busguide.routeselection.detail.util.getWarningInfo
import de.belsanex.busguide.routeselection.model.PartialRoute
import de.belsanex.busguide.routeselection.model.Route

/**
 * Opens the warnings of a route: hands the route's area warnings, the legs that carry warnings or
 * infos and a title ("Warnungen", "Infos" or both) to [onWarningClick].
 */
class WarningListener(
    private val resources: Resources,
    private val route: Route,
    private val onWarningClick: (List<Warning>, List<PartialRoute>, String) -> Unit
) : View.OnClickListener {

    override fun onClick(view: View?) {
        val warningInfo = route.getWarningInfo()
        // route.warnings plus the first list of getWarningInfo's second pair; infos is the size of
        // that pair's second list.
        val warnings = (route.warnings?.size ?: 0) + warningInfo.second.first.size
        val infos = warningInfo.second.second.size
        val warningTitle = resources.getString(if (warnings > 1) R.string.warnings else R.string.warning)
        // Only the info string gets the count as a format argument.
        val infoTitle = resources.getString(if (infos > 1) R.string.infos else R.string.info, infos)
        // For example, one route warning, two more from getWarningInfo and no infos give 3, so
        // only the plural warning title is used; with no warnings and no infos the singular
        // warning title is still used.
        val title = when {
            warnings > 0 && infos > 0 -> "$warningTitle und $infoTitle"
            infos > 0 -> infoTitle
            else -> warningTitle
        }
        onWarningClick(route.warnings ?: emptyList(), warningInfo.first, title)
    }
}
