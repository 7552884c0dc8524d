package de.belsanex.busguide.core.di;

import android.app.NotificationManager;
import android.content.Context;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.google.android.gms.location.LocationRequest;
import com.squareup.moshi.Moshi;

import dagger.internal.DoubleCheck;

import de.belsanex.busaccess.api.scanner.checklines.CheckLineApi;
import de.belsanex.busaccess.api.scanner.checklines.CheckLineRepository;
import de.belsanex.busaccess.api.scanner.checklines.CheckLineRepositoryImpl;
import de.belsanex.busaccess.api.scanner.checklines.CheckLineRepositoryImpl_Factory;
import de.belsanex.busaccess.api.update.DownloadApi;
import de.belsanex.busaccess.api.update.UpdateApi;
import de.belsanex.busaccess.api.update.UpdateRepositoryImpl_Factory;
import de.belsanex.busguide.Database;
import de.belsanex.busguide.busaccess.BusDomainModule;
import de.belsanex.busguide.busaccess.BusDomainModule_ProvideBusRepository$app_muensterReleaseFactory;
import de.belsanex.busguide.busaccess.BusRepository;
import de.belsanex.busguide.busaccess.BusRepositoryImpl;
import de.belsanex.busguide.busaccess.BusRepositoryImpl_Factory;
import de.belsanex.busguide.carsharing.CarSharingDomainModule;
import de.belsanex.busguide.content.FileContentDomainModule;
import de.belsanex.busguide.core.appnavigation.BottomNavigationViewExtension;
import de.belsanex.busguide.core.appnavigation.BottomNavigationViewExtension_Factory;
import de.belsanex.busguide.core.appnavigation.BottomNavigationViewRepository;
import de.belsanex.busguide.core.appnavigation.BottomNavigationViewRepositoryImpl;
import de.belsanex.busguide.core.appnavigation.BottomNavigationViewRepositoryImpl_Factory;
import de.belsanex.busguide.core.appnavigation.TabDomainModule;
import de.belsanex.busguide.core.appnavigation.TabDomainModule_ProvideBottomNavigationViewRepository$app_muensterReleaseFactory;
import de.belsanex.busguide.core.appnavigation.TabDomainModule_ProvideTabProvider$app_muensterReleaseFactory;
import de.belsanex.busguide.core.appnavigation.TabProviderImpl_Factory;
import de.belsanex.busguide.core.domain.ConfigRepository;
import de.belsanex.busguide.core.domain.ConfigRepositoryImpl;
import de.belsanex.busguide.core.domain.ConfigRepositoryImpl_Factory;
import de.belsanex.busguide.core.domain.PreferencesRepository;
import de.belsanex.busguide.core.domain.PreferencesRepositoryImpl;
import de.belsanex.busguide.core.domain.PreferencesRepositoryImpl_Factory;
import de.belsanex.busguide.core.srs.SrsWebServiceModule;
import de.belsanex.busguide.core.srs.SrsWebServiceModule_ProvideMessagingOkHttpClientBuilderFactory;
import de.belsanex.busguide.core.srs.SrsWebServiceModule_ProvideMessagingRetrofitBuilderFactory;
import de.belsanex.busguide.core.srs.SrsWebServiceModule_ProvideMessagingRetrofitFactory;
import de.belsanex.busguide.currentinfo.CurrentInfoDomainModule;
import de.belsanex.busguide.defects.di.DefectDetectorModule;
import de.belsanex.busguide.departure.DepartureApi;
import de.belsanex.busguide.departure.DepartureDomainModule;
import de.belsanex.busguide.departure.DepartureDomainModule_ProvideDepartureApi$app_muensterReleaseFactory;
import de.belsanex.busguide.departure.DepartureDomainModule_ProvideDepartureRepository$app_muensterReleaseFactory;
import de.belsanex.busguide.departure.DepartureRepository;
import de.belsanex.busguide.departure.DepartureRepositoryImpl;
import de.belsanex.busguide.departure.DepartureRepositoryImpl_Factory;
import de.belsanex.busguide.feedback.FeedbackDomainModule;
import de.belsanex.busguide.imprint.HtmlContentDomainModule;
import de.belsanex.busguide.map.availability.MapAvailabilityDomainModule;
import de.belsanex.busguide.map.livevehicles.LiveVehicleDomainModule;
import de.belsanex.busguide.map.maplayer.MapLayerDomainModule;
import de.belsanex.busguide.map.mapobjects.MapObjectsDomainModule;
import de.belsanex.busguide.map.vehiclefilter.FilterRepository;
import de.belsanex.busguide.map.vehiclefilter.VehicleFilterDomainModule;
import de.belsanex.busguide.map.vehiclefilter.VehicleFilterDomainModule_ProvidePushFilterController$app_muensterReleaseFactory;
import de.belsanex.busguide.map.vehiclefilter.VehicleFilterDomainModule_ProvideTransportLinesApi$app_muensterReleaseFactory;
import de.belsanex.busguide.messageoftheday.MessageOfTheDayApi;
import de.belsanex.busguide.messageoftheday.MessageOfTheDayDomainModule;
import de.belsanex.busguide.messageoftheday.MessageOfTheDayDomainModule_ProvideMessageOfTheDayApiFactory;
import de.belsanex.busguide.messageoftheday.MessageOfTheDayDomainModule_ProvideMessageOfTheDayRepositoryFactory;
import de.belsanex.busguide.messageoftheday.MessageOfTheDayRepository;
import de.belsanex.busguide.messageoftheday.MessageOfTheDayRepositoryImpl;
import de.belsanex.busguide.messageoftheday.MessageOfTheDayRepositoryImpl_Factory;
import de.belsanex.busguide.messaging.di.MessagingModule;
import de.belsanex.busguide.messaging.di.MessagingModule_ProvideMessageAboRepositoryFactory;
import de.belsanex.busguide.messaging.di.MessagingModule_ProvideMessageRepositoryFactory;
import de.belsanex.busguide.messaging.di.MessagingModule_ProvideMessagingApiFactory;
import de.belsanex.busguide.messaging.di.MessagingModule_ProvideMessagingIdProviderFactory;
import de.belsanex.busguide.messaging.domain.repository.MessageRepository;
import de.belsanex.busguide.messaging.domain.repository.MessageSettingRepository;
import de.belsanex.busguide.messaging.domain.repository.MessagingIdProvider;
import de.belsanex.busguide.messaging.domain.repository.MessagingIdProviderImpl;
import de.belsanex.busguide.messaging.domain.repository.MessagingIdProviderImpl_Factory;
import de.belsanex.busguide.messaging.domain.repository.MessagingRepositoryImpl;
import de.belsanex.busguide.messaging.domain.repository.MessagingRepositoryImpl_Factory;
import de.belsanex.busguide.messaging.domain.repository.MessagingSettingRepositoryImpl;
import de.belsanex.busguide.messaging.domain.repository.MessagingSettingRepositoryImpl_Factory;
import de.belsanex.busguide.messaging.domain.webservice.MessagingApi;
import de.belsanex.busguide.mrr.di.MrrDomainModule;
import de.belsanex.busguide.mrr.di.MrrWebServiceModule;
import de.belsanex.busguide.mrr.register.MrrRegisterModule;
import de.belsanex.busguide.navigation.BusNotificationPresenter;
import de.belsanex.busguide.navigation.BusNotificationPresenter_Factory;
import de.belsanex.busguide.navigation.MockLocationProvider;
import de.belsanex.busguide.navigation.MockLocationProvider_Factory;
import de.belsanex.busguide.navigation.NavigationRepository;
import de.belsanex.busguide.navigation.NavigationRepositoryImpl_Factory;
import de.belsanex.busguide.navigation.RouteController_Factory;
import de.belsanex.busguide.navigation.WalkwayController_Factory;
import de.belsanex.busguide.navigation.bluetooth.MatchRouteApi;
import de.belsanex.busguide.navigation.bluetooth.MatchRouteRepository;
import de.belsanex.busguide.navigation.bluetooth.MatchRouteRepositoryImpl;
import de.belsanex.busguide.navigation.bluetooth.MatchRouteRepositoryImpl_Factory;
import de.belsanex.busguide.navigation.bluetooth.NavigationDomain;
import de.belsanex.busguide.navigation.bluetooth.NavigationDomain_ProvideMatchRouteApi$app_muensterReleaseFactory;
import de.belsanex.busguide.navigation.bluetooth.NavigationDomain_ProvideMatchRouteRepository$app_muensterReleaseFactory;
import de.belsanex.busguide.netplan.LinePlanDomainModule;
import de.belsanex.busguide.radar.BusRadarDomainModule;
import de.belsanex.busguide.radar.BusTypeDomain;
import de.belsanex.busguide.rentalbikes.RentalBikeDomainModule;
import de.belsanex.busguide.routeselection.a2b.A2bDomainModule;
import de.belsanex.busguide.routeselection.deeplink.DeepLinkRepository;
import de.belsanex.busguide.routeselection.deeplink.DeepLinkRepositoryImpl;
import de.belsanex.busguide.routeselection.deeplink.DeepLinkRepositoryImpl_Factory;
import de.belsanex.busguide.routeselection.fare.FareModule;
import de.belsanex.busguide.routeselection.route.OriginalResponseRepository;
import de.belsanex.busguide.routeselection.route.OriginalResponseRepositoryImpl_Factory;
import de.belsanex.busguide.routeselection.route.RouteDomainModule;
import de.belsanex.busguide.routeselection.route.RouteDomainModule_ProvideOriginalResponseRepository$app_muensterReleaseFactory;
import de.belsanex.busguide.routeselection.route.RouteDomainModule_ProvideRouteApi$app_muensterReleaseFactory;
import de.belsanex.busguide.routeselection.route.RouteDomainModule_ProvideRouteOptionRepository$app_muensterReleaseFactory;
import de.belsanex.busguide.routeselection.route.RouteDomainModule_ProvideRouteRepository$app_muensterReleaseFactory;
import de.belsanex.busguide.routeselection.route.RouteOptionRepositoryImpl_Factory;
import de.belsanex.busguide.routeselection.route.RouteRepositoryImpl_Factory;
import de.belsanex.busguide.routeselection.search.StationDomainModule;
import de.belsanex.busguide.routeselection.search.StationDomainModule_ProvideStationApi$app_muensterReleaseFactory;
import de.belsanex.busguide.routeselection.search.StationDomainModule_ProvideStationRepository$app_muensterReleaseFactory;
import de.belsanex.busguide.routeselection.search.StationRepositoryImpl_Factory;
import de.belsanex.busguide.routeselection.search.v3.di.SearchRouteDomainModule;
import de.belsanex.busguide.routeselection.search.v3.di.TripDatabaseModule;
import de.belsanex.busguide.routeselection.search.v3.di.TripDatabaseModule_ProvideDatabaseFactory;
import de.belsanex.busguide.routeselection.search.v3.di.TripDatabaseModule_ProvideDatabaseHelperFactory;
import de.belsanex.busguide.routeselection.search.v3.di.TripDatabaseModule_ProvideStationQueries$app_muensterReleaseFactory;
import de.belsanex.busguide.setting.app.push.FcmTokenGenerator_Factory;
import de.belsanex.busguide.setting.app.push.PushApi;
import de.belsanex.busguide.setting.app.push.PushDomainModule;
import de.belsanex.busguide.setting.app.push.PushDomainModule_ProvidePushApiFactory;
import de.belsanex.busguide.setting.app.push.PushDomainModule_ProvidePushNotificationRepositoryFactory;
import de.belsanex.busguide.setting.app.push.PushDomainModule_ProvidePushSettingAcceptorFactory;
import de.belsanex.busguide.setting.app.push.PushDomainModule_ProvidePushSettingRepositoryFactory;
import de.belsanex.busguide.setting.app.push.PushNotificationRepository;
import de.belsanex.busguide.setting.app.push.PushNotificationRepositoryImpl_Factory;
import de.belsanex.busguide.setting.app.push.PushSettingAcceptor;
import de.belsanex.busguide.setting.app.push.PushSettingAcceptorImpl_Factory;
import de.belsanex.busguide.setting.app.push.PushSettingRepository;
import de.belsanex.busguide.setting.app.push.PushSettingRepositoryImpl_Factory;
import de.belsanex.busguide.setting.ride.RideSettingController_Factory;
import de.belsanex.busguide.subscription.di.SubscriptionModule;
import de.belsanex.busguide.subscription.di.SubscriptionModule_ProvideSubscriptionApiFactory;
import de.belsanex.busguide.subscription.di.SubscriptionModule_ProvideSubscriptionRepositoryFactory;
import de.belsanex.busguide.subscription.domain.repository.SubscriptionRepositoryImpl_Factory;
import de.belsanex.busguide.tierscooter.di.TierScooterDomainModule;
import de.belsanex.busguide.trafficinfo.disruption.TrafficDisruptionDomainModule;
import de.belsanex.busguide.trafficinfo.report.heag.HeagTrafficReportDomainModule;
import de.belsanex.busguide.trafficinfo.report.standard.TrafficReportDomainModule;
import de.belsanex.busguide.tutorial.TutorialDomainModule;
import de.belsanex.busguide.validation.ValidationDomainModule;
import de.belsanex.busguide.validation.ValidationDomainModule_ProvideValidationApiFactory;
import de.belsanex.busguide.validation.ValidationDomainModule_ProvideValidationRepositoryFactory;
import de.belsanex.busguide.validation.ValidationRepositoryImpl_Factory;
import de.belsanex.busguide.widget.departure.DepartureWidgetPresenter;
import de.belsanex.busguide.widget.departure.DepartureWidgetPresenter_Factory;
import de.belsanex.busguide.widget.departure.DepartureWidgetRepository;
import de.belsanex.busguide.widget.departure.DepartureWidgetRepositoryImpl;
import de.belsanex.busguide.widget.departure.DepartureWidgetRepositoryImpl_Factory;
import de.belsanex.busguide.widget.departure.di.DepartureWidgetModule;
import de.belsanex.busguide.widget.departure.di.DepartureWidgetModule_ProvideDepartureWidgetRepository$app_muensterReleaseFactory;

