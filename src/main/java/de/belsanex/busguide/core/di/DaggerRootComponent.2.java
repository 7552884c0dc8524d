package de.belsanex.busguide.core.di;
import android.content.Context;
import android.content.res.Resources;
import com.patloew.rxlocation.RxLocation;

import d.j.a.x;
import dagger.internal.DoubleCheck;
import de.belsanex.busaccess.api.sender.webApi.RequestApi;
import de.belsanex.busaccess.api.update.UpdateRepository;
import de.belsanex.busaccess.api.update.UpdateRepositoryImpl;
import de.belsanex.busguide.busaccess.BusDomainModule;
import de.belsanex.busguide.busaccess.BusRepository;
import de.belsanex.busguide.busaccess.BusServicePresenter;
import de.belsanex.busguide.busaccess.error.DefaultBusErrorPresenter;
import de.belsanex.busguide.busaccess.error.DefaultBusErrorViewExtension;
import de.belsanex.busguide.carsharing.CarSharingDomainModule;
import de.belsanex.busguide.content.FileContentDomainModule;
import de.belsanex.busguide.core.appnavigation.AppNavigator;
import de.belsanex.busguide.core.appnavigation.BottomNavigationViewExtension;
import de.belsanex.busguide.core.appnavigation.BottomNavigationViewRepository;
import de.belsanex.busguide.core.appnavigation.TabDomainModule;
import de.belsanex.busguide.core.appnavigation.TabProvider;
import de.belsanex.busguide.core.domain.PreferencesRepository;
import de.belsanex.busguide.core.errorhandling.DefaultErrorPresenter;
import de.belsanex.busguide.core.errorhandling.DefaultErrorViewExtension;
import de.belsanex.busguide.core.rx.SchedulerProvider;
import de.belsanex.busguide.core.srs.SrsWebServiceModule;
import de.belsanex.busguide.currentinfo.CurrentInfoDomainModule;
import de.belsanex.busguide.defects.di.DefectDetectorModule;
import de.belsanex.busguide.departure.DepartureDomainModule;
import de.belsanex.busguide.fabric.CrashReportingTree;
import de.belsanex.busguide.fabric.FabricPresenter;
import de.belsanex.busguide.feedback.FeedbackDomainModule;
import de.belsanex.busguide.imprint.HtmlContentDomainModule;
import de.belsanex.busguide.map.availability.MapAvailabilityDomainModule;
import de.belsanex.busguide.map.livevehicles.LiveVehicleDomainModule;
import de.belsanex.busguide.map.maplayer.MapLayerDomainModule;
import de.belsanex.busguide.map.mapobjects.MapObjectsDomainModule;
import de.belsanex.busguide.map.vehiclefilter.FilterRepository;
import de.belsanex.busguide.map.vehiclefilter.TransportLinesApi;
import de.belsanex.busguide.map.vehiclefilter.VehicleFilterDomainModule;
import de.belsanex.busguide.messageoftheday.ActivityLifecycleService;
import de.belsanex.busguide.messageoftheday.MessageOfTheDayDomainModule;
import de.belsanex.busguide.messageoftheday.MessageOfTheDayRepository;
import de.belsanex.busguide.messaging.di.MessagingModule;
import de.belsanex.busguide.mrr.booking.BookingDetailPresenter;
import de.belsanex.busguide.mrr.booking.BookingRepository;
import de.belsanex.busguide.mrr.di.MrrDomainModule;
import de.belsanex.busguide.mrr.di.MrrWebServiceModule;
import de.belsanex.busguide.mrr.mybike.MyBikeRepository;
import de.belsanex.busguide.mrr.register.MrrRegisterModule;
import de.belsanex.busguide.mrr.user.MrrUserSessionRepository;
import de.belsanex.busguide.navigation.RouteController;
import de.belsanex.busguide.navigation.WalkwayController;
import de.belsanex.busguide.navigation.bluetooth.NavigationDomain;
import de.belsanex.busguide.netplan.LinePlanDomainModule;
import de.belsanex.busguide.radar.BusRadarDomainModule;
import de.belsanex.busguide.radar.BusTypeApi;
import de.belsanex.busguide.radar.BusTypeDomain;
import de.belsanex.busguide.rentalbikes.RentalBikeDomainModule;
import de.belsanex.busguide.rentalbikes.RentalBikeRepository;
import de.belsanex.busguide.rentalbikes.RentalBikeRepositoryImpl;
import de.belsanex.busguide.routeselection.a2b.A2bDomainModule;
import de.belsanex.busguide.routeselection.deeplink.DeepLinkPresenter;
import de.belsanex.busguide.routeselection.deeplink.DeepLinkRepository;
import de.belsanex.busguide.routeselection.detail.v2map.RouteDetailRepository;
import de.belsanex.busguide.routeselection.detail.v2map.RouteDetailRepositoryImpl;
import de.belsanex.busguide.routeselection.fare.FareModule;
import de.belsanex.busguide.routeselection.model.StationQueries;
import de.belsanex.busguide.routeselection.model.TripQueries;
import de.belsanex.busguide.routeselection.model.TripStationQueries;
import de.belsanex.busguide.routeselection.route.RouteApi;
import de.belsanex.busguide.routeselection.route.RouteDomainModule;
import de.belsanex.busguide.routeselection.route.RouteOptionRepository;
import de.belsanex.busguide.routeselection.route.RouteOptionRepositoryImpl;
import de.belsanex.busguide.routeselection.route.RouteRepository;
import de.belsanex.busguide.routeselection.route.RouteRepositoryImpl;
import de.belsanex.busguide.routeselection.search.StationApi;
import de.belsanex.busguide.routeselection.search.StationDomainModule;
import de.belsanex.busguide.routeselection.search.StationRepository;
import de.belsanex.busguide.routeselection.search.StationRepositoryImpl;
import de.belsanex.busguide.routeselection.search.v3.TripRepository;
import de.belsanex.busguide.routeselection.search.v3.TripRepositoryImpl;
import de.belsanex.busguide.routeselection.search.v3.TripStationRepository;
import de.belsanex.busguide.routeselection.search.v3.TripStationRepositoryImpl;
import de.belsanex.busguide.routeselection.search.v3.di.SearchRouteDomainModule;
import de.belsanex.busguide.routeselection.search.v3.di.TripDatabaseModule;
import de.belsanex.busguide.setting.app.AppSettingAdapter;
import de.belsanex.busguide.setting.app.push.PushDomainModule;
import de.belsanex.busguide.setting.app.push.PushSettingAcceptorImpl;
import de.belsanex.busguide.setting.app.push.PushSettingRepositoryImpl;
import de.belsanex.busguide.setting.ride.RideSettingController;
import de.belsanex.busguide.subscription.di.SubscriptionModule;
import de.belsanex.busguide.subscription.domain.repository.SubscriptionLineRepository;
import de.belsanex.busguide.subscription.domain.repository.SubscriptionLineRepositoryImpl;
import de.belsanex.busguide.subscription.domain.repository.SubscriptionRepository;
import de.belsanex.busguide.subscription.domain.repository.SubscriptionRepositoryImpl;
import de.belsanex.busguide.subscription.domain.webservice.SubscriptionApi;
import de.belsanex.busguide.tierscooter.di.TierScooterDomainModule;
import de.belsanex.busguide.tierscooter.domain.repository.TierScooterRepository;
import de.belsanex.busguide.tierscooter.domain.repository.TierScooterRepositoryImpl;
import de.belsanex.busguide.tierscooter.domain.webservice.TierScooterApi;
import de.belsanex.busguide.trafficinfo.disruption.TrafficDisruptionApi;
import de.belsanex.busguide.trafficinfo.disruption.TrafficDisruptionDomainModule;
import de.belsanex.busguide.trafficinfo.disruption.TrafficDisruptionRepository;
import de.belsanex.busguide.trafficinfo.disruption.TrafficDisruptionRepositoryImpl;
import de.belsanex.busguide.trafficinfo.report.heag.HeagTrafficReportDomainModule;
import de.belsanex.busguide.trafficinfo.report.standard.TrafficReportApi;
import de.belsanex.busguide.trafficinfo.report.standard.TrafficReportDomainModule;
import de.belsanex.busguide.trafficinfo.report.standard.TrafficReportRepository;
import de.belsanex.busguide.trafficinfo.report.standard.TrafficReportRepositoryImpl;
import de.belsanex.busguide.tutorial.TutorialDomainModule;
import de.belsanex.busguide.tutorial.TutorialRepository;
import de.belsanex.busguide.tutorial.TutorialRepositoryImpl;
import de.belsanex.busguide.validation.ValidationApi;
import de.belsanex.busguide.validation.ValidationDomainModule;
import de.belsanex.busguide.validation.ValidationRepository;
import de.belsanex.busguide.validation.ValidationRepositoryImpl;
import de.belsanex.busguide.widget.departure.di.DepartureWidgetModule;
import de.torvero.ticketing.kit.user.domain.repository.UserRepository;
import de.torvero.ticketing.kit.user.domain.repository.UserSessionRepository;
import app.zalvenia.di.ApiModule;
import app.bus.scan.BusScanner;
import app.bus.scan.CheckLineWatcher;
import app.sender.BluetoothRequestSender;
import lib.location.gps.di.GpsDomainModule;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Root object graph of the app. Each Provider field is null until the constructor's initialize
 * steps have run, so no field may be read before construction finishes. The private factory
 * methods below build a fresh object on every call. Only what a Provider itself keeps decides
 * whether an instance is shared.
 */
