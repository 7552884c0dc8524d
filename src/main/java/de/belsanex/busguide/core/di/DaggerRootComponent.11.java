package de.belsanex.busguide.core.di;
import android.content.res.Resources;
import de.belsanex.busguide.accessibility.AccessibilityListFragment;
import de.belsanex.busguide.carsharing.CarSharingFragment;
import de.belsanex.busguide.contact.HeagContactFragment;
import de.belsanex.busguide.content.FileContentFragment;
import de.belsanex.busguide.core.baseclasses.UrlWebFragment;
import de.belsanex.busguide.core.web.HtmlCodeWebFragment;
import de.belsanex.busguide.core.web.HtmlViewRepository;
import de.belsanex.busguide.culture.CultureFragment;
import de.belsanex.busguide.currentinfo.CurrentInfoFragment;
import de.belsanex.busguide.currentinfo.CurrentInfoListFragment;
import de.belsanex.busguide.currentinfo.CurrentInfoSearchListFragment;
import de.belsanex.busguide.defects.detail.DefectableStationFragment;
import de.belsanex.busguide.defects.detail.StationDeviceDetailFragment;
import de.belsanex.busguide.defects.detail.StationDeviceListFragment;
import de.belsanex.busguide.defects.list.DefectableStationListFragment;
import de.belsanex.busguide.defects.search.DefectableStationSearchFragment;
import de.belsanex.busguide.departure.DepartureMonitorFragment;
import de.belsanex.busguide.departure.DepartureMonitorListFragment;
import de.belsanex.busguide.departure.DepartureMonitorLocationListFragment;
import de.belsanex.busguide.departure.IntermediateStationListForRideFragment;
import de.belsanex.busguide.departure.IntermediateStationListForRideViewPagerFragment;
import de.belsanex.busguide.departure.StationAroundListFragment;
import de.belsanex.busguide.departure.StationNearbyPresenter;
import de.belsanex.busguide.departure.waning.WarningsFragment;
import de.belsanex.busguide.faq.FAQFragment;
import de.belsanex.busguide.feedback.FeedbackFragment;
import de.belsanex.busguide.flexibelmobile.FlexibelMobilFragment;
import de.belsanex.busguide.flexibelmobile.MetropolradRuhrFragment;
import de.belsanex.busguide.flexibelmobile.StadtMobilFragment;
import de.belsanex.busguide.ghe.GheFragment;
import de.belsanex.busguide.imprint.ImprintEtsFragment;
import de.belsanex.busguide.imprint.amcon.AmconImprintEtsFragment;
import de.belsanex.busguide.map.MapFragment;
import de.belsanex.busguide.map.maplayer.MapLayerListFragment;
import de.belsanex.busguide.map.vehiclefilter.FilterRepository;
import de.belsanex.busguide.map.vehiclefilter.MapFilterFragment;
import de.belsanex.busguide.map.vehiclefilter.VehicleFilterFragment;
import de.belsanex.busguide.map.vehicleroutes.VehicleRoutesPresenter;
import de.belsanex.busguide.messaging.MessagingFragment;
import de.belsanex.busguide.messaging.MessagingSettingFragment;
import de.belsanex.busguide.mrr.MrrDashboardFragment;
import de.belsanex.busguide.mrr.MrrListFragment;
import de.belsanex.busguide.mrr.MrrRegisterFragment;
import de.belsanex.busguide.mrr.available.AvailableBikeFragment;
import de.belsanex.busguide.mrr.user.MrrLoginFragment;
import de.belsanex.busguide.navigation.IntermediateStationRouteListFragment;
import de.belsanex.busguide.navigation.RouteFragment;
import de.belsanex.busguide.navigation.WalkwayNavigationPresenter;
import de.belsanex.busguide.netplan.LinePlanFragment;
import de.belsanex.busguide.radar.BusRadarFragment;
import de.belsanex.busguide.rentalbikes.DasDiesPriceListFragment;
import de.belsanex.busguide.rentalbikes.NextBikePriceListFragment;
import de.belsanex.busguide.rentalbikes.RentalBikeAvailableFragment;
import de.belsanex.busguide.rentalbikes.RentalBikeFragment;
import de.belsanex.busguide.routeselection.a2b.A2bRepository;
import de.belsanex.busguide.routeselection.deeplink.DeepLinkRepository;
import de.belsanex.busguide.routeselection.detail.IntermediateStationListFragment;
import de.belsanex.busguide.routeselection.detail.IntermediateStationMapDetailFragment;
import de.belsanex.busguide.routeselection.detail.IntermediateStationMapFragment;
import de.belsanex.busguide.routeselection.detail.IntermediateStationTabFragment;
import de.belsanex.busguide.routeselection.detail.RouteDetailMapFragment;
import de.belsanex.busguide.routeselection.detail.WalkwayMapFragment;
import de.belsanex.busguide.routeselection.detail.WalkwayMapPresenter;
import de.belsanex.busguide.routeselection.detail.v1list.RouteDetailFragment;
import de.belsanex.busguide.routeselection.detail.v2map.MapViewPagerFragment;
import de.belsanex.busguide.routeselection.detail.v2map.MapViewPagerListFragment;
import de.belsanex.busguide.routeselection.detail.v2map.RouteDetailRepository;
import de.belsanex.busguide.routeselection.detail.warning.PartialRouteWarningFragment;
import de.belsanex.busguide.routeselection.fare.FareInfoListFragment;
import de.belsanex.busguide.routeselection.fare.FareListFragment;
import de.belsanex.busguide.routeselection.list.RouteListFragment;
import de.belsanex.busguide.routeselection.search.SearchRouteFragment;
import de.belsanex.busguide.routeselection.search.SearchStationWithLocationListFragment;
import de.belsanex.busguide.routeselection.search.SearchStationWithNameFragment;
import de.belsanex.busguide.routeselection.search.SelectStationAsFavoriteFragment;
import de.belsanex.busguide.routeselection.search.SelectStationFragment;
import de.belsanex.busguide.routeselection.search.SelectTripDateFragment;
import de.belsanex.busguide.routeselection.search.StationHistoryPresenter;
import de.belsanex.busguide.routeselection.search.StationRepository;
import de.belsanex.busguide.routeselection.search.v3.SearchRouteFragmentV3;
import de.belsanex.busguide.routeselection.search.v3.TripPresenter;
import de.belsanex.busguide.routeselection.search.v3.TripRepository;
import de.belsanex.busguide.routeselection.search.v3.destination.DestinationDetailFragment;
import de.belsanex.busguide.routeselection.search.v3.destination.DestinationMapFragment;
import de.belsanex.busguide.routeselection.search.v3.destination.DestinationStationSelectFragment;
import de.belsanex.busguide.routeselection.search.v3.destination.FavoriteDestinationRepository;
import de.belsanex.busguide.routeselection.search.v3.destination.SearchDestinationFragment;
import de.belsanex.busguide.serviceinfo.ServiceInfoListFragment;
import de.belsanex.busguide.setting.SettingsFragment;
import de.belsanex.busguide.setting.app.AppSettingsFragment;
import de.belsanex.busguide.setting.app.push.PushNotificationRepository;
import de.belsanex.busguide.setting.ride.RideSettingsFragment;
import de.belsanex.busguide.subscription.domain.repository.SubscriptionLineRepository;
import de.belsanex.busguide.subscription.domain.repository.SubscriptionRepository;
import de.belsanex.busguide.subscription.presenter.SubscriptionDetailPresenter;
import de.belsanex.busguide.subscription.presenter.SubscriptionLinePresenter;
import de.belsanex.busguide.subscription.presenter.SubscriptionListPresenter;
import de.belsanex.busguide.tierscooter.domain.repository.TierScooterRepository;
import de.belsanex.busguide.tierscooter.presenter.TierScooterPresenter;
import de.belsanex.busguide.trafficinfo.disruption.TrafficDisruptionPresenter;
import de.belsanex.busguide.trafficinfo.disruption.TrafficDisruptionRepository;
import de.belsanex.busguide.trafficinfo.report.standard.TrafficReportPresenter;
import de.belsanex.busguide.trafficinfo.report.standard.TrafficReportRepository;

