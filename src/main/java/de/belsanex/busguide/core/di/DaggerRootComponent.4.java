package de.belsanex.busguide.core.di;

import android.content.Context;
import com.squareup.moshi.Moshi;
import dagger.internal.DoubleCheck;
import de.belsanex.busguide.Database;
import de.belsanex.busguide.busaccess.BusDomainModule;
import de.belsanex.busguide.busaccess.BusRepository;
import de.belsanex.busguide.carsharing.CarSharingApi;
import de.belsanex.busguide.carsharing.CarSharingDomainModule;
import de.belsanex.busguide.carsharing.CarSharingDomainModule_ProvideCarSharingApiFactory;
import de.belsanex.busguide.carsharing.CarSharingDomainModule_ProvideCarSharingRepositoryFactory;
import de.belsanex.busguide.carsharing.CarSharingRepository;
import de.belsanex.busguide.carsharing.CarSharingRepositoryImpl;
import de.belsanex.busguide.carsharing.CarSharingRepositoryImpl_Factory;
import de.belsanex.busguide.content.FileContentApi;
import de.belsanex.busguide.content.FileContentDomainModule;
import de.belsanex.busguide.content.FileContentDomainModule_ProvideFileContentApiFactory;
import de.belsanex.busguide.content.FileContentDomainModule_ProvideFileContentRepositoryFactory;
import de.belsanex.busguide.content.FileContentRepository;
import de.belsanex.busguide.content.FileContentRepositoryImpl;
import de.belsanex.busguide.content.FileContentRepositoryImpl_Factory;
import de.belsanex.busguide.core.appnavigation.TabDomainModule;
import de.belsanex.busguide.core.domain.PreferencesRepository;
import de.belsanex.busguide.core.errorhandling.DefaultErrorPresenter;
import de.belsanex.busguide.core.errorhandling.DefaultErrorPresenter_Factory;
import de.belsanex.busguide.core.errorhandling.DefaultErrorViewExtension;
import de.belsanex.busguide.core.errorhandling.DefaultErrorViewExtension_Factory;
import de.belsanex.busguide.core.srs.SrsWebServiceModule;
import de.belsanex.busguide.core.web.HtmlViewRepositoryImpl_Factory;
import de.belsanex.busguide.currentinfo.CurrentInfoApi;
import de.belsanex.busguide.currentinfo.CurrentInfoDomainModule;
import de.belsanex.busguide.currentinfo.CurrentInfoDomainModule_ProvideCurrentInfoApiFactory;
import de.belsanex.busguide.currentinfo.CurrentInfoDomainModule_ProvideCurrentInfoRepositoryFactory;
import de.belsanex.busguide.currentinfo.CurrentInfoDomainModule_ProvideCurrentInfoSRSApiFactory;
import de.belsanex.busguide.currentinfo.CurrentInfoRepository;
import de.belsanex.busguide.currentinfo.CurrentInfoRepositoryImpl;
import de.belsanex.busguide.currentinfo.CurrentInfoRepositoryImpl_Factory;
import de.belsanex.busguide.currentinfo.CurrentInfoSRSApi;
import de.belsanex.busguide.defects.di.DefectDetectorModule;
import de.belsanex.busguide.defects.di.DefectDetectorModule_ProvideDefectApi$app_muensterReleaseFactory;
import de.belsanex.busguide.defects.di.DefectDetectorModule_ProvideDefectDetectorRepository$app_muensterReleaseFactory;
import de.belsanex.busguide.defects.domain.DefectApi;
import de.belsanex.busguide.defects.domain.DefectDetectorRepository;
import de.belsanex.busguide.defects.domain.DefectDetectorRepositoryImpl;
import de.belsanex.busguide.defects.domain.DefectDetectorRepositoryImpl_Factory;
import de.belsanex.busguide.departure.DepartureDomainModule;
import de.belsanex.busguide.feedback.FeedbackApi;
import de.belsanex.busguide.feedback.FeedbackDomainModule;
import de.belsanex.busguide.feedback.FeedbackDomainModule_ProvideFeedbackApi$app_muensterReleaseFactory;
import de.belsanex.busguide.feedback.FeedbackDomainModule_ProvideFeedbackProvider$app_muensterReleaseFactory;
import de.belsanex.busguide.feedback.FeedbackSender;
import de.belsanex.busguide.feedback.FeedbackSenderImpl;
import de.belsanex.busguide.feedback.FeedbackSenderImpl_Factory;
import de.belsanex.busguide.imprint.HtmlContentDomainModule;
import de.belsanex.busguide.imprint.HtmlContentDomainModule_ProvideHtmlContentApiFactory;
import de.belsanex.busguide.imprint.HtmlContentDomainModule_ProvideHtmlContentRepositoryFactory;
import de.belsanex.busguide.imprint.HtmlContentRepositoryImpl;
import de.belsanex.busguide.imprint.HtmlContentRepositoryImpl_Factory;
import de.belsanex.busguide.map.availability.AvailabilityApi;
import de.belsanex.busguide.map.availability.AvailabilityRepository;
import de.belsanex.busguide.map.availability.AvailabilityRepositoryImpl;
import de.belsanex.busguide.map.availability.AvailabilityRepositoryImpl_Factory;
import de.belsanex.busguide.map.availability.MapAvailabilityDomainModule;
import de.belsanex.busguide.map.availability.MapAvailabilityDomainModule_ProvideAvailabilityApi$app_muensterReleaseFactory;
import de.belsanex.busguide.map.availability.MapAvailabilityDomainModule_ProvideAvailabilityRepository$app_muensterReleaseFactory;
import de.belsanex.busguide.map.livevehicles.LiveVehicleDomainModule;
import de.belsanex.busguide.map.livevehicles.LiveVehicleDomainModule_ProvideLiveVehicleApi$app_muensterReleaseFactory;
import de.belsanex.busguide.map.livevehicles.LiveVehicleDomainModule_ProvideLiveVehicleRepository$app_muensterReleaseFactory;
import de.belsanex.busguide.map.livevehicles.LiveVehicleRepositoryImpl;
import de.belsanex.busguide.map.livevehicles.LiveVehicleRepositoryImpl_Factory;
import de.belsanex.busguide.map.livevehicles.LiveVehicleTriggerProviderFallback_Factory;
import de.belsanex.busguide.map.livevehicles.LiveVehicleTriggerProviderMqtt;
import de.belsanex.busguide.map.livevehicles.LiveVehicleTriggerProviderMqtt_Factory;
import de.belsanex.busguide.map.maplayer.MapLayerDomainModule;
import de.belsanex.busguide.map.maplayer.MapLayerDomainModule_ProvideMapLayerApi$app_muensterReleaseFactory;
import de.belsanex.busguide.map.maplayer.MapLayerDomainModule_ProvideMapLayerRepository$app_muensterReleaseFactory;
import de.belsanex.busguide.map.maplayer.MapLayerDomainModule_ProvideMapLayerRepositoryV1$app_muensterReleaseFactory;
import de.belsanex.busguide.map.maplayer.MapLayerRepositoryImpl;
import de.belsanex.busguide.map.maplayer.MapLayerRepositoryImpl_Factory;
import de.belsanex.busguide.map.maplayer.MapLayerRepositoryV1Impl;
import de.belsanex.busguide.map.maplayer.MapLayerRepositoryV1Impl_Factory;
import de.belsanex.busguide.map.mapobjects.MapObjectExtension;
import de.belsanex.busguide.map.mapobjects.MapObjectExtension_Factory;
import de.belsanex.busguide.map.mapobjects.MapObjectRepository;
import de.belsanex.busguide.map.mapobjects.MapObjectRepository_Factory;
import de.belsanex.busguide.map.mapobjects.MapObjectsDomainModule;
import de.belsanex.busguide.map.mapobjects.MapObjectsDomainModule_ProvideMapObjectApi$app_muensterReleaseFactory;
import de.belsanex.busguide.map.mapobjects.MarkerRenderer;
import de.belsanex.busguide.map.mapobjects.MarkerRenderer_Factory;
import de.belsanex.busguide.map.vehiclefilter.MapFilterRepositoryImpl;
import de.belsanex.busguide.map.vehiclefilter.MapFilterRepositoryImpl_Factory;
import de.belsanex.busguide.map.vehiclefilter.VehicleFilterDomainModule;
import de.belsanex.busguide.map.vehiclefilter.VehicleFilterDomainModule_ProvideMapFilterApi$app_muensterReleaseFactory;
import de.belsanex.busguide.map.vehiclefilter.VehicleFilterDomainModule_ProvideMapFilterRepository$app_muensterReleaseFactory;
import de.belsanex.busguide.map.vehiclefilter.VehicleFilterDomainModule_ProvideVehicleFilterController$app_muensterReleaseFactory;
import de.belsanex.busguide.messageoftheday.MessageOfTheDayDomainModule;
import de.belsanex.busguide.messaging.di.MessagingModule;
import de.belsanex.busguide.mrr.available.AvailableBikeApi;
import de.belsanex.busguide.mrr.available.AvailableBikeRepository;
import de.belsanex.busguide.mrr.available.AvailableBikeRepositoryImpl;
import de.belsanex.busguide.mrr.available.AvailableBikeRepositoryImpl_Factory;
import de.belsanex.busguide.mrr.booking.BookingApi;
import de.belsanex.busguide.mrr.booking.BookingRepository;
import de.belsanex.busguide.mrr.booking.BookingRepositoryImpl;
import de.belsanex.busguide.mrr.booking.BookingRepositoryImpl_Factory;
import de.belsanex.busguide.mrr.di.MrrDomainModule;
import de.belsanex.busguide.mrr.di.MrrDomainModule_ProvideAvailableBikeRepository$app_muensterReleaseFactory;
import de.belsanex.busguide.mrr.di.MrrDomainModule_ProvideBookingRepository$app_muensterReleaseFactory;
import de.belsanex.busguide.mrr.di.MrrDomainModule_ProvideMrrUserSessionRepository$app_muensterReleaseFactory;
import de.belsanex.busguide.mrr.di.MrrDomainModule_ProvideMyBikeRepository$app_muensterReleaseFactory;
import de.belsanex.busguide.mrr.di.MrrWebServiceModule;
import de.belsanex.busguide.mrr.di.MrrWebServiceModule_ProvideAvailableBike$app_muensterReleaseFactory;
import de.belsanex.busguide.mrr.di.MrrWebServiceModule_ProvideBookingApi$app_muensterReleaseFactory;
import de.belsanex.busguide.mrr.di.MrrWebServiceModule_ProvideHttpErrorInterceptorFactory;
import de.belsanex.busguide.mrr.di.MrrWebServiceModule_ProvideMoshiFactory;
import de.belsanex.busguide.mrr.di.MrrWebServiceModule_ProvideMrrSessionApi$app_muensterReleaseFactory;
import de.belsanex.busguide.mrr.di.MrrWebServiceModule_ProvideMyBikeApi$app_muensterReleaseFactory;
import de.belsanex.busguide.mrr.di.MrrWebServiceModule_ProvideOkHttpClientFactory;
import de.belsanex.busguide.mrr.di.MrrWebServiceModule_ProvideRootRetrofitClientFactory;
import de.belsanex.busguide.mrr.mybike.MyBikeRepositoryImpl;
import de.belsanex.busguide.mrr.mybike.MyBikeRepositoryImpl_Factory;
import de.belsanex.busguide.mrr.register.MrrRegisterModule;
import de.belsanex.busguide.mrr.register.MrrRegisterModule_ProvideMrrRegisterApiFactory;
import de.belsanex.busguide.mrr.register.MrrRegisterModule_ProvideRetrofitFactory;
import de.belsanex.busguide.mrr.register.MrrRegisterRepositoryImpl;
import de.belsanex.busguide.mrr.register.MrrRegisterRepositoryImpl_Factory;
import de.belsanex.busguide.mrr.user.MrrUserSessionRepositoryImpl;
import de.belsanex.busguide.mrr.user.MrrUserSessionRepositoryImpl_Factory;
import de.belsanex.busguide.navigation.bluetooth.NavigationDomain;
import de.belsanex.busguide.netplan.LinePlanDomainModule;
import de.belsanex.busguide.netplan.LinePlanDomainModule_ProvideLinePlanApiFactory;
import de.belsanex.busguide.netplan.LinePlanDomainModule_ProvideLinePlanRepositoryFactory;
import de.belsanex.busguide.netplan.LinePlanRepositoryImpl;
import de.belsanex.busguide.netplan.LinePlanRepositoryImpl_Factory;
import de.belsanex.busguide.radar.BusRadarDomainModule;
import de.belsanex.busguide.radar.BusRadarDomainModule_ProvideBusRadarRepositoryFactory;
import de.belsanex.busguide.radar.BusRadarRepository;
import de.belsanex.busguide.radar.BusRadarRepositoryImpl;
import de.belsanex.busguide.radar.BusRadarRepositoryImpl_Factory;
import de.belsanex.busguide.radar.BusTypeDomain;
import de.belsanex.busguide.radar.BusTypeDomain_ProvideBusTypeRepositoryFactory;
import de.belsanex.busguide.radar.BusTypeDomain_ProvideRouteApiFactory;
import de.belsanex.busguide.radar.BusTypeRepository;
import de.belsanex.busguide.radar.BusTypeRepositoryImpl;
import de.belsanex.busguide.radar.BusTypeRepositoryImpl_Factory;
import de.belsanex.busguide.rentalbikes.RentalBikeDomainModule;
import de.belsanex.busguide.rentalbikes.RentalBikeDomainModule_ProvideRentalBikeApi$app_muensterReleaseFactory;
import de.belsanex.busguide.rentalbikes.RentalBikeDomainModule_ProvideRentalBikeRepository$app_muensterReleaseFactory;
import de.belsanex.busguide.rentalbikes.RentalBikeRepositoryImpl_Factory;
import de.belsanex.busguide.routeselection.a2b.A2bApi;
import de.belsanex.busguide.routeselection.a2b.A2bDomainModule;
import de.belsanex.busguide.routeselection.a2b.A2bDomainModule_ProvideA2bApi$app_muensterReleaseFactory;
import de.belsanex.busguide.routeselection.a2b.A2bDomainModule_ProvideA2bRepository$app_muensterReleaseFactory;
import de.belsanex.busguide.routeselection.a2b.A2bRepository;
import de.belsanex.busguide.routeselection.a2b.A2bRepositoryImpl;
import de.belsanex.busguide.routeselection.a2b.A2bRepositoryImpl_Factory;
import de.belsanex.busguide.routeselection.detail.v2map.RouteDetailRepositoryImpl_Factory;
import de.belsanex.busguide.routeselection.fare.FareCategoryRepository;
import de.belsanex.busguide.routeselection.fare.FareCategoryRepositoryImpl_Factory;
import de.belsanex.busguide.routeselection.fare.FareModule;
import de.belsanex.busguide.routeselection.fare.FareModule_ProvideFareCategoryRepository$app_muensterReleaseFactory;
import de.belsanex.busguide.routeselection.model.FavoriteDestinationQueries;
import de.belsanex.busguide.routeselection.route.RouteDomainModule;
import de.belsanex.busguide.routeselection.route.RouteDomainModule_ProvideRouteDetailRepository$app_muensterReleaseFactory;
import de.belsanex.busguide.routeselection.search.StationDomainModule;
import de.belsanex.busguide.routeselection.search.v3.TripRepositoryImpl_Factory;
import de.belsanex.busguide.routeselection.search.v3.TripStationRepositoryImpl_Factory;
import de.belsanex.busguide.routeselection.search.v3.destination.FavoriteDestinationRepository;
import de.belsanex.busguide.routeselection.search.v3.destination.FavoriteDestinationRepositoryImpl;
import de.belsanex.busguide.routeselection.search.v3.destination.FavoriteDestinationRepositoryImpl_Factory;
import de.belsanex.busguide.routeselection.search.v3.di.SearchRouteDomainModule;
import de.belsanex.busguide.routeselection.search.v3.di.SearchRouteDomainModule_ProvideFavoriteDestinationRepository$app_muensterReleaseFactory;
import de.belsanex.busguide.routeselection.search.v3.di.SearchRouteDomainModule_ProvideStationRepository$app_muensterReleaseFactory;
import de.belsanex.busguide.routeselection.search.v3.di.SearchRouteDomainModule_ProvideTripStationRepository$app_muensterReleaseFactory;
import de.belsanex.busguide.routeselection.search.v3.di.TripDatabaseModule;
import de.belsanex.busguide.routeselection.search.v3.di.TripDatabaseModule_ProvideFavoriteDestinationQueries$app_muensterReleaseFactory;
import de.belsanex.busguide.routeselection.search.v3.di.TripDatabaseModule_ProvideTripQueries$app_muensterReleaseFactory;
import de.belsanex.busguide.routeselection.search.v3.di.TripDatabaseModule_ProvideTripStationQueries$app_muensterReleaseFactory;
import de.belsanex.busguide.setting.app.push.PushDomainModule;
import de.belsanex.busguide.subscription.di.SubscriptionModule;
import de.belsanex.busguide.tierscooter.di.TierScooterDomainModule;
import de.belsanex.busguide.trafficinfo.disruption.TrafficDisruptionDomainModule;
import de.belsanex.busguide.trafficinfo.disruption.TrafficDisruptionDomainModule_ProvideTrafficDisruptionApiFactory;
import de.belsanex.busguide.trafficinfo.disruption.TrafficDisruptionDomainModule_ProvideTrafficDisruptionRepositoryFactory;
import de.belsanex.busguide.trafficinfo.disruption.TrafficDisruptionRepositoryImpl_Factory;
import de.belsanex.busguide.trafficinfo.report.heag.HeagTrafficReportApi;
import de.belsanex.busguide.trafficinfo.report.heag.HeagTrafficReportDomainModule;
import de.belsanex.busguide.trafficinfo.report.heag.HeagTrafficReportDomainModule_ProvideHeagTrafficReportApiFactory;
import de.belsanex.busguide.trafficinfo.report.heag.HeagTrafficReportDomainModule_ProvideHeagTrafficReportRepositoryFactory;
import de.belsanex.busguide.trafficinfo.report.heag.HeagTrafficReportRepositoryImpl;
import de.belsanex.busguide.trafficinfo.report.heag.HeagTrafficReportRepositoryImpl_Factory;
import de.belsanex.busguide.trafficinfo.report.standard.TrafficReportDomainModule;
import de.belsanex.busguide.trafficinfo.report.standard.TrafficReportDomainModule_ProvideTrafficReportApiFactory;
import de.belsanex.busguide.trafficinfo.report.standard.TrafficReportDomainModule_ProvideTrafficReportRepositoryFactory;
import de.belsanex.busguide.trafficinfo.report.standard.TrafficReportRepositoryImpl_Factory;
import de.belsanex.busguide.tutorial.TutorialDomainModule;
import de.belsanex.busguide.tutorial.TutorialDomainModule_ProvideTutorialRepositoryFactory;
import de.belsanex.busguide.tutorial.TutorialRepositoryImpl_Factory;
import de.belsanex.busguide.utils.HeaderInterceptor_Factory;
import de.belsanex.busguide.validation.ValidationDomainModule;
import de.belsanex.busguide.widget.departure.di.DepartureWidgetModule;
import common.location.gps.di.GpsDomainModule;
import app.zalvenia.di.ApiModule;
import javax.inject.Provider;

