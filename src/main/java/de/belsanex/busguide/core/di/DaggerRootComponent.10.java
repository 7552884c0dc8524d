package de.belsanex.busguide.core.di;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import de.belsanex.busguide.core.baseclasses.BaseActivity;
import de.belsanex.busguide.core.domain.ConfigRepository;
import de.belsanex.busguide.core.domain.PreferencesRepository;
import de.belsanex.busguide.core.web.HtmlViewRepository;
import de.belsanex.busguide.core.widgets.LocationSettingPresenter;
import de.belsanex.busguide.core.widgets.topbar.MapToolbarExtension;
import de.belsanex.busguide.defects.detail.StationDeviceDetailPresenter;
import de.belsanex.busguide.defects.detail.StationDeviceListPresenter;
import de.belsanex.busguide.defects.domain.DefectDetectorRepository;
import de.belsanex.busguide.imprint.HtmlContentRepository;
import de.belsanex.busguide.map.availability.AvailabilityRepository;
import de.belsanex.busguide.map.maplayer.MapLayerPresenter;
import de.belsanex.busguide.map.maplayer.MapLayerRepository;
import de.belsanex.busguide.map.maplayer.MapLayerRepositoryV1;
import de.belsanex.busguide.map.maplayer.MapViewExtension;
import de.belsanex.busguide.map.mapobjects.MapObjectExtension;
import de.belsanex.busguide.map.mapobjects.MapObjectInfoWindowAdapter;
import de.belsanex.busguide.map.mapobjects.MarkerImageLoader;
import de.belsanex.busguide.map.vehiclefilter.FilterRepository;
import de.belsanex.busguide.map.vehiclefilter.MapFilterPresenter;
import de.belsanex.busguide.map.vehiclefilter.MapFilterRepository;
import de.belsanex.busguide.map.vehiclefilter.VehicleFilterFragment;
import de.belsanex.busguide.map.vehiclefilter.VehicleFilterFragment_MembersInjector;
import de.belsanex.busguide.messaging.domain.repository.MessageRepository;
import de.belsanex.busguide.messaging.domain.repository.MessageSettingRepository;
import de.belsanex.busguide.messaging.presenter.MessagingPresenter;
import de.belsanex.busguide.messaging.presenter.MessagingSettingPresenter;
import de.belsanex.busguide.mrr.MrrDashBoardPresenter;
import de.belsanex.busguide.mrr.MrrRegisterPresenter;
import de.belsanex.busguide.mrr.booking.BookingRepository;
import de.belsanex.busguide.mrr.mybike.MyBikeRepository;
import de.belsanex.busguide.mrr.register.MrrRegisterRepository;
import de.belsanex.busguide.mrr.user.MrrUserSessionPresenter;
import de.belsanex.busguide.mrr.user.MrrUserSessionRepository;
import de.belsanex.busguide.netplan.LinePlanPresenter;
import de.belsanex.busguide.netplan.LinePlanRepository;
import de.belsanex.busguide.rater.RatingPresenter;
import de.belsanex.busguide.rentalbikes.RentalBikePresenter;
import de.belsanex.busguide.rentalbikes.RentalBikeRepository;
import de.belsanex.busguide.routeselection.deeplink.DeepLinkRepository;
import de.belsanex.busguide.routeselection.detail.WalkwayMapFragment;
import de.belsanex.busguide.routeselection.detail.WalkwayMapFragment_MembersInjector;
import de.belsanex.busguide.routeselection.detail.v2map.PartialDetailPresenter;
import de.belsanex.busguide.routeselection.detail.v2map.PartialRoutePresenter;
import de.belsanex.busguide.routeselection.detail.v2map.RouteDetailRepository;
import de.belsanex.busguide.routeselection.detail.v2map.RouteMapPresenter;
import de.belsanex.busguide.routeselection.list.RouteListPresenter;
import de.belsanex.busguide.routeselection.list.vertical.RouteVerticalListAdapter;
import de.belsanex.busguide.routeselection.route.OriginalResponseRepository;
import de.belsanex.busguide.routeselection.route.RouteRepository;
import de.belsanex.busguide.routeselection.search.SearchRouteViewPresenter;
import de.belsanex.busguide.routeselection.search.SearchStationPresenter;
import de.belsanex.busguide.routeselection.search.SelectStationPresenter;
import de.belsanex.busguide.routeselection.search.StationRepository;
import de.belsanex.busguide.routeselection.search.v3.TripRepository;
import de.belsanex.busguide.setting.app.push.LineFilterPresenter;
import de.belsanex.busguide.setting.app.push.PushSettingPresenter;
import de.belsanex.busguide.setting.app.push.PushSettingRepository;
import de.belsanex.busguide.subscription.domain.repository.SubscriptionRepository;
import de.belsanex.busguide.tierscooter.TierScooterVoucherFragment;
import de.belsanex.busguide.tierscooter.TierScooterVoucherFragment_MembersInjector;
import de.belsanex.busguide.tierscooter.domain.repository.TierScooterRepository;
import de.belsanex.busguide.trafficinfo.disruption.TrafficDisruptionListFragment;
import de.belsanex.busguide.trafficinfo.disruption.TrafficDisruptionListFragment_MembersInjector;
import de.belsanex.busguide.trafficinfo.disruption.TrafficDisruptionSearchListFragment;
import de.belsanex.busguide.trafficinfo.disruption.TrafficDisruptionSearchListFragment_MembersInjector;
import de.belsanex.busguide.trafficinfo.report.standard.TrafficReportListFragment;
import de.belsanex.busguide.trafficinfo.report.standard.TrafficReportListFragment_MembersInjector;
import de.belsanex.busguide.trafficinfo.report.standard.TrafficReportSearchListFragment;
import de.belsanex.busguide.trafficinfo.report.standard.TrafficReportSearchListFragment_MembersInjector;
import de.torvero.ticketing.kit.user.domain.repository.UserSessionRepository;