import javax.inject.Provider;

/**
 * Root Dagger component that holds one Provider per repository and hands them to the nested
 * activity and view components. Each field stays null until it is assigned, so any presenter
 * factory below fails with a NullPointerException if it runs first.
 */
public final class DaggerRootComponent implements RootComponent {
  /**
   * Shared by trafficDisruptionPresenter only. Every get() call asks this provider again, so
   * whether presenters share one repository depends on how the provider was built.
   */
  private Provider<PushNotificationRepository> providePushNotificationRepositoryProvider;

  private Provider<TrafficDisruptionRepository> provideTrafficDisruptionRepositoryProvider;

  /**
   * Read by both the traffic disruption and traffic report presenters. Keep it assigned before
   * either is created, because both dereference it directly.
   */
  private Provider<HtmlViewRepository> provideHtmlViewRepository$app_muensterReleaseProvider;

  private Provider<TrafficReportRepository> provideTrafficReportRepositoryProvider;

  /**
   * Only tripPresenter reads these Resources. Changing the provider's source changes every string
   * and dimension that presenter resolves.
   */
  private Provider<Resources> provideResources$app_muensterReleaseProvider;

  /**
   * Backs both stationNearbyPresenter and stationHistoryPresenter. If the provider returns one
   * instance, the two presenters observe the same station data.
   */
  private Provider<StationRepository> provideStationRepository$app_muensterReleaseProvider;

