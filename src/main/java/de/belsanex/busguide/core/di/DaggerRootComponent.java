package de.belsanex.busguide.core.di;

import android.app.NotificationManager;
import android.content.Context;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.google.android.gms.location.LocationRequest;

import d.l.a.v;

import de.belsanex.busaccess.api.scanner.checklines.CheckLineApi;
import de.belsanex.busaccess.api.scanner.checklines.CheckLineRepository;
import de.belsanex.busaccess.api.scanner.checklines.CheckLineRepositoryImpl;
import de.belsanex.busaccess.api.update.DownloadApi;
import de.belsanex.busaccess.api.update.UpdateApi;
import de.belsanex.busguide.Database;
import de.belsanex.busguide.busaccess.BusRepository;
import de.belsanex.busguide.busaccess.BusRepositoryImpl;
import de.belsanex.busguide.carsharing.CarSharingApi;
import de.belsanex.busguide.carsharing.CarSharingRepository;
import de.belsanex.busguide.carsharing.CarSharingRepositoryImpl;
import de.belsanex.busguide.content.FileContentApi;
import de.belsanex.busguide.content.FileContentRepository;
import de.belsanex.busguide.content.FileContentRepositoryImpl;
import de.belsanex.busguide.core.appnavigation.BottomNavigationViewExtension;
import de.belsanex.busguide.core.appnavigation.BottomNavigationViewRepository;
import de.belsanex.busguide.core.appnavigation.BottomNavigationViewRepositoryImpl;
import de.belsanex.busguide.core.domain.ConfigRepository;
import de.belsanex.busguide.core.domain.ConfigRepositoryImpl;
import de.belsanex.busguide.core.domain.PreferencesRepository;
import de.belsanex.busguide.core.domain.PreferencesRepositoryImpl;
import de.belsanex.busguide.core.errorhandling.DefaultErrorPresenter;
import de.belsanex.busguide.core.errorhandling.DefaultErrorViewExtension;
import de.belsanex.busguide.core.web.HtmlViewRepository;
import de.belsanex.busguide.currentinfo.CurrentInfoApi;
import de.belsanex.busguide.currentinfo.CurrentInfoRepository;
import de.belsanex.busguide.currentinfo.CurrentInfoRepositoryImpl;
import de.belsanex.busguide.currentinfo.CurrentInfoSRSApi;
import de.belsanex.busguide.defects.domain.DefectApi;
import de.belsanex.busguide.defects.domain.DefectDetectorRepository;
import de.belsanex.busguide.defects.domain.DefectDetectorRepositoryImpl;
import de.belsanex.busguide.departure.DepartureApi;
import de.belsanex.busguide.departure.DepartureRepository;
import de.belsanex.busguide.departure.DepartureRepositoryImpl;
import de.belsanex.busguide.feedback.FeedbackApi;
import de.belsanex.busguide.feedback.FeedbackSender;
import de.belsanex.busguide.feedback.FeedbackSenderImpl;
import de.belsanex.busguide.imprint.HtmlContentApi;
import de.belsanex.busguide.imprint.HtmlContentRepository;
import de.belsanex.busguide.imprint.HtmlContentRepositoryImpl;
import de.belsanex.busguide.map.availability.AvailabilityApi;
import de.belsanex.busguide.map.availability.AvailabilityRepository;
import de.belsanex.busguide.map.availability.AvailabilityRepositoryImpl;
import de.belsanex.busguide.map.livevehicles.LiveVehicleApi;
import de.belsanex.busguide.map.livevehicles.LiveVehicleRepository;
import de.belsanex.busguide.map.livevehicles.LiveVehicleRepositoryImpl;
import de.belsanex.busguide.map.livevehicles.LiveVehicleTriggerProviderMqtt;
import de.belsanex.busguide.map.maplayer.MapLayerApi;
import de.belsanex.busguide.map.maplayer.MapLayerRepository;
import de.belsanex.busguide.map.maplayer.MapLayerRepositoryImpl;
import de.belsanex.busguide.map.maplayer.MapLayerRepositoryV1;
import de.belsanex.busguide.map.maplayer.MapLayerRepositoryV1Impl;
import de.belsanex.busguide.map.mapobjects.MapObjectApi;
import de.belsanex.busguide.map.mapobjects.MapObjectExtension;
import de.belsanex.busguide.map.mapobjects.MapObjectRepository;
import de.belsanex.busguide.map.mapobjects.MarkerRenderer;
import de.belsanex.busguide.map.vehiclefilter.FilterRepository;
import de.belsanex.busguide.map.vehiclefilter.MapFilterApi;
import de.belsanex.busguide.map.vehiclefilter.MapFilterRepository;
import de.belsanex.busguide.map.vehiclefilter.MapFilterRepositoryImpl;
import de.belsanex.busguide.messageoftheday.MessageOfTheDayApi;
import de.belsanex.busguide.messageoftheday.MessageOfTheDayRepository;
import de.belsanex.busguide.messageoftheday.MessageOfTheDayRepositoryImpl;
import de.belsanex.busguide.messaging.domain.repository.MessageRepository;
import de.belsanex.busguide.messaging.domain.repository.MessageSettingRepository;
import de.belsanex.busguide.messaging.domain.repository.MessagingIdProvider;
import de.belsanex.busguide.messaging.domain.repository.MessagingIdProviderImpl;
import de.belsanex.busguide.messaging.domain.repository.MessagingRepositoryImpl;
import de.belsanex.busguide.messaging.domain.repository.MessagingSettingRepositoryImpl;
import de.belsanex.busguide.messaging.domain.webservice.MessagingApi;
import de.belsanex.busguide.mrr.available.AvailableBikeApi;
import de.belsanex.busguide.mrr.available.AvailableBikeRepository;
import de.belsanex.busguide.mrr.available.AvailableBikeRepositoryImpl;
import de.belsanex.busguide.mrr.booking.BookingApi;
import de.belsanex.busguide.mrr.booking.BookingRepository;
import de.belsanex.busguide.mrr.booking.BookingRepositoryImpl;
import de.belsanex.busguide.mrr.errorhanding.HttpErrorInterceptor;
import de.belsanex.busguide.mrr.mybike.MyBikeApi;
import de.belsanex.busguide.mrr.mybike.MyBikeRepository;
import de.belsanex.busguide.mrr.mybike.MyBikeRepositoryImpl;
import de.belsanex.busguide.mrr.register.MrrRegisterApi;
import de.belsanex.busguide.mrr.register.MrrRegisterRepository;
import de.belsanex.busguide.mrr.register.MrrRegisterRepositoryImpl;
import de.belsanex.busguide.mrr.user.MrrSessionApi;
import de.belsanex.busguide.mrr.user.MrrUserSessionRepository;
import de.belsanex.busguide.mrr.user.MrrUserSessionRepositoryImpl;
import de.belsanex.busguide.navigation.BusNotificationPresenter;
import de.belsanex.busguide.navigation.MockLocationProvider;
import de.belsanex.busguide.navigation.NavigationRepository;
import de.belsanex.busguide.navigation.bluetooth.MatchRouteApi;
import de.belsanex.busguide.navigation.bluetooth.MatchRouteRepository;
import de.belsanex.busguide.navigation.bluetooth.MatchRouteRepositoryImpl;
import de.belsanex.busguide.netplan.LinePlanApi;
import de.belsanex.busguide.netplan.LinePlanRepository;
import de.belsanex.busguide.netplan.LinePlanRepositoryImpl;
import de.belsanex.busguide.radar.BusRadarRepository;
import de.belsanex.busguide.radar.BusRadarRepositoryImpl;
import de.belsanex.busguide.radar.BusTypeRepository;
import de.belsanex.busguide.radar.BusTypeRepositoryImpl;
import de.belsanex.busguide.rentalbikes.RentalBikeApi;
import de.belsanex.busguide.routeselection.a2b.A2bApi;
import de.belsanex.busguide.routeselection.a2b.A2bRepository;
import de.belsanex.busguide.routeselection.a2b.A2bRepositoryImpl;
import de.belsanex.busguide.routeselection.deeplink.DeepLinkRepository;
import de.belsanex.busguide.routeselection.deeplink.DeepLinkRepositoryImpl;
import de.belsanex.busguide.routeselection.fare.FareCategoryRepository;
import de.belsanex.busguide.routeselection.model.FavoriteDestinationQueries;
import de.belsanex.busguide.routeselection.route.OriginalResponseRepository;
import de.belsanex.busguide.routeselection.search.v3.destination.FavoriteDestinationRepository;
import de.belsanex.busguide.routeselection.search.v3.destination.FavoriteDestinationRepositoryImpl;
import de.belsanex.busguide.setting.app.push.PushApi;
import de.belsanex.busguide.setting.app.push.PushNotificationRepository;
import de.belsanex.busguide.setting.app.push.PushSettingAcceptor;
import de.belsanex.busguide.setting.app.push.PushSettingRepository;
import de.belsanex.busguide.trafficinfo.report.heag.HeagTrafficReportApi;
import de.belsanex.busguide.trafficinfo.report.heag.HeagTrafficReportRepository;
import de.belsanex.busguide.trafficinfo.report.heag.HeagTrafficReportRepositoryImpl;
import de.belsanex.busguide.widget.departure.DepartureWidgetPresenter;
import de.belsanex.busguide.widget.departure.DepartureWidgetRepository;
import de.belsanex.busguide.widget.departure.DepartureWidgetRepositoryImpl;