import app.bus.scan.api.BusScanner;
import app.bus.scan.api.BusScannerFactory;
import app.zalvenia.BusScannerImpl;
import app.zalvenia.di.ApiModule;
import app.bus.scan.api.di.BleManagerFactory;
import app.zalvenia.di.CheckLineApiFactory;
import app.zalvenia.di.CheckLineRepositoryFactory;
import app.zalvenia.di.DownloadApiFactory;
import app.zalvenia.di.LocalRequestApiFactory;
import app.zalvenia.di.RemoteRequestApiFactory;
import app.zalvenia.di.RxBleClientFactory;
import app.zalvenia.di.UpdateApiFactory;
import app.zalvenia.di.UpdateRepositoryFactory;
import app.bus.scan.api.scanner.ZalveNiaManagerFactory;
import app.bus.scan.CheckLineWatcherFactory;
import app.bus.scan.parse.BusAdvertisementParser;
import app.bus.scan.parse.BusAdvertisementParserFactory;
import app.sender.RequestSenderFactory;

import app.location.gps.di.GpsDomainModule;
import app.location.gps.di.LastLocationRepositoryFactory;
import app.location.gps.di.LocationUpdateRequestFactory;
import app.location.gps.di.RoutingLocationUpdateRequestFactory;
import app.location.gps.di.RxLocationFactory;
import app.location.gps.di.SingleLocationUpdateRequestFactory;
import app.location.LocationSource;
import app.location.RxLocationSource;
import app.location.gps.source.RxLocationSourceFactory;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Root object graph of the app. Each field holds a Provider. Fields wrapped by
 * DoubleCheck.provider hand out one shared instance for the component's lifetime; unwrapped
 * factory providers build a new object on every get().
 */