  /**
   * Typed as TripRepository despite its name, which mirrors the StationRepository field above. Go
   * by the type when wiring: tripPresenter takes it as its second argument.
   */
  private Provider<TripRepository> provideStationRepository$app_muensterReleaseProvider2;

  private Provider<DeepLinkRepository> provideDeepLinkRepository$app_muensterReleaseProvider;

  private Provider<FavoriteDestinationRepository> provideFavoriteDestinationRepository$app_muensterReleaseProvider;

  private Provider<SubscriptionRepository> provideSubscriptionRepositoryProvider;

  private Provider<SubscriptionLineRepository> provideSubscriptionLineRepositoryProvider;

  /**
   * Holds a FilterRepository under a name that says controller. vehicleRoutesPresenter is its only
   * reader here.
   */
  private Provider<FilterRepository> provideVehicleFilterController$app_muensterReleaseProvider;

  private Provider<TierScooterRepository> provideTierScooterRepositoryProvider;

  /**
   * Used together with the A2bRepository provider by walkwayMapPresenter. Both must be assigned
   * before a walkway map view is injected.
   */
  private Provider<RouteDetailRepository> provideRouteDetailRepository$app_muensterReleaseProvider;

  /**
   * Read by two presenters, walkwayNavigationPresenter and walkwayMapPresenter. One change to this
   * binding affects both walkway screens.
   */
  private Provider<A2bRepository> provideA2bRepository$app_muensterReleaseProvider;

  /**
   * Inner, non-static class. Every instance needs an enclosing DaggerRootComponent, and its view
   * components resolve repositories through that outer instance.
   */
  private final class ActivityComponentImpl implements ActivityComponent {
    /**
     * Implements ViewComponent with one inject overload per fragment type. Java picks the overload
     * from the static type of the argument, so a fragment passed through a supertype variable
     * reaches the supertype's method.
     */
    private final class ViewComponentImpl implements ViewComponent {
      /**
       * Builds a new presenter on every call rather than caching one. Two fragments injected from
       * here each get their own WalkwayNavigationPresenter.
       */
      private WalkwayNavigationPresenter walkwayNavigationPresenter() {
        return new WalkwayNavigationPresenter(DaggerRootComponent.this.provideA2bRepository$app_muensterReleaseProvider.get());
      }

      /**
       * The argument order must match the presenter's constructor: route detail repository first,
       * then the A2b repository. Swapping providers of different types would fail to compile, but
       * a reorder in the constructor must be mirrored here.
       */
      private WalkwayMapPresenter walkwayMapPresenter() {
        return new WalkwayMapPresenter(DaggerRootComponent.this.provideRouteDetailRepository$app_muensterReleaseProvider.get(), DaggerRootComponent.this.provideA2bRepository$app_muensterReleaseProvider.get());
      }

      /**
       * subscriptionListPresenter below reads the same provider. Whether detail and list see one
       * repository instance depends on that provider's scope.
       */
      private SubscriptionDetailPresenter subscriptionDetailPresenter() {
        return new SubscriptionDetailPresenter(DaggerRootComponent.this.provideSubscriptionRepositoryProvider.get());
      }

      private TierScooterPresenter tierScooterPresenter() {
        return new TierScooterPresenter(DaggerRootComponent.this.provideTierScooterRepositoryProvider.get());
      }

      private SubscriptionLinePresenter subscriptionLinePresenter() {
        return new SubscriptionLinePresenter(DaggerRootComponent.this.provideSubscriptionLineRepositoryProvider.get());
      }