import app.zalvenia.BusScanner;
import app.zalvenia.BusScannerImpl;
import app.bus.scan.parse.BusAdvertisementParser;
import app.location.LocationSource;
import app.location.RxLocationSource;

import i.b.e0.b.r_2;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

// Provider fields of the root dependency graph: factories for the repositories, APIs,
// presenters and other services that the graph builds.
public final class DaggerRootComponent implements RootComponent {
    /**
     * Each field holds the javax.inject.Provider for one binding. Calling get() on it yields the
     * instance for that binding; whether repeated calls share one instance depends on the
     * binding's scope, not on the field.
     */
    private Provider<A2bRepositoryImpl> a2bRepositoryImplProvider;

    private Provider<AvailabilityRepositoryImpl> availabilityRepositoryImplProvider;

    private Provider<AvailableBikeRepositoryImpl> availableBikeRepositoryImplProvider;

    private Provider<BookingRepositoryImpl> bookingRepositoryImplProvider;

    private Provider<BottomNavigationViewExtension> bottomNavigationViewExtensionProvider;

    private Provider<BottomNavigationViewRepositoryImpl> bottomNavigationViewRepositoryImplProvider;

    /**
     * The field name says bus access API, but the type is BusScannerImpl. Match this field by its
     * type, not its name, when editing. provideBusAccessApiProvider below is the matching
     * BusScanner interface provider.
     */
    private Provider<BusScannerImpl> busAccessApiImplProvider;

