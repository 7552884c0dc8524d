package de.belsanex.busguide.core.di;

import android.app.NotificationManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import common.location.core.gps.GpsDomainModule;
import app.location.LocationSource;
import app.zalvenia.di.ApiModule;
import dagger.internal.DoubleCheck;
import de.belsanex.busaccess.api.update.UpdateRepository;
import de.belsanex.busguide.busaccess.BusDomainModule;
import de.belsanex.busguide.busaccess.BusRepository;
import de.belsanex.busguide.carsharing.CarSharingDomainModule;
import de.belsanex.busguide.content.FileContentDomainModule;
import de.belsanex.busguide.core.AppController;
import de.belsanex.busguide.core.AppController_MembersInjector;
import de.belsanex.busguide.core.MainActivity;
import de.belsanex.busguide.core.MainActivity_MembersInjector;
import de.belsanex.busguide.core.appnavigation.BottomNavigationViewExtension;
import de.belsanex.busguide.core.appnavigation.BottomNavigationViewRepository;
import de.belsanex.busguide.core.appnavigation.MoreInfoFragment;
import de.belsanex.busguide.core.appnavigation.MoreInfoFragment_MembersInjector;
import de.belsanex.busguide.core.appnavigation.TabDomainModule;
import de.belsanex.busguide.core.baseclasses.BaseActivity;
import de.belsanex.busguide.core.baseclasses.BaseActivity_MembersInjector;
import de.belsanex.busguide.core.domain.PreferencesRepository;
import de.belsanex.busguide.core.errorhandling.DefaultErrorPresenter;
import de.belsanex.busguide.core.rx.SchedulerProvider;
import de.belsanex.busguide.core.srs.SrsWebServiceModule;
import de.belsanex.busguide.currentinfo.CurrentInfoDomainModule;
import de.belsanex.busguide.defects.di.DefectDetectorModule;
import de.belsanex.busguide.departure.DepartureDomainModule;
import de.belsanex.busguide.feedback.FeedbackDomainModule;
import de.belsanex.busguide.imprint.HtmlContentDomainModule;
import de.belsanex.busguide.map.availability.MapAvailabilityDomainModule;
import de.belsanex.busguide.map.livevehicles.LiveVehicleDomainModule;
import de.belsanex.busguide.map.maplayer.MapLayerDomainModule;
import de.belsanex.busguide.map.mapobjects.MapObjectsDomainModule;
import de.belsanex.busguide.map.vehiclefilter.VehicleFilterDomainModule;
import de.belsanex.busguide.messageoftheday.MessageOfTheDayActivity;
import de.belsanex.busguide.messageoftheday.MessageOfTheDayActivity_MembersInjector;
import de.belsanex.busguide.messageoftheday.MessageOfTheDayDomainModule;
import de.belsanex.busguide.messaging.MessagingActivity;
import de.belsanex.busguide.messaging.di.MessagingModule;
import de.belsanex.busguide.messaging.domain.repository.MessageRepository;
import de.belsanex.busguide.messaging.domain.repository.MessageSettingRepository;
import de.belsanex.busguide.mrr.booking.BookingDetailActivity;
import de.belsanex.busguide.mrr.booking.BookingDetailActivity_MembersInjector;
import de.belsanex.busguide.mrr.booking.BookingResultActivity;
import de.belsanex.busguide.mrr.booking.BookingResultActivity_MembersInjector;
import de.belsanex.busguide.mrr.di.MrrDomainModule;
import de.belsanex.busguide.mrr.di.MrrWebServiceModule;
import de.belsanex.busguide.mrr.register.MrrRegisterModule;
import de.belsanex.busguide.mrr.register.MrrRegisterModule_ProvideMrrRegisterRepositoryFactory;
import de.belsanex.busguide.mrr.register.MrrRegisterRepository;
import de.belsanex.busguide.mrr.register.MrrRegisterRepositoryImpl;
import de.belsanex.busguide.mrr.returnbike.ReturnBikeActivity;
import de.belsanex.busguide.mrr.returnbike.ReturnBikeActivity_MembersInjector;
import de.belsanex.busguide.navigation.BusNotificationPresenter;
import de.belsanex.busguide.navigation.MockLocationProvider;
import de.belsanex.busguide.navigation.NavigationRepository;
import de.belsanex.busguide.navigation.RouteController;
import de.belsanex.busguide.navigation.RouteService;
import de.belsanex.busguide.navigation.RouteService_MembersInjector;
import de.belsanex.busguide.navigation.WalkwayController;
import de.belsanex.busguide.navigation.bluetooth.MatchRouteRepository;
import de.belsanex.busguide.navigation.bluetooth.NavigationDomain;
import de.belsanex.busguide.netplan.LinePlanDomainModule;
import de.belsanex.busguide.radar.BusRadarDomainModule;
import de.belsanex.busguide.radar.BusTypeDomain;
import de.belsanex.busguide.rentalbikes.RentalBikeDomainModule;
import de.belsanex.busguide.routeselection.a2b.A2bDomainModule;
import de.belsanex.busguide.routeselection.deeplink.DeepLinkDummyActivity;
import de.belsanex.busguide.routeselection.deeplink.DeepLinkDummyActivity_MembersInjector;
import de.belsanex.busguide.routeselection.deeplink.DeepLinkRepository;
import de.belsanex.busguide.routeselection.fare.FareModule;
import de.belsanex.busguide.routeselection.route.RouteDomainModule;
import de.belsanex.busguide.routeselection.route.RouteRepository;
import de.belsanex.busguide.routeselection.search.StationDomainModule;
import de.belsanex.busguide.routeselection.search.v3.destination.DestinationActivity;
import de.belsanex.busguide.routeselection.search.v3.di.SearchRouteDomainModule;
import de.belsanex.busguide.routeselection.search.v3.di.TripDatabaseModule;
import de.belsanex.busguide.setting.app.AppSettingsFragment;
import de.belsanex.busguide.setting.app.AppSettingsFragment_MembersInjector;
import de.belsanex.busguide.setting.app.push.MyFirebaseMessagingService;
import de.belsanex.busguide.setting.app.push.MyFirebaseMessagingService_MembersInjector;
import de.belsanex.busguide.setting.app.push.PushDomainModule;
import de.belsanex.busguide.setting.app.push.PushNotificationSettingPresenter;
import de.belsanex.busguide.setting.app.push.PushSettingRepository;
import de.belsanex.busguide.subscription.di.SubscriptionModule;
import de.belsanex.busguide.subscription.di.SubscriptionModule_ProvideSubscriptionLineRepositoryFactory;
import de.belsanex.busguide.subscription.domain.repository.SubscriptionLineRepository;
import de.belsanex.busguide.subscription.domain.repository.SubscriptionLineRepositoryImpl;
import de.belsanex.busguide.subscription.domain.repository.SubscriptionLineRepositoryImpl_Factory;
import de.belsanex.busguide.subscription.domain.repository.SubscriptionRepository;
import de.belsanex.busguide.subscription.domain.webservice.SubscriptionApi;
import de.belsanex.busguide.tierscooter.di.TierScooterDomainModule;
import de.belsanex.busguide.tierscooter.di.TierScooterDomainModule_ProvideTierScooterApiFactory;
import de.belsanex.busguide.tierscooter.di.TierScooterDomainModule_ProvideTierScooterRepositoryFactory;
import de.belsanex.busguide.tierscooter.domain.repository.TierScooterRepository;
import de.belsanex.busguide.tierscooter.domain.repository.TierScooterRepositoryImpl;
import de.belsanex.busguide.tierscooter.domain.repository.TierScooterRepositoryImpl_Factory;
import de.belsanex.busguide.tierscooter.domain.webservice.TierScooterApi;
import de.belsanex.busguide.trafficinfo.disruption.TrafficDisruptionDomainModule;
import de.belsanex.busguide.trafficinfo.report.heag.HeagTrafficReportDomainModule;
import de.belsanex.busguide.trafficinfo.report.standard.TrafficReportDomainModule;
import de.belsanex.busguide.tutorial.MaterialTutorialActivity;
import de.belsanex.busguide.tutorial.MaterialTutorialActivity_MembersInjector;
import de.belsanex.busguide.tutorial.TutorialDomainModule;
import de.belsanex.busguide.validation.ValidationDomainModule;
import de.belsanex.busguide.widget.departure.DepartureWidgetPresenter;
import de.belsanex.busguide.widget.departure.DepartureWidgetProvider;
import de.belsanex.busguide.widget.departure.DepartureWidgetProvider_MembersInjector;
import de.belsanex.busguide.widget.departure.DepartureWidgetRemoteViewsService;
import de.belsanex.busguide.widget.departure.DepartureWidgetRemoteViewsService_MembersInjector;
import de.belsanex.busguide.widget.departure.di.DepartureWidgetModule;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * The core component that represents the application container.
 */
