/*
 * Builds bottom-sheet action menus for map objects, map markers and stations, and carries out the
 * actions chosen from them. A fragment must be passed to bind before any show method or
 * fragment-based action runs, because fragment is lateinit. Stops and markers get their button
 * labels built directly. Other map objects get theirs from a reactive stream that is collected
 * into one list, and that subscription is held in a CompositeDisposable which destroy clears.
 * Selection actions hand the station to TripPresenter and open route search, while detail and link
 * actions go through HtmlViewRepository, navigation extensions or URL handling.
 */
package de.belsanex.busguide.core.widgets.bottomsheet

import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.text.TextUtils
import com.google.android.gms.maps.model.Marker
import de.belsanex.busguide.R
import de.belsanex.busguide.core.appnavigation.AppNavigator
import de.belsanex.busguide.core.appnavigation.backToSelectStation
import de.belsanex.busguide.core.appnavigation.showAccessibilityPlatforms
import de.belsanex.busguide.core.appnavigation.showAvailableBike
import de.belsanex.busguide.core.appnavigation.showHtml
import de.belsanex.busguide.core.appnavigation.showMrrDashboard
import de.belsanex.busguide.core.baseclasses.BaseActivity
import de.belsanex.busguide.core.web.HtmlViewRepository
import de.belsanex.busguide.map.mapobjects.MapObject
import de.belsanex.busguide.map.mapobjects.MapObjectHtml
import de.belsanex.busguide.map.mapobjects.MapObjectLink
import de.belsanex.busguide.map.mapobjects.html
import de.belsanex.busguide.map.mapobjects.isBikeBox
import de.belsanex.busguide.map.mapobjects.isMetropolradruhr
import de.belsanex.busguide.map.mapobjects.isStop
import de.belsanex.busguide.map.mapobjects.isTierEscooter
import de.belsanex.busguide.mrr.user.MrrUserSessionRepository
import de.belsanex.busguide.routeselection.model.Station
import de.belsanex.busguide.routeselection.model.StationType
import de.belsanex.busguide.routeselection.search.AddFavoriteDialog
import de.belsanex.busguide.routeselection.search.SelectionType
import de.belsanex.busguide.routeselection.search.v3.TripPresenter
import de.belsanex.busguide.utils.argument
import de.belsanex.busguide.utils.argumentOrNull
import de.belsanex.busguide.utils.openUrl
import de.torvero.ticketing.kit.core.ui.TabFragment
import app.cache.ListUtils
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import java.util.Locale

/**
 * Holds the collaborators that the sheet click handlers call back into. The activity is also the
 * host for the favorite dialog.
 */