public final class DaggerRootComponent implements RootComponent {
  /**
   * Kept after construction because it is the only module stored as a field. Every other module is
   * used only while the Providers are being wired.
   */
  private final DomainModule domainModule;

  /**
   * The Provider fields keep the names of the module methods they wrap, including the
   * "$app_muensterRelease" suffix. Match that exact spelling when adding or looking up a binding.
   */
  private Provider<Context> provideApplicationContext$app_muensterReleaseProvider;

  private Provider<Retrofit.Builder> provideRetrofitBuilderProvider;

  private Provider<Retrofit> provideRootRetrofitClientProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<PreferencesRepository> provideCorePreferencesRepository$app_muensterReleaseProvider;

  private Provider<Resources> provideResources$app_muensterReleaseProvider;

  private Provider<RouteApi> provideRouteApi$app_muensterReleaseProvider;

  private Provider<BusTypeApi> provideRouteApiProvider;

  private Provider<UserRepository> provideUserRepository$app_muensterReleaseProvider;

  private Provider<UserSessionRepository> provideUserSessionRepository$app_muensterReleaseProvider;

  private Provider<RouteOptionRepositoryImpl> routeOptionRepositoryImplProvider;

  private Provider<RouteOptionRepository> provideRouteOptionRepository$app_muensterReleaseProvider;