public final class DaggerRootComponent implements RootComponent {
  /**
   * Each field wrapped in DoubleCheck.provider hands out one shared instance for the life of this
   * component. Fields set from a bare *_Factory.create build a new object on every get().
   */
  private Provider<SchedulerProvider> provideSchedulerProvider;

  private Provider<PreferencesRepository> provideCorePreferencesRepository$app_muensterReleaseProvider;

  private Provider<DefaultErrorPresenter> defaultErrorPresenterProvider;

  private Provider<LocalBroadcastManager> provideLocalBroadcastManager$app_muensterReleaseProvider;

  private Provider<BottomNavigationViewExtension> bottomNavigationViewExtensionProvider;

  private Provider<NotificationManager> provideNotificationManager$app_muensterReleaseProvider;

  private Provider<PushSettingRepository> providePushSettingRepositoryProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<MessageRepository> provideMessageRepositoryProvider;

  private Provider<MessageSettingRepository> provideMessageAboRepositoryProvider;

  private Provider<MockLocationProvider> mockLocationProvider;

  private Provider<BusNotificationPresenter> busNotificationPresenterProvider;

  private Provider<BottomNavigationViewRepository> provideBottomNavigationViewRepository$app_muensterReleaseProvider;

  private Provider<UpdateRepository> provideUpdateRepositoryProvider;