/**
 * Root dependency graph. Each field holds a Provider. A plain factory builds a new instance on
 * every get(). A DoubleCheck.provider wrapper builds once, on the first get(), and then returns
 * that same instance for the life of this component.
 */
public final class DaggerRootComponent implements RootComponent {
  /**
   * Unscoped. Each get() builds a new A2bRepositoryImpl. Callers that need one shared instance go
   * through provideA2bRepository$app_muensterReleaseProvider, which caches it.
   */
  private Provider<A2bRepositoryImpl> a2bRepositoryImplProvider;

  private Provider<AvailabilityRepositoryImpl> availabilityRepositoryImplProvider;

  private Provider<AvailableBikeRepositoryImpl> availableBikeRepositoryImplProvider;

  private Provider<BookingRepositoryImpl> bookingRepositoryImplProvider;

  private Provider<BusRadarRepositoryImpl> busRadarRepositoryImplProvider;

  private Provider<BusTypeRepositoryImpl> busTypeRepositoryImplProvider;

  private Provider<CarSharingRepositoryImpl> carSharingRepositoryImplProvider;

  private Provider<CurrentInfoRepositoryImpl> currentInfoRepositoryImplProvider;

  /**
   * Unscoped. Each get() builds a new presenter with its own DefaultErrorViewExtension.
   */
  private Provider<DefaultErrorPresenter> defaultErrorPresenterProvider;