  private Provider<BusRepository> provideBusRepository$app_muensterReleaseProvider;

  private Provider<BookingRepository> provideBookingRepository$app_muensterReleaseProvider;

  private Provider<MyBikeRepository> provideMyBikeRepository$app_muensterReleaseProvider;

  private Provider<RouteDetailRepositoryImpl> routeDetailRepositoryImplProvider;

  private Provider<RouteDetailRepository> provideRouteDetailRepository$app_muensterReleaseProvider;

  private Provider<MrrUserSessionRepository> provideMrrUserSessionRepository$app_muensterReleaseProvider;

  private Provider<TierScooterRepositoryImpl> tierScooterRepositoryImplProvider;

  private Provider<RouteRepositoryImpl> routeRepositoryImplProvider;

  private Provider<RouteRepository> provideRouteRepository$app_muensterReleaseProvider;

  private Provider<RequestApi> provideRequestApiWifiProvider;

  private Provider<RequestApi> provideRequestApiServerProvider;

  private Provider<BluetoothRequestSender> requestSenderManagerProvider;

  private Provider<FilterRepository> provideVehicleFilterController$app_muensterReleaseProvider;

  private Provider<StationApi> provideStationApi$app_muensterReleaseProvider;

  private Provider<StationQueries> provideStationQueries$app_muensterReleaseProvider;