  private Provider<DepartureWidgetPresenter> departureWidgetPresenterProvider;

  private Provider<MrrRegisterRepositoryImpl> mrrRegisterRepositoryImplProvider;

  private Provider<MrrRegisterRepository> provideMrrRegisterRepositoryProvider;

  private Provider<BusRepository> provideBusRepository$app_muensterReleaseProvider;

  private Provider<MatchRouteRepository> provideMatchRouteRepository$app_muensterReleaseProvider;

  private Provider<LocationSource> provideLastLocationRepositoryProvider;

  private Provider<NavigationRepository> provideNavigationRepository$app_muensterReleaseProvider;

  private Provider<RouteRepository> provideRouteRepository$app_muensterReleaseProvider;

  private Provider<RouteController> routeControllerProvider;

  private Provider<WalkwayController> walkwayControllerProvider;

  private Provider<DeepLinkRepository> provideDeepLinkRepository$app_muensterReleaseProvider;

  private Provider<SubscriptionApi> provideSubscriptionApiProvider;

  private Provider<SubscriptionRepository> provideSubscriptionRepositoryProvider;

  private Provider<TierScooterApi> provideTierScooterApiProvider;

  private Provider<TierScooterRepositoryImpl> tierScooterRepositoryImplProvider;

  private Provider<TierScooterRepository> provideTierScooterRepositoryProvider;

  private Provider<SubscriptionLineRepositoryImpl> subscriptionLineRepositoryImplProvider;

  private Provider<SubscriptionLineRepository> provideSubscriptionLineRepositoryProvider;

