package de.belsanex.busguide.core.di;

import android.app.NotificationManager;
import de.belsanex.busguide.core.domain.ConfigRepository;
import de.belsanex.busguide.core.domain.PreferencesRepository;
import de.belsanex.busguide.core.web.HtmlCodeWebFragment;
import de.belsanex.busguide.core.web.HtmlCodeWebFragment_MembersInjector;
import de.belsanex.busguide.core.web.HtmlViewRepository;
import de.belsanex.busguide.departure.IntermediateStationListForRideFragment;
import de.belsanex.busguide.departure.IntermediateStationListForRideFragment_MembersInjector;
import de.belsanex.busguide.flexibelmobile.FlexibelMobilFragment;
import de.belsanex.busguide.flexibelmobile.FlexibelMobilFragment_MembersInjector;
import de.belsanex.busguide.imprint.HtmlContentRepository;
import de.belsanex.busguide.imprint.ImprintEtsFragment;
import de.belsanex.busguide.imprint.ImprintEtsFragment_MembersInjector;
import de.belsanex.busguide.map.MapFragment;
import de.belsanex.busguide.map.MapFragment_MembersInjector;
import de.belsanex.busguide.map.availability.AvailabilityRepository;
import de.belsanex.busguide.map.livevehicles.LiveVehicleRepository;
import de.belsanex.busguide.map.livevehicles.LiveVehicleViewExtension;
import de.belsanex.busguide.map.maplayer.MapLayerListFragment;
import de.belsanex.busguide.map.maplayer.MapLayerListFragment_MembersInjector;
import de.belsanex.busguide.map.mapobjects.MapObjectExtension;
import de.belsanex.busguide.map.mapobjects.MapObjectPresenter;
import de.belsanex.busguide.map.mapobjects.MarkerRenderer;
import de.belsanex.busguide.map.vehiclefilter.MapFilterFragment;
import de.belsanex.busguide.map.vehiclefilter.MapFilterFragment_MembersInjector;
import de.belsanex.busguide.map.vehiclefilter.MapFilterRepository;
import de.belsanex.busguide.messaging.MessagingFragment;
import de.belsanex.busguide.messaging.MessagingFragment_MembersInjector;
import de.belsanex.busguide.messaging.MessagingSettingFragment;
import de.belsanex.busguide.messaging.MessagingSettingFragment_MembersInjector;
import de.belsanex.busguide.mrr.MrrDashboardFragment;
import de.belsanex.busguide.mrr.MrrDashboardFragment_MembersInjector;
import de.belsanex.busguide.mrr.MrrListFragment;
import de.belsanex.busguide.mrr.MrrListFragment_MembersInjector;
import de.belsanex.busguide.mrr.user.MrrLoginFragment;
import de.belsanex.busguide.mrr.user.MrrLoginFragment_MembersInjector;
import de.belsanex.busguide.mrr.user.MrrUserSessionRepository;
import de.belsanex.busguide.navigation.IntermediateStationRouteListFragment;
import de.belsanex.busguide.navigation.NavigationRepository;
import de.belsanex.busguide.netplan.LinePlanFragment;
import de.belsanex.busguide.netplan.LinePlanFragment_MembersInjector;
import de.belsanex.busguide.routeselection.detail.IntermediateStationListFragment;
import de.belsanex.busguide.routeselection.detail.IntermediateStationListFragment_MembersInjector;
import de.belsanex.busguide.routeselection.detail.IntermediateStationMapDetailFragment;
import de.belsanex.busguide.routeselection.detail.IntermediateStationMapDetailFragment_MembersInjector;
import de.belsanex.busguide.routeselection.detail.IntermediateStationMapFragment;
import de.belsanex.busguide.routeselection.detail.IntermediateStationMapFragment_MembersInjector;
import de.belsanex.busguide.routeselection.detail.PartialRouteListAdapter;
import de.belsanex.busguide.routeselection.detail.v2map.MapViewPagerFragment;
import de.belsanex.busguide.routeselection.detail.v2map.MapViewPagerFragment_MembersInjector;
import de.belsanex.busguide.routeselection.detail.v2map.MapViewPagerListFragment;
import de.belsanex.busguide.routeselection.detail.v2map.MapViewPagerListFragment_MembersInjector;
import de.belsanex.busguide.routeselection.detail.v2map.RouteDetailRepository;
import de.belsanex.busguide.routeselection.route.OriginalResponseRepository;
import de.belsanex.busguide.routeselection.route.RouteRepository;
import de.belsanex.busguide.trafficinfo.report.heag.HeagTrafficReportListFragment;
import de.belsanex.busguide.trafficinfo.report.heag.HeagTrafficReportListFragment_MembersInjector;
import de.belsanex.busguide.trafficinfo.report.heag.HeagTrafficReportSearchListFragment;
import de.belsanex.busguide.trafficinfo.report.heag.HeagTrafficReportSearchListFragment_MembersInjector;
import app.location.LocationSource;