    private Provider<BusNotificationPresenter> busNotificationPresenterProvider;

    /**
     * The type is BusAdvertisementParser, but the field is named busParserProvider. Search by type
     * when tracing who consumes it.
     */
    private Provider<BusAdvertisementParser> busParserProvider;

    private Provider<BusRadarRepositoryImpl> busRadarRepositoryImplProvider;

    private Provider<BusRepositoryImpl> busRepositoryImplProvider;

    private Provider<BusTypeRepositoryImpl> busTypeRepositoryImplProvider;

    private Provider<CarSharingRepositoryImpl> carSharingRepositoryImplProvider;

    private Provider<CheckLineRepositoryImpl> checkLineRepositoryImplProvider;

    private Provider<ConfigRepositoryImpl> configRepositoryImplProvider;

    private Provider<CurrentInfoRepositoryImpl> currentInfoRepositoryImplProvider;

    private Provider<DeepLinkRepositoryImpl> deepLinkRepositoryImplProvider;

    private Provider<DefaultErrorPresenter> defaultErrorPresenterProvider;

    private Provider<DefaultErrorViewExtension> defaultErrorViewExtensionProvider;

    private Provider<DefectDetectorRepositoryImpl> defectDetectorRepositoryImplProvider;

    private Provider<DepartureRepositoryImpl> departureRepositoryImplProvider;

    private Provider<DepartureWidgetPresenter> departureWidgetPresenterProvider;

    private Provider<DepartureWidgetRepositoryImpl> departureWidgetRepositoryImplProvider;

    private Provider<FavoriteDestinationRepositoryImpl> favoriteDestinationRepositoryImplProvider;

    private Provider<FeedbackSenderImpl> feedbackSenderImplProvider;

    private Provider<FileContentRepositoryImpl> fileContentRepositoryImplProvider;

    private Provider<HeagTrafficReportRepositoryImpl> heagTrafficReportRepositoryImplProvider;

    private Provider<HtmlContentRepositoryImpl> htmlContentRepositoryImplProvider;

    private Provider<LinePlanRepositoryImpl> linePlanRepositoryImplProvider;