  private Provider<StationRepositoryImpl> stationRepositoryImplProvider;

  private Provider<StationRepository> provideStationRepository$app_muensterReleaseProvider;

  private Provider<TransportLinesApi> provideTransportLinesApi$app_muensterReleaseProvider;

  private Provider<TierScooterApi> provideTierScooterApiProvider;

  private Provider<TierScooterRepository> provideTierScooterRepositoryProvider;

  private Provider<TrafficReportApi> provideTrafficReportApiProvider;

  private Provider<TrafficReportRepositoryImpl> trafficReportRepositoryImplProvider;

  private Provider<TrafficReportRepository> provideTrafficReportRepositoryProvider;

  private Provider<TutorialRepositoryImpl> tutorialRepositoryImplProvider;

  private Provider<TutorialRepository> provideTutorialRepositoryProvider;

  private Provider<SubscriptionApi> provideSubscriptionApiProvider;

  private Provider<SubscriptionLineRepositoryImpl> subscriptionLineRepositoryImplProvider;

  private Provider<SubscriptionLineRepository> provideSubscriptionLineRepositoryProvider;

  private Provider<SubscriptionRepositoryImpl> subscriptionRepositoryImplProvider;

  private Provider<SubscriptionRepository> provideSubscriptionRepositoryProvider;

  private Provider<BottomNavigationViewExtension> bottomNavigationViewExtensionProvider;

  private Provider<RentalBikeRepository> provideRentalBikeRepository$app_muensterReleaseProvider;

  private Provider<RentalBikeRepositoryImpl> rentalBikeRepositoryImplProvider;

  private Provider<BottomNavigationViewRepository> provideBottomNavigationViewRepository$app_muensterReleaseProvider;

  private Provider<RxLocation> provideRxLocationProvider;

  private Provider<SchedulerProvider> provideSchedulerProvider;

  private Provider<MessageOfTheDayRepository> provideMessageOfTheDayRepositoryProvider;

  private Provider<UpdateRepositoryImpl> updateRepositoryImplProvider;

  private Provider<UpdateRepository> provideUpdateRepositoryProvider;

  private Provider<TripQueries> provideTripQueries$app_muensterReleaseProvider;

  private Provider<TripRepositoryImpl> tripRepositoryImplProvider;

  /**
   * The "2" marks a second binding whose name clashes with the StationRepository Provider above.
   * This one yields a TripRepository, not a StationRepository, so the two fields are not
   * interchangeable.
   */
  private Provider<TripRepository> provideStationRepository$app_muensterReleaseProvider2;

  private Provider<DeepLinkRepository> provideDeepLinkRepository$app_muensterReleaseProvider;

  private Provider<TripStationQueries> provideTripStationQueries$app_muensterReleaseProvider;

  private Provider<TripStationRepositoryImpl> tripStationRepositoryImplProvider;

  private Provider<TripStationRepository> provideTripStationRepository$app_muensterReleaseProvider;

  private Provider<ValidationApi> provideValidationApiProvider;

  private Provider<ValidationRepositoryImpl> validationRepositoryImplProvider;

  private Provider<ValidationRepository> provideValidationRepositoryProvider;

  private Provider<TrafficDisruptionApi> provideTrafficDisruptionApiProvider;

  private Provider<TrafficDisruptionRepositoryImpl> trafficDisruptionRepositoryImplProvider;

  private Provider<TrafficDisruptionRepository> provideTrafficDisruptionRepositoryProvider;

  private Provider<PushSettingRepositoryImpl> pushSettingRepositoryImplProvider;

  private Provider<PushSettingAcceptorImpl> pushSettingAcceptorImplProvider;

  private Provider<BusScanner> scanManagerProvider;

  private Provider<CheckLineWatcher> watchManagerProvider;

  /**
   * This is a separate Retrofit Provider from provideRetrofitProvider and
   * provideRootRetrofitClientProvider. Code that needs a particular Retrofit client must pick the
   * field that matches it.
   */
  private Provider<Retrofit> provideRetrofitProvider2;

