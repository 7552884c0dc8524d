/*
 * Declares the Dagger subcomponent that fills the injected members of the app's fragments within a
 * view-bound scope. An instance is obtained from a parent component together with a ViewModule
 * holding one View. That View and every other @ViewScope binding are created once per instance and
 * shared by all fragments injected through it. Each fragment passes itself to the inject overload
 * matching its type, and Dagger then sets the fragment's @Inject fields and methods from this
 * component's modules and from whatever the parent exposes. Bindings without a scope are built
 * anew on every call.
 */
package de.belsanex.busguide.core.di

import dagger.Subcomponent
import de.belsanex.busguide.accessibility.AccessibilityListFragment
import de.belsanex.busguide.carsharing.CarSharingFragment
import de.belsanex.busguide.contact.HeagContactFragment
import de.belsanex.busguide.content.FileContentFragment
import de.belsanex.busguide.core.baseclasses.UrlWebFragment
import de.belsanex.busguide.core.web.HtmlCodeWebFragment
import de.belsanex.busguide.culture.CultureFragment
import de.belsanex.busguide.currentinfo.CurrentInfoFragment
import de.belsanex.busguide.currentinfo.CurrentInfoListFragment
import de.belsanex.busguide.currentinfo.CurrentInfoSearchListFragment
import de.belsanex.busguide.defects.detail.DefectableStationFragment
import de.belsanex.busguide.defects.detail.StationDeviceDetailFragment
import de.belsanex.busguide.defects.detail.StationDeviceListFragment
import de.belsanex.busguide.defects.list.DefectableStationListFragment
import de.belsanex.busguide.defects.search.DefectableStationSearchFragment
import de.belsanex.busguide.departure.DepartureMonitorFragment
import de.belsanex.busguide.departure.DepartureMonitorListFragment
import de.belsanex.busguide.departure.DepartureMonitorLocationListFragment
import de.belsanex.busguide.departure.IntermediateStationListForRideFragment
import de.belsanex.busguide.departure.IntermediateStationListForRideViewPagerFragment
import de.belsanex.busguide.departure.StationAroundListFragment
import de.belsanex.busguide.departure.waning.WarningsFragment
import de.belsanex.busguide.faq.FAQFragment
import de.belsanex.busguide.feedback.FeedbackFragment
import de.belsanex.busguide.flexibelmobile.FlexibelMobilFragment
import de.belsanex.busguide.flexibelmobile.MetropolradRuhrFragment
import de.belsanex.busguide.flexibelmobile.StadtMobilFragment
import de.belsanex.busguide.ghe.GheFragment
import de.belsanex.busguide.imprint.ImprintEtsFragment
import de.belsanex.busguide.imprint.amcon.AmconImprintEtsFragment
import de.belsanex.busguide.map.MapFragment
import de.belsanex.busguide.map.maplayer.MapLayerListFragment
import de.belsanex.busguide.map.vehiclefilter.MapFilterFragment
import de.belsanex.busguide.map.vehiclefilter.VehicleFilterFragment
import de.belsanex.busguide.messaging.MessagingFragment
import de.belsanex.busguide.messaging.MessagingSettingFragment
import de.belsanex.busguide.mrr.MrrDashboardFragment
import de.belsanex.busguide.mrr.MrrListFragment
import de.belsanex.busguide.mrr.MrrRegisterFragment
import de.belsanex.busguide.mrr.available.AvailableBikeFragment
import de.belsanex.busguide.mrr.user.MrrLoginFragment
import de.belsanex.busguide.navigation.IntermediateStationRouteListFragment
import de.belsanex.busguide.navigation.RouteFragment
import de.belsanex.busguide.netplan.LinePlanFragment
import de.belsanex.busguide.radar.BusRadarFragment
import de.belsanex.busguide.rentalbikes.DasDiesPriceListFragment
import de.belsanex.busguide.rentalbikes.NextBikePriceListFragment
import de.belsanex.busguide.rentalbikes.RentalBikeAvailableFragment
import de.belsanex.busguide.rentalbikes.RentalBikeFragment
import de.belsanex.busguide.routeselection.detail.IntermediateStationListFragment
import de.belsanex.busguide.routeselection.detail.IntermediateStationMapDetailFragment
import de.belsanex.busguide.routeselection.detail.IntermediateStationMapFragment
import de.belsanex.busguide.routeselection.detail.IntermediateStationTabFragment
import de.belsanex.busguide.routeselection.detail.RouteDetailMapFragment
import de.belsanex.busguide.routeselection.detail.WalkwayMapFragment
import de.belsanex.busguide.routeselection.detail.v1list.RouteDetailFragment
import de.belsanex.busguide.routeselection.detail.v2map.MapViewPagerFragment
import de.belsanex.busguide.routeselection.detail.v2map.MapViewPagerListFragment
import de.belsanex.busguide.routeselection.detail.warning.PartialRouteWarningFragment
import de.belsanex.busguide.routeselection.fare.FareInfoListFragment
import de.belsanex.busguide.routeselection.fare.FareListFragment
import de.belsanex.busguide.routeselection.list.RouteListFragment
import de.belsanex.busguide.routeselection.search.SearchRouteFragment
import de.belsanex.busguide.routeselection.search.SearchStationWithLocationListFragment
import de.belsanex.busguide.routeselection.search.SearchStationWithNameFragment
import de.belsanex.busguide.routeselection.search.SelectStationAsFavoriteFragment
import de.belsanex.busguide.routeselection.search.SelectStationFragment
import de.belsanex.busguide.routeselection.search.SelectTripDateFragment
import de.belsanex.busguide.routeselection.search.v3.SearchRouteFragmentV3
import de.belsanex.busguide.routeselection.search.v3.destination.DestinationDetailFragment
import de.belsanex.busguide.routeselection.search.v3.destination.DestinationMapFragment
import de.belsanex.busguide.routeselection.search.v3.destination.DestinationStationSelectFragment
import de.belsanex.busguide.routeselection.search.v3.destination.SearchDestinationFragment
import de.belsanex.busguide.serviceinfo.ServiceInfoListFragment
import de.belsanex.busguide.setting.SettingsFragment
import de.belsanex.busguide.setting.app.AppSettingsFragment
import de.belsanex.busguide.setting.ride.RideSettingsFragment
import de.belsanex.busguide.subscription.SubscriptionDetailFragment
import de.belsanex.busguide.subscription.SubscriptionLineFragment
import de.belsanex.busguide.subscription.SubscriptionLineSearchFragment
import de.belsanex.busguide.subscription.SubscriptionListFragment
import de.belsanex.busguide.tierscooter.TierScooterListFragment
import de.belsanex.busguide.tierscooter.TierScooterVoucherFragment
import de.belsanex.busguide.trafficinfo.disruption.TrafficDisruptionListFragment
import de.belsanex.busguide.trafficinfo.disruption.TrafficDisruptionSearchListFragment
import de.belsanex.busguide.trafficinfo.report.heag.HeagTrafficReportListFragment
import de.belsanex.busguide.trafficinfo.report.heag.HeagTrafficReportSearchListFragment
import de.belsanex.busguide.trafficinfo.report.standard.TrafficReportListFragment
import de.belsanex.busguide.trafficinfo.report.standard.TrafficReportSearchListFragment