import javax.inject.Provider;

/**
 * Root dependency graph holding the application-wide providers. Inner components read these fields
 * directly, so every provider here must be assigned before any fragment in a nested component is
 * injected.
 */
public final class DaggerRootComponent implements RootComponent {

    private Provider<MapObjectExtension> mapObjectExtensionProvider;

    private Provider<MarkerRenderer> markerRendererProvider;

    private Provider<RouteDetailRepository> provideRouteDetailRepository$app_muensterReleaseProvider;

    private Provider<NavigationRepository> provideNavigationRepository$app_muensterReleaseProvider;

    private Provider<NotificationManager> provideNotificationManager$app_muensterReleaseProvider;

    private Provider<RouteRepository> provideRouteRepository$app_muensterReleaseProvider;

    private Provider<OriginalResponseRepository> provideOriginalResponseRepository$app_muensterReleaseProvider;

    private Provider<HtmlViewRepository> provideHtmlViewRepository$app_muensterReleaseProvider;

    private Provider<ConfigRepository> provideConfigRepository$app_muensterReleaseProvider;

    private Provider<MapFilterRepository> provideMapFilterRepository$app_muensterReleaseProvider;

    private Provider<LiveVehicleRepository> provideLiveVehicleRepository$app_muensterReleaseProvider;

    private Provider<AvailabilityRepository> provideAvailabilityRepository$app_muensterReleaseProvider;

    private Provider<PreferencesRepository> provideCorePreferencesRepository$app_muensterReleaseProvider;

    private Provider<LocationSource> provideLastLocationRepositoryProvider;

    private Provider<MrrUserSessionRepository> provideMrrUserSessionRepository$app_muensterReleaseProvider;

    private Provider<HtmlContentRepository> provideHtmlContentRepositoryProvider;

  /**
   * Activity-scoped component nested as an inner class so it can reach the root providers and
   * helper methods through DaggerRootComponent.this without copying them.
   */
  private final class ActivityComponentImpl implements ActivityComponent {
    /**
     * View-level component; the two providers below live per instance of this class, so fragments
     * injected through the same ViewComponentImpl share whatever scoping those providers apply,
     * while a new ViewComponentImpl gets its own.
     */
    private final class ViewComponentImpl implements ViewComponent {
      private Provider<MapObjectPresenter> mapObjectPresenterProvider;

      private Provider<LiveVehicleViewExtension> liveVehicleViewExtensionProvider;

      /**
       * Fills the fragment's fields after the platform has constructed it; the returned instance
       * is the same object passed in, which lets callers chain the call.
       */
      private FlexibelMobilFragment injectFlexibelMobilFragment(FlexibelMobilFragment instance) {
        FlexibelMobilFragment_MembersInjector.injectLocationRepository(instance, provideLastLocationRepositoryProvider.get());
        FlexibelMobilFragment_MembersInjector.injectConfigRepository(instance, provideConfigRepository$app_muensterReleaseProvider.get());
        return instance;
      }

      /**
       * This fragment receives the route detail repository twice: once through the inherited
       * IntermediateStationListFragment injector as "repository" and once through its own injector
       * as "detailRepository". Both come from the same provider, so removing either call leaves
       * one of the two fields unset.
       */
      private IntermediateStationListForRideFragment injectIntermediateStationListForRideFragment(IntermediateStationListForRideFragment instance) {
        // Superclass members are injected before subclass members, matching the order a subclass
        // constructor would initialise them.
        IntermediateStationListFragment_MembersInjector.injectRepository(instance, provideRouteDetailRepository$app_muensterReleaseProvider.get());
        // The fabric presenter comes from a method on the root component rather than a provider
        // field, so each call may produce a new instance unless that method caches it.
        IntermediateStationListForRideFragment_MembersInjector.injectFabric(instance, DaggerRootComponent.this.fabricPresenter());
        IntermediateStationListForRideFragment_MembersInjector.injectNavigationRepository(instance, provideNavigationRepository$app_muensterReleaseProvider.get());
        IntermediateStationListForRideFragment_MembersInjector.injectDetailRepository(instance, provideRouteDetailRepository$app_muensterReleaseProvider.get());
        IntermediateStationListForRideFragment_MembersInjector.injectAppNavigator(instance, DaggerRootComponent.this.appNavigator());
        return instance;
      }