      /**
       * Shares its repository provider with stationHistoryPresenter.
       */
      private StationNearbyPresenter stationNearbyPresenter() {
        return new StationNearbyPresenter(DaggerRootComponent.this.provideStationRepository$app_muensterReleaseProvider.get());
      }

      /**
       * Takes three repositories in constructor order: disruptions, push notifications, then HTML
       * view. All three providers must be non-null when this runs.
       */
      private TrafficDisruptionPresenter trafficDisruptionPresenter() {
        return new TrafficDisruptionPresenter(DaggerRootComponent.this.provideTrafficDisruptionRepositoryProvider.get(), DaggerRootComponent.this.providePushNotificationRepositoryProvider.get(), DaggerRootComponent.this.provideHtmlViewRepository$app_muensterReleaseProvider.get());
      }

      private SubscriptionListPresenter subscriptionListPresenter() {
        return new SubscriptionListPresenter(DaggerRootComponent.this.provideSubscriptionRepositoryProvider.get());
      }

      private StationHistoryPresenter stationHistoryPresenter() {
        return new StationHistoryPresenter(DaggerRootComponent.this.provideStationRepository$app_muensterReleaseProvider.get());
      }

      /**
       * Same HTML view repository provider as the disruption presenter, passed second here instead
       * of third.
       */
      private TrafficReportPresenter trafficReportPresenter() {
        return new TrafficReportPresenter(DaggerRootComponent.this.provideTrafficReportRepositoryProvider.get(), DaggerRootComponent.this.provideHtmlViewRepository$app_muensterReleaseProvider.get());
      }

      /**
       * The widest presenter here, with four dependencies in the constructor's order: Resources,
       * the TripRepository held in the field named ...Provider2, deep links, then favorite
       * destinations. Adding a constructor parameter means adding a provider field and its
       * assignment too.
       */
      private TripPresenter tripPresenter() {
        return new TripPresenter(DaggerRootComponent.this.provideResources$app_muensterReleaseProvider.get(), DaggerRootComponent.this.provideStationRepository$app_muensterReleaseProvider2.get(), DaggerRootComponent.this.provideDeepLinkRepository$app_muensterReleaseProvider.get(), DaggerRootComponent.this.provideFavoriteDestinationRepository$app_muensterReleaseProvider.get());
      }

      /**
       * Wires the FilterRepository into the vehicle routes presenter. Vehicle filter and route
       * display stay consistent only if the provider yields one shared instance.
       */
      private VehicleRoutesPresenter vehicleRoutesPresenter() {
        return new VehicleRoutesPresenter(DaggerRootComponent.this.provideVehicleFilterController$app_muensterReleaseProvider.get());
      }

      /**
       * Intentionally empty: AccessibilityListFragment receives no members from this component.
       * The method still exists because ViewComponent declares the overload, and callers may
       * invoke it unconditionally.
       */
      @Override
      public void inject(AccessibilityListFragment fragment) {
      }

      /**
       * Delegates to a per-type member injector. Each non-empty inject below follows this pattern,
       * with one helper per fragment class.
       */
      @Override
      public void inject(CarSharingFragment fragment) {
        injectCarSharingFragment(fragment);
      }

      /**
       * No members are injected for this fragment. Calling it is a no-op.
       */
      @Override
      public void inject(HeagContactFragment fragment) {
      }

      @Override
      public void inject(FileContentFragment fragment) {
        injectFileContentFragment(fragment);
      }

      /**
       * Empty: UrlWebFragment gets nothing from this component, even though HtmlCodeWebFragment
       * below does.
       */
      @Override
      public void inject(UrlWebFragment fragment) {
      }

      /**
       * Injects the HTML-code variant, which differs from UrlWebFragment above.
       */
      @Override
      public void inject(HtmlCodeWebFragment fragment) {
        injectHtmlCodeWebFragment(fragment);
      }

      /**
       * No-op overload. CultureFragment has nothing to inject.
       */
      @Override
      public void inject(CultureFragment fragment) {
      }

      /**
       * No-op, while the list and search-list fragments of the same feature below are injected.
       */
      @Override
      public void inject(CurrentInfoFragment fragment) {
      }

      @Override
      public void inject(CurrentInfoListFragment fragment) {
        injectCurrentInfoListFragment(fragment);
      }

      @Override
      public void inject(CurrentInfoSearchListFragment fragment) {
        injectCurrentInfoSearchListFragment(fragment);
      }

      @Override
      public void inject(DefectableStationFragment fragment) {
        injectDefectableStationFragment(fragment);
      }