    private Provider<LiveVehicleRepositoryImpl> liveVehicleRepositoryImplProvider;

    /**
     * LiveVehicleTriggerProviderMqtt is provided by its concrete class only. No separate
     * interface-typed provider for it appears among these fields.
     */
    private Provider<LiveVehicleTriggerProviderMqtt> liveVehicleTriggerProviderMqttProvider;

    /**
     * The field is named as a location repository, but it holds an RxLocationSource.
     * provideLastLocationRepositoryProvider exposes the LocationSource interface type.
     */
    private Provider<RxLocationSource> locationRepositoryImplProvider;

    private Provider<MapFilterRepositoryImpl> mapFilterRepositoryImplProvider;

    private Provider<MapLayerRepositoryImpl> mapLayerRepositoryImplProvider;

    private Provider<MapLayerRepositoryV1Impl> mapLayerRepositoryV1ImplProvider;

    private Provider<MapObjectExtension> mapObjectExtensionProvider;

    /**
     * MapObjectRepository is provided directly rather than through an Impl class. There is no
     * matching interface-plus-Impl pair for it.
     */
    private Provider<MapObjectRepository> mapObjectRepositoryProvider;

    private Provider<MarkerRenderer> markerRendererProvider;

    private Provider<MatchRouteRepositoryImpl> matchRouteRepositoryImplProvider;

    private Provider<MessageOfTheDayRepositoryImpl> messageOfTheDayRepositoryImplProvider;

    private Provider<MessagingIdProviderImpl> messagingIdProviderImplProvider;

    private Provider<MessagingRepositoryImpl> messagingRepositoryImplProvider;

    private Provider<MessagingSettingRepositoryImpl> messagingSettingRepositoryImplProvider;

    /**
     * This is the only provider of MockLocationProvider. Its field name lacks the Impl suffix used
     * by most other concrete-class providers.
     */
    private Provider<MockLocationProvider> mockLocationProvider;

    private Provider<MrrRegisterRepositoryImpl> mrrRegisterRepositoryImplProvider;

    private Provider<MrrUserSessionRepositoryImpl> mrrUserSessionRepositoryImplProvider;

    private Provider<MyBikeRepositoryImpl> myBikeRepositoryImplProvider;

    private Provider<PreferencesRepositoryImpl> preferencesRepositoryImplProvider;

    /**
     * Fields ending in $app_muensterRelease carry Kotlin's name suffix for internal members of a
     * module. The suffix is part of the member name, so it changes if the module or build variant
     * name changes.
     */
    private Provider<A2bApi> provideA2bApi$app_muensterReleaseProvider;

    private Provider<A2bRepository> provideA2bRepository$app_muensterReleaseProvider;

    /**
     * The field is named for an account API, but the type is UpdateApi. provideDownloadApiProvider
     * is the separate provider for DownloadApi.
     */
    private Provider<UpdateApi> provideAccountApiProvider;

    private Provider<Context> provideApplicationContext$app_muensterReleaseProvider;

    private Provider<AvailabilityApi> provideAvailabilityApi$app_muensterReleaseProvider;

    private Provider<AvailabilityRepository> provideAvailabilityRepository$app_muensterReleaseProvider;

    private Provider<AvailableBikeApi> provideAvailableBike$app_muensterReleaseProvider;

    private Provider<AvailableBikeRepository> provideAvailableBikeRepository$app_muensterReleaseProvider;

    private Provider<d.f.a.i_2> provideBleManagerProvider;

    private Provider<BookingApi> provideBookingApi$app_muensterReleaseProvider;

    private Provider<BookingRepository> provideBookingRepository$app_muensterReleaseProvider;

    private Provider<BottomNavigationViewRepository> provideBottomNavigationViewRepository$app_muensterReleaseProvider;

    private Provider<BusScanner> provideBusAccessApiProvider;

    private Provider<BusRadarRepository> provideBusRadarRepositoryProvider;

    private Provider<BusRepository> provideBusRepository$app_muensterReleaseProvider;

    private Provider<BusTypeRepository> provideBusTypeRepositoryProvider;

    private Provider<CarSharingApi> provideCarSharingApiProvider;

    private Provider<CarSharingRepository> provideCarSharingRepositoryProvider;

    /**
     * This is provided as a plain okhttp3.Interceptor. Any other binding of the bare Interceptor
     * type would need a qualifier to be told apart from it.
     */
    private Provider<Interceptor> provideCertificateTransparencyInterceptorProvider;

