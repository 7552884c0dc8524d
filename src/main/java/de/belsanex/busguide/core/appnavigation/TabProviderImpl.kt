/*
 * Builds a fixed catalogue of navigation tabs and resolves lists of tab ids from Features.CORE
 * against it. Each entry pairs a string id and a numeric item id with title and icon resources,
 * and usually a fragment class. The id lists are filtered through tabFilter, keeping their order,
 * and then each id is turned into its configuration by getTabById. Both lookups scan the catalogue
 * and throw IllegalStateException for an unknown key, so every id that survives the filter must
 * have an entry here, or the whole list call fails.
 */
package de.belsanex.busguide.core.appnavigation

import de.belsanex.busguide.Features
import de.belsanex.busguide.R
import de.belsanex.busguide.carsharing.CarSharingFragment
import de.belsanex.busguide.contact.ContactFragment
import de.belsanex.busguide.content.TermsContentFragment
import de.belsanex.busguide.culture.CultureFragment
import de.belsanex.busguide.currentinfo.CurrentInfoFragment
import de.belsanex.busguide.defects.list.DefectableStationListFragment
import de.belsanex.busguide.eula.EulaFragment
import de.belsanex.busguide.faq.FAQFragment
import de.belsanex.busguide.feedback.FeedbackFragment
import de.belsanex.busguide.help.HelpFragment
import de.belsanex.busguide.imprint.DataPolicyFragment
import de.belsanex.busguide.imprint.ImprintFragment
import de.belsanex.busguide.imprint.amcon.AmconImprintEtsFragment
import de.belsanex.busguide.map.MapFragment
import de.belsanex.busguide.netplan.LinePlanFragment
import de.belsanex.busguide.radar.BusRadarFragment
import de.belsanex.busguide.serviceinfo.ServiceInfoListFragment
import de.belsanex.busguide.setting.SettingsFragment
import de.belsanex.busguide.subscription.SubscriptionListFragment
import de.belsanex.busguide.swk.SwkCarFragment
import de.belsanex.busguide.swk.SwkCarSharingFragment
import de.belsanex.busguide.swk.SwkKruiserFragment
import de.belsanex.busguide.swk.SwkWayGuardFragment
import de.belsanex.busguide.tierscooter.TierScooterListFragment
import de.belsanex.busguide.trafficinfo.disruption.TrafficDisruptionListFragment
import de.belsanex.busguide.trafficinfo.report.standard.TrafficReportListFragment
import de.torvero.ticketing.kit.user.ui.UserDashboardFragment
import de.torvero.ticketing.taf.bikebox.view.ui.BikeBoxDashBoardFragment

/**
 * The catalogue is built when an instance is constructed, and the three fragment classes from the
 * top-level helper functions are fetched at that moment.
 */
class TabProviderImpl : TabProvider {