      @Override
      public void inject(StationDeviceDetailFragment fragment) {
        injectStationDeviceDetailFragment(fragment);
      }

      @Override
      public void inject(StationDeviceListFragment fragment) {
        injectStationDeviceListFragment(fragment);
      }

      @Override
      public void inject(DefectableStationListFragment fragment) {
        injectDefectableStationListFragment(fragment);
      }

      @Override
      public void inject(DefectableStationSearchFragment fragment) {
        injectDefectableStationSearchFragment(fragment);
      }

      @Override
      public void inject(DepartureMonitorFragment fragment) {
        injectDepartureMonitorFragment(fragment);
      }

      @Override
      public void inject(DepartureMonitorListFragment fragment) {
        injectDepartureMonitorListFragment(fragment);
      }

      @Override
      public void inject(DepartureMonitorLocationListFragment fragment) {
        injectDepartureMonitorLocationListFragment(fragment);
      }

      @Override
      public void inject(IntermediateStationListForRideFragment fragment) {
        injectIntermediateStationListForRideFragment(fragment);
      }

      /**
       * No-op for the view-pager container. The per-ride list fragment above is the one that
       * receives dependencies.
       */
      @Override
      public void inject(IntermediateStationListForRideViewPagerFragment fragment) {
      }

      @Override
      public void inject(StationAroundListFragment fragment) {
        injectStationAroundListFragment(fragment);
      }

      /**
       * No-op. WarningsFragment receives no members here.
       */
      @Override
      public void inject(WarningsFragment fragment) {
      }

      @Override
      public void inject(FAQFragment fragment) {
      }

      @Override
      public void inject(FeedbackFragment fragment) {
        injectFeedbackFragment(fragment);
      }

      @Override
      public void inject(FlexibelMobilFragment fragment) {
        injectFlexibelMobilFragment(fragment);
      }

      /**
       * No-op for MetropolradRuhrFragment and StadtMobilFragment below, while
       * FlexibelMobilFragment above is injected.
       */
      @Override
      public void inject(MetropolradRuhrFragment fragment) {
      }

      @Override
      public void inject(StadtMobilFragment fragment) {
      }

      /**
       * No-op overload for GheFragment.
       */
      @Override
      public void inject(GheFragment fragment) {
      }

      @Override
      public void inject(ImprintEtsFragment fragment) {
        injectImprintEtsFragment(fragment);
      }

      /**
       * No-op, unlike ImprintEtsFragment above, which is injected.
       */
      @Override
      public void inject(AmconImprintEtsFragment fragment) {
      }

      @Override
      public void inject(MapFragment fragment) {
        injectMapFragment(fragment);
      }

      @Override
      public void inject(MapLayerListFragment fragment) {
        injectMapLayerListFragment(fragment);
      }

      @Override
      public void inject(MapFilterFragment fragment) {
        injectMapFilterFragment(fragment);
      }

      @Override
      public void inject(VehicleFilterFragment fragment) {
        injectVehicleFilterFragment(fragment);
      }

      @Override
      public void inject(MessagingFragment fragment) {
        injectMessagingFragment(fragment);
      }

      @Override
      public void inject(MessagingSettingFragment fragment) {
        injectMessagingSettingFragment(fragment);
      }

      @Override
      public void inject(MrrDashboardFragment fragment) {
        injectMrrDashboardFragment(fragment);
      }

      @Override
      public void inject(MrrListFragment fragment) {
        injectMrrListFragment(fragment);
      }

      @Override
      public void inject(MrrRegisterFragment fragment) {
        injectMrrRegisterFragment(fragment);
      }

      @Override
      public void inject(AvailableBikeFragment fragment) {
        injectAvailableBikeFragment(fragment);
      }

      @Override
      public void inject(MrrLoginFragment fragment) {
        injectMrrLoginFragment(fragment);
      }

      @Override
      public void inject(IntermediateStationRouteListFragment fragment) {
        injectIntermediateStationRouteListFragment(fragment);
      }

      @Override
      public void inject(RouteFragment fragment) {
        injectRouteFragment(fragment);
      }

      @Override
      public void inject(LinePlanFragment fragment) {
        injectLinePlanFragment(fragment);
      }

      @Override
      public void inject(BusRadarFragment fragment) {
        injectBusRadarFragment(fragment);
      }