    private Provider<CheckLineApi> provideCheckLineApiProvider;

    private Provider<CheckLineRepository> provideCheckLineRepositoryProvider;

    private Provider<ConfigRepository> provideConfigRepository$app_muensterReleaseProvider;

    private Provider<PreferencesRepository> provideCorePreferencesRepository$app_muensterReleaseProvider;

    private Provider<CurrentInfoApi> provideCurrentInfoApiProvider;

    private Provider<CurrentInfoRepository> provideCurrentInfoRepositoryProvider;

    private Provider<CurrentInfoSRSApi> provideCurrentInfoSRSApiProvider;

    /**
     * The SQLite open helper and Database are separate bindings. Queries such as
     * FavoriteDestinationQueries get their own provider instead of being taken from Database at
     * each use.
     */
    private Provider<SupportSQLiteOpenHelper> provideDatabaseHelperProvider;

    private Provider<Database> provideDatabaseProvider;

    private Provider<DeepLinkRepository> provideDeepLinkRepository$app_muensterReleaseProvider;

    private Provider<DefectApi> provideDefectApi$app_muensterReleaseProvider;

    private Provider<DefectDetectorRepository> provideDefectDetectorRepository$app_muensterReleaseProvider;

    private Provider<DepartureApi> provideDepartureApi$app_muensterReleaseProvider;

    private Provider<DepartureRepository> provideDepartureRepository$app_muensterReleaseProvider;

    private Provider<DepartureWidgetRepository> provideDepartureWidgetRepository$app_muensterReleaseProvider;

    private Provider<DownloadApi> provideDownloadApiProvider;

    private Provider<FareCategoryRepository> provideFareCategoryRepository$app_muensterReleaseProvider;

    private Provider<FavoriteDestinationQueries> provideFavoriteDestinationQueries$app_muensterReleaseProvider;

    private Provider<FavoriteDestinationRepository> provideFavoriteDestinationRepository$app_muensterReleaseProvider;

    private Provider<FeedbackApi> provideFeedbackApi$app_muensterReleaseProvider;

    private Provider<FeedbackSender> provideFeedbackProvider$app_muensterReleaseProvider;

    private Provider<FileContentApi> provideFileContentApiProvider;

    private Provider<FileContentRepository> provideFileContentRepositoryProvider;

    private Provider<HeagTrafficReportApi> provideHeagTrafficReportApiProvider;

    private Provider<HeagTrafficReportRepository> provideHeagTrafficReportRepositoryProvider;

    private Provider<HtmlContentApi> provideHtmlContentApiProvider;

    private Provider<HtmlContentRepository> provideHtmlContentRepositoryProvider;

    private Provider<HtmlViewRepository> provideHtmlViewRepository$app_muensterReleaseProvider;

    /**
     * HttpErrorInterceptor is bound under its own type, not as Interceptor. It is therefore a
     * separate binding from provideCertificateTransparencyInterceptorProvider.
     */
    private Provider<HttpErrorInterceptor> provideHttpErrorInterceptorProvider;

    private Provider<LocationSource> provideLastLocationRepositoryProvider;

    private Provider<LinePlanApi> provideLinePlanApiProvider;

    private Provider<LinePlanRepository> provideLinePlanRepositoryProvider;

    private Provider<LiveVehicleApi> provideLiveVehicleApi$app_muensterReleaseProvider;

    private Provider<LiveVehicleRepository> provideLiveVehicleRepository$app_muensterReleaseProvider;

    private Provider<LocalBroadcastManager> provideLocalBroadcastManager$app_muensterReleaseProvider;

    /**
     * Three providers share the type LocationRequest: location updates, routing location updates
     * and a single location. Same-typed bindings can only coexist when each carries a distinct
     * qualifier. Swapping these fields hands a consumer the wrong request settings.
     */
    private Provider<LocationRequest> provideLocationRequestForLocationUpdateProvider;

    private Provider<LocationRequest> provideLocationRequestForRoutingLocationUpdateProvider;

    private Provider<LocationRequest> provideLocationRequestForSingleLocationProvider;

    private Provider<MapFilterApi> provideMapFilterApi$app_muensterReleaseProvider;

    private Provider<MapFilterRepository> provideMapFilterRepository$app_muensterReleaseProvider;