    /**
     * String ids and item ids are each distinct here; since lookups use first, a duplicate would
     * be shadowed by the earlier entry. Item ids skip 23 and 25, so getTabByItemId throws for
     * those. Entries without a fragment, titleShort or titleInSetting argument fall back to the
     * TabConfiguration defaults. The order of this list does not shape any returned list, because
     * those follow the order in Features.CORE.
     */
    private val tabs = listOf(
        TabConfiguration(
            id = "route",
            itemId = 0,
            title = R.string.title_connection,
            iconResId = R.drawable.navbar_verbindungen,
            fragment = getSearchRouteFragment()
        ),
        TabConfiguration(
            id = "radar",
            itemId = 1,
            title = R.string.title_bus_radar,
            iconResId = R.drawable.ic_busradar_24dp,
            fragment = BusRadarFragment::class.java
        ),
        TabConfiguration(
            id = "map",
            itemId = 2,
            title = R.string.title_map,
            iconResId = R.drawable.ic_map_black_24dp,
            fragment = MapFragment::class.java
        ),
        TabConfiguration(
            id = "ticket",
            itemId = 3,
            title = R.string.title_tickets,
            titleInSetting = R.string.title_setting_tickets,
            iconResId = R.drawable.ic_ticket_24dp,
            fragment = UserDashboardFragment::class.java
        ),
        TabConfiguration(
            id = "netPlan",
            itemId = 4,
            title = R.string.button_netz_plan,
            titleShort = R.string.title_netz_plan_short,
            iconResId = R.drawable.ic_lineplan_24dp,
            fragment = LinePlanFragment::class.java
        ),
        TabConfiguration(
            id = "departure",
            itemId = 5,
            title = R.string.button_departure_list,
            titleShort = R.string.button_departure_list_short,
            iconResId = R.drawable.ic_query_builder_black_24dp,
            fragment = getDepartureFragment()
        ),
        TabConfiguration(
            id = "report",
            itemId = 6,
            title = R.string.title_traffic_reports,
            titleShort = R.string.button_report_short,
            iconResId = R.drawable.ic_traffic_black_24dp,
            fragment = TrafficReportListFragment::class.java
        ),
        TabConfiguration(
            id = "disruption",
            itemId = 7,
            title = R.string.title_traffic_disruptions,
            titleShort = R.string.button_disruption_short,
            iconResId = R.drawable.ic_tab_disruption_24dp,
            fragment = TrafficDisruptionListFragment::class.java
        ),
        TabConfiguration(
            id = "rental_bike",
            itemId = 8,
            title = R.string.title_rental_bikes,
            titleShort = R.string.title_rental_bikes_short,
            iconResId = R.drawable.ic_rental_bike_24dp,
            fragment = getBikeStationFragment()
        ),
        TabConfiguration(
            id = "contact",
            itemId = 9,
            title = R.string.title_schlaue_nummer,
            iconResId = R.drawable.ic_call_black_24dp,
            fragment = ContactFragment::class.java
        ),
        TabConfiguration(
            id = "help",
            itemId = 10,
            title = R.string.title_tips,
            iconResId = R.drawable.ic_info_outline_black_24dp,
            fragment = HelpFragment::class.java
        ),
        TabConfiguration(
            id = "feedback",
            itemId = 11,
            title = R.string.button_feedback,
            iconResId = R.drawable.ic_email_black_24dp,
            fragment = FeedbackFragment::class.java
        ),
        TabConfiguration(
            id = "tutorial",
            itemId = 12,
            title = R.string.title_tips_tricks,
            iconResId = R.drawable.ic_help_outline_black_24dp
        ),
        TabConfiguration(
            id = "bike_box",
            itemId = 13,
            title = R.string.bike_box_tab,
            iconResId = R.drawable.radbox,
            fragment = BikeBoxDashBoardFragment::class.java
        ),
        TabConfiguration(
            id = "settings",
            itemId = 14,
            title = R.string.button_settings,
            iconResId = R.drawable.ic_settings_black_24dp,
            fragment = SettingsFragment::class.java
        ),
        TabConfiguration(
            id = "imprint_agb_privacy_policy",
            itemId = 15,
            title = R.string.title_miscellaneous,
            iconResId = R.drawable.ic_imprint_24dp,
            fragment = AmconImprintEtsFragment::class.java
        ),
        TabConfiguration(
            id = "data_policy",
            itemId = 16,
            title = R.string.button_data_policy,
            iconResId = R.drawable.ic_imprint_24dp,
            fragment = DataPolicyFragment::class.java
        ),
        TabConfiguration(
            id = "kulturangebot",
            itemId = 17,
            title = R.string.button_culture,
            iconResId = R.drawable.ic_culture_route_24,
            fragment = CultureFragment::class.java
        ),
        TabConfiguration(
            id = "service_info",
            itemId = 18,
            title = R.string.title_service_info,
            iconResId = R.drawable.ic_call_black_24dp,
            fragment = ServiceInfoListFragment::class.java
        ),
        TabConfiguration(
            id = "current_info",
            itemId = 19,
            title = R.string.title_current_info,
            iconResId = R.drawable.ic_info_outline_black_24dp,
            fragment = CurrentInfoFragment::class.java
        ),
        TabConfiguration(
            id = "imprint",
            itemId = 20,
            title = R.string.button_imprint,
            iconResId = R.drawable.ic_imprint_24dp,
            fragment = ImprintFragment::class.java
        ),
        TabConfiguration(
            id = "eula",
            itemId = 21,
            title = R.string.button_eula,
            iconResId = R.drawable.ic_imprint_24dp,
            fragment = EulaFragment::class.java
        ),
        TabConfiguration(
            id = "car_sharing",
            itemId = 22,
            title = R.string.title_car_sharing,
            iconResId = R.drawable.ic_directions_car_black_24dp,
            fragment = CarSharingFragment::class.java
        ),
        TabConfiguration(
            id = "more",
            itemId = 24,
            title = R.string.title_bus_more,
            iconResId = R.drawable.navbar_more_info,
            fragment = MoreInfoFragment::class.java
        ),
        TabConfiguration(
            id = "swk_car_sharing",
            itemId = 26,
            title = R.string.title_car_sharing,
            iconResId = R.drawable.ic_directions_car_black_24dp,
            fragment = SwkCarSharingFragment::class.java
        ),
        TabConfiguration(
            id = "defect_detector",
            itemId = 27,
            title = R.string.title_defect_detector,
            iconResId = R.drawable.ic_chat_black_24dp,
            fragment = DefectableStationListFragment::class.java
        ),
        TabConfiguration(
            id = "faq",
            itemId = 28,
            title = R.string.title_faq,
            iconResId = R.drawable.ic_help_outline_black_24dp,
            fragment = FAQFragment::class.java
        ),
        TabConfiguration(
            id = "mein_swcar",
            itemId = 29,
            title = R.string.sw_car,
            iconResId = R.drawable.ic_sw_car,
            fragment = SwkCarFragment::class.java
        ),
        TabConfiguration(
            id = "kruiser",
            itemId = 30,
            title = R.string.swk_kruiser,
            iconResId = R.drawable.ic_kruiser,
            fragment = SwkKruiserFragment::class.java
        ),
        TabConfiguration(
            id = "wayguard",
            itemId = 31,
            title = R.string.swk_wayguard,
            iconResId = R.drawable.ic_wayguard,
            fragment = SwkWayGuardFragment::class.java
        ),
        TabConfiguration(
            id = "taxibus",
            itemId = 32,
            title = R.string.title_taxi_bus,
            iconResId = R.drawable.ic_taxibus
        ),
        TabConfiguration(
            id = "escooter",
            itemId = 33,
            title = R.string.tier_escooter,
            iconResId = R.drawable.ic_tier_escooter,
            fragment = TierScooterListFragment::class.java
        ),
        TabConfiguration(
            id = "swk_live",
            itemId = 34,
            title = R.string.swk_live,
            iconResId = R.drawable.ic_swk_live
        ),
        TabConfiguration(
            id = "agb",
            itemId = 35,
            title = R.string.title_terms_conditions,
            iconResId = R.drawable.ic_imprint_24dp,
            fragment = TermsContentFragment::class.java
        ),
        TabConfiguration(
            id = "padersprinter_privacy_policy",
            itemId = 36,
            title = R.string.policy_privacy,
            iconResId = R.drawable.ic_imprint_24dp
        ),
        TabConfiguration(
            id = "evag_disruption",
            itemId = 37,
            title = R.string.title_disruption_subscription,
            iconResId = R.drawable.ic_warning_black_24dp,
            fragment = SubscriptionListFragment::class.java
        ),
        TabConfiguration(
            id = "bussi",
            itemId = 38,
            title = R.string.bussi,
            iconResId = R.drawable.ic_bussi_24dp
        ),
        TabConfiguration(
            id = "padersprinter_imprint",
            itemId = 39,
            title = R.string.button_imprint,
            iconResId = R.drawable.ic_imprint_24dp
        ),
    )

