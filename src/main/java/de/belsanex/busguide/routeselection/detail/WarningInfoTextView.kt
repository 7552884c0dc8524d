/*
 * Shows a tappable summary of a route's or a single leg's warnings and infos, and hides itself
 * when there are none. setRoute and setPartialRoute collect the lists and both hand them to
 * setData. setData builds either a count text or, for a single entry, that entry's own title, and
 * renders the warning part in red through HTML. It then picks a heading title and installs a click
 * listener that passes the title and the lists to the caller's callback.
 */
package de.belsanex.busguide.routeselection.detail

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.cache.ListUtils
import de.belsanex.busguide.R
import de.belsanex.busguide.departure.waning.Warning
import de.belsanex.busguide.routeselection.detail.util.getWarningInfo
import de.belsanex.busguide.routeselection.model.PartialRoute
import de.belsanex.busguide.routeselection.model.Route
import de.belsanex.busguide.utils.setHtml

class WarningInfoTextView : AppCompatTextView {

  constructor(context: Context) : super(context)
  constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
  constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
    context, attrs,
    defStyleAttr
  )

  private fun setData(
    zoneInfos: List<Warning>,
    warnings: List<Warning>,
    infos: List<Warning>,
    partialRouteWithWarningOrInfo: List<PartialRoute>,
    onOnWarningClick: (warnings: List<Warning>,
      partialRouteWithWarningOrInfo: List<PartialRoute>,
      title: String) -> Unit
  ) {
    var warningText = ""
    var infoText = ""
    // Zone infos and warnings are counted together and both shown as warnings; infos are counted
    // separately.
    var sum = zoneInfos.size + warnings.size
    var sumInfos = infos.size

    if (sum == 0 && sumInfos == 0) {
      warningText = ""
    } else {
      if (sum != 0) {
        warningText = if (sum == 1) {
          resources.getString(R.string.warning_format, sum)
        } else {
          resources.getString(R.string.warnings_format, sum)
        }
      }
      if (sumInfos != 0) {
        infoText = if (sumInfos == 1) {
          resources.getString(R.string.info_format, sumInfos)
        } else {
          resources.getString(R.string.infos_format, sumInfos)
        }
      }
    }

    // A single warning or info is shown with its own title instead of the count
    if (sum == 1 && sumInfos == 0) {
      // Because sum is 1 here, only one of the two lists holds an entry, so checking warnings
      // first changes nothing.
      if (warnings.isNotEmpty()) {
        warningText = warnings[0].title
      } else if (zoneInfos.isNotEmpty()) {
        warningText = zoneInfos[0].title
      }

    } else if (sum == 0 && sumInfos == 1) {
      infoText = infos[0].title
    }

    val title: String
    // Both texts stay empty only when all three lists are empty, and then the view is hidden
    // without touching the listener.
    if (TextUtils.isEmpty(warningText) && TextUtils.isEmpty(infoText)) {
      visibility = View.GONE
    } else {
      visibility = View.VISIBLE

      when {
        TextUtils.isEmpty(warningText) -> {
          // Only the info string resources get sumInfos as a format argument; the warning titles
          // in the other branches are read without one.
          title = resources.getString(if (sumInfos > 1) R.string.infos else R.string.info, sumInfos)
          setText(infoText)
        }
        TextUtils.isEmpty(infoText) -> {
          title = resources.getString(if (sum > 1) R.string.warnings else R.string.warning)
          // Only warning text is wrapped in the red font tag, and infos go through plain setText.
          // With 2 warnings and 1 info, the else branch joins both titles with " und " and shows
          // the red warning count, a comma and the info title.
          showHtml(warningFormat(warningText))
        }
        else -> {
          title = resources.getString(
            if (sum > 1) R.string.warnings else R.string.warning
          ) + " und " + resources.getString(
            if (sumInfos > 1) R.string.infos else R.string.info,
            sumInfos
          )
          showHtml(warningFormat(warningText) + ", " + infoText)
        }
      }
      // Each visible update replaces any earlier click listener, so the callback gets the title
      // built in this call.
      setOnClickListener {
        onOnWarningClick(zoneInfos, partialRouteWithWarningOrInfo, title)
      }
    }
  }

  private fun showHtml(text: String) {
    setHtml(text)
  }

  /**
   * Wraps the text in a font tag with a fixed red color; setHtml then renders the markup.
   */
  private fun warningFormat(warning: String) =
    "<font color='#ff3333'>$warning</font>"


  /**
   * Shows one leg's own warnings and infos, with no zone infos, and passes that leg as the only
   * entry of the route list.
   */
  fun setPartialRoute(
    partialRoute: PartialRoute,
    onOnWarningClick: (warnings: List<Warning>,
      partialRouteWithWarningOrInfo: List<PartialRoute>,
      title: String) -> Unit
  ) {
    val warningsNew = partialRoute.warningsNew
    val infosNew = partialRoute.infosNew

    // A null list counts as empty, so a leg without either list is hidden and setData never runs.
    if (ListUtils.isNullOrEmpty(warningsNew) && ListUtils.isNullOrEmpty(infosNew)) {
      visibility = View.GONE
    } else {
      setData(
        emptyList(),
        warningsNew ?: emptyList(),
        infosNew ?: emptyList(),
        arrayListOf(partialRoute),
        onOnWarningClick = onOnWarningClick
      )
    }
  }


  /**
   * Route-level warnings are passed as zone infos, while per-leg warnings and infos come from
   * getWarningInfo.
   */
  fun setRoute(route: Route,
    onOnWarningClick: (warnings: List<Warning>,
      partialRouteWithWarningOrInfo: List<PartialRoute>,
      title: String) -> Unit
  ) {
    val pair = route.getWarningInfo()
    val partialRouteWithWarningOrInfo = pair.first

    // The view is hidden only if no leg carries warnings or infos and the route's own warnings are
    // null or empty.
    if (ListUtils.isNullOrEmpty(partialRouteWithWarningOrInfo) && ListUtils.isNullOrEmpty(
        route.warnings
      )
    ) {
      visibility = View.GONE
    } else {

      val warnings = pair.second.first
      val infos = pair.second.second

      setData(
        route.warnings ?: emptyList(),
        warnings,
        infos,
        partialRouteWithWarningOrInfo,
        onOnWarningClick = onOnWarningClick
      )
    }

  }

}