  private Provider<RideSettingController> rideSettingControllerProvider;

  private Provider<RouteController> routeControllerProvider;

  private Provider<x> provideRxBleClientProvider;

  private Provider<WalkwayController> walkwayControllerProvider;

  private Provider<TabProvider> provideTabProvider$app_muensterReleaseProvider;

  /**
   * Takes every module instance the Builder collected. Each one is handed on unchanged so that the
   * three initialize steps can create Providers from it.
   */
  private DaggerRootComponent(RootModule rootModuleParam,
      DomainModule domainModuleParam,
      GpsDomainModule gpsDomainModuleParam,
      StationDomainModule stationDomainModuleParam,
      LiveVehicleDomainModule liveVehicleDomainModuleParam,
      MapObjectsDomainModule mapObjectsDomainModuleParam,
      MapAvailabilityDomainModule mapAvailabilityDomainModuleParam,
      VehicleFilterDomainModule vehicleFilterDomainModuleParam,
      ApiModule apiModuleParam,
      RentalBikeDomainModule rentalBikeDomainModuleParam,
      MrrDomainModule mrrDomainModuleParam,
      MrrWebServiceModule mrrWebServiceModuleParam,
      ValidationDomainModule validationDomainModuleParam,
      CarSharingDomainModule carSharingDomainModuleParam,
      MessageOfTheDayDomainModule messageOfTheDayDomainModuleParam,
      LinePlanDomainModule linePlanDomainModuleParam,
      CurrentInfoDomainModule currentInfoDomainModuleParam,
      TrafficReportDomainModule trafficReportDomainModuleParam,
      TrafficDisruptionDomainModule trafficDisruptionDomainModuleParam,
      HeagTrafficReportDomainModule heagTrafficReportDomainModuleParam,
      PushDomainModule pushDomainModuleParam,
      FeedbackDomainModule feedbackDomainModuleParam,
      A2bDomainModule a2bDomainModuleParam,
      TutorialDomainModule tutorialDomainModuleParam,
      DepartureDomainModule departureDomainModuleParam,
      SearchRouteDomainModule searchRouteDomainModuleParam,
      TripDatabaseModule tripDatabaseModuleParam,
      HtmlContentDomainModule htmlContentDomainModuleParam,
      NavigationDomain navigationDomainParam,
      BusDomainModule busDomainModuleParam,
      RouteDomainModule routeDomainModuleParam,
      BusRadarDomainModule busRadarDomainModuleParam,
      FareModule fareModuleParam,
      FileContentDomainModule fileContentDomainModuleParam,
      TabDomainModule tabDomainModuleParam,
      DepartureWidgetModule departureWidgetModuleParam,
      MapLayerDomainModule mapLayerDomainModuleParam,
      DefectDetectorModule defectDetectorModuleParam,
      TierScooterDomainModule tierScooterDomainModuleParam,
      BusTypeDomain busTypeDomainParam,
      MessagingModule messagingModuleParam,
      SrsWebServiceModule srsWebServiceModuleParam,
      MrrRegisterModule mrrRegisterModuleParam,
      SubscriptionModule subscriptionModuleParam) {
    // Assigned before the initialize calls so that domainModule is already set while they run.
    this.domainModule = domainModuleParam;
    // The Providers are wired in three steps, and the order matters. A Provider created in a later
    // step may take Providers created in an earlier step as its inputs. Calling the steps in a
    // different order, or skipping one, would leave those inputs null.
    initialize(rootModuleParam, domainModuleParam, gpsDomainModuleParam, stationDomainModuleParam, liveVehicleDomainModuleParam, mapObjectsDomainModuleParam, mapAvailabilityDomainModuleParam, vehicleFilterDomainModuleParam, apiModuleParam, rentalBikeDomainModuleParam, mrrDomainModuleParam, mrrWebServiceModuleParam, validationDomainModuleParam, carSharingDomainModuleParam, messageOfTheDayDomainModuleParam, linePlanDomainModuleParam, currentInfoDomainModuleParam, trafficReportDomainModuleParam, trafficDisruptionDomainModuleParam, heagTrafficReportDomainModuleParam, pushDomainModuleParam, feedbackDomainModuleParam, a2bDomainModuleParam, tutorialDomainModuleParam, departureDomainModuleParam, searchRouteDomainModuleParam, tripDatabaseModuleParam, htmlContentDomainModuleParam, navigationDomainParam, busDomainModuleParam, routeDomainModuleParam, busRadarDomainModuleParam, fareModuleParam, fileContentDomainModuleParam, tabDomainModuleParam, departureWidgetModuleParam, mapLayerDomainModuleParam, defectDetectorModuleParam, tierScooterDomainModuleParam, busTypeDomainParam, messagingModuleParam, srsWebServiceModuleParam, mrrRegisterModuleParam, subscriptionModuleParam);
    // Second step. It depends on the Provider fields that the first step has already assigned.
    initialize2(rootModuleParam, domainModuleParam, gpsDomainModuleParam, stationDomainModuleParam, liveVehicleDomainModuleParam, mapObjectsDomainModuleParam, mapAvailabilityDomainModuleParam, vehicleFilterDomainModuleParam, apiModuleParam, rentalBikeDomainModuleParam, mrrDomainModuleParam, mrrWebServiceModuleParam, validationDomainModuleParam, carSharingDomainModuleParam, messageOfTheDayDomainModuleParam, linePlanDomainModuleParam, currentInfoDomainModuleParam, trafficReportDomainModuleParam, trafficDisruptionDomainModuleParam, heagTrafficReportDomainModuleParam, pushDomainModuleParam, feedbackDomainModuleParam, a2bDomainModuleParam, tutorialDomainModuleParam, departureDomainModuleParam, searchRouteDomainModuleParam, tripDatabaseModuleParam, htmlContentDomainModuleParam, navigationDomainParam, busDomainModuleParam, routeDomainModuleParam, busRadarDomainModuleParam, fareModuleParam, fileContentDomainModuleParam, tabDomainModuleParam, departureWidgetModuleParam, mapLayerDomainModuleParam, defectDetectorModuleParam, tierScooterDomainModuleParam, busTypeDomainParam, messagingModuleParam, srsWebServiceModuleParam, mrrRegisterModuleParam, subscriptionModuleParam);
    // Last step. Once it returns, every Provider field is set and the private factory methods may
    // be called.
    initialize3(rootModuleParam, domainModuleParam, gpsDomainModuleParam, stationDomainModuleParam, liveVehicleDomainModuleParam, mapObjectsDomainModuleParam, mapAvailabilityDomainModuleParam, vehicleFilterDomainModuleParam, apiModuleParam, rentalBikeDomainModuleParam, mrrDomainModuleParam, mrrWebServiceModuleParam, validationDomainModuleParam, carSharingDomainModuleParam, messageOfTheDayDomainModuleParam, linePlanDomainModuleParam, currentInfoDomainModuleParam, trafficReportDomainModuleParam, trafficDisruptionDomainModuleParam, heagTrafficReportDomainModuleParam, pushDomainModuleParam, feedbackDomainModuleParam, a2bDomainModuleParam, tutorialDomainModuleParam, departureDomainModuleParam, searchRouteDomainModuleParam, tripDatabaseModuleParam, htmlContentDomainModuleParam, navigationDomainParam, busDomainModuleParam, routeDomainModuleParam, busRadarDomainModuleParam, fareModuleParam, fileContentDomainModuleParam, tabDomainModuleParam, departureWidgetModuleParam, mapLayerDomainModuleParam, defectDetectorModuleParam, tierScooterDomainModuleParam, busTypeDomainParam, messagingModuleParam, srsWebServiceModuleParam, mrrRegisterModuleParam, subscriptionModuleParam);
  }

