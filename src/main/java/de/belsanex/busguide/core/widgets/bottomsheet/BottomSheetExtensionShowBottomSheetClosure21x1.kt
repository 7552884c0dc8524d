/*
 * Handles a tapped action label for one map object by comparing it with fixed resource strings and
 * the object's own labels, then runs the matching action on the BottomSheetExtension. Before
 * matching, invoke builds a custom Station and looks up a link and an HTML entry for the text, so
 * any branch can use them. For external links it targets one app by package and falls back to a
 * store page or a web URL when launching fails.
 */
package de.belsanex.busguide.core.widgets.bottomsheet

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils

import de.belsanex.busguide.R
import de.belsanex.busguide.map.mapobjects.MapObject
import de.belsanex.busguide.map.mapobjects.MapObjectHtml
import de.belsanex.busguide.map.mapobjects.isCircEscooter
import de.belsanex.busguide.map.mapobjects.isSigoLast
import de.belsanex.busguide.map.mapobjects.isTierEscooter
import de.belsanex.busguide.map.mapobjects.MapObjectLink
import de.belsanex.busguide.routeselection.model.Station
import de.belsanex.busguide.routeselection.model.StationType
import de.belsanex.busguide.tierscooter.TierScooterVoucherFragment
import de.belsanex.busguide.utils.openUrl
import de.belsanex.busguide.utils.Utils

/**
 * Holds the extension whose fragment and activity carry out the actions, the map object the sheet
 * belongs to, and a caller-supplied callback for the bike-box disclaimer.
 */
internal class BottomSheetExtensionShowBottomSheetClosure21x1(
    private val extension: BottomSheetExtension,
    private val mapObject: MapObject,
    private val showBikeBoxDisclaimer: () -> Unit,
    private val context: Context
) : Function1<String, Unit> {
    override fun invoke(text: String) {
        // Labels are compared with strings from the fragment's resources, so they follow its
        // current configuration and locale.
        val resources = extension.fragment.resources
        // The station is built on every tap, even for branches that ignore it, and its type is
        // overwritten with the custom value after creation.
        val station = Station
            .createCustomStation(mapObject)
            .copy(type = StationType.Custom.value)
        // Both lookups run before the when, so any link or HTML entry found for the tapped text is
        // known before a branch is tested.
        val link: MapObjectLink? = with(extension) { mapObject.getLink(text) }
        val html: MapObjectHtml? = with(extension) { mapObject.getHtml(text) }

        when {
            // Branches are tested top to bottom and only the first true one runs, and text
            // matching none does nothing; for example, if the text equals the add-favorite string
            // but also has a link with a non-empty URL, showUrl runs and no favorite is saved.
            text == resources.getString(R.string.actin_sheet_show_detail) -> {
                extension.showMapObjectDetailWeb(mapObject)
            }

            text == mapObject.externalLinkLabel -> {
                extension.showExternalLink(mapObject)
            }

            // TextUtils.isEmpty is true for null or empty, so a link without a URL falls through
            // to the HTML check and the fixed labels.
            link != null && !TextUtils.isEmpty(link.url) -> {
                extension.showUrl(link.url)
            }

            html != null && !TextUtils.isEmpty(html.html) -> {
                extension.showMapObjectHtml(html)
            }

            resources.getString(R.string.action_sheet_select_as_start) == text -> {
                extension.selectAsDeparture(station)
            }

            resources.getString(R.string.action_sheet_select_as_intermediate) == text -> {
                extension.selectAsIntermediate(station)
            }

            resources.getString(R.string.action_sheet_select_as_destination) == text -> {
                extension.selectAsDestination(station)
            }

            resources.getString(R.string.book_bike) == text -> {
                extension.showMrrDetail(mapObject)
            }

            resources.getString(R.string.action_sheet_add_favorite) == text -> {
                extension.saveAsMyDestination(station)
            }

            resources.getString(R.string.book_bike_box) == text -> {
                // The disclaimer comes from the constructor callback instead of a method on the
                // extension.
                showBikeBoxDisclaimer()
            }

            resources.getString(R.string.eScooter_voucher_available) == text -> {
                extension.fragment.start(TierScooterVoucherFragment())
            }

            text == mapObject.externalLinkLabel && mapObject.externalLink != null -> {
                when {
                    mapObject.type.isCircEscooter() -> {
                        try {
                            extension.activity.startActivity(
                                Intent(Intent.ACTION_VIEW, Uri.parse(mapObject.externalLink)).apply {
                                    // Restricting the intent to one package makes startActivity
                                    // throw ActivityNotFoundException when that app is not
                                    // installed, which leads to the fallback.
                                    setPackage("com.goflash.consumer")
                                }
                            )
                        } catch (e: ActivityNotFoundException) {
                            // With no fallback link the tap ends here and nothing is opened.
                            if (mapObject.externalFallbackLink == null) {
                                return
                            }
                            openUrl(extension.fragment.context, mapObject.externalFallbackLink)
                        }
                    }
                    mapObject.type.isTierEscooter() -> {
                        val goflashIntent = Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(mapObject.externalLink)
                        ).setPackage("com.tier.app")

                        try {
                            extension.activity.startActivity(goflashIntent)
                        } catch (e: ActivityNotFoundException) {
                            // App missing: try the store app, then the store web page
                            try {
                                // A market URI opens the store app's page for the package; if that
                                // also fails, any Throwable leads to the store's web page instead.
                                extension.activity.startActivity(
                                    Intent(
                                        Intent.ACTION_VIEW,
                                        Uri.parse("market://details?id=com.tier.app")
                                    )
                                )
                            } catch (t: Throwable) {
                                openUrl(
                                    extension.fragment.context,
                                    "https://play.google.com/store/apps/details?id=com.tier.app"
                                )
                            }
                        }
                    }
                    mapObject.type.isSigoLast() -> {
                        val packageManager = extension.activity.packageManager

                        // If the app is not installed, the link's URL is opened and nothing else
                        // runs.
                        if (!Utils.isPackageInstalled("com.sigo.app", extension.activity.packageManager)) {
                            openUrl(context, link?.url)
                            return
                        }

                        // A null launch intent or a missing deep link ends the tap without opening
                        // anything.
                        val launchIntent = packageManager.getLaunchIntentForPackage("com.sigo.app") ?: return
                        val deepLinkUrl = link!!.deepLinkUrl ?: return

                        try {
                            launchIntent.apply {
                                action = Intent.ACTION_VIEW
                                data = Uri.parse(deepLinkUrl)
                            }

                            // The activity starts only when some activity resolves the rewritten
                            // intent; an empty list opens nothing, while a thrown error opens the
                            // link URL.
                            val list = packageManager.queryIntentActivities(launchIntent, 0)

                            if (list.size > 0) {
                                extension.activity.startActivity(launchIntent)
                            }
                        } catch (t: Throwable) {
                            openUrl(context, link.url)
                        }
                    }
                    else -> {
                        // Any other object type opens the external link directly.
                        openUrl(extension.fragment.context, mapObject.externalLink)
                    }
                }
            }
        }
    }
}