import javax.inject.Provider;

// Root dependency-injection component: wires fragments, views and presenters to their repositories.
public final class DaggerRootComponent implements RootComponent {
  /**
   * Providers are read lazily through get() at the moment a presenter or fragment is built, never
   * at field declaration. Whether get() hands back one shared instance or a fresh one depends on
   * how each binding is scoped, so callers should not assume either.
   */
  private Provider<MapObjectExtension> mapObjectExtensionProvider;

  private Provider<Context> provideApplicationContext$app_muensterReleaseProvider;

  private Provider<AvailabilityRepository> provideAvailabilityRepository$app_muensterReleaseProvider;

  private Provider<BookingRepository> provideBookingRepository$app_muensterReleaseProvider;

  private Provider<ConfigRepository> provideConfigRepository$app_muensterReleaseProvider;

  private Provider<PreferencesRepository> provideCorePreferencesRepository$app_muensterReleaseProvider;

  private Provider<DeepLinkRepository> provideDeepLinkRepository$app_muensterReleaseProvider;

  private Provider<DefectDetectorRepository> provideDefectDetectorRepository$app_muensterReleaseProvider;

  private Provider<HtmlContentRepository> provideHtmlContentRepositoryProvider;

  private Provider<HtmlViewRepository> provideHtmlViewRepository$app_muensterReleaseProvider;

  private Provider<LinePlanRepository> provideLinePlanRepositoryProvider;

  private Provider<LocalBroadcastManager> provideLocalBroadcastManager$app_muensterReleaseProvider;

  private Provider<MapFilterRepository> provideMapFilterRepository$app_muensterReleaseProvider;

  private Provider<MapLayerRepository> provideMapLayerRepository$app_muensterReleaseProvider;

  private Provider<MapLayerRepositoryV1> provideMapLayerRepositoryV1$app_muensterReleaseProvider;

  private Provider<MessageSettingRepository> provideMessageAboRepositoryProvider;

  private Provider<MessageRepository> provideMessageRepositoryProvider;

  private Provider<MrrRegisterRepository> provideMrrRegisterRepositoryProvider;

  private Provider<MrrUserSessionRepository> provideMrrUserSessionRepository$app_muensterReleaseProvider;

  private Provider<MyBikeRepository> provideMyBikeRepository$app_muensterReleaseProvider;

  private Provider<OriginalResponseRepository> provideOriginalResponseRepository$app_muensterReleaseProvider;

  /**
   * This field and provideVehicleFilterController share the type FilterRepository but are separate
   * bindings. LineFilterPresenter takes both in a fixed argument order (vehicle first, push
   * second), and swapping them would still compile while wiring the wrong filter.
   */
  private Provider<FilterRepository> providePushFilterController$app_muensterReleaseProvider;

  private Provider<PushSettingRepository> providePushSettingRepositoryProvider;

  private Provider<RentalBikeRepository> provideRentalBikeRepository$app_muensterReleaseProvider;

  private Provider<Resources> provideResources$app_muensterReleaseProvider;

  private Provider<RouteDetailRepository> provideRouteDetailRepository$app_muensterReleaseProvider;