  private Provider<DefaultErrorViewExtension> defaultErrorViewExtensionProvider;

  private Provider<DefectDetectorRepositoryImpl> defectDetectorRepositoryImplProvider;

  private Provider<FavoriteDestinationRepositoryImpl>
      favoriteDestinationRepositoryImplProvider;

  private Provider<FeedbackSenderImpl> feedbackSenderImplProvider;

  private Provider<FileContentRepositoryImpl> fileContentRepositoryImplProvider;

  private Provider<HeagTrafficReportRepositoryImpl>
      heagTrafficReportRepositoryImplProvider;

  private Provider<HtmlContentRepositoryImpl> htmlContentRepositoryImplProvider;

  private Provider<LinePlanRepositoryImpl> linePlanRepositoryImplProvider;

  private Provider<LiveVehicleRepositoryImpl> liveVehicleRepositoryImplProvider;

  /**
   * Unscoped. Each get() builds a new MQTT trigger. LiveVehicleRepositoryImpl receives this
   * provider, so any sharing depends on the cached live vehicle repository.
   */
  private Provider<LiveVehicleTriggerProviderMqtt> liveVehicleTriggerProviderMqttProvider;

  private Provider<MapFilterRepositoryImpl> mapFilterRepositoryImplProvider;

  private Provider<MapLayerRepositoryImpl> mapLayerRepositoryImplProvider;