public final class DaggerRootComponent implements RootComponent {
    /**
     * Field order is alphabetical and carries no meaning. The build order that matters is the
     * assignment sequence in initialize.
     */
    private Provider<BottomNavigationViewExtension> bottomNavigationViewExtensionProvider;
    private Provider<BottomNavigationViewRepositoryImpl> bottomNavigationViewRepositoryImplProvider;
    /**
     * Unwrapped: every get() builds a fresh BusScannerImpl. Shared access goes through
     * provideBusAccessApiProvider, which wraps this provider.
     */
    private Provider<BusScannerImpl> busAccessApiImplProvider;
    private Provider<BusNotificationPresenter> busNotificationPresenterProvider;
    private Provider<BusAdvertisementParser> busParserProvider;
    private Provider<BusRepositoryImpl> busRepositoryImplProvider;
    private Provider<CheckLineRepositoryImpl> checkLineRepositoryImplProvider;
    private Provider<ConfigRepositoryImpl> configRepositoryImplProvider;
    private Provider<DeepLinkRepositoryImpl> deepLinkRepositoryImplProvider;
    private Provider<DepartureRepositoryImpl> departureRepositoryImplProvider;
    private Provider<DepartureWidgetPresenter> departureWidgetPresenterProvider;
    private Provider<DepartureWidgetRepositoryImpl> departureWidgetRepositoryImplProvider;
    /**
     * Unwrapped, so each get() creates a new RxLocationSource. Consumers share the single instance
     * held behind provideLastLocationRepositoryProvider.
     */
    private Provider<RxLocationSource> locationRepositoryImplProvider;
    private Provider<MatchRouteRepositoryImpl> matchRouteRepositoryImplProvider;
    private Provider<MessageOfTheDayRepositoryImpl> messageOfTheDayRepositoryImplProvider;
    private Provider<MessagingIdProviderImpl> messagingIdProviderImplProvider;
    private Provider<MessagingRepositoryImpl> messagingRepositoryImplProvider;
    private Provider<MessagingSettingRepositoryImpl> messagingSettingRepositoryImplProvider;
    private Provider<MockLocationProvider> mockLocationProvider;
    private Provider<PreferencesRepositoryImpl> preferencesRepositoryImplProvider;
    private Provider<UpdateApi> provideAccountApiProvider;
    private Provider<Context> provideApplicationContext$app_muensterReleaseProvider;
    /**
     * Kept as the type named here; nothing in this file depends on its members.
     */
    private Provider<d.f.a.i_2> provideBleManagerProvider;
    private Provider<BottomNavigationViewRepository> provideBottomNavigationViewRepository$app_muensterReleaseProvider;
    private Provider<BusScanner> provideBusAccessApiProvider;
    private Provider<BusRepository> provideBusRepository$app_muensterReleaseProvider;
    private Provider<Interceptor> provideCertificateTransparencyInterceptorProvider;
    private Provider<CheckLineApi> provideCheckLineApiProvider;
    private Provider<CheckLineRepository> provideCheckLineRepositoryProvider;
    private Provider<ConfigRepository> provideConfigRepository$app_muensterReleaseProvider;
    private Provider<PreferencesRepository> provideCorePreferencesRepository$app_muensterReleaseProvider;
    private Provider<SupportSQLiteOpenHelper> provideDatabaseHelperProvider;
    private Provider<Database> provideDatabaseProvider;
    private Provider<DeepLinkRepository> provideDeepLinkRepository$app_muensterReleaseProvider;
    private Provider<DepartureApi> provideDepartureApi$app_muensterReleaseProvider;
    private Provider<DepartureRepository> provideDepartureRepository$app_muensterReleaseProvider;
    private Provider<DepartureWidgetRepository> provideDepartureWidgetRepository$app_muensterReleaseProvider;
    private Provider<DownloadApi> provideDownloadApiProvider;
    private Provider<LocationSource> provideLastLocationRepositoryProvider;
    /**
     * Three LocationRequest providers share one type and are told apart only by field. Swapping
     * them when passing arguments would compile but mix up request settings.
     */
    private Provider<LocationRequest> provideLocationRequestForLocationUpdateProvider;
    private Provider<LocationRequest> provideLocationRequestForRoutingLocationUpdateProvider;
    private Provider<LocationRequest> provideLocationRequestForSingleLocationProvider;
    private Provider<MatchRouteApi> provideMatchRouteApi$app_muensterReleaseProvider;
    private Provider<MatchRouteRepository> provideMatchRouteRepository$app_muensterReleaseProvider;
    private Provider<MessageSettingRepository> provideMessageAboRepositoryProvider;
    private Provider<MessageOfTheDayApi> provideMessageOfTheDayApiProvider;
    private Provider<MessageOfTheDayRepository> provideMessageOfTheDayRepositoryProvider;
    private Provider<MessageRepository> provideMessageRepositoryProvider;
    private Provider<MessagingApi> provideMessagingApiProvider;
    private Provider<MessagingIdProvider> provideMessagingIdProvider;
    /**
     * Despite the "Builder" name, this provides a built OkHttpClient, not a builder.
     */
    private Provider<OkHttpClient> provideMessagingOkHttpClientBuilderProvider;
    private Provider<Retrofit.Builder> provideMessagingRetrofitBuilderProvider;
    private Provider<Retrofit> provideMessagingRetrofitProvider;
    private Provider<Moshi> provideMoshiProvider;
    private Provider<NavigationRepository> provideNavigationRepository$app_muensterReleaseProvider;
    private Provider<NotificationManager> provideNotificationManager$app_muensterReleaseProvider;
    /**
     * Also an OkHttpClient, not a builder. It is unscoped, so each get() builds a new client; only
     * the scoped Retrofit on top of it keeps one in use.
     */
    private Provider<OkHttpClient> provideOkHttpClientBuilderProvider;
    private Provider<OriginalResponseRepository> provideOriginalResponseRepository$app_muensterReleaseProvider;
    private Provider<PushApi> providePushApiProvider;
    private Provider<FilterRepository> providePushFilterController$app_muensterReleaseProvider;
    private Provider<PushNotificationRepository> providePushNotificationRepositoryProvider;
    private Provider<PushSettingAcceptor> providePushSettingAcceptorProvider;
    private Provider<PushSettingRepository> providePushSettingRepositoryProvider;