class BottomSheetExtension(
        internal val activity: BaseActivity,
        private val appNavigator: AppNavigator,
        private val tripPresenter: TripPresenter,
        private val mrrUserSessionRepository: MrrUserSessionRepository,
        private val htmlViewRepository: HtmlViewRepository
) {
    /**
     * Collects the label subscriptions from showBottomSheet(mapObject). Clearing disposes them but
     * keeps the container usable for later sheets.
     */
    private var disposables = CompositeDisposable()
    /**
     * Set only through bind. Any access before that throws UninitializedPropertyAccessException.
     */
    internal lateinit var fragment: TabFragment

    /**
     * Stops get a departure menu built synchronously. Every other type gets a menu assembled from
     * the object's own data, and showBikeBoxDisclaimer is passed on to that sheet's click handler.
     */
    fun showBottomSheet(mapObject: MapObject, showBikeBoxDisclaimer: () -> Unit = BottomSheetExtensionShowBottomSheetClosure2) {
        val addFavorite = fragment.argument(BottomSheetExtensionShowBottomSheetAddFavoriteClosure4)
        val type = fragment.argumentOrNull(BottomSheetExtensionShowBottomSheetTypeClosure4)
        if (mapObject.type.isStop()) {
            // The copy forces the stop type onto the custom station, whatever type
            // createCustomStation assigned.
            val station = Station.createCustomStation(mapObject).copy(type = StationType.Stop.value)
            val bottomSheetClickListener = BottomSheetClickListener(fragment.resources, station, this)
            fragment.context?.let {
                // the accessibility entry is always left out here
                val buttons = createDepartureButtons(fragment.resources, type.value, addFavorite.value, ListUtils.hasItems(station.accessibilityPlatforms) && false)
                BottomSheet(it, station.fullName, buttons, BottomSheetExtensionShowBottomSheetClosure3x1(bottomSheetClickListener)).show()
            }
        } else {
            // Labels come out in a fixed order: HTML entry texts, then bike-box booking, bike
            // booking, detail when content or html is non-empty, and the external link label only
            // when there are no links. After those come the voucher entry, each link text, and
            // finally either the favorite entry or the selection entries.
            val buttonsFlowable = Maybe.just(mapObject)
                    .filter { ListUtils.hasItems(it.htmls) }
                    .map { it.htmls }
                    .defaultIfEmpty(emptyList())
                    .flatMapPublisher { Flowable.fromIterable(it) }
                    .map { it.text }
                    .concatWith(Flowable.just(fragment.getString(R.string.book_bike_box)).filter { mapObject.type.isBikeBox() })
                    .concatWith(Flowable.just(fragment.getString(R.string.book_bike)).filter { mapObject.type.isMetropolradruhr() })
                    .concatWith(Flowable.just(mapObject).filter { !TextUtils.isEmpty(mapObject.content) || !TextUtils.isEmpty(mapObject.html) }.map { fragment.getString(R.string.actin_sheet_show_detail) })
                    .concatWith(Flowable.just(mapObject).filter { mapObject.links.isNullOrEmpty() && mapObject.externalLink != null && mapObject.externalLinkLabel != null }.map { mapObject.externalLinkLabel })
                    .concatWith(Flowable.just(fragment.getString(R.string.eScooter_voucher_available)).filter { mapObject.voucherCampaign != null && mapObject.type.isTierEscooter() })
                    .concatWith(Flowable.just(mapObject).filter { mapObject.links != null }.map { mapObject.links }.filter { ListUtils.hasItems(it) }.defaultIfEmpty(arrayListOf()).flatMap { Flowable.fromIterable(it) }.map { it.text })
                    .concatWith(Flowable.just(addFavorite.value).flatMap { addFavorites ->
                        if (addFavorites) {
                            Flowable.just(fragment.getString(R.string.action_sheet_add_favorite))
                        } else {
                            // this empty Flowable is not returned, the selection buttons follow in any case
                            if (mapObject.type.isTierEscooter()) {
                                Flowable.empty<Unit>()
                            }
                            Flowable.fromIterable(createButtons(fragment.resources, type.value))
                        }
                    })
            // toList waits for the whole stream and then emits one list. No scheduler is applied,
            // so with these just/fromIterable sources the sheet is built on the calling thread.
            val disposable = buttonsFlowable.toList()
                    .subscribe({ buttons ->
                val context = fragment.context
                // The title prefers name, falls back to headline, and otherwise ends up as an
                // empty string below.
                val title = when {
                    !TextUtils.isEmpty(mapObject.name) -> mapObject.name
                    !TextUtils.isEmpty(mapObject.headline) -> mapObject.headline
                    else -> null
                }
                // A detached fragment has no context, so no sheet is shown, but the subscription
                // still ends normally.
                context?.let {
                    BottomSheet(
                            it,
                            title ?: "",
                            buttons,
                            BottomSheetExtensionShowBottomSheetClosure21x1(this, mapObject, showBikeBoxDisclaimer, it))
                            .show()
                }
            }, {
                // A failure while building labels only prints the trace, and no sheet appears.
                it.printStackTrace()
            })
            disposable.addTo(disposables)
        }
    }

    /**
     * Must be called before any show method so that fragment, its arguments and its context are
     * available.
     */
    fun bind(fragment: TabFragment) {
        this.fragment = fragment
    }

    /**
     * Only pending label subscriptions are dropped. Sheets already on screen are not touched.
     */
    fun destroy() {
        disposables.clear()
    }

    fun showBottomSheetForDeparture(station: Station) {
        // Stations without a full name fall back to the generic custom-marker title.
        val title = if (station.fullName.isNotEmpty()) station.fullName else fragment.getString(R.string.title_custom_marker)
        val bottomSheetClickListener = BottomSheetClickListener(fragment.resources, station, this)
        // This sheet always offers all three selection entries, regardless of fragment arguments.
        fragment.context?.let { BottomSheet(it, title, createButtons(fragment.resources), BottomSheetExtensionShowBottomSheetForDepartureClosure(bottomSheetClickListener)).show() }
    }

    fun showBottomSheet(marker: Marker) {
        // The marker snippet, not its title, becomes the sheet and station title. A null or empty
        // snippet uses the custom-marker string.
        val markerTitle = marker.snippet
        val title = if (!TextUtils.isEmpty(markerTitle)) markerTitle else fragment.getString(R.string.title_custom_marker)
        val station = Station.createCustomStation(marker, title ?: "")
        val addFavorite = fragment.argument(BottomSheetExtensionShowBottomSheetAddFavoriteClosure2)
        val type = fragment.argumentOrNull(BottomSheetExtensionShowBottomSheetTypeClosure2)
        val bottomSheetClickListener = BottomSheetClickListener(fragment.resources, station, this)
        fragment.context?.let {
            // When the fragment was opened for adding favorites, the favorite entry replaces all
            // selection entries.
            val buttons = createButtons(fragment.resources, type.value, addFavorite.value)
            BottomSheet(it, title ?: "", buttons, BottomSheetExtensionShowBottomSheetClosure(bottomSheetClickListener)).show()
        }
    }

    /**
     * For example, hasAccessibilityInfo false, type DEPARTURE and isFavorite false give [show
     * monitor, select as start]. With isFavorite true the result is [show monitor, add favorite].
     */
    private fun createDepartureButtons(resources: Resources, type: SelectionType?, isFavorite: Boolean, hasAccessibilityInfo: Boolean): List<String> {
        // Filtering the one-element list yields an empty list when the flag is false, so the entry
        // simply drops out of the concatenation.
        val accessibilityInfo = listOf(resources.getString(R.string.accessibility_info)).filter { hasAccessibilityInfo }
        return (
                accessibilityInfo +
                        resources.getString(R.string.action_sheet_show_monitor) +
                        createButtons(resources, type, isFavorite))
    }

    /**
     * The favorite flag wins over any type. Without it, a non-null type narrows the choice and
     * null offers all three.
     */
    private fun createButtons(resources: Resources, type: SelectionType?, isFavorite: Boolean) = when {
        isFavorite -> listOf(resources.getString(R.string.action_sheet_add_favorite))
        type != null -> createButtons(resources, type)
        else -> createButtons(resources)
    }

    /**
     * Any SelectionType other than DEPARTURE and INTERMEDIATE maps to the destination entry.
     */
    private fun createButtons(resources: Resources, type: SelectionType?) = when (type) {
        null -> createButtons(resources)
        SelectionType.DEPARTURE -> listOf(resources.getString(R.string.action_sheet_select_as_start))
        SelectionType.INTERMEDIATE -> listOf(resources.getString(R.string.action_sheet_select_as_intermediate))
        else -> listOf(resources.getString(R.string.action_sheet_select_as_destination))
    }

    /**
     * The order is start, intermediate, destination.
     */
    private fun createButtons(resources: Resources) = listOf(
            resources.getString(R.string.action_sheet_select_as_start),
            resources.getString(R.string.action_sheet_select_as_intermediate),
            resources.getString(R.string.action_sheet_select_as_destination)
    )

    fun selectAsDeparture(station: Station) {
        // The presenter is updated before navigating, so the route search screen is opened after
        // the departure has been set.
        tripPresenter.setDeparture(station)
        appNavigator.showSearchRoute()
    }

    fun selectAsDestination(station: Station) {
        tripPresenter.setDestination(station)
        appNavigator.showSearchRoute()
    }

    fun selectAsIntermediate(station: Station) {
        tripPresenter.setIntermediate(station)
        appNavigator.showSearchRoute()
    }

    /**
     * The dialog callback gets the entered name. The fragment returns to station selection whether
     * or not anything was saved.
     */
    fun saveAsMyDestination(station: Station) {
        AddFavoriteDialog(activity, station) {
            // A blank name skips saving entirely instead of storing an unnamed favorite.
            if (it.isNotBlank()) {
                tripPresenter.insertMyDestination(station.copy(favoriteName = it))
            }
            fragment.backToSelectStation()
        }.show()
    }

    fun showDepartureMonitor(station: Station) {
        appNavigator.showDeparture(station)
    }

    fun showAccessibilityInfo(station: Station) {
        // A null platform list is passed on as an empty list.
        fragment.showAccessibilityPlatforms(
                station.fullName,
                station.accessibilityPlatforms.orEmpty(),
                station.generalAccessibilityInfo)
    }

    /**
     * Returns the first HTML entry whose text equals the given label, so duplicate texts resolve
     * to the earliest entry. Null or empty text, or no entries, returns null.
     */
    internal fun MapObject.getHtml(text: String?): MapObjectHtml? {
        val html = htmls
        if (TextUtils.isEmpty(text) || html == null || html.isEmpty()) {
            return null
        }
        for (item in html) {
            if (text == item.text) {
                return item
            }
        }
        return null
    }

    /**
     * Same lookup as getHtml, but over links. The first link with matching text wins, and empty
     * input returns null.
     */
    internal fun MapObject.getLink(text: String?): MapObjectLink? {
        val links = links
        if (TextUtils.isEmpty(text) || links == null || links.isEmpty()) {
            return null
        }
        for (item in links) {
            if (text == item.text) {
                return item
            }
        }
        return null
    }

    internal fun showExternalLink(mapObject: MapObject) {
        openUrl(fragment.context, mapObject.externalLink)
    }

    internal fun showMapObjectDetailWeb(mapObject: MapObject) {
        // Locale.ROOT keeps the uppercase title independent of the device language. For example, a
        // Turkish locale would otherwise turn "i" into a dotted capital.
        htmlViewRepository.save(fragment.getString(R.string.title_details).uppercase(Locale.ROOT), mapObject.html())
        fragment.showHtml()
    }

    internal fun showMapObjectHtml(html: MapObjectHtml) {
        htmlViewRepository.save(html.text, html.html)
        fragment.showHtml()
    }

    internal fun showMrrDetail(mapObject: MapObject) {
        // A true isLoggingIn opens the bike availability screen for this object. Otherwise the
        // user is sent to the dashboard.
        if (mrrUserSessionRepository.isLoggingIn) {
            fragment.showAvailableBike(mapObject.id, mapObject.name)
        } else {
            fragment.showMrrDashboard()
        }
    }

    internal fun showUrl(url: String?) {
        // tel: URLs open the dialer with the number filled in. ACTION_DIAL needs no call
        // permission.
        if (url?.startsWith("tel:") == true) {
            val i = Intent(Intent.ACTION_DIAL, Uri.parse(url))
            i.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // startActivity throws when no app handles the intent, and that case is only logged.
            try {
                fragment.activity?.startActivity(i)
            } catch (ex: Throwable) {
                ex.printStackTrace()
            }
            return
        }
        // URLs containing this marker open the matching installed app. If the app is not
        // installed, its store page is opened instead.
        if (url?.contains("cab4me") == true) {
            val packageManager = fragment.activity?.packageManager
            // getLaunchIntentForPackage returns null when the package is not installed or has no
            // launcher activity.
            val launchIntent = packageManager?.getLaunchIntentForPackage("com.cab4me.android")
            if (launchIntent != null) {
                fragment.activity?.startActivity(launchIntent)
            } else {
                fragment.activity?.startActivity(Intent(
                        "android.intent.action.VIEW",
                        Uri.parse("market://details?id=com.cab4me.android")
                ))
            }
            return
        }
        // All other URLs, including null, go to the generic openUrl helper.
        openUrl(fragment.context, url)
    }
}