    // Drops empty ids and, depending on the application id, the radar tab.
    private fun tabFilter(id: String): Boolean {
        // Dropping blank ids keeps an empty entry in a feature list from reaching getTabById,
        // where it would throw "Unknown tab".
        if (id.isEmpty()) return false
        // Only the radar id gets the extra containment check; every other non-empty id passes
        // straight to true.
        if ("radar" == id) {
            if ("de.torvero.muenster".contains("heagmobilo")) return false
        }
        return true
    }

    override fun allTabIds(): List<String> {
        // Filtering keeps the order of the feature list; for example ["", "route", "radar"]
        // becomes ["route", "radar"] when the radar check does not reject it.
        return Features.CORE.allNavigationTabs.filter { tabFilter(it) }
    }

    override fun allTabs(): List<TabConfiguration> {
        // Each surviving id is resolved in order, so a single id that is missing from the
        // catalogue makes this whole call throw instead of skipping that tab.
        return allTabIds().map { getTabById(it) }
    }

    override fun configurableTabIds(): List<String> {
        // Uses the same filter as allTabIds, so a tab hidden there is also never offered as
        // configurable.
        return Features.CORE.configurableTabs.filter { tabFilter(it) }
    }

    override fun configurableTabs(): List<TabConfiguration> {
        // Resolves eagerly like allTabs, so an id in the configurable list with no catalogue entry
        // fails here.
        return configurableTabIds().map { getTabById(it) }
    }

    override fun defaultBottomNavigationTabIds(): List<String> {
        // Returns only ids without resolving them, so an unknown id does not throw here but only
        // when a caller passes it to getTabById.
        return Features.CORE.defaultBottomNavigationTabs.filter { tabFilter(it) }
    }

    override fun defaultFirstTab(): TabConfiguration {
        // The route tab is fetched directly, bypassing both the feature lists and tabFilter, so it
        // is returned even if it is absent from those lists.
        return getTabById("route")
    }

    override fun getTabById(id: String): TabConfiguration {
        // first throws NoSuchElementException when nothing matches; runCatching catches it and
        // error rethrows it as IllegalStateException with the message "Unknown tab <id>".
        return runCatching {
            tabs.first { it.id == id }
        }.getOrElse { error("Unknown tab $id") }
    }

    override fun getTabByItemId(id: Int): TabConfiguration {
        // Same scan keyed on itemId: 24 yields the "more" tab, while 23 throws "Unknown tab 23".
        // The message does not say whether the failing key was an id or an item id.
        return runCatching {
            tabs.first { it.itemId == id }
        }.getOrElse { error("Unknown tab $id") }
    }
}