      /**
       * Largest injection target: twenty dependencies mixing root providers, view-scoped providers
       * and per-call factory methods. Each setter is independent, so order only matters if a
       * MembersInjector setter reads another field, which none shown here do.
       */
      private MapFragment injectMapFragment(MapFragment instance) {
        // Resolved from the view-scoped provider, so MapFragment instances injected through one
        // ViewComponentImpl share the same provider source.
        MapFragment_MembersInjector.injectLiveVehicleViewExtension(instance, liveVehicleViewExtensionProvider.get());
        MapFragment_MembersInjector.injectLiveVehicleRepository(instance, provideLiveVehicleRepository$app_muensterReleaseProvider.get());
        MapFragment_MembersInjector.injectMapFilterRepository(instance, provideMapFilterRepository$app_muensterReleaseProvider.get());
        // Also a view-scoped provider, unlike tripPresenter() and the other helper calls below,
        // which are invoked once per injection.
        MapFragment_MembersInjector.injectMapObjectPresenter(instance, mapObjectPresenterProvider.get());
        MapFragment_MembersInjector.injectAvailabilityRepository(instance, provideAvailabilityRepository$app_muensterReleaseProvider.get());
        MapFragment_MembersInjector.injectPreferencesRepository(instance, provideCorePreferencesRepository$app_muensterReleaseProvider.get());
        MapFragment_MembersInjector.injectTripPresenter(instance, tripPresenter());
        MapFragment_MembersInjector.injectLocationRepository(instance, provideLastLocationRepositoryProvider.get());
        // markerImageLoader() is called separately for MapFragment, MapFilterFragment and
        // MrrListFragment; each call is a distinct request, so sharing one loader across them
        // depends on how that method is built.
        MapFragment_MembersInjector.injectMarkerImageLoader(instance, markerImageLoader());
        MapFragment_MembersInjector.injectConfigRepository(instance, provideConfigRepository$app_muensterReleaseProvider.get());
        MapFragment_MembersInjector.injectFabric(instance, DaggerRootComponent.this.fabricPresenter());
        MapFragment_MembersInjector.injectMarkerRenderer(instance, markerRendererProvider.get());
        MapFragment_MembersInjector.injectErrorPresenter(instance, DaggerRootComponent.this.defaultErrorPresenter());
        MapFragment_MembersInjector.injectMapViewExtension(instance, mapViewExtension());
        MapFragment_MembersInjector.injectMapObjectExtension(instance, mapObjectExtensionProvider.get());
        MapFragment_MembersInjector.injectMapObjectInfoWindowAdapter(instance, mapObjectInfoWindowAdapter());
        MapFragment_MembersInjector.injectBottomSheetExtension(instance, bottomSheetExtension());
        MapFragment_MembersInjector.injectMapToolbarExtension(instance, mapToolbarExtension());
        MapFragment_MembersInjector.injectVehicleRoutesPresenter(instance, vehicleRoutesPresenter());
        MapFragment_MembersInjector.injectCustomMarkerPresenter(instance, customMarkerPresenter());
        return instance;
      }

      private MapFilterFragment injectMapFilterFragment(MapFilterFragment instance) {
        MapFilterFragment_MembersInjector.injectPresenter(instance, mapFilterPresenter());
        MapFilterFragment_MembersInjector.injectImageLoader(instance, markerImageLoader());
        return instance;
      }

      /**
       * Line plan screen needs a presenter plus the shared error and fabric presenters; nothing
       * here is read from the root provider fields.
       */
      private LinePlanFragment injectLinePlanFragment(LinePlanFragment instance) {
        LinePlanFragment_MembersInjector.injectPresenter(instance, linePlanPresenter());
        LinePlanFragment_MembersInjector.injectErrorPresenter(instance, DaggerRootComponent.this.defaultErrorPresenter());
        LinePlanFragment_MembersInjector.injectFabric(instance, DaggerRootComponent.this.fabricPresenter());
        return instance;
      }

      private MapLayerListFragment injectMapLayerListFragment(MapLayerListFragment instance) {
        MapLayerListFragment_MembersInjector.injectPresenter(instance, mapLayerPresenter());
        MapLayerListFragment_MembersInjector.injectErrorPresenter(instance, DaggerRootComponent.this.defaultErrorPresenter());
        return instance;
      }