  private Provider<MapLayerRepositoryV1Impl> mapLayerRepositoryV1ImplProvider;

  private Provider<MapObjectExtension> mapObjectExtensionProvider;

  /**
   * Assigned a DoubleCheck wrapper, so there is one MapObjectRepository per component even though
   * it is built directly from its own factory.
   */
  private Provider<MapObjectRepository> mapObjectRepositoryProvider;

  /**
   * Cached. MapObjectExtension is also cached and holds this renderer, so both share a single
   * MarkerRenderer.
   */
  private Provider<MarkerRenderer> markerRendererProvider;

  private Provider<MrrRegisterRepositoryImpl> mrrRegisterRepositoryImplProvider;

  private Provider<MrrUserSessionRepositoryImpl> mrrUserSessionRepositoryImplProvider;

  private Provider<MyBikeRepositoryImpl> myBikeRepositoryImplProvider;

  private Provider<A2bApi> provideA2bApi$app_muensterReleaseProvider;

  private Provider<A2bRepository> provideA2bRepository$app_muensterReleaseProvider;

  /**
   * Source of the Context passed to most repositories here. It must be assigned before initialize2
   * runs, because every create() call below captures its current value.
   */
  private Provider<Context> provideApplicationContext$app_muensterReleaseProvider;

  private Provider<AvailabilityApi> provideAvailabilityApi$app_muensterReleaseProvider;

  private Provider<AvailabilityRepository>
      provideAvailabilityRepository$app_muensterReleaseProvider;

  private Provider<AvailableBikeApi> provideAvailableBike$app_muensterReleaseProvider;

  private Provider<AvailableBikeRepository> provideAvailableBikeRepository$app_muensterReleaseProvider;

  private Provider<BookingApi> provideBookingApi$app_muensterReleaseProvider;

  private Provider<BookingRepository> provideBookingRepository$app_muensterReleaseProvider;

  private Provider<BusRadarRepository> provideBusRadarRepositoryProvider;

  private Provider<BusRepository> provideBusRepository$app_muensterReleaseProvider;

  private Provider<BusTypeRepository> provideBusTypeRepositoryProvider;

  private Provider<CarSharingApi> provideCarSharingApiProvider;

  private Provider<CarSharingRepository> provideCarSharingRepositoryProvider;

  private Provider<PreferencesRepository>
      provideCorePreferencesRepository$app_muensterReleaseProvider;

  private Provider<CurrentInfoApi> provideCurrentInfoApiProvider;

  private Provider<CurrentInfoRepository> provideCurrentInfoRepositoryProvider;

  private Provider<CurrentInfoSRSApi> provideCurrentInfoSRSApiProvider;

  /**
   * Shared by all three trip query providers. Each query provider is cached separately but reads
   * from this one Database provider.
   */
  private Provider<Database> provideDatabaseProvider;

  private Provider<DefectApi> provideDefectApi$app_muensterReleaseProvider;

  private Provider<DefectDetectorRepository>
      provideDefectDetectorRepository$app_muensterReleaseProvider;

  private Provider<FareCategoryRepository> provideFareCategoryRepository$app_muensterReleaseProvider;

  private Provider<FavoriteDestinationQueries>
      provideFavoriteDestinationQueries$app_muensterReleaseProvider;

  private Provider<FavoriteDestinationRepository>
      provideFavoriteDestinationRepository$app_muensterReleaseProvider;

  private Provider<FeedbackApi> provideFeedbackApi$app_muensterReleaseProvider;

  private Provider<FeedbackSender> provideFeedbackProvider$app_muensterReleaseProvider;

  private Provider<FileContentApi> provideFileContentApiProvider;

  private Provider<FileContentRepository> provideFileContentRepositoryProvider;

  private Provider<HeagTrafficReportApi> provideHeagTrafficReportApiProvider;

  /**
   * Base Moshi. The MRR web service wraps it in provideMoshiProvider2. The tutorial, route API and
   * MRR register code use this base instance directly.
   */
  private Provider<Moshi> provideMoshiProvider;