  /**
   * The update repository is passed as a Lazy rather than fetched now. Its Provider is not called
   * until the service first asks for it. After that first get, the same Lazy returns the value it
   * got then.
   */
  private ActivityLifecycleService activityLifecycleService() {
    return new ActivityLifecycleService(provideMessageOfTheDayRepositoryProvider.get(), DoubleCheck.lazy(provideUpdateRepositoryProvider));
  }

  /**
   * Builds a new AppNavigator on every call. deepLinkPresenter() calls this method, so each
   * DeepLinkPresenter receives its own navigator. Both arguments are fetched eagerly from their
   * Providers.
   */
  private AppNavigator appNavigator() {
    return new AppNavigator(provideApplicationContext$app_muensterReleaseProvider.get(), bottomNavigationViewExtensionProvider.get());
  }

  /**
   * Takes the bottom-navigation repository eagerly, at the moment the adapter is constructed.
   */
  private AppSettingAdapter appSettingAdapter() {
    return new AppSettingAdapter(provideBottomNavigationViewRepository$app_muensterReleaseProvider.get());
  }

  /**
   * The booking and bike repositories are both fetched at construction time. Whether two
   * presenters share the same repositories depends only on what those Providers return.
   */
  private BookingDetailPresenter bookingDetailPresenter() {
    return new BookingDetailPresenter(provideBookingRepository$app_muensterReleaseProvider.get(), provideMyBikeRepository$app_muensterReleaseProvider.get());
  }