/**
 * Dependency Injection definition for view scope injections
 */
@ViewScope
@Subcomponent(
    modules = [
        ViewModule::class,
        ViewModelsModule::class,
    ]
)
interface ViewComponent {

    /**
     * Members-injection method: it returns nothing and only writes into the passed instance, so
     * the object handed in must be the same one that later reads its fields. A fragment type
     * without an overload in this list cannot be injected through this component; supporting one
     * means adding a matching inject line.
     */
    fun inject(into: AccessibilityListFragment)

    fun inject(into: CarSharingFragment)

    fun inject(into: HeagContactFragment)

    fun inject(into: FileContentFragment)

    fun inject(into: UrlWebFragment)

    fun inject(into: HtmlCodeWebFragment)

    fun inject(into: CultureFragment)

    fun inject(into: CurrentInfoFragment)

    fun inject(into: CurrentInfoListFragment)

    fun inject(into: CurrentInfoSearchListFragment)

    fun inject(into: DefectableStationFragment)

    fun inject(into: StationDeviceDetailFragment)

    fun inject(into: StationDeviceListFragment)

    fun inject(into: DefectableStationListFragment)

    fun inject(into: DefectableStationSearchFragment)

    /**
     * Reading an injected lateinit property before this call has run throws
     * UninitializedPropertyAccessException, so the fragment's call to inject has to come before
     * any use of its injected fields.
     */
    fun inject(into: DepartureMonitorFragment)