      /**
       * Imprint content comes from provideHtmlContentRepositoryProvider, which carries no build
       * suffix unlike most root providers, so it may be bound in a different module.
       */
      private ImprintEtsFragment injectImprintEtsFragment(ImprintEtsFragment instance) {
        ImprintEtsFragment_MembersInjector.injectRepository(instance, provideHtmlContentRepositoryProvider.get());
        ImprintEtsFragment_MembersInjector.injectHtmlViewRepository(instance, provideHtmlViewRepository$app_muensterReleaseProvider.get());
        ImprintEtsFragment_MembersInjector.injectErrorPresenter(instance, DaggerRootComponent.this.defaultErrorPresenter());
        return instance;
      }

      private HtmlCodeWebFragment injectHtmlCodeWebFragment(HtmlCodeWebFragment instance) {
        HtmlCodeWebFragment_MembersInjector.injectPresenter(instance, htmlViewPresenter());
        return instance;
      }

      private HeagTrafficReportSearchListFragment injectHeagTrafficReportSearchListFragment(HeagTrafficReportSearchListFragment instance) {
        HeagTrafficReportSearchListFragment_MembersInjector.injectPresenter(instance, heagTrafficReportPresenter());
        HeagTrafficReportSearchListFragment_MembersInjector.injectErrorPresenter(instance, DaggerRootComponent.this.defaultErrorPresenter());
        HeagTrafficReportSearchListFragment_MembersInjector.injectFabric(instance, DaggerRootComponent.this.fabricPresenter());
        return instance;
      }

      private HeagTrafficReportListFragment injectHeagTrafficReportListFragment(HeagTrafficReportListFragment instance) {
        HeagTrafficReportListFragment_MembersInjector.injectPresenter(instance, heagTrafficReportPresenter());
        HeagTrafficReportListFragment_MembersInjector.injectErrorPresenter(instance, DaggerRootComponent.this.defaultErrorPresenter());
        HeagTrafficReportListFragment_MembersInjector.injectFabric(instance, DaggerRootComponent.this.fabricPresenter());
        return instance;
      }

      private IntermediateStationMapFragment injectIntermediateStationMapFragment(IntermediateStationMapFragment instance) {
        IntermediateStationMapFragment_MembersInjector.injectMapPresenter(instance, partialRoutePresenter());
        IntermediateStationMapFragment_MembersInjector.injectMapViewExtension(instance, mapViewExtension());
        return instance;
      }

      /**
       * Injects a fresh PartialRouteListAdapter on every call, so each fragment instance owns its
       * adapter and none is shared between fragments.
       */
      private MapViewPagerListFragment injectMapViewPagerListFragment(MapViewPagerListFragment instance) {
        MapViewPagerListFragment_MembersInjector.injectDetailRepository(instance, provideRouteDetailRepository$app_muensterReleaseProvider.get());
        MapViewPagerListFragment_MembersInjector.injectMapPresenter(instance, routeMapPresenter());
        MapViewPagerListFragment_MembersInjector.injectAppNavigator(instance, DaggerRootComponent.this.appNavigator());
        // Constructed directly with new, bypassing any provider; changing the adapter's
        // constructor requires changing this line.
        MapViewPagerListFragment_MembersInjector.injectListAdapter(instance, new PartialRouteListAdapter());
        MapViewPagerListFragment_MembersInjector.injectRouteRepository(instance, provideRouteRepository$app_muensterReleaseProvider.get());
        MapViewPagerListFragment_MembersInjector.injectOriginalResponseRepository(instance, provideOriginalResponseRepository$app_muensterReleaseProvider.get());
        MapViewPagerListFragment_MembersInjector.injectHtmlViewRepository(instance, provideHtmlViewRepository$app_muensterReleaseProvider.get());
        return instance;
      }

      /**
       * Only the inherited repository field is injected; this subclass declares no members of its
       * own that need injection.
       */
      private IntermediateStationRouteListFragment injectIntermediateStationRouteListFragment(IntermediateStationRouteListFragment instance) {
        IntermediateStationListFragment_MembersInjector.injectRepository(instance, provideRouteDetailRepository$app_muensterReleaseProvider.get());
        return instance;
      }