      /**
       * Both price-list fragments, this one and NextBikePriceListFragment below, are no-ops. The
       * rental bike fragments further down are injected.
       */
      @Override
      public void inject(DasDiesPriceListFragment fragment) {
      }

      @Override
      public void inject(NextBikePriceListFragment fragment) {
      }

      @Override
      public void inject(RentalBikeAvailableFragment fragment) {
        injectRentalBikeAvailableFragment(fragment);
      }

      @Override
      public void inject(RentalBikeFragment fragment) {
        injectRentalBikeFragment(fragment);
      }

      @Override
      public void inject(IntermediateStationListFragment fragment) {
        injectIntermediateStationListFragment(fragment);
      }

      @Override
      public void inject(IntermediateStationMapDetailFragment fragment) {
        injectIntermediateStationMapDetailFragment(fragment);
      }

      @Override
      public void inject(IntermediateStationMapFragment fragment) {
        injectIntermediateStationMapFragment(fragment);
      }

      /**
       * No-op for the tab container. The list, map and map-detail fragments it groups are each
       * injected separately above.
       */
      @Override
      public void inject(IntermediateStationTabFragment fragment) {
      }

      @Override
      public void inject(RouteDetailMapFragment fragment) {
        injectRouteDetailMapFragment(fragment);
      }

      @Override
      public void inject(WalkwayMapFragment fragment) {
        injectWalkwayMapFragment(fragment);
      }

      @Override
      public void inject(RouteDetailFragment fragment) {
        injectRouteDetailFragment(fragment);
      }

      @Override
      public void inject(MapViewPagerFragment fragment) {
        injectMapViewPagerFragment(fragment);
      }

      @Override
      public void inject(MapViewPagerListFragment fragment) {
        injectMapViewPagerListFragment(fragment);
      }

      /**
       * No-op. PartialRouteWarningFragment takes nothing from this component.
       */
      @Override
      public void inject(PartialRouteWarningFragment fragment) {
      }

      @Override
      public void inject(FareInfoListFragment fragment) {
        injectFareInfoListFragment(fragment);
      }

      @Override
      public void inject(FareListFragment fragment) {
        injectFareListFragment(fragment);
      }

      @Override
      public void inject(RouteListFragment fragment) {
        injectRouteListFragment(fragment);
      }

      @Override
      public void inject(SearchRouteFragment fragment) {
        injectSearchRouteFragment(fragment);
      }

      @Override
      public void inject(SearchStationWithLocationListFragment fragment) {
        injectSearchStationWithLocationListFragment(fragment);
      }

      @Override
      public void inject(SearchStationWithNameFragment fragment) {
        injectSearchStationWithNameFragment(fragment);
      }

      @Override
      public void inject(SelectStationAsFavoriteFragment fragment) {
        injectSelectStationAsFavoriteFragment(fragment);
      }

      @Override
      public void inject(SelectStationFragment fragment) {
        injectSelectStationFragment(fragment);
      }

      @Override
      public void inject(SelectTripDateFragment fragment) {
        injectSelectTripDateFragment(fragment);
      }

      /**
       * The V3 search screen, distinct from SearchRouteFragment above. Each has its own overload
       * and injector, so changing one leaves the other untouched.
       */
      @Override
      public void inject(SearchRouteFragmentV3 fragment) {
        injectSearchRouteFragmentV3(fragment);
      }

      @Override
      public void inject(DestinationDetailFragment fragment) {
        injectDestinationDetailFragment(fragment);
      }

      @Override
      public void inject(DestinationMapFragment fragment) {
        injectDestinationMapFragment(fragment);
      }

      @Override
      public void inject(DestinationStationSelectFragment fragment) {
        injectDestinationStationSelectFragment(fragment);
      }

      @Override
      public void inject(SearchDestinationFragment fragment) {
        injectSearchDestinationFragment(fragment);
      }

      /**
       * No-op overload for ServiceInfoListFragment.
       */
      @Override
      public void inject(ServiceInfoListFragment fragment) {
      }

      @Override
      public void inject(SettingsFragment fragment) {
        injectSettingsFragment(fragment);
      }

      @Override
      public void inject(AppSettingsFragment fragment) {
        injectAppSettingsFragment(fragment);
      }

      /**
       * Last overload in the interface order. A fragment type added to ViewComponent needs a
       * matching overload here, or this class no longer compiles.
       */
      @Override
      public void inject(RideSettingsFragment fragment) {
        injectRideSettingsFragment(fragment);
      }
    }
  }
}