  // Wires the MRR web service, repositories and APIs of the root graph.
  private void initialize2(
      RootModule rootModuleParam,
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
    // Every create() call in this method stores the Provider references it receives at that
    // moment. So a provider must be assigned before any line that passes it. If a line is moved
    // above the assignment of something it uses, a null reference is captured and only fails
    // later, at get(). The broadcast manager is cached, so the whole app shares one instance.
    this.provideLocalBroadcastManager$app_muensterReleaseProvider = DoubleCheck.provider(RootModule_ProvideLocalBroadcastManager$app_muensterReleaseFactory.create(rootModuleParam, provideApplicationContext$app_muensterReleaseProvider));

    // Unscoped. Each error presenter built below gets its own view extension.
    this.defaultErrorViewExtensionProvider = DefaultErrorViewExtension_Factory.create(provideResources$app_muensterReleaseProvider);

    // MRR-specific Moshi, derived from the base one. The error interceptor and the MRR Retrofit
    // client both use this variant, not provideMoshiProvider.
    this.provideMoshiProvider2 = MrrWebServiceModule_ProvideMoshiFactory.create(mrrWebServiceModuleParam, provideMoshiProvider);

    // Parses error bodies with the MRR Moshi. It has to exist before the OkHttp client below
    // captures it.
    this.provideHttpErrorInterceptorProvider = MrrWebServiceModule_ProvideHttpErrorInterceptorFactory.create(mrrWebServiceModuleParam, provideMoshiProvider2);

    // One cached OkHttp client for the MRR service. It chains the shared builder, the error
    // interceptor and a new HeaderInterceptor. HeaderInterceptor_Factory.create() is called inline
    // and is unscoped.
    this.provideOkHttpClientProvider = DoubleCheck.provider(MrrWebServiceModule_ProvideOkHttpClientFactory.create(mrrWebServiceModuleParam, provideOkHttpClientBuilderProvider, provideHttpErrorInterceptorProvider, HeaderInterceptor_Factory.create()));

    // Every MRR API below is built from this single cached Retrofit client. The session, booking,
    // my-bike and available-bike APIs therefore share one connection setup and one serializer.
    this.provideRootRetrofitClientProvider = DoubleCheck.provider(MrrWebServiceModule_ProvideRootRetrofitClientFactory.create(mrrWebServiceModuleParam, provideRetrofitBuilderProvider, provideOkHttpClientProvider, provideMoshiProvider2));

    // Must come before mrrUserSessionRepositoryImplProvider, which captures it.
    this.provideMrrSessionApi$app_muensterReleaseProvider = DoubleCheck.provider(MrrWebServiceModule_ProvideMrrSessionApi$app_muensterReleaseFactory.create(mrrWebServiceModuleParam, provideRootRetrofitClientProvider));

    // Unscoped implementation. Only the cached module wrapper on the next line gives a single
    // session repository.
    this.mrrUserSessionRepositoryImplProvider = MrrUserSessionRepositoryImpl_Factory.create(
        provideApplicationContext$app_muensterReleaseProvider,
        provideMrrSessionApi$app_muensterReleaseProvider,
        provideSchedulerProvider);

    // Session repository shared by the error presenter and by the my-bike, booking, available-bike
    // and register repositories. Because it is cached, they all see the same session object.
    this.provideMrrUserSessionRepository$app_muensterReleaseProvider = DoubleCheck.provider(MrrDomainModule_ProvideMrrUserSessionRepository$app_muensterReleaseFactory.create(mrrDomainModuleParam, mrrUserSessionRepositoryImplProvider));

    // Depends on the session repository, so it must stay after line 397.
    this.defaultErrorPresenterProvider = DefaultErrorPresenter_Factory.create(defaultErrorViewExtensionProvider, provideMrrUserSessionRepository$app_muensterReleaseProvider);

    this.provideBookingApi$app_muensterReleaseProvider = DoubleCheck.provider(MrrWebServiceModule_ProvideBookingApi$app_muensterReleaseFactory.create(mrrWebServiceModuleParam, provideRootRetrofitClientProvider));

    this.provideMyBikeApi$app_muensterReleaseProvider = DoubleCheck.provider(MrrWebServiceModule_ProvideMyBikeApi$app_muensterReleaseFactory.create(mrrWebServiceModuleParam, provideRootRetrofitClientProvider));

    // Needs both the my-bike API and the shared session. Both are assigned above.
    this.myBikeRepositoryImplProvider = MyBikeRepositoryImpl_Factory.create(provideMyBikeApi$app_muensterReleaseProvider, provideMrrUserSessionRepository$app_muensterReleaseProvider, provideSchedulerProvider);

    this.provideMyBikeRepository$app_muensterReleaseProvider = DoubleCheck.provider(MrrDomainModule_ProvideMyBikeRepository$app_muensterReleaseFactory.create(mrrDomainModuleParam, myBikeRepositoryImplProvider));

    // The booking repository takes the cached my-bike repository as well as the raw my-bike API.
    // That is why line 407 has to run first.
    this.bookingRepositoryImplProvider = BookingRepositoryImpl_Factory.create(provideBookingApi$app_muensterReleaseProvider, provideMyBikeApi$app_muensterReleaseProvider, provideMrrUserSessionRepository$app_muensterReleaseProvider, provideMyBikeRepository$app_muensterReleaseProvider, provideSchedulerProvider);

    this.provideBookingRepository$app_muensterReleaseProvider = DoubleCheck.provider(MrrDomainModule_ProvideBookingRepository$app_muensterReleaseFactory.create(mrrDomainModuleParam, bookingRepositoryImplProvider));

    // Rental bikes, A2B, map layer, live vehicles, filters, map objects, availability, car
    // sharing, line plan, feedback, HTML content, file content and defects all use
    // provideRetrofitProvider. They do not use the MRR client or the messaging client.
    this.provideRentalBikeApi$app_muensterReleaseProvider = DoubleCheck.provider(RentalBikeDomainModule_ProvideRentalBikeApi$app_muensterReleaseFactory.create(rentalBikeDomainModuleParam, provideRetrofitProvider));

    // provideLastLocationRepositoryProvider must already be set, because it is captured here.
    this.rentalBikeRepositoryImplProvider = RentalBikeRepositoryImpl_Factory.create(provideRentalBikeApi$app_muensterReleaseProvider, provideLastLocationRepositoryProvider, provideSchedulerProvider);

    this.provideRentalBikeRepository$app_muensterReleaseProvider = DoubleCheck.provider(RentalBikeDomainModule_ProvideRentalBikeRepository$app_muensterReleaseFactory.create(rentalBikeDomainModuleParam, rentalBikeRepositoryImplProvider));

    this.provideA2bApi$app_muensterReleaseProvider = DoubleCheck.provider(A2bDomainModule_ProvideA2bApi$app_muensterReleaseFactory.create(a2bDomainModuleParam, provideRetrofitProvider));

    // rideSettingControllerProvider is captured here and must be assigned before this method.
    this.a2bRepositoryImplProvider = A2bRepositoryImpl_Factory.create(
        provideApplicationContext$app_muensterReleaseProvider,
        provideResources$app_muensterReleaseProvider,
        provideA2bApi$app_muensterReleaseProvider,
        rideSettingControllerProvider,
        provideSchedulerProvider);

    this.provideA2bRepository$app_muensterReleaseProvider = DoubleCheck.provider(A2bDomainModule_ProvideA2bRepository$app_muensterReleaseFactory.create(a2bDomainModuleParam, a2bRepositoryImplProvider));

    this.provideMapLayerApi$app_muensterReleaseProvider = DoubleCheck.provider(MapLayerDomainModule_ProvideMapLayerApi$app_muensterReleaseFactory.create(mapLayerDomainModuleParam, provideRetrofitProvider));

    // Version 2 map layer repository. It is kept beside the V1 repository below, and each has its
    // own cached binding.
    this.mapLayerRepositoryImplProvider = MapLayerRepositoryImpl_Factory.create(
        provideMapLayerApi$app_muensterReleaseProvider,
        provideCorePreferencesRepository$app_muensterReleaseProvider,
        provideSchedulerProvider);

    this.provideMapLayerRepository$app_muensterReleaseProvider =
        DoubleCheck.provider(MapLayerDomainModule_ProvideMapLayerRepository$app_muensterReleaseFactory.create(mapLayerDomainModuleParam, mapLayerRepositoryImplProvider));

    // The V1 layer repository has no API dependency. It reads only resources and core preferences.
    this.mapLayerRepositoryV1ImplProvider = MapLayerRepositoryV1Impl_Factory.create(
        provideResources$app_muensterReleaseProvider,
        provideCorePreferencesRepository$app_muensterReleaseProvider);

    this.provideMapLayerRepositoryV1$app_muensterReleaseProvider =
        DoubleCheck.provider(MapLayerDomainModule_ProvideMapLayerRepositoryV1$app_muensterReleaseFactory.create(mapLayerDomainModuleParam, mapLayerRepositoryV1ImplProvider));

    // Uses the base Moshi, not the MRR variant.
    this.tutorialRepositoryImplProvider = TutorialRepositoryImpl_Factory.create(
        provideApplicationContext$app_muensterReleaseProvider,
        provideMoshiProvider,
        provideSchedulerProvider);

    this.provideTutorialRepositoryProvider =
        DoubleCheck.provider(TutorialDomainModule_ProvideTutorialRepositoryFactory.create(tutorialDomainModuleParam, tutorialRepositoryImplProvider));

    // These three query providers are cached separately, but all of them read from the same
    // Database provider.
    this.provideFavoriteDestinationQueries$app_muensterReleaseProvider =
        DoubleCheck.provider(TripDatabaseModule_ProvideFavoriteDestinationQueries$app_muensterReleaseFactory.create(tripDatabaseModuleParam, provideDatabaseProvider));

    this.provideTripStationQueries$app_muensterReleaseProvider =
        DoubleCheck.provider(TripDatabaseModule_ProvideTripStationQueries$app_muensterReleaseFactory.create(tripDatabaseModuleParam, provideDatabaseProvider));

    // Must come before line 464, and line 464 must come before line 467, because the favorite
    // destination repository captures the cached trip station repository.
    this.tripStationRepositoryImplProvider = TripStationRepositoryImpl_Factory.create(
        provideTripStationQueries$app_muensterReleaseProvider);

    this.provideTripStationRepository$app_muensterReleaseProvider =
        DoubleCheck.provider(SearchRouteDomainModule_ProvideTripStationRepository$app_muensterReleaseFactory.create(searchRouteDomainModuleParam, tripStationRepositoryImplProvider));

    // Order of arguments matches the factory signature: queries, trip station repository,
    // scheduler, preferences. Swapping two arguments of the same type would still compile.
    this.favoriteDestinationRepositoryImplProvider = FavoriteDestinationRepositoryImpl_Factory.create(
        provideFavoriteDestinationQueries$app_muensterReleaseProvider,
        provideTripStationRepository$app_muensterReleaseProvider,
        provideSchedulerProvider,
        provideCorePreferencesRepository$app_muensterReleaseProvider);

    this.provideFavoriteDestinationRepository$app_muensterReleaseProvider =
        DoubleCheck.provider(SearchRouteDomainModule_ProvideFavoriteDestinationRepository$app_muensterReleaseFactory.create(searchRouteDomainModuleParam, favoriteDestinationRepositoryImplProvider));

    this.provideTripQueries$app_muensterReleaseProvider =
        DoubleCheck.provider(TripDatabaseModule_ProvideTripQueries$app_muensterReleaseFactory.create(tripDatabaseModuleParam, provideDatabaseProvider));

    // Captures provideStationRepository$app_muensterReleaseProvider and
    // provideRouteRepository$app_muensterReleaseProvider as they stand when this line runs. The
    // station repository built on line 489 is stored in a separate field,
    // provideStationRepository$app_muensterReleaseProvider2.
    this.tripRepositoryImplProvider = TripRepositoryImpl_Factory.create(
        provideApplicationContext$app_muensterReleaseProvider,
        provideResources$app_muensterReleaseProvider,
        provideStationRepository$app_muensterReleaseProvider,
        provideRouteRepository$app_muensterReleaseProvider,
        provideFavoriteDestinationRepository$app_muensterReleaseProvider,
        provideTripStationRepository$app_muensterReleaseProvider,
        provideTripQueries$app_muensterReleaseProvider,
        provideSchedulerProvider);

    // The binding named for stations is created from tripRepositoryImplProvider. It is cached, so
    // every request for it returns one trip repository instance.
    this.provideStationRepository$app_muensterReleaseProvider2 =
        DoubleCheck.provider(SearchRouteDomainModule_ProvideStationRepository$app_muensterReleaseFactory.create(searchRouteDomainModuleParam, tripRepositoryImplProvider));

    this.provideLiveVehicleApi$app_muensterReleaseProvider = DoubleCheck.provider(LiveVehicleDomainModule_ProvideLiveVehicleApi$app_muensterReleaseFactory.create(liveVehicleDomainModuleParam, provideRetrofitProvider));

    // Built from the same cached live vehicle API that the repository below also receives
    // directly.
    this.liveVehicleTriggerProviderMqttProvider = LiveVehicleTriggerProviderMqtt_Factory.create(
        provideLiveVehicleApi$app_muensterReleaseProvider);

    // The cached vehicle filter controller needs
    // provideTransportLinesApi$app_muensterReleaseProvider, which is assigned before this method.
    this.provideVehicleFilterController$app_muensterReleaseProvider =
        DoubleCheck.provider(VehicleFilterDomainModule_ProvideVehicleFilterController$app_muensterReleaseFactory.create(vehicleFilterDomainModuleParam, provideApplicationContext$app_muensterReleaseProvider, provideTransportLinesApi$app_muensterReleaseProvider, provideSchedulerProvider));

    // Network observable with no other dependencies. It is cached, so live vehicle updates and
    // anything else using it observe a single instance.
    this.provideNetworkObservable$app_muensterReleaseProvider =
        DoubleCheck.provider(RootModule_ProvideNetworkObservable$app_muensterReleaseFactory.create(rootModuleParam));

    // The fallback trigger comes from a fresh factory with no dependencies and is unscoped. The
    // MQTT trigger comes from the unscoped provider above. The argument order follows the factory:
    // fallback, MQTT, filter controller, API, network, scheduler.
    this.liveVehicleRepositoryImplProvider = LiveVehicleRepositoryImpl_Factory.create(
        LiveVehicleTriggerProviderFallback_Factory.create(),
        liveVehicleTriggerProviderMqttProvider,
        provideVehicleFilterController$app_muensterReleaseProvider,
        provideLiveVehicleApi$app_muensterReleaseProvider,
        provideNetworkObservable$app_muensterReleaseProvider,
        provideSchedulerProvider);

    this.provideLiveVehicleRepository$app_muensterReleaseProvider = DoubleCheck.provider(LiveVehicleDomainModule_ProvideLiveVehicleRepository$app_muensterReleaseFactory.create(liveVehicleDomainModuleParam, liveVehicleRepositoryImplProvider));

    this.provideMapFilterApi$app_muensterReleaseProvider = DoubleCheck.provider(VehicleFilterDomainModule_ProvideMapFilterApi$app_muensterReleaseFactory.create(vehicleFilterDomainModuleParam, provideRetrofitProvider));

    // The map filter repository is cached on line 520 before map objects capture it on line 524.
    // The same filter state is therefore shared.
    this.mapFilterRepositoryImplProvider = MapFilterRepositoryImpl_Factory.create(
        provideApplicationContext$app_muensterReleaseProvider,
        provideMapFilterApi$app_muensterReleaseProvider,
        provideSchedulerProvider);

    this.provideMapFilterRepository$app_muensterReleaseProvider = DoubleCheck.provider(VehicleFilterDomainModule_ProvideMapFilterRepository$app_muensterReleaseFactory.create(vehicleFilterDomainModuleParam, mapFilterRepositoryImplProvider));

    this.provideMapObjectApi$app_muensterReleaseProvider = DoubleCheck.provider(MapObjectsDomainModule_ProvideMapObjectApi$app_muensterReleaseFactory.create(mapObjectsDomainModuleParam, provideRetrofitProvider));

    // Cached directly, with no module wrapper.
    this.mapObjectRepositoryProvider = DoubleCheck.provider(MapObjectRepository_Factory.create(
        provideMapObjectApi$app_muensterReleaseProvider,
        provideMapFilterRepository$app_muensterReleaseProvider,
        provideSchedulerProvider));

    this.provideAvailabilityApi$app_muensterReleaseProvider = DoubleCheck.provider(MapAvailabilityDomainModule_ProvideAvailabilityApi$app_muensterReleaseFactory.create(mapAvailabilityDomainModuleParam, provideRetrofitProvider));

    this.availabilityRepositoryImplProvider = AvailabilityRepositoryImpl_Factory.create(
        provideAvailabilityApi$app_muensterReleaseProvider,
        provideSchedulerProvider);

    this.provideAvailabilityRepository$app_muensterReleaseProvider =
        DoubleCheck.provider(MapAvailabilityDomainModule_ProvideAvailabilityRepository$app_muensterReleaseFactory.create(mapAvailabilityDomainModuleParam, availabilityRepositoryImplProvider));

    // Cached. The renderer is created once and reused by the cached map object extension on line
    // 541.
    this.markerRendererProvider = DoubleCheck.provider(MarkerRenderer_Factory.create(
        provideApplicationContext$app_muensterReleaseProvider));

    this.mapObjectExtensionProvider = DoubleCheck.provider(MapObjectExtension_Factory.create(markerRendererProvider));

    // HtmlViewRepositoryImpl_Factory.create() is inline and unscoped. The root module wrapper
    // caches whatever it returns.
    this.provideHtmlViewRepository$app_muensterReleaseProvider =
        DoubleCheck.provider(RootModule_ProvideHtmlViewRepository$app_muensterReleaseFactory.create(rootModuleParam, HtmlViewRepositoryImpl_Factory.create()));

    // provideRouteRepository$app_muensterReleaseProvider must be assigned before this method. The
    // radar repository on line 552 captures it too.
    this.routeDetailRepositoryImplProvider = RouteDetailRepositoryImpl_Factory.create(
        provideRouteRepository$app_muensterReleaseProvider);

    this.provideRouteDetailRepository$app_muensterReleaseProvider =
        DoubleCheck.provider(RouteDomainModule_ProvideRouteDetailRepository$app_muensterReleaseFactory.create(routeDomainModuleParam, routeDetailRepositoryImplProvider));

    this.busRadarRepositoryImplProvider = BusRadarRepositoryImpl_Factory.create(provideBusRepository$app_muensterReleaseProvider, provideRouteRepository$app_muensterReleaseProvider, provideSchedulerProvider);
    this.provideBusRadarRepositoryProvider = DoubleCheck.provider(BusRadarDomainModule_ProvideBusRadarRepositoryFactory.create(busRadarDomainModuleParam, busRadarRepositoryImplProvider));

    // The route API is built from the shared Retrofit builder, the OkHttp builder and the base
    // Moshi, not from provideRetrofitProvider. Its client settings come from those builders.
    this.provideRouteApiProvider = DoubleCheck.provider(BusTypeDomain_ProvideRouteApiFactory.create(busTypeDomainParam, provideRetrofitBuilderProvider, provideOkHttpClientBuilderProvider, provideMoshiProvider));

    this.busTypeRepositoryImplProvider = BusTypeRepositoryImpl_Factory.create(provideRouteApiProvider, provideSchedulerProvider);

    this.provideBusTypeRepositoryProvider = DoubleCheck.provider(BusTypeDomain_ProvideBusTypeRepositoryFactory.create(busTypeDomainParam, busTypeRepositoryImplProvider));

    // A fourth API on the shared MRR Retrofit client. It is placed after line 397 because the
    // repository that uses it also needs the session.
    this.provideAvailableBike$app_muensterReleaseProvider = DoubleCheck.provider(MrrWebServiceModule_ProvideAvailableBike$app_muensterReleaseFactory.create(mrrWebServiceModuleParam, provideRootRetrofitClientProvider));

    this.availableBikeRepositoryImplProvider = AvailableBikeRepositoryImpl_Factory.create(provideAvailableBike$app_muensterReleaseProvider, provideMrrUserSessionRepository$app_muensterReleaseProvider, provideSchedulerProvider);

    this.provideAvailableBikeRepository$app_muensterReleaseProvider = DoubleCheck.provider(MrrDomainModule_ProvideAvailableBikeRepository$app_muensterReleaseFactory.create(mrrDomainModuleParam, availableBikeRepositoryImplProvider));

    // Car sharing uses the general Retrofit client and the last known location.
    this.provideCarSharingApiProvider = DoubleCheck.provider(CarSharingDomainModule_ProvideCarSharingApiFactory.create(carSharingDomainModuleParam, provideRetrofitProvider));

    this.carSharingRepositoryImplProvider = CarSharingRepositoryImpl_Factory.create(provideCarSharingApiProvider, provideLastLocationRepositoryProvider, provideSchedulerProvider);
    this.provideCarSharingRepositoryProvider = DoubleCheck.provider(CarSharingDomainModule_ProvideCarSharingRepositoryFactory.create(carSharingDomainModuleParam, carSharingRepositoryImplProvider));

    this.provideLinePlanApiProvider = DoubleCheck.provider(LinePlanDomainModule_ProvideLinePlanApiFactory.create(linePlanDomainModuleParam, provideRetrofitProvider));

    this.linePlanRepositoryImplProvider = LinePlanRepositoryImpl_Factory.create(provideApplicationContext$app_muensterReleaseProvider, provideLinePlanApiProvider, provideSchedulerProvider);

    this.provideLinePlanRepositoryProvider = DoubleCheck.provider(LinePlanDomainModule_ProvideLinePlanRepositoryFactory.create(linePlanDomainModuleParam, linePlanRepositoryImplProvider));

    // Current info, both of its APIs, the traffic reports, disruptions and the HEAG reports use
    // provideMessagingRetrofitProvider. That provider is assigned before this method.
    this.provideCurrentInfoApiProvider = DoubleCheck.provider(CurrentInfoDomainModule_ProvideCurrentInfoApiFactory.create(currentInfoDomainModuleParam, provideMessagingRetrofitProvider));

    // A second API on the same messaging client. The current info repository on line 582 takes
    // both APIs.
    this.provideCurrentInfoSRSApiProvider = DoubleCheck.provider(CurrentInfoDomainModule_ProvideCurrentInfoSRSApiFactory.create(currentInfoDomainModuleParam, provideMessagingRetrofitProvider));

    this.currentInfoRepositoryImplProvider = CurrentInfoRepositoryImpl_Factory.create(provideCurrentInfoApiProvider, provideCurrentInfoSRSApiProvider, provideSchedulerProvider);
    this.provideCurrentInfoRepositoryProvider = DoubleCheck.provider(CurrentInfoDomainModule_ProvideCurrentInfoRepositoryFactory.create(currentInfoDomainModuleParam, currentInfoRepositoryImplProvider));

    this.provideTrafficReportApiProvider = DoubleCheck.provider(TrafficReportDomainModule_ProvideTrafficReportApiFactory.create(trafficReportDomainModuleParam, provideMessagingRetrofitProvider));

    this.trafficReportRepositoryImplProvider = TrafficReportRepositoryImpl_Factory.create(provideTrafficReportApiProvider, provideSchedulerProvider);

    this.provideTrafficReportRepositoryProvider = DoubleCheck.provider(TrafficReportDomainModule_ProvideTrafficReportRepositoryFactory.create(trafficReportDomainModuleParam, trafficReportRepositoryImplProvider));

    this.provideTrafficDisruptionApiProvider = DoubleCheck.provider(TrafficDisruptionDomainModule_ProvideTrafficDisruptionApiFactory.create(trafficDisruptionDomainModuleParam, provideMessagingRetrofitProvider));

    this.trafficDisruptionRepositoryImplProvider = TrafficDisruptionRepositoryImpl_Factory.create(provideTrafficDisruptionApiProvider, provideSchedulerProvider);
    this.provideTrafficDisruptionRepositoryProvider = DoubleCheck.provider(TrafficDisruptionDomainModule_ProvideTrafficDisruptionRepositoryFactory.create(trafficDisruptionDomainModuleParam, trafficDisruptionRepositoryImplProvider));

    this.provideHeagTrafficReportApiProvider = DoubleCheck.provider(HeagTrafficReportDomainModule_ProvideHeagTrafficReportApiFactory.create(heagTrafficReportDomainModuleParam, provideMessagingRetrofitProvider));

    this.heagTrafficReportRepositoryImplProvider = HeagTrafficReportRepositoryImpl_Factory.create(provideHeagTrafficReportApiProvider, provideSchedulerProvider);
    this.provideHeagTrafficReportRepositoryProvider = DoubleCheck.provider(HeagTrafficReportDomainModule_ProvideHeagTrafficReportRepositoryFactory.create(heagTrafficReportDomainModuleParam, heagTrafficReportRepositoryImplProvider));

    this.provideFeedbackApi$app_muensterReleaseProvider = DoubleCheck.provider(FeedbackDomainModule_ProvideFeedbackApi$app_muensterReleaseFactory.create(feedbackDomainModuleParam, provideRetrofitProvider));

    this.feedbackSenderImplProvider = FeedbackSenderImpl_Factory.create(provideFeedbackApi$app_muensterReleaseProvider, provideSchedulerProvider);
    this.provideFeedbackProvider$app_muensterReleaseProvider = DoubleCheck.provider(FeedbackDomainModule_ProvideFeedbackProvider$app_muensterReleaseFactory.create(feedbackDomainModuleParam, feedbackSenderImplProvider));

    this.provideHtmlContentApiProvider = DoubleCheck.provider(HtmlContentDomainModule_ProvideHtmlContentApiFactory.create(htmlContentDomainModuleParam, provideRetrofitProvider));

    this.htmlContentRepositoryImplProvider = HtmlContentRepositoryImpl_Factory.create(provideApplicationContext$app_muensterReleaseProvider, provideHtmlContentApiProvider, provideSchedulerProvider);

    this.provideHtmlContentRepositoryProvider = DoubleCheck.provider(HtmlContentDomainModule_ProvideHtmlContentRepositoryFactory.create(htmlContentDomainModuleParam, htmlContentRepositoryImplProvider));

    // FareCategoryRepositoryImpl_Factory.create() takes no dependencies. The fare module wrapper
    // caches the result.
    this.provideFareCategoryRepository$app_muensterReleaseProvider = DoubleCheck.provider(FareModule_ProvideFareCategoryRepository$app_muensterReleaseFactory.create(fareModuleParam, FareCategoryRepositoryImpl_Factory.create()));

    this.provideFileContentApiProvider = DoubleCheck.provider(FileContentDomainModule_ProvideFileContentApiFactory.create(fileContentDomainModuleParam, provideRetrofitProvider));

    this.fileContentRepositoryImplProvider = FileContentRepositoryImpl_Factory.create(provideApplicationContext$app_muensterReleaseProvider, provideFileContentApiProvider, provideSchedulerProvider);

    this.provideFileContentRepositoryProvider = DoubleCheck.provider(FileContentDomainModule_ProvideFileContentRepositoryFactory.create(fileContentDomainModuleParam, fileContentRepositoryImplProvider));

    this.provideDefectApi$app_muensterReleaseProvider = DoubleCheck.provider(DefectDetectorModule_ProvideDefectApi$app_muensterReleaseFactory.create(defectDetectorModuleParam, provideRetrofitProvider));

    // provideStationApi$app_muensterReleaseProvider is captured here and must be assigned before
    // this method.
    this.defectDetectorRepositoryImplProvider = DefectDetectorRepositoryImpl_Factory.create(provideApplicationContext$app_muensterReleaseProvider, provideStationApi$app_muensterReleaseProvider, provideDefectApi$app_muensterReleaseProvider, provideLastLocationRepositoryProvider, provideSchedulerProvider);
    this.provideDefectDetectorRepository$app_muensterReleaseProvider = DoubleCheck.provider(DefectDetectorModule_ProvideDefectDetectorRepository$app_muensterReleaseFactory.create(defectDetectorModuleParam, defectDetectorRepositoryImplProvider));

    // MRR registration has its own cached Retrofit, built from resources and the base Moshi. It is
    // separate from provideRootRetrofitClientProvider and provideRetrofitProvider, and is held in
    // provideRetrofitProvider2.
    this.provideRetrofitProvider2 = DoubleCheck.provider(MrrRegisterModule_ProvideRetrofitFactory.create(mrrRegisterModuleParam, provideResources$app_muensterReleaseProvider, provideMoshiProvider));

    // Must follow line 625, because it captures provideRetrofitProvider2.
    this.provideMrrRegisterApiProvider = DoubleCheck.provider(MrrRegisterModule_ProvideMrrRegisterApiFactory.create(mrrRegisterModuleParam, provideRetrofitProvider2));

    // Unscoped. It captures provideUserRepository$app_muensterReleaseProvider, which must be
    // assigned before this method, and the shared MRR session repository from line 397.
    this.mrrRegisterRepositoryImplProvider = MrrRegisterRepositoryImpl_Factory.create(
        provideResources$app_muensterReleaseProvider,
        provideMrrRegisterApiProvider,
        provideUserRepository$app_muensterReleaseProvider,
        provideSchedulerProvider,
        provideMrrUserSessionRepository$app_muensterReleaseProvider);
  }
}