  private void initialize3(
      final RootModule rootModuleParam,
      final DomainModule domainModuleParam,
      final GpsDomainModule gpsDomainModuleParam,
      final StationDomainModule stationDomainModuleParam,
      final LiveVehicleDomainModule liveVehicleDomainModuleParam,
      final MapObjectsDomainModule mapObjectsDomainModuleParam,
      final MapAvailabilityDomainModule mapAvailabilityDomainModuleParam,
      final VehicleFilterDomainModule vehicleFilterDomainModuleParam,
      final ApiModule apiModuleParam,
      final RentalBikeDomainModule rentalBikeDomainModuleParam,
      final MrrDomainModule mrrDomainModuleParam,
      final MrrWebServiceModule mrrWebServiceModuleParam,
      final ValidationDomainModule validationDomainModuleParam,
      final CarSharingDomainModule carSharingDomainModuleParam,
      final MessageOfTheDayDomainModule messageOfTheDayDomainModuleParam,
      final LinePlanDomainModule linePlanDomainModuleParam,
      final CurrentInfoDomainModule currentInfoDomainModuleParam,
      final TrafficReportDomainModule trafficReportDomainModuleParam,
      final TrafficDisruptionDomainModule trafficDisruptionDomainModuleParam,
      final HeagTrafficReportDomainModule heagTrafficReportDomainModuleParam,
      final PushDomainModule pushDomainModuleParam,
      final FeedbackDomainModule feedbackDomainModuleParam,
      final A2bDomainModule a2bDomainModuleParam,
      final TutorialDomainModule tutorialDomainModuleParam,
      final DepartureDomainModule departureDomainModuleParam,
      final SearchRouteDomainModule searchRouteDomainModuleParam,
      final TripDatabaseModule tripDatabaseModuleParam,
      final HtmlContentDomainModule htmlContentDomainModuleParam,
      final NavigationDomain navigationDomainParam,
      final BusDomainModule busDomainModuleParam,
      final RouteDomainModule routeDomainModuleParam,
      final BusRadarDomainModule busRadarDomainModuleParam,
      final FareModule fareModuleParam,
      final FileContentDomainModule fileContentDomainModuleParam,
      final TabDomainModule tabDomainModuleParam,
      final DepartureWidgetModule departureWidgetModuleParam,
      final MapLayerDomainModule mapLayerDomainModuleParam,
      final DefectDetectorModule defectDetectorModuleParam,
      final TierScooterDomainModule tierScooterDomainModuleParam,
      final BusTypeDomain busTypeDomainParam,
      final MessagingModule messagingModuleParam,
      final SrsWebServiceModule srsWebServiceModuleParam,
      final MrrRegisterModule mrrRegisterModuleParam,
      final SubscriptionModule subscriptionModuleParam) {
    // The module's binding is wrapped in DoubleCheck, so every consumer of MrrRegisterRepository
    // shares one instance. This holds even though mrrRegisterRepositoryImplProvider may build a
    // fresh MrrRegisterRepositoryImpl each time it is asked. That field must already be assigned
    // before this line. The factory keeps the provider reference it is given, and a null here only
    // fails later, on the first get().
    this.provideMrrRegisterRepositoryProvider =
        DoubleCheck.provider(MrrRegisterModule_ProvideMrrRegisterRepositoryFactory.create(
            mrrRegisterModuleParam,
            mrrRegisterRepositoryImplProvider));
    // Order matters in this method. Each create() call takes the provider field as it stands at
    // that moment. provideTierScooterApiProvider must therefore be assigned before
    // tierScooterRepositoryImplProvider, which reads it on the next statement.
    // provideRetrofitProvider must also be set by this point, or the API factory holds null.
    this.provideTierScooterApiProvider =
        DoubleCheck.provider(TierScooterDomainModule_ProvideTierScooterApiFactory.create(
            tierScooterDomainModuleParam,
            provideRetrofitProvider));
    // This factory is not wrapped in DoubleCheck. Each get() builds a new
    // TierScooterRepositoryImpl. Only the interface binding below is single. Code that injects
    // TierScooterRepositoryImpl directly, rather than TierScooterRepository, would get its own
    // copy.
    this.tierScooterRepositoryImplProvider =
        TierScooterRepositoryImpl_Factory.create(
            provideTierScooterApiProvider,
            provideLastLocationRepositoryProvider,
            provideSchedulerProvider);
    // This must come after tierScooterRepositoryImplProvider is assigned. Swapping the two
    // statements would pass null into the factory. Caching here means the module method runs at
    // most once, so the one impl it receives is the one everyone shares.
    this.provideTierScooterRepositoryProvider =
        DoubleCheck.provider(TierScooterDomainModule_ProvideTierScooterRepositoryFactory.create(
            tierScooterDomainModuleParam,
            tierScooterRepositoryImplProvider));
    // This reads provideSubscriptionApiProvider, provideSubscriptionRepositoryProvider and
    // provideSchedulerProvider, so all three must be assigned before this call. Like the tier
    // scooter impl, it is unscoped, and a new instance is built per get().
    this.subscriptionLineRepositoryImplProvider =
        SubscriptionLineRepositoryImpl_Factory.create(
            provideSubscriptionApiProvider,
            provideSubscriptionRepositoryProvider,
            provideSchedulerProvider);
    // This is the last binding in the chain and depends on the field set just above. Keep the impl
    // assignment first when reordering or adding bindings.
    this.provideSubscriptionLineRepositoryProvider =
        DoubleCheck.provider(SubscriptionModule_ProvideSubscriptionLineRepositoryFactory.create(
            subscriptionModuleParam,
            subscriptionLineRepositoryImplProvider));
  }