      /**
       * Gets routeMapPresenter() from a separate call than MapViewPagerListFragment, so the pager
       * and its list fragment each hold the presenter that their own call returned.
       */
      private MapViewPagerFragment injectMapViewPagerFragment(MapViewPagerFragment instance) {
        MapViewPagerFragment_MembersInjector.injectMapPresenter(instance, routeMapPresenter());
        MapViewPagerFragment_MembersInjector.injectRatingPresenter(instance, ratingPresenter());
        MapViewPagerFragment_MembersInjector.injectMapViewExtension(instance, mapViewExtension());
        MapViewPagerFragment_MembersInjector.injectFabric(instance, DaggerRootComponent.this.fabricPresenter());
        MapViewPagerFragment_MembersInjector.injectNavigationRepository(instance, provideNavigationRepository$app_muensterReleaseProvider.get());
        MapViewPagerFragment_MembersInjector.injectAppNavigator(instance, DaggerRootComponent.this.appNavigator());
        MapViewPagerFragment_MembersInjector.injectRouteRepository(instance, provideRouteRepository$app_muensterReleaseProvider.get());
        return instance;
      }

      /**
       * Bike rental list needs the user session repository alongside its presenter so it can react
       * to login state held in the root-level session provider.
       */
      private MrrListFragment injectMrrListFragment(MrrListFragment instance) {
        MrrListFragment_MembersInjector.injectPresenter(instance, rentalBikePresenter());
        MrrListFragment_MembersInjector.injectUserSessionRepository(instance, provideMrrUserSessionRepository$app_muensterReleaseProvider.get());
        MrrListFragment_MembersInjector.injectErrorPresenter(instance, DaggerRootComponent.this.defaultErrorPresenter());
        MrrListFragment_MembersInjector.injectLocationSettingPresenter(instance, locationSettingPresenter());
        MrrListFragment_MembersInjector.injectImageLoader(instance, markerImageLoader());
        return instance;
      }

      private MrrDashboardFragment injectMrrDashboardFragment(MrrDashboardFragment instance) {
        MrrDashboardFragment_MembersInjector.injectPresenter(instance, mrrDashBoardPresenter());
        MrrDashboardFragment_MembersInjector.injectErrorPresenter(instance, DaggerRootComponent.this.defaultErrorPresenter());
        return instance;
      }

      private MrrLoginFragment injectMrrLoginFragment(MrrLoginFragment instance) {
        MrrLoginFragment_MembersInjector.injectPresenter(instance, mrrUserSessionPresenter());
        MrrLoginFragment_MembersInjector.injectErrorPresenter(instance, DaggerRootComponent.this.defaultErrorPresenter());
        return instance;
      }

      private MessagingSettingFragment injectMessagingSettingFragment(MessagingSettingFragment instance) {
        MessagingSettingFragment_MembersInjector.injectPresenter(instance, messagingSettingPresenter());
        MessagingSettingFragment_MembersInjector.injectErrorPresenter(instance, DaggerRootComponent.this.defaultErrorPresenter());
        return instance;
      }

      /**
       * The NotificationManager is a system service exposed through a root provider, so every
       * messaging fragment receives it from the same binding.
       */
      private MessagingFragment injectMessagingFragment(MessagingFragment instance) {
        MessagingFragment_MembersInjector.injectPresenter(instance, messagingPresenter());
        MessagingFragment_MembersInjector.injectErrorPresenter(instance, DaggerRootComponent.this.defaultErrorPresenter());
        MessagingFragment_MembersInjector.injectNotificationManager(instance, provideNotificationManager$app_muensterReleaseProvider.get());
        return instance;
      }

      /**
       * Base class injection; subclasses call the same
       * IntermediateStationListFragment_MembersInjector.injectRepository before their own setters.
       */
      private IntermediateStationListFragment injectIntermediateStationListFragment(IntermediateStationListFragment instance) {
        IntermediateStationListFragment_MembersInjector.injectRepository(instance, provideRouteDetailRepository$app_muensterReleaseProvider.get());
        return instance;
      }

      /**
       * rideSettingController() is taken from the root component, while walkwayMapPresenter() and
       * mapViewExtension() are resolved inside this view component.
       */
      private IntermediateStationMapDetailFragment injectIntermediateStationMapDetailFragment(IntermediateStationMapDetailFragment instance) {
        IntermediateStationMapDetailFragment_MembersInjector.injectWalkwayMapPresenter(instance, walkwayMapPresenter());
        IntermediateStationMapDetailFragment_MembersInjector.injectErrorPresenter(instance, DaggerRootComponent.this.defaultErrorPresenter());
        IntermediateStationMapDetailFragment_MembersInjector.injectRideSettingController(instance, DaggerRootComponent.this.rideSettingController());
        IntermediateStationMapDetailFragment_MembersInjector.injectRepository(instance, provideRouteDetailRepository$app_muensterReleaseProvider.get());
        IntermediateStationMapDetailFragment_MembersInjector.injectMapViewExtension(instance, mapViewExtension());
        return instance;
      }
    }
  }
}