  private Provider<RouteRepository> provideRouteRepository$app_muensterReleaseProvider;

  private Provider<StationRepository> provideStationRepository$app_muensterReleaseProvider;

  /**
   * The name repeats provideStationRepository with a "2" suffix, yet the type is TripRepository,
   * not StationRepository. RouteMapPresenter and SearchRouteViewPresenter use this one, while
   * SearchStationPresenter and SelectStationPresenter use the StationRepository field.
   */
  private Provider<TripRepository> provideStationRepository$app_muensterReleaseProvider2;

  private Provider<SubscriptionRepository> provideSubscriptionRepositoryProvider;

  private Provider<TierScooterRepository> provideTierScooterRepositoryProvider;

  private Provider<UserSessionRepository> provideUserSessionRepository$app_muensterReleaseProvider;

  private Provider<FilterRepository> provideVehicleFilterController$app_muensterReleaseProvider;

  /**
   * Activity-level component. It is a non-static inner class, so it reads the root providers
   * directly. Its own providers supply the activity and the d.m.a.b_2 value, which live only as
   * long as that activity component.
   */
  private final class ActivityComponentImpl implements ActivityComponent {
    private Provider<BaseActivity> provideActivityContextProvider;

    private Provider<d.m.a.b_2> provideRxPermissionsProvider;

    /**
     * View-level component, nested inside the activity component. Its factory methods can combine
     * root bindings, activity bindings (provideActivityContextProvider,
     * provideRxPermissionsProvider) and the parent view from provideParentViewProvider.
     */
    private final class ViewComponentImpl implements ViewComponent {
      private Provider<View> provideParentViewProvider;

      /**
       * Member injection sets fields on a fragment the system has already constructed and returns
       * that same instance. Each call builds a new presenter through trafficDisruptionPresenter(),
       * so two injections of different fragments never share a presenter through this method.
       */
      private TrafficDisruptionListFragment injectTrafficDisruptionListFragment(TrafficDisruptionListFragment instance) {
        TrafficDisruptionListFragment_MembersInjector.injectPresenter(instance, trafficDisruptionPresenter());
        TrafficDisruptionListFragment_MembersInjector.injectErrorPresenter(instance, defaultErrorPresenter());
        TrafficDisruptionListFragment_MembersInjector.injectFabric(instance, fabricPresenter());
        return instance;
      }

      /**
       * Same three injections as the list fragment, but each call still creates its own presenter
       * instance. The search and plain list fragments do not share one.
       */
      private TrafficDisruptionSearchListFragment injectTrafficDisruptionSearchListFragment(TrafficDisruptionSearchListFragment instance) {
        TrafficDisruptionSearchListFragment_MembersInjector.injectPresenter(instance, trafficDisruptionPresenter());
        TrafficDisruptionSearchListFragment_MembersInjector.injectErrorPresenter(instance, defaultErrorPresenter());
        TrafficDisruptionSearchListFragment_MembersInjector.injectFabric(instance, fabricPresenter());
        return instance;
      }

      /**
       * Report fragments get only a presenter and an error presenter. Unlike the disruption
       * fragments, no fabric presenter is injected here.
       */
      private TrafficReportListFragment injectTrafficReportListFragment(TrafficReportListFragment instance) {
        TrafficReportListFragment_MembersInjector.injectPresenter(instance, trafficReportPresenter());
        TrafficReportListFragment_MembersInjector.injectErrorPresenter(instance, defaultErrorPresenter());
        return instance;
      }

      private TrafficReportSearchListFragment injectTrafficReportSearchListFragment(TrafficReportSearchListFragment instance) {
        TrafficReportSearchListFragment_MembersInjector.injectPresenter(instance, trafficReportPresenter());
        TrafficReportSearchListFragment_MembersInjector.injectErrorPresenter(instance, defaultErrorPresenter());
        return instance;
      }

      /**
       * The map view extension is built fresh on every injection from the application context and
       * both map-layer repositories. It never holds the activity or the parent view.
       */
      private WalkwayMapFragment injectWalkwayMapFragment(WalkwayMapFragment instance) {
        WalkwayMapFragment_MembersInjector.injectWalkwayMapPresenter(instance, walkwayMapPresenter());
        WalkwayMapFragment_MembersInjector.injectErrorPresenter(instance, defaultErrorPresenter());
        WalkwayMapFragment_MembersInjector.injectMapViewExtension(instance, mapViewExtension());
        return instance;
      }