  /**
   * Entry point for creating the component. Module instances are supplied to the Builder, and the
   * Builder passes them to the private constructor.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Calls fabricPresenter(), which creates a new FabricPresenter each time. This presenter does
   * not share that instance with any other object built here.
   */
  private BusServicePresenter busServicePresenter() {
    return new BusServicePresenter(provideBusRepository$app_muensterReleaseProvider.get(), fabricPresenter());
  }

  /**
   * Also gets its own new FabricPresenter instance. It is not the same object as the one inside
   * BusServicePresenter.
   */
  private CrashReportingTree crashReportingTree() {
    return new CrashReportingTree(fabricPresenter());
  }

  /**
   * Resources and the route repository are passed as Lazy. Their Providers are only called if the
   * presenter actually uses them. The deep-link repository and the navigator, by contrast, are
   * created right away. Each call also builds a new AppNavigator.
   */
  private DeepLinkPresenter deepLinkPresenter() {
    return new DeepLinkPresenter(appNavigator(), provideDeepLinkRepository$app_muensterReleaseProvider.get(), DoubleCheck.lazy(provideResources$app_muensterReleaseProvider), DoubleCheck.lazy(provideRouteRepository$app_muensterReleaseProvider));
  }

  /**
   * Builds a new view extension per presenter, through defaultBusErrorViewExtension().
   */
  private DefaultBusErrorPresenter defaultBusErrorPresenter() {
    return new DefaultBusErrorPresenter(defaultBusErrorViewExtension());
  }

  /**
   * Resources are fetched eagerly each time this method is called.
   */
  private DefaultBusErrorViewExtension defaultBusErrorViewExtension() {
    return new DefaultBusErrorViewExtension(provideResources$app_muensterReleaseProvider.get());
  }

  /**
   * Pairs a new view extension with the MRR user session repository, which is taken from its
   * Provider at construction time.
   */
  private DefaultErrorPresenter defaultErrorPresenter() {
    return new DefaultErrorPresenter(defaultErrorViewExtension(), provideMrrUserSessionRepository$app_muensterReleaseProvider.get());
  }

  /**
   * This is separate from the bus error variant above, although both read Resources from the same
   * Provider.
   */
  private DefaultErrorViewExtension defaultErrorViewExtension() {
    return new DefaultErrorViewExtension(provideResources$app_muensterReleaseProvider.get());
  }

  /**
   * Builds a new FabricPresenter on every call, from the application Context and the core
   * preferences repository. Any state it holds is therefore not shared between the objects that
   * receive one.
   */
  private FabricPresenter fabricPresenter() {
    return new FabricPresenter(provideApplicationContext$app_muensterReleaseProvider.get(), provideCorePreferencesRepository$app_muensterReleaseProvider.get());
  }
}