  /**
   * BaseActivity subclasses that have their own inject method repeat this call rather than
   * delegating here. A new field added to BaseActivity must therefore be injected in each of those
   * methods too.
   */
  private BaseActivity injectBaseActivity(BaseActivity instance) {
    BaseActivity_MembersInjector.injectMessageOfTheDayPresenter(instance, messageOfTheDayPresenter());
    return instance;
  }

  /**
   * The base-class member is injected first, then the subclass members. messageOfTheDayPresenter()
   * and bookingDetailPresenter() are called afresh for this instance, so they are not shared with
   * other activities unless those methods return a cached object.
   */
  private BookingDetailActivity injectBookingDetailActivity(BookingDetailActivity instance) {
    BaseActivity_MembersInjector.injectMessageOfTheDayPresenter(instance, messageOfTheDayPresenter());
    BookingDetailActivity_MembersInjector.injectPresenter(instance, bookingDetailPresenter());
    BookingDetailActivity_MembersInjector.injectErrorPresenter(instance, defaultErrorPresenter());
    return instance;
  }

  /**
   * This uses the same presenter method as BookingDetailActivity, but each activity receives the
   * result of its own call.
   */
  private BookingResultActivity injectBookingResultActivity(BookingResultActivity instance) {
    BaseActivity_MembersInjector.injectMessageOfTheDayPresenter(instance, messageOfTheDayPresenter());
    BookingResultActivity_MembersInjector.injectPresenter(instance, bookingDetailPresenter());
    return instance;
  }

  /**
   * providePushSettingRepositoryProvider.get() is called eagerly here. The push setting repository
   * is therefore created during application injection, not on first use.
   */
  private AppController injectAppController(AppController instance) {
    AppController_MembersInjector.injectReportingTree(instance, crashReportingTree());
    AppController_MembersInjector.injectLifecycleService(instance, activityLifecycleService());
    AppController_MembersInjector.injectPushSettingRepository(instance, providePushSettingRepositoryProvider.get());
    return instance;
  }

  private AppSettingsFragment injectAppSettingsFragment(AppSettingsFragment instance) {
    AppSettingsFragment_MembersInjector.injectAdapter(instance, appSettingAdapter());
    return instance;
  }

  /**
   * Only the BaseActivity member is injected. DestinationActivity gets nothing else from this
   * component.
   */
  private DestinationActivity injectDestinationActivity(DestinationActivity instance) {
    BaseActivity_MembersInjector.injectMessageOfTheDayPresenter(instance, messageOfTheDayPresenter());
    return instance;
  }