      private VehicleFilterFragment injectVehicleFilterFragment(VehicleFilterFragment instance) {
        VehicleFilterFragment_MembersInjector.injectPresenter(instance, lineFilterPresenter());
        VehicleFilterFragment_MembersInjector.injectErrorPresenter(instance, defaultErrorPresenter());
        return instance;
      }

      /**
       * The fields are filled straight from root providers rather than through a presenter. The
       * repositories are obtained at injection time, in the order shown.
       */
      private TierScooterVoucherFragment injectTierScooterVoucherFragment(TierScooterVoucherFragment instance) {
        TierScooterVoucherFragment_MembersInjector.injectRepository(instance, provideHtmlContentRepositoryProvider.get());
        TierScooterVoucherFragment_MembersInjector.injectHtmlViewRepository(instance, provideHtmlViewRepository$app_muensterReleaseProvider.get());
        TierScooterVoucherFragment_MembersInjector.injectErrorPresenter(instance, defaultErrorPresenter());
        TierScooterVoucherFragment_MembersInjector.injectTierScooterRepository(instance, provideTierScooterRepositoryProvider.get());
        return instance;
      }

      /**
       * Argument order matters here because two parameters share the type FilterRepository: the
       * vehicle filter controller comes first, then the push filter controller, then the push
       * settings.
       */
      private LineFilterPresenter lineFilterPresenter() {
        return new LineFilterPresenter(provideVehicleFilterController$app_muensterReleaseProvider.get(), providePushFilterController$app_muensterReleaseProvider.get(), providePushSettingRepositoryProvider.get());
      }

      private LinePlanPresenter linePlanPresenter() {
        return new LinePlanPresenter(provideLinePlanRepositoryProvider.get());
      }

      private LocationSettingPresenter locationSettingPresenter() {
        return new LocationSettingPresenter(provideLocalBroadcastManager$app_muensterReleaseProvider.get());
      }

      private MapFilterPresenter mapFilterPresenter() {
        return new MapFilterPresenter(provideMapFilterRepository$app_muensterReleaseProvider.get());
      }

      private MapLayerPresenter mapLayerPresenter() {
        return new MapLayerPresenter(provideMapLayerRepository$app_muensterReleaseProvider.get());
      }

      /**
       * This adapter combines the parent view from the view component with root repositories, so
       * it can only be built inside a view component. A new MarkerImageLoader is created for every
       * adapter.
       */
      private MapObjectInfoWindowAdapter mapObjectInfoWindowAdapter() {
        return new MapObjectInfoWindowAdapter(provideParentViewProvider.get(), provideAvailabilityRepository$app_muensterReleaseProvider.get(), markerImageLoader(), mapObjectExtensionProvider.get());
      }

      /**
       * The same vehicle filter controller used by LineFilterPresenter is passed in here. Whether
       * both end up sharing one instance depends on that binding's scope.
       */
      private MapToolbarExtension mapToolbarExtension() {
        return new MapToolbarExtension(provideMapFilterRepository$app_muensterReleaseProvider.get(), provideVehicleFilterController$app_muensterReleaseProvider.get());
      }

      /**
       * Both the current and the V1 map-layer repository are passed in. MapLayerPresenter, by
       * contrast, receives only the current one.
       */
      private MapViewExtension mapViewExtension() {
        return new MapViewExtension(provideApplicationContext$app_muensterReleaseProvider.get(), provideMapLayerRepository$app_muensterReleaseProvider.get(), provideMapLayerRepositoryV1$app_muensterReleaseProvider.get());
      }

      private MarkerImageLoader markerImageLoader() {
        return new MarkerImageLoader(provideApplicationContext$app_muensterReleaseProvider.get(), provideConfigRepository$app_muensterReleaseProvider.get());
      }

      private MessagingPresenter messagingPresenter() {
        // Argument order is preferences, user session, messages, then message subscriptions
        // (provideMessageAboRepository). MessagingSettingPresenter reuses only the last of these.
        return new MessagingPresenter(provideCorePreferencesRepository$app_muensterReleaseProvider.get(), provideUserSessionRepository$app_muensterReleaseProvider.get(), provideMessageRepositoryProvider.get(), provideMessageAboRepositoryProvider.get());
      }

      private MessagingSettingPresenter messagingSettingPresenter() {
        return new MessagingSettingPresenter(provideMessageAboRepositoryProvider.get());
      }