    private Provider<MapLayerApi> provideMapLayerApi$app_muensterReleaseProvider;

    private Provider<MapLayerRepository> provideMapLayerRepository$app_muensterReleaseProvider;

    private Provider<MapLayerRepositoryV1> provideMapLayerRepositoryV1$app_muensterReleaseProvider;

    private Provider<MapObjectApi> provideMapObjectApi$app_muensterReleaseProvider;

    private Provider<MatchRouteApi> provideMatchRouteApi$app_muensterReleaseProvider;

    private Provider<MatchRouteRepository> provideMatchRouteRepository$app_muensterReleaseProvider;

    /**
     * The field is named for a message subscription repository, but the type is
     * MessageSettingRepository. Its implementation provider is
     * messagingSettingRepositoryImplProvider.
     */
    private Provider<MessageSettingRepository> provideMessageAboRepositoryProvider;

    private Provider<MessageOfTheDayApi> provideMessageOfTheDayApiProvider;

    private Provider<MessageOfTheDayRepository> provideMessageOfTheDayRepositoryProvider;

    private Provider<MessageRepository> provideMessageRepositoryProvider;

    private Provider<MessagingApi> provideMessagingApiProvider;

    /**
     * Unlike its neighbours, this field name does not end in Provider-after-type. It holds the
     * MessagingIdProvider interface, backed by messagingIdProviderImplProvider.
     */
    private Provider<MessagingIdProvider> provideMessagingIdProvider;

    /**
     * Despite "Builder" in the name, this provides a built OkHttpClient, not an
     * OkHttpClient.Builder. The messaging stack keeps its own client, separate from the one in
     * provideOkHttpClientProvider.
     */
    private Provider<OkHttpClient> provideMessagingOkHttpClientBuilderProvider;

    /**
     * The messaging Retrofit has its own Builder provider and its own Retrofit provider. Messaging
     * APIs are therefore created from a separately configured Retrofit rather than a shared one.
     */
    private Provider<Retrofit.Builder> provideMessagingRetrofitBuilderProvider;

    private Provider<Retrofit> provideMessagingRetrofitProvider;

    /**
     * Two providers have the same type v. Like the LocationRequest fields, they can only both
     * exist as distinct bindings, so each consumer receives whichever one its injection point
     * selects. They are not interchangeable.
     */
    private Provider<v> provideMoshiProvider;

    private Provider<v> provideMoshiProvider2;

    private Provider<MrrRegisterApi> provideMrrRegisterApiProvider;

    private Provider<MrrRegisterRepository> provideMrrRegisterRepositoryProvider;

    private Provider<MrrSessionApi> provideMrrSessionApi$app_muensterReleaseProvider;

    private Provider<MrrUserSessionRepository> provideMrrUserSessionRepository$app_muensterReleaseProvider;

    private Provider<MyBikeApi> provideMyBikeApi$app_muensterReleaseProvider;

    private Provider<MyBikeRepository> provideMyBikeRepository$app_muensterReleaseProvider;

    private Provider<NavigationRepository> provideNavigationRepository$app_muensterReleaseProvider;

    private Provider<r_2<d.c.c.a.a.a.a>> provideNetworkObservable$app_muensterReleaseProvider;

    private Provider<NotificationManager> provideNotificationManager$app_muensterReleaseProvider;

    /**
     * There are two OkHttpClient providers besides the messaging one. Both this field and
     * provideOkHttpClientProvider have the type OkHttpClient, even though one is named as a
     * builder. Keep them distinct when rewiring network code.
     */
    private Provider<OkHttpClient> provideOkHttpClientBuilderProvider;

    private Provider<OkHttpClient> provideOkHttpClientProvider;

    private Provider<OriginalResponseRepository> provideOriginalResponseRepository$app_muensterReleaseProvider;

    private Provider<PushApi> providePushApiProvider;

    /**
     * The field is named as a push filter controller, but its type is FilterRepository. It is
     * unrelated to MapFilterRepository despite the similar wording.
     */
    private Provider<FilterRepository> providePushFilterController$app_muensterReleaseProvider;

    private Provider<PushNotificationRepository> providePushNotificationRepositoryProvider;

    private Provider<PushSettingAcceptor> providePushSettingAcceptorProvider;

    private Provider<PushSettingRepository> providePushSettingRepositoryProvider;

    private Provider<RentalBikeApi> provideRentalBikeApi$app_muensterReleaseProvider;

}