  /**
   * This needs provideDeepLinkRepository$app_muensterReleaseProvider to be assigned before the
   * activity is injected. Injection happens after component construction, so every initialize step
   * has run by then.
   */
  private DeepLinkDummyActivity injectDeepLinkDummyActivity(DeepLinkDummyActivity instance) {
    DeepLinkDummyActivity_MembersInjector.injectDeepLinkRepository(instance, provideDeepLinkRepository$app_muensterReleaseProvider.get());
    return instance;
  }

  /**
   * The order of these calls only matters if a setter has side effects. Each call just stores a
   * value, but fields are not all filled until the method returns. MainActivity must not use them
   * before injection completes.
   */
  private MainActivity injectMainActivity(MainActivity instance) {
    BaseActivity_MembersInjector.injectMessageOfTheDayPresenter(instance, messageOfTheDayPresenter());
    MainActivity_MembersInjector.injectDeepLinkPresenter(instance, deepLinkPresenter());
    MainActivity_MembersInjector.injectValidationPresenter(instance, validationPresenter());
    MainActivity_MembersInjector.injectPushMessagePresenter(instance, pushMessagePresenter());
    MainActivity_MembersInjector.injectPreferencesRepository(instance, provideCorePreferencesRepository$app_muensterReleaseProvider.get());
    MainActivity_MembersInjector.injectLocalBroadcastManager(instance, provideLocalBroadcastManager$app_muensterReleaseProvider.get());
    MainActivity_MembersInjector.injectBottomNavigationViewExtension(instance, bottomNavigationViewExtensionProvider.get());
    MainActivity_MembersInjector.injectAppNavigator(instance, appNavigator());
    // DoubleCheck.lazy defers creating the push setting repository until the activity first calls
    // get() on the Lazy. Later calls return that same object. If the underlying provider is
    // already scoped, this only delays creation.
    MainActivity_MembersInjector.injectPushSettingRepository(instance, DoubleCheck.lazy(providePushSettingRepositoryProvider));
    // The error presenter is also taken lazily. The activity only pays for it once an error is
    // actually shown.
    MainActivity_MembersInjector.injectErrorPresenter(instance, DoubleCheck.lazy(defaultErrorPresenterProvider));
    // This is a new presenter per MainActivity injection, built directly rather than through a
    // provider. A recreated activity gets a fresh one, and no other class shares it.
    MainActivity_MembersInjector.injectPushNotificationSettingPresenter(instance, new PushNotificationSettingPresenter());
    // The message setting repository is fetched eagerly here. MyFirebaseMessagingService, by
    // contrast, receives the same binding lazily.
    MainActivity_MembersInjector.injectMessageSettingRepository(instance, provideMessageAboRepositoryProvider.get());
    MainActivity_MembersInjector.injectNotificationManager(instance, provideNotificationManager$app_muensterReleaseProvider.get());
    return instance;
  }

  private MessageOfTheDayActivity injectMessageOfTheDayActivity(MessageOfTheDayActivity instance) {
    BaseActivity_MembersInjector.injectMessageOfTheDayPresenter(instance, messageOfTheDayPresenter());
    // fabricPresenter() is called per injection, the same as in MyFirebaseMessagingService.
    // Whether both get one object depends on that method.
    MessageOfTheDayActivity_MembersInjector.injectFabric(instance, fabricPresenter());
    return instance;
  }

  private MessagingActivity injectMessagingActivity(MessagingActivity instance) {
    BaseActivity_MembersInjector.injectMessageOfTheDayPresenter(instance, messageOfTheDayPresenter());
    return instance;
  }

  /**
   * MaterialTutorialActivity takes no message-of-the-day presenter, so it does not go through the
   * BaseActivity injector.
   */
  private MaterialTutorialActivity injectMaterialTutorialActivity(
      MaterialTutorialActivity instance) {
    MaterialTutorialActivity_MembersInjector.injectPresenter(instance, materialTutorialPresenter());
    return instance;
  }