    fun inject(into: DepartureMonitorListFragment)

    fun inject(into: DepartureMonitorLocationListFragment)

    fun inject(into: IntermediateStationListForRideFragment)

    fun inject(into: IntermediateStationListForRideViewPagerFragment)

    fun inject(into: StationAroundListFragment)

    fun inject(into: WarningsFragment)

    fun inject(into: FAQFragment)

    fun inject(into: FeedbackFragment)

    fun inject(into: FlexibelMobilFragment)

    fun inject(into: MetropolradRuhrFragment)

    fun inject(into: StadtMobilFragment)

    fun inject(into: GheFragment)

    fun inject(into: ImprintEtsFragment)

    fun inject(into: AmconImprintEtsFragment)

    fun inject(into: MapFragment)

    fun inject(into: MapLayerListFragment)

    fun inject(into: MapFilterFragment)

    fun inject(into: VehicleFilterFragment)

    fun inject(into: MessagingFragment)

    fun inject(into: MessagingSettingFragment)

    fun inject(into: MrrDashboardFragment)

    fun inject(into: MrrListFragment)

    fun inject(into: MrrRegisterFragment)

    fun inject(into: AvailableBikeFragment)

    fun inject(into: MrrLoginFragment)

    fun inject(into: IntermediateStationRouteListFragment)

    fun inject(into: RouteFragment)

    fun inject(into: LinePlanFragment)

    fun inject(into: BusRadarFragment)

    fun inject(into: DasDiesPriceListFragment)

    fun inject(into: NextBikePriceListFragment)

    fun inject(into: RentalBikeAvailableFragment)

    fun inject(into: RentalBikeFragment)

    fun inject(into: IntermediateStationListFragment)

    fun inject(into: IntermediateStationMapDetailFragment)

    fun inject(into: IntermediateStationMapFragment)

    fun inject(into: IntermediateStationTabFragment)

    fun inject(into: RouteDetailMapFragment)

    fun inject(into: WalkwayMapFragment)

    fun inject(into: RouteDetailFragment)

    fun inject(into: MapViewPagerFragment)

    fun inject(into: MapViewPagerListFragment)

    fun inject(into: PartialRouteWarningFragment)

    fun inject(into: FareInfoListFragment)

    fun inject(into: FareListFragment)

    fun inject(into: RouteListFragment)

    fun inject(into: SearchRouteFragment)

    fun inject(into: SearchStationWithLocationListFragment)

    fun inject(into: SearchStationWithNameFragment)

    fun inject(into: SelectStationAsFavoriteFragment)

    fun inject(into: SelectStationFragment)

    fun inject(into: SelectTripDateFragment)

    /**
     * SearchRouteFragmentV3 is listed separately from SearchRouteFragment. Kotlin rejects two
     * overloads taking the same parameter type as conflicting, so each fragment class can appear
     * at most once in this interface.
     */
    fun inject(into: SearchRouteFragmentV3)

    fun inject(into: DestinationDetailFragment)

    fun inject(into: DestinationMapFragment)

    fun inject(into: DestinationStationSelectFragment)

    fun inject(into: SearchDestinationFragment)

    fun inject(into: ServiceInfoListFragment)

    /**
     * The order of these declarations carries no meaning; Dagger generates one injector per listed
     * type regardless of position.
     */
    fun inject(into: SettingsFragment)

    fun inject(into: AppSettingsFragment)

    fun inject(into: RideSettingsFragment)

    fun inject(into: SubscriptionDetailFragment)

    fun inject(into: SubscriptionLineFragment)

    fun inject(into: SubscriptionLineSearchFragment)

    fun inject(into: SubscriptionListFragment)

    fun inject(into: TierScooterListFragment)

    fun inject(into: TierScooterVoucherFragment)

    fun inject(into: TrafficDisruptionListFragment)

    fun inject(into: TrafficDisruptionSearchListFragment)

    fun inject(into: HeagTrafficReportListFragment)

    fun inject(into: HeagTrafficReportSearchListFragment)

    fun inject(into: TrafficReportListFragment)

    /**
     * Any dependency on View reaches these fragments as the single View passed to ViewModule's
     * constructor, so that View must exist before the component instance is built.
     */
    fun inject(into: TrafficReportSearchListFragment)
}