    /**
     * Wires every provider in dependency order. A factory receives the current value of a field,
     * so each provider must be assigned before any line that passes it. Moving an assignment below
     * its first use hands a null provider to the factory, and the failure only shows on the first
     * get(). Nothing is created here; objects are built lazily on the first get().
     */
    private void initialize(RootModule rootModule, DomainModule domainModule, GpsDomainModule gpsModule,
            StationDomainModule stationDomainModule, LiveVehicleDomainModule liveVehicleDomainModule,
            MapObjectsDomainModule mapObjectsDomainModule, MapAvailabilityDomainModule mapAvailabilityDomainModule,
            VehicleFilterDomainModule vehicleFilterDomainModule, ApiModule apiModule,
            RentalBikeDomainModule rentalBikeDomainModule, MrrDomainModule mrrDomainModule,
            MrrWebServiceModule mrrWebServiceModule, ValidationDomainModule validationDomainModule,
            CarSharingDomainModule carSharingDomainModule, MessageOfTheDayDomainModule messageOfTheDayDomainModule,
            LinePlanDomainModule linePlanDomainModule, CurrentInfoDomainModule currentInfoDomainModule,
            TrafficReportDomainModule trafficReportDomainModule,
            TrafficDisruptionDomainModule trafficDisruptionDomainModule,
            HeagTrafficReportDomainModule heagTrafficReportDomainModule, PushDomainModule pushDomainModule,
            FeedbackDomainModule feedbackDomainModule, A2bDomainModule a2bDomainModule,
            TutorialDomainModule tutorialDomainModule, DepartureDomainModule departureDomainModule,
            SearchRouteDomainModule searchRouteDomainModule, TripDatabaseModule tripDatabaseModule,
            HtmlContentDomainModule htmlContentDomainModule, NavigationDomain navigationDomain,
            BusDomainModule busDomainModule, RouteDomainModule routeDomainModule,
            BusRadarDomainModule busRadarDomainModule, FareModule fareModule,
            FileContentDomainModule fileContentDomainModule, TabDomainModule tabDomainModule,
            DepartureWidgetModule departureWidgetModule, MapLayerDomainModule mapLayerDomainModule,
            DefectDetectorModule defectDetectorModule, TierScooterDomainModule tierScooterDomainModule,
            BusTypeDomain busTypeDomain, MessagingModule messagingModule, SrsWebServiceModule srsWebServiceModule,
            MrrRegisterModule mrrRegisterModule, SubscriptionModule subscriptionModule) {
        // Application context is scoped, so all consumers below see the same instance. It comes
        // first because most later factories take it.
        this.provideApplicationContext$app_muensterReleaseProvider =
                DoubleCheck.provider(
                        RootModule_ProvideApplicationContext$app_muensterReleaseFactory.create(rootModule));
        // Unscoped: each get() yields a new Retrofit.Builder. Only the scoped
        // provideRetrofitProvider call consumes it, so in practice it is built once.
        this.provideRetrofitBuilderProvider = DomainModule_ProvideRetrofitBuilderFactory.create(domainModule);
        // One shared Moshi instance, used by the main and messaging Retrofit stacks and by the
        // bottom navigation repository.
        this.provideMoshiProvider =
                DoubleCheck.provider(DomainModule_ProvideMoshiFactory.create(domainModule));
        // Unscoped implementation factory. Sharing comes from the scoped provider wrapping it on
        // the next line, which must stay after this assignment.
        this.configRepositoryImplProvider =
                ConfigRepositoryImpl_Factory.create(provideApplicationContext$app_muensterReleaseProvider);
        this.provideConfigRepository$app_muensterReleaseProvider =
                DoubleCheck.provider(
                        RootModule_ProvideConfigRepository$app_muensterReleaseFactory.create(
                                rootModule, configRepositoryImplProvider));
        // Resources must be assigned before the certificate transparency interceptor,
        // RouteRepositoryImpl and RouteController, which all read this field.
        this.provideResources$app_muensterReleaseProvider =
                DoubleCheck.provider(
                        RootModule_ProvideResources$app_muensterReleaseFactory.create(rootModule));
        // Unscoped: each OkHttpClient built from provideOkHttpClientBuilderProvider or the
        // messaging client provider gets its own interceptor instance.
        this.provideCertificateTransparencyInterceptorProvider =
                DomainModule_ProvideCertificateTransparencyInterceptorFactory.create(
                        domainModule, provideResources$app_muensterReleaseProvider);
        // Needs Moshi, config and the interceptor, so those three assignments must come before
        // this one.
        this.provideOkHttpClientBuilderProvider =
                DomainModule_ProvideOkHttpClientBuilderFactory.create(
                        domainModule,
                        provideMoshiProvider,
                        provideConfigRepository$app_muensterReleaseProvider,
                        provideCertificateTransparencyInterceptorProvider);
        // The main Retrofit is scoped. Every API below built from provideRetrofitProvider (update,
        // download, check line, local and remote request, match route, route, transport lines,
        // station, departure, message of the day, validation) shares one client and base
        // configuration.
        this.provideRetrofitProvider =
                DoubleCheck.provider(
                        DomainModule_ProvideRetrofitFactory.create(
                                domainModule,
                                provideRetrofitBuilderProvider,
                                provideOkHttpClientBuilderProvider,
                                provideMoshiProvider));
        // The field name says Account but holds the UpdateApi, built by UpdateApiFactory from the
        // main Retrofit.
        this.provideAccountApiProvider =
                DoubleCheck.provider(
                        UpdateApiFactory.create(apiModule, provideRetrofitProvider));
        this.provideDownloadApiProvider =
                DoubleCheck.provider(
                        DownloadApiFactory.create(apiModule, provideRetrofitProvider));
        // Unscoped implementation. It needs the context, the update API and the download API
        // assigned above.
        this.updateRepositoryImplProvider =
                UpdateRepositoryImpl_Factory.create(
                        provideApplicationContext$app_muensterReleaseProvider,
                        provideAccountApiProvider,
                        provideDownloadApiProvider);
        this.provideUpdateRepositoryProvider =
                DoubleCheck.provider(UpdateRepositoryFactory.create(updateRepositoryImplProvider));
        // One shared RxBle client, used by both the scan manager and the request sender. Two
        // instances would compete for the same Bluetooth adapter state.
        this.provideRxBleClientProvider =
                DoubleCheck.provider(
                        RxBleClientFactory.create(provideApplicationContext$app_muensterReleaseProvider));
        // Unscoped parser; a new one is made for each scan manager construction. The scan manager
        // is scoped, so that is once per component.
        this.busParserProvider =
                BusAdvertisementParserFactory.create(provideApplicationContext$app_muensterReleaseProvider);
        // Scoped scan manager, shared by the check line watcher and the bus scanner.
        this.scanManagerProvider =
                DoubleCheck.provider(
                        ZalveNiaManagerFactory.create(provideRxBleClientProvider, busParserProvider));
        this.provideCheckLineApiProvider =
                DoubleCheck.provider(
                        CheckLineApiFactory.create(apiModule, provideRetrofitProvider));
        this.checkLineRepositoryImplProvider =
                CheckLineRepositoryImpl_Factory.create(provideCheckLineApiProvider);
        this.provideCheckLineRepositoryProvider =
                DoubleCheck.provider(CheckLineRepositoryFactory.create(checkLineRepositoryImplProvider));
        // Needs both the scan manager and the check line repository, so it must follow both
        // assignments.
        this.watchManagerProvider =
                DoubleCheck.provider(
                        CheckLineWatcherFactory.create(
                                scanManagerProvider, provideCheckLineRepositoryProvider));
        // Bluetooth manager for the request sender, built from the shared context.
        this.provideBleManagerProvider =
                DoubleCheck.provider(
                        BleManagerFactory.create(provideApplicationContext$app_muensterReleaseProvider));
        // The two request APIs differ only by factory (local versus remote) and feed different
        // RequestSenderFactory parameters. Keep the argument order matching the factory's
        // signature.
        this.provideRequestApiWifiProvider =
                DoubleCheck.provider(
                        LocalRequestApiFactory.create(apiModule, provideRetrofitProvider));
        this.provideRequestApiServerProvider =
                DoubleCheck.provider(
                        RemoteRequestApiFactory.create(apiModule, provideRetrofitProvider));
        // The argument order is RxBle client, BLE manager, local API, remote API. The two API
        // providers may share a type, so a swap would compile silently.
        this.requestSenderManagerProvider =
                DoubleCheck.provider(
                        RequestSenderFactory.create(
                                provideRxBleClientProvider,
                                provideBleManagerProvider,
                                provideRequestApiWifiProvider,
                                provideRequestApiServerProvider));
        // Combines scanning, line watching and request sending into the bus scanner. All three
        // inputs are scoped, so repeated get() calls reuse the same parts.
        this.busAccessApiImplProvider =
                BusScannerFactory.create(scanManagerProvider, watchManagerProvider, requestSenderManagerProvider);
        // Wrapping the implementation provider directly makes the BusScanner a singleton without a
        // module method in between.
        this.provideBusAccessApiProvider = DoubleCheck.provider(busAccessApiImplProvider);
        // Location client scoped per component, created from the GPS module and context.
        this.provideRxLocationProvider =
                DoubleCheck.provider(
                        RxLocationFactory.create(gpsModule, provideApplicationContext$app_muensterReleaseProvider));
        this.provideLocationRequestForLocationUpdateProvider =
                DoubleCheck.provider(LocationUpdateRequestFactory.create(gpsModule));
        this.provideLocationRequestForSingleLocationProvider =
                DoubleCheck.provider(SingleLocationUpdateRequestFactory.create(gpsModule));
        this.provideLocationRequestForRoutingLocationUpdateProvider =
                DoubleCheck.provider(
                        RoutingLocationUpdateRequestFactory.create(gpsModule));
        // Parameter order is context, RxLocation, then the update, single and routing requests.
        // The three LocationRequest providers are interchangeable by type, so order alone keeps
        // them correct.
        this.locationRepositoryImplProvider =
                RxLocationSourceFactory.create(
                        provideApplicationContext$app_muensterReleaseProvider,
                        provideRxLocationProvider,
                        provideLocationRequestForLocationUpdateProvider,
                        provideLocationRequestForSingleLocationProvider,
                        provideLocationRequestForRoutingLocationUpdateProvider);
        // The shared location source. Bus, route and station repositories all read the position
        // through this one instance.
        this.provideLastLocationRepositoryProvider =
                DoubleCheck.provider(
                        LastLocationRepositoryFactory.create(gpsModule, locationRepositoryImplProvider));
        // Unscoped scheduler provider; each dependent receives its own instance from the module on
        // get().
        this.provideSchedulerProvider = DomainModule_ProvideSchedulerProviderFactory.create(domainModule);
        // Needs the bus scanner, last location and scheduler, all assigned above.
        this.busRepositoryImplProvider =
                BusRepositoryImpl_Factory.create(
                        provideBusAccessApiProvider,
                        provideLastLocationRepositoryProvider,
                        provideSchedulerProvider);
        this.provideBusRepository$app_muensterReleaseProvider =
                DoubleCheck.provider(
                        BusDomainModule_ProvideBusRepository$app_muensterReleaseFactory.create(
                                busDomainModule, busRepositoryImplProvider));
        // Unscoped implementation. The scoped core preferences repository on the next lines is
        // what consumers share.
        this.preferencesRepositoryImplProvider =
                PreferencesRepositoryImpl_Factory.create(provideApplicationContext$app_muensterReleaseProvider);
        this.provideCorePreferencesRepository$app_muensterReleaseProvider =
                DoubleCheck.provider(
                        DomainModule_ProvideCorePreferencesRepository$app_muensterReleaseFactory.create(
                                domainModule, preferencesRepositoryImplProvider));
        // The match route API uses the main Retrofit, not the messaging one.
        this.provideMatchRouteApi$app_muensterReleaseProvider =
                DoubleCheck.provider(
                        NavigationDomain_ProvideMatchRouteApi$app_muensterReleaseFactory.create(
                                navigationDomain, provideRetrofitProvider));
        // Depends on the scoped bus repository and config repository, so it reuses the same bus
        // scanner and location source as the rest of the graph.
        this.matchRouteRepositoryImplProvider =
                MatchRouteRepositoryImpl_Factory.create(
                        provideMatchRouteApi$app_muensterReleaseProvider,
                        provideBusRepository$app_muensterReleaseProvider,
                        provideConfigRepository$app_muensterReleaseProvider,
                        provideSchedulerProvider);
        this.provideMatchRouteRepository$app_muensterReleaseProvider =
                DoubleCheck.provider(
                        NavigationDomain_ProvideMatchRouteRepository$app_muensterReleaseFactory.create(
                                navigationDomain, matchRouteRepositoryImplProvider));
        // Notification manager comes from the root module via the context and is shared by the bus
        // notification presenter.
        this.provideNotificationManager$app_muensterReleaseProvider =
                DoubleCheck.provider(
                        RootModule_ProvideNotificationManager$app_muensterReleaseFactory.create(
                                rootModule, provideApplicationContext$app_muensterReleaseProvider));
        this.busNotificationPresenterProvider =
                DoubleCheck.provider(
                        BusNotificationPresenter_Factory.create(
                                provideApplicationContext$app_muensterReleaseProvider,
                                provideNotificationManager$app_muensterReleaseProvider));
        // Unscoped: each get() returns a new MockLocationProvider. It is not referenced again
        // inside initialize.
        this.mockLocationProvider = MockLocationProvider_Factory.create(provideSchedulerProvider);
        // Scoped navigation repository with no dependencies. RouteController and
        // BottomNavigationViewExtension share it.
        this.provideNavigationRepository$app_muensterReleaseProvider =
                DoubleCheck.provider(
                        DomainModule_ProvideNavigationRepository$app_muensterReleaseFactory.create(
                                domainModule, NavigationRepositoryImpl_Factory.create()));
        this.provideRouteApi$app_muensterReleaseProvider =
                DoubleCheck.provider(
                        RouteDomainModule_ProvideRouteApi$app_muensterReleaseFactory.create(
                                routeDomainModule, provideRetrofitProvider));
        // Unscoped: RouteOptionRepositoryImpl and RouteRepositoryImpl each receive their own
        // RideSettingController over the shared preferences repository.
        this.rideSettingControllerProvider =
                RideSettingController_Factory.create(provideCorePreferencesRepository$app_muensterReleaseProvider);
        this.routeOptionRepositoryImplProvider =
                RouteOptionRepositoryImpl_Factory.create(rideSettingControllerProvider);
        this.provideRouteOptionRepository$app_muensterReleaseProvider =
                DoubleCheck.provider(
                        RouteDomainModule_ProvideRouteOptionRepository$app_muensterReleaseFactory.create(
                                routeDomainModule, routeOptionRepositoryImplProvider));
        this.provideOriginalResponseRepository$app_muensterReleaseProvider =
                DoubleCheck.provider(
                        RouteDomainModule_ProvideOriginalResponseRepository$app_muensterReleaseFactory.create(
                                routeDomainModule, OriginalResponseRepositoryImpl_Factory.create()));
        // Seven inputs, including resources and last location. Every scoped input must be assigned
        // before this line; the scheduler is the unscoped one.
        this.routeRepositoryImplProvider =
                RouteRepositoryImpl_Factory.create(
                        provideResources$app_muensterReleaseProvider,
                        provideRouteApi$app_muensterReleaseProvider,
                        provideLastLocationRepositoryProvider,
                        provideRouteOptionRepository$app_muensterReleaseProvider,
                        rideSettingControllerProvider,
                        provideOriginalResponseRepository$app_muensterReleaseProvider,
                        provideSchedulerProvider);
        this.provideRouteRepository$app_muensterReleaseProvider =
                DoubleCheck.provider(
                        RouteDomainModule_ProvideRouteRepository$app_muensterReleaseFactory.create(
                                routeDomainModule, routeRepositoryImplProvider));
        // Scoped route controller; the walkway controller on the next assignment is built on this
        // same instance.
        this.routeControllerProvider =
                DoubleCheck.provider(
                        RouteController_Factory.create(
                                provideResources$app_muensterReleaseProvider,
                                provideNavigationRepository$app_muensterReleaseProvider));
        this.walkwayControllerProvider =
                DoubleCheck.provider(WalkwayController_Factory.create(routeControllerProvider));
        // Messaging stack: a separate scoped Retrofit builder, client and Retrofit from
        // SrsWebServiceModule. It shares only Moshi, config and the interceptor factory with the
        // main stack.
        this.provideMessagingRetrofitBuilderProvider =
                DoubleCheck.provider(
                        SrsWebServiceModule_ProvideMessagingRetrofitBuilderFactory.create(
                                srsWebServiceModule));
        // Scoped, unlike the main client, so the whole messaging stack uses one OkHttpClient.
        this.provideMessagingOkHttpClientBuilderProvider =
                DoubleCheck.provider(
                        SrsWebServiceModule_ProvideMessagingOkHttpClientBuilderFactory.create(
                                srsWebServiceModule,
                                provideConfigRepository$app_muensterReleaseProvider,
                                provideCertificateTransparencyInterceptorProvider));
        // Messaging Retrofit. The messaging, push and subscription APIs are built on it rather
        // than on provideRetrofitProvider.
        this.provideMessagingRetrofitProvider =
                DoubleCheck.provider(
                        SrsWebServiceModule_ProvideMessagingRetrofitFactory.create(
                                srsWebServiceModule,
                                provideMessagingRetrofitBuilderProvider,
                                provideMessagingOkHttpClientBuilderProvider,
                                provideMoshiProvider));
        this.provideMessagingApiProvider =
                DoubleCheck.provider(
                        MessagingModule_ProvideMessagingApiFactory.create(
                                messagingModule, provideMessagingRetrofitProvider));
        // User session and user repositories come from the root module with no graph inputs. Both
        // must be assigned before the messaging repositories that take them.
        this.provideUserSessionRepository$app_muensterReleaseProvider =
                DoubleCheck.provider(
                        RootModule_ProvideUserSessionRepository$app_muensterReleaseFactory.create(rootModule));
        this.provideUserRepository$app_muensterReleaseProvider =
                DoubleCheck.provider(
                        RootModule_ProvideUserRepository$app_muensterReleaseFactory.create(rootModule));
        // Gets a fresh FcmTokenGenerator from its factory. The subscription and push setting
        // repositories each get separate generator instances too.
        this.messagingSettingRepositoryImplProvider =
                MessagingSettingRepositoryImpl_Factory.create(
                        provideMessagingApiProvider,
                        FcmTokenGenerator_Factory.create(),
                        provideSchedulerProvider,
                        provideUserSessionRepository$app_muensterReleaseProvider,
                        provideUserRepository$app_muensterReleaseProvider,
                        provideCorePreferencesRepository$app_muensterReleaseProvider);
        this.provideMessageAboRepositoryProvider =
                DoubleCheck.provider(
                        MessagingModule_ProvideMessageAboRepositoryFactory.create(
                                messagingModule, messagingSettingRepositoryImplProvider));
        // Unscoped implementation over the context. The scoped MessagingIdProvider below wraps it.
        this.messagingIdProviderImplProvider =
                MessagingIdProviderImpl_Factory.create(
                        provideApplicationContext$app_muensterReleaseProvider);
        this.provideMessagingIdProvider =
                DoubleCheck.provider(
                        MessagingModule_ProvideMessagingIdProviderFactory.create(
                                messagingModule, messagingIdProviderImplProvider));
        // Needs the message setting repository and the id provider, so both scoped wrappers must
        // already exist.
        this.messagingRepositoryImplProvider =
                MessagingRepositoryImpl_Factory.create(
                        provideMessagingApiProvider,
                        provideMessageAboRepositoryProvider,
                        provideUserSessionRepository$app_muensterReleaseProvider,
                        provideUserRepository$app_muensterReleaseProvider,
                        provideMessagingIdProvider,
                        provideSchedulerProvider);
        this.provideMessageRepositoryProvider =
                DoubleCheck.provider(
                        MessagingModule_ProvideMessageRepositoryFactory.create(
                                messagingModule, messagingRepositoryImplProvider));
        // The push API is on the messaging Retrofit, not the main one.
        this.providePushApiProvider =
                DoubleCheck.provider(
                        PushDomainModule_ProvidePushApiFactory.create(
                                pushDomainModule, provideMessagingRetrofitProvider));
        this.pushSettingAcceptorImplProvider =
                PushSettingAcceptorImpl_Factory.create(
                        providePushApiProvider, provideConfigRepository$app_muensterReleaseProvider);
        this.providePushSettingAcceptorProvider =
                DoubleCheck.provider(
                        PushDomainModule_ProvidePushSettingAcceptorFactory.create(
                                pushDomainModule, pushSettingAcceptorImplProvider));
        // The transport lines API uses the main Retrofit. The push filter controller below uses it
        // with the context and scheduler.
        this.provideTransportLinesApi$app_muensterReleaseProvider =
                DoubleCheck.provider(
                        VehicleFilterDomainModule_ProvideTransportLinesApi$app_muensterReleaseFactory.create(
                                vehicleFilterDomainModule, provideRetrofitProvider));
        this.providePushFilterController$app_muensterReleaseProvider =
                DoubleCheck.provider(
                        VehicleFilterDomainModule_ProvidePushFilterController$app_muensterReleaseFactory.create(
                                vehicleFilterDomainModule,
                                provideApplicationContext$app_muensterReleaseProvider,
                                provideTransportLinesApi$app_muensterReleaseProvider,
                                provideSchedulerProvider));
        // Subscription API on the messaging Retrofit; the subscription repository must be ready
        // before the push setting repository.
        this.provideSubscriptionApiProvider =
                DoubleCheck.provider(
                        SubscriptionModule_ProvideSubscriptionApiFactory.create(
                                subscriptionModule, provideMessagingRetrofitProvider));
        this.subscriptionRepositoryImplProvider =
                SubscriptionRepositoryImpl_Factory.create(
                        provideSubscriptionApiProvider,
                        FcmTokenGenerator_Factory.create(),
                        provideCorePreferencesRepository$app_muensterReleaseProvider,
                        provideSchedulerProvider);
        this.provideSubscriptionRepositoryProvider =
                DoubleCheck.provider(
                        SubscriptionModule_ProvideSubscriptionRepositoryFactory.create(
                                subscriptionModule, subscriptionRepositoryImplProvider));
        // Seven inputs, including a fresh FcmTokenGenerator and the scoped subscription repository
        // assigned just above.
        this.pushSettingRepositoryImplProvider =
                PushSettingRepositoryImpl_Factory.create(
                        provideApplicationContext$app_muensterReleaseProvider,
                        providePushSettingAcceptorProvider,
                        provideSchedulerProvider,
                        FcmTokenGenerator_Factory.create(),
                        providePushFilterController$app_muensterReleaseProvider,
                        provideCorePreferencesRepository$app_muensterReleaseProvider,
                        provideSubscriptionRepositoryProvider);
        this.providePushSettingRepositoryProvider =
                DoubleCheck.provider(
                        PushDomainModule_ProvidePushSettingRepositoryFactory.create(
                                pushDomainModule, pushSettingRepositoryImplProvider));
        this.provideStationApi$app_muensterReleaseProvider =
                DoubleCheck.provider(
                        StationDomainModule_ProvideStationApi$app_muensterReleaseFactory.create(
                                stationDomainModule, provideRetrofitProvider));
        // The helper must exist before the database, and the database before the station queries.
        // All three are scoped, so one open helper backs all queries.
        this.provideDatabaseHelperProvider =
                DoubleCheck.provider(
                        TripDatabaseModule_ProvideDatabaseHelperFactory.create(
                                tripDatabaseModule, provideApplicationContext$app_muensterReleaseProvider));
        this.provideDatabaseProvider =
                DoubleCheck.provider(
                        TripDatabaseModule_ProvideDatabaseFactory.create(
                                tripDatabaseModule, provideDatabaseHelperProvider));
        this.provideStationQueries$app_muensterReleaseProvider =
                DoubleCheck.provider(
                        TripDatabaseModule_ProvideStationQueries$app_muensterReleaseFactory.create(
                                tripDatabaseModule, provideDatabaseProvider));
        // Station repository combines the remote station API, last location and local queries.
        this.stationRepositoryImplProvider =
                StationRepositoryImpl_Factory.create(
                        provideStationApi$app_muensterReleaseProvider,
                        provideLastLocationRepositoryProvider,
                        provideStationQueries$app_muensterReleaseProvider,
                        provideSchedulerProvider);
        this.provideStationRepository$app_muensterReleaseProvider =
                DoubleCheck.provider(
                        StationDomainModule_ProvideStationRepository$app_muensterReleaseFactory.create(
                                stationDomainModule, stationRepositoryImplProvider));
        this.provideDepartureApi$app_muensterReleaseProvider =
                DoubleCheck.provider(
                        DepartureDomainModule_ProvideDepartureApi$app_muensterReleaseFactory.create(
                                departureDomainModule, provideRetrofitProvider));
        // Departure repository reads stations through the scoped station repository, so it must
        // follow that assignment.
        this.departureRepositoryImplProvider =
                DepartureRepositoryImpl_Factory.create(
                        provideDepartureApi$app_muensterReleaseProvider,
                        provideStationRepository$app_muensterReleaseProvider,
                        provideSchedulerProvider);
        this.provideDepartureRepository$app_muensterReleaseProvider =
                DoubleCheck.provider(
                        DepartureDomainModule_ProvideDepartureRepository$app_muensterReleaseFactory
                                .create(departureDomainModule, departureRepositoryImplProvider));
        // Widget repository reuses the shared station and departure repositories instead of
        // building its own.
        this.departureWidgetRepositoryImplProvider =
                DepartureWidgetRepositoryImpl_Factory.create(
                        provideStationRepository$app_muensterReleaseProvider,
                        provideDepartureRepository$app_muensterReleaseProvider);
        this.provideDepartureWidgetRepository$app_muensterReleaseProvider =
                DoubleCheck.provider(
                        DepartureWidgetModule_ProvideDepartureWidgetRepository$app_muensterReleaseFactory.create(
                                departureWidgetModule, departureWidgetRepositoryImplProvider));
        // Scoped widget presenter; one instance serves all get() calls of this component.
        this.departureWidgetPresenterProvider =
                DoubleCheck.provider(
                        DepartureWidgetPresenter_Factory.create(
                                provideApplicationContext$app_muensterReleaseProvider,
                                provideDepartureWidgetRepository$app_muensterReleaseProvider));
        this.provideMessageOfTheDayApiProvider =
                DoubleCheck.provider(
                        MessageOfTheDayDomainModule_ProvideMessageOfTheDayApiFactory.create(
                                messageOfTheDayDomainModule, provideRetrofitProvider));
        this.messageOfTheDayRepositoryImplProvider =
                MessageOfTheDayRepositoryImpl_Factory.create(
                        provideMessageOfTheDayApiProvider,
                        provideCorePreferencesRepository$app_muensterReleaseProvider,
                        provideSchedulerProvider);
        this.provideMessageOfTheDayRepositoryProvider =
                DoubleCheck.provider(
                        MessageOfTheDayDomainModule_ProvideMessageOfTheDayRepositoryFactory.create(
                                messageOfTheDayDomainModule,
                                messageOfTheDayRepositoryImplProvider));
        // Scoped tab provider over a fresh TabProviderImpl; the bottom navigation repository reads
        // it along with Moshi and the context.
        this.provideTabProvider$app_muensterReleaseProvider =
                DoubleCheck.provider(
                        TabDomainModule_ProvideTabProvider$app_muensterReleaseFactory.create(
                                tabDomainModule, TabProviderImpl_Factory.create()));
        this.bottomNavigationViewRepositoryImplProvider =
                BottomNavigationViewRepositoryImpl_Factory.create(
                        provideApplicationContext$app_muensterReleaseProvider,
                        provideMoshiProvider,
                        provideTabProvider$app_muensterReleaseProvider);
        this.provideBottomNavigationViewRepository$app_muensterReleaseProvider =
                DoubleCheck.provider(
                        TabDomainModule_ProvideBottomNavigationViewRepository$app_muensterReleaseFactory.create(
                                tabDomainModule, bottomNavigationViewRepositoryImplProvider));
        // Needs both the bottom navigation repository and the navigation repository, assigned
        // earlier.
        this.bottomNavigationViewExtensionProvider =
                DoubleCheck.provider(
                        BottomNavigationViewExtension_Factory.create(
                                provideBottomNavigationViewRepository$app_muensterReleaseProvider,
                                provideNavigationRepository$app_muensterReleaseProvider));
        // Deep link repository resolves through the shared station repository, so it must stay
        // after that assignment.
        this.deepLinkRepositoryImplProvider =
                DeepLinkRepositoryImpl_Factory.create(
                        provideApplicationContext$app_muensterReleaseProvider,
                        provideStationRepository$app_muensterReleaseProvider);
        this.provideDeepLinkRepository$app_muensterReleaseProvider =
                DoubleCheck.provider(
                        DomainModule_ProvideDeepLinkRepository$app_muensterReleaseFactory.create(
                                domainModule, deepLinkRepositoryImplProvider));
        // Validation API uses the main Retrofit; the repository below pairs it with the scheduler.
        this.provideValidationApiProvider =
                DoubleCheck.provider(
                        ValidationDomainModule_ProvideValidationApiFactory.create(
                                validationDomainModule, provideRetrofitProvider));
        this.validationRepositoryImplProvider =
                ValidationRepositoryImpl_Factory.create(
                        provideValidationApiProvider, provideSchedulerProvider);
        this.provideValidationRepositoryProvider =
                DoubleCheck.provider(
                        ValidationDomainModule_ProvideValidationRepositoryFactory.create(
                                validationDomainModule, validationRepositoryImplProvider));
        // Push notification repository has no graph inputs, so this assignment could move earlier
        // without breaking order.
        this.providePushNotificationRepositoryProvider =
                DoubleCheck.provider(
                        PushDomainModule_ProvidePushNotificationRepositoryFactory.create(
                                pushDomainModule, PushNotificationRepositoryImpl_Factory.create()));
    }

}