      /**
       * Four repositories, passed in the order rental bike, my bike, user session, booking. The
       * user session here is the Mrr-specific one, not the ticketing UserSessionRepository.
       */
      private MrrDashBoardPresenter mrrDashBoardPresenter() {
        return new MrrDashBoardPresenter(provideRentalBikeRepository$app_muensterReleaseProvider.get(), provideMyBikeRepository$app_muensterReleaseProvider.get(), provideMrrUserSessionRepository$app_muensterReleaseProvider.get(), provideBookingRepository$app_muensterReleaseProvider.get());
      }

      /**
       * This presenter takes the ticketing UserSessionRepository, not the Mrr session repository
       * that MrrUserSessionPresenter uses.
       */
      private MrrRegisterPresenter mrrRegisterPresenter() {
        return new MrrRegisterPresenter(provideMrrRegisterRepositoryProvider.get(), provideUserSessionRepository$app_muensterReleaseProvider.get());
      }

      private MrrUserSessionPresenter mrrUserSessionPresenter() {
        return new MrrUserSessionPresenter(provideMrrUserSessionRepository$app_muensterReleaseProvider.get());
      }

      /**
       * drawHelperProvider() is called once per presenter built, and the same holds for
       * PartialRoutePresenter and RouteMapPresenter.
       */
      private PartialDetailPresenter partialDetailPresenter() {
        return new PartialDetailPresenter(drawHelperProvider(), provideRouteDetailRepository$app_muensterReleaseProvider.get());
      }

      private PartialRoutePresenter partialRoutePresenter() {
        return new PartialRoutePresenter(drawHelperProvider(), provideRouteDetailRepository$app_muensterReleaseProvider.get());
      }

      private PushSettingPresenter pushSettingPresenter() {
        return new PushSettingPresenter(providePushSettingRepositoryProvider.get(), provideSubscriptionRepositoryProvider.get());
      }

      /**
       * Needs the activity from the activity component, so a rating presenter cannot outlive the
       * activity it was built for.
       */
      private RatingPresenter ratingPresenter() {
        return new RatingPresenter(provideActivityContextProvider.get(), provideResources$app_muensterReleaseProvider.get(), appNavigator());
      }

      /**
       * The first argument comes from the activity-scoped d.m.a.b_2 provider, which ties this
       * presenter to the enclosing activity component.
       */
      private RentalBikePresenter rentalBikePresenter() {
        return new RentalBikePresenter(provideRxPermissionsProvider.get(), provideRentalBikeRepository$app_muensterReleaseProvider.get(), provideHtmlViewRepository$app_muensterReleaseProvider.get());
      }

      private RouteListPresenter routeListPresenter() {
        return new RouteListPresenter(provideRouteRepository$app_muensterReleaseProvider.get(), provideOriginalResponseRepository$app_muensterReleaseProvider.get());
      }

      /**
       * The first argument is the TripRepository from provideStationRepository...2, followed by
       * route, route detail and the draw helper.
       */
      private RouteMapPresenter routeMapPresenter() {
        return new RouteMapPresenter(provideStationRepository$app_muensterReleaseProvider2.get(), provideRouteRepository$app_muensterReleaseProvider.get(), provideRouteDetailRepository$app_muensterReleaseProvider.get(), drawHelperProvider());
      }

      /**
       * The adapter receives a current-time repository built per call by currentTimeRepository(),
       * rather than one taken from a root provider field.
       */
      private RouteVerticalListAdapter routeVerticalListAdapter() {
        return new RouteVerticalListAdapter(currentTimeRepository());
      }

      /**
       * Resources come from the root provider, not from the activity. Stations here come from the
       * TripRepository binding.
       */
      private SearchRouteViewPresenter searchRouteViewPresenter() {
        return new SearchRouteViewPresenter(provideResources$app_muensterReleaseProvider.get(), provideStationRepository$app_muensterReleaseProvider2.get(), provideDeepLinkRepository$app_muensterReleaseProvider.get());
      }

      private SearchStationPresenter searchStationPresenter() {
        return new SearchStationPresenter(provideStationRepository$app_muensterReleaseProvider.get());
      }

      private SelectStationPresenter selectStationPresenter() {
        return new SelectStationPresenter(provideStationRepository$app_muensterReleaseProvider.get());
      }

      /**
       * The detail and list presenters take the same defect detector binding but are built as
       * separate presenter instances.
       */
      private StationDeviceDetailPresenter stationDeviceDetailPresenter() {
        return new StationDeviceDetailPresenter(provideDefectDetectorRepository$app_muensterReleaseProvider.get());
      }

      private StationDeviceListPresenter stationDeviceListPresenter() {
        return new StationDeviceListPresenter(provideDefectDetectorRepository$app_muensterReleaseProvider.get());
      }
    }
  }
}