  private ReturnBikeActivity injectReturnBikeActivity(ReturnBikeActivity instance) {
    BaseActivity_MembersInjector.injectMessageOfTheDayPresenter(instance, messageOfTheDayPresenter());
    ReturnBikeActivity_MembersInjector.injectPresenter(instance, returnBikePresenter());
    ReturnBikeActivity_MembersInjector.injectErrorPresenter(instance, defaultErrorPresenter());
    return instance;
  }

  /**
   * Both repositories are resolved eagerly when the fragment is injected, including the update
   * repository.
   */
  private MoreInfoFragment injectMoreInfoFragment(MoreInfoFragment instance) {
    MoreInfoFragment_MembersInjector.injectViewRepository(instance, provideBottomNavigationViewRepository$app_muensterReleaseProvider.get());
    MoreInfoFragment_MembersInjector.injectUpdateRepository(instance, provideUpdateRepositoryProvider.get());
    return instance;
  }

  /**
   * The notification manager and message repository are resolved at injection. Push settings and
   * message settings are wrapped in Lazy and are only created when a message handler first asks
   * for them.
   */
  private MyFirebaseMessagingService injectMyFirebaseMessagingService(
      MyFirebaseMessagingService instance) {
    MyFirebaseMessagingService_MembersInjector.injectNotificationManager(instance, provideNotificationManager$app_muensterReleaseProvider.get());
    MyFirebaseMessagingService_MembersInjector.injectMessageRepository(instance, provideMessageRepositoryProvider.get());
    MyFirebaseMessagingService_MembersInjector.injectFabricPresenter(instance, fabricPresenter());
    MyFirebaseMessagingService_MembersInjector.injectPushSettingRepository(instance, DoubleCheck.lazy(providePushSettingRepositoryProvider));
    MyFirebaseMessagingService_MembersInjector.injectMessageSettingRepository(instance, DoubleCheck.lazy(provideMessageAboRepositoryProvider));
    return instance;
  }

  /**
   * The widget provider and the remote views service both call
   * departureWidgetPresenterProvider.get(). They share one presenter only if that provider is
   * cached.
   */
  private DepartureWidgetProvider injectDepartureWidgetProvider(
      DepartureWidgetProvider instance) {
    DepartureWidgetProvider_MembersInjector.injectPresenter(instance, departureWidgetPresenterProvider.get());
    return instance;
  }

  private DepartureWidgetRemoteViewsService injectDepartureWidgetRemoteViewsService(
      DepartureWidgetRemoteViewsService instance) {
    DepartureWidgetRemoteViewsService_MembersInjector.injectPresenter(instance, departureWidgetPresenterProvider.get());
    return instance;
  }

  /**
   * The route service takes most of its collaborators eagerly, so all of these are built when the
   * service is injected. Only the mock location provider is lazy, and it is created on first get()
   * and reused after that.
   */
  private RouteService injectRouteService(RouteService instance) {
    RouteService_MembersInjector.injectRepository(instance, provideBusRepository$app_muensterReleaseProvider.get());
    RouteService_MembersInjector.injectTtsPreferences(instance, ttsPreferences());
    RouteService_MembersInjector.injectMatchRouteRepository(instance, provideMatchRouteRepository$app_muensterReleaseProvider.get());
    RouteService_MembersInjector.injectLocationRepository(instance, provideLastLocationRepositoryProvider.get());
    RouteService_MembersInjector.injectBusNotificationPresenter(instance, busNotificationPresenterProvider.get());
    // Wrapping this in Lazy means the mock location provider is never built if the service never
    // asks for it.
    RouteService_MembersInjector.injectMockLocationProvider(instance, DoubleCheck.lazy(mockLocationProvider));
    RouteService_MembersInjector.injectNavigationRepository(instance, provideNavigationRepository$app_muensterReleaseProvider.get());
    RouteService_MembersInjector.injectRouteRepository(instance, provideRouteRepository$app_muensterReleaseProvider.get());
    RouteService_MembersInjector.injectRouteController(instance, routeControllerProvider.get());
    RouteService_MembersInjector.injectWalkwayController(instance, walkwayControllerProvider.get());
    return instance;
  }
}
