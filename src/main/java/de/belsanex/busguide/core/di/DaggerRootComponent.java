/*
 * Wires the app's object graph by hand out of javax.inject Provider objects. The Builder collects
 * module instances, supplies a default for every module left unset except the root module, and
 * passes them to the constructor. The constructor fills the root provider fields in three
 * initialize passes, each assigning a field only after the fields it reads. Most repositories come
 * in pairs: an uncached implementation factory, wrapped by a module binding that
 * DoubleCheck.provider caches for the whole component. The inject methods, and
 * ActivityComponentImpl with its nested ViewComponentImpl, take shared objects from these fields
 * and build a fresh presenter or helper on every call.
 */
package de.belsanex.busguide.core.di;

import android.app.NotificationManager;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.github.pwittchen.reactivenetwork.library.rx2.Connectivity;
import com.google.android.gms.location.LocationRequest;
import com.patloew.rxlocation.RxLocation;
import com.polidea.rxandroidble2.RxBleClient;
import com.squareup.moshi.Moshi;
import com.tbruyelle.rxpermissions3.RxPermissions;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import de.belsanex.busaccess.api.scanner.checklines.CheckLineApi;
import de.belsanex.busaccess.api.scanner.checklines.CheckLineRepository;
import de.belsanex.busaccess.api.scanner.checklines.CheckLineRepositoryImpl;
import de.belsanex.busaccess.api.scanner.checklines.CheckLineRepositoryImpl_Factory;
import de.belsanex.busaccess.api.sender.webApi.RequestApi;
import de.belsanex.busaccess.api.update.DownloadApi;
import de.belsanex.busaccess.api.update.UpdateApi;
import de.belsanex.busaccess.api.update.UpdateRepository;
import de.belsanex.busaccess.api.update.UpdateRepositoryImpl;
import de.belsanex.busaccess.api.update.UpdateRepositoryImpl_Factory;
import de.belsanex.busguide.Database;
import de.belsanex.busguide.accessibility.AccessibilityListFragment;
import de.belsanex.busguide.busaccess.BusDomainModule;
import de.belsanex.busguide.busaccess.BusDomainModule_ProvideBusRepository$app_muensterReleaseFactory;
import de.belsanex.busguide.busaccess.BusRepository;
import de.belsanex.busguide.busaccess.BusRepositoryImpl;
import de.belsanex.busguide.busaccess.BusRepositoryImpl_Factory;
import de.belsanex.busguide.busaccess.BusServicePresenter;
import de.belsanex.busguide.busaccess.error.DefaultBusErrorPresenter;
import de.belsanex.busguide.busaccess.error.DefaultBusErrorViewExtension;
import de.belsanex.busguide.carsharing.CarSharingAdapter;
import de.belsanex.busguide.carsharing.CarSharingApi;
import de.belsanex.busguide.carsharing.CarSharingDomainModule;
import de.belsanex.busguide.carsharing.CarSharingDomainModule_ProvideCarSharingApiFactory;
import de.belsanex.busguide.carsharing.CarSharingDomainModule_ProvideCarSharingRepositoryFactory;
import de.belsanex.busguide.carsharing.CarSharingFragment;
import de.belsanex.busguide.carsharing.CarSharingFragment_MembersInjector;
import de.belsanex.busguide.carsharing.CarSharingPresenter;
import de.belsanex.busguide.carsharing.CarSharingRepository;
import de.belsanex.busguide.carsharing.CarSharingRepositoryImpl;
import de.belsanex.busguide.carsharing.CarSharingRepositoryImpl_Factory;
import de.belsanex.busguide.contact.HeagContactFragment;
import de.belsanex.busguide.content.FileContentApi;
import de.belsanex.busguide.content.FileContentDomainModule;
import de.belsanex.busguide.content.FileContentDomainModule_ProvideFileContentApiFactory;
import de.belsanex.busguide.content.FileContentDomainModule_ProvideFileContentRepositoryFactory;
import de.belsanex.busguide.content.FileContentFragment;
import de.belsanex.busguide.content.FileContentFragment_MembersInjector;
import de.belsanex.busguide.content.FileContentRepository;
import de.belsanex.busguide.content.FileContentRepositoryImpl;
import de.belsanex.busguide.content.FileContentRepositoryImpl_Factory;
import de.belsanex.busguide.core.AppController;
import de.belsanex.busguide.core.AppController_MembersInjector;
import de.belsanex.busguide.core.ContainerFragment;
import de.belsanex.busguide.core.MainActivity;
import de.belsanex.busguide.core.MainActivity_MembersInjector;
import de.belsanex.busguide.core.StopRequestDialogActivity;
import de.belsanex.busguide.core.StopRequestDialogActivity_MembersInjector;
import de.belsanex.busguide.core.appnavigation.AppNavigator;
import de.belsanex.busguide.core.appnavigation.BottomNavigationViewExtension;
import de.belsanex.busguide.core.appnavigation.BottomNavigationViewExtension_Factory;
import de.belsanex.busguide.core.appnavigation.BottomNavigationViewRepository;
import de.belsanex.busguide.core.appnavigation.BottomNavigationViewRepositoryImpl;
import de.belsanex.busguide.core.appnavigation.BottomNavigationViewRepositoryImpl_Factory;
import de.belsanex.busguide.core.appnavigation.MoreInfoFragment;
import de.belsanex.busguide.core.appnavigation.MoreInfoFragment_MembersInjector;
import de.belsanex.busguide.core.appnavigation.TabDomainModule;
import de.belsanex.busguide.core.appnavigation.TabDomainModule_ProvideBottomNavigationViewRepository$app_muensterReleaseFactory;
import de.belsanex.busguide.core.appnavigation.TabDomainModule_ProvideTabProvider$app_muensterReleaseFactory;
import de.belsanex.busguide.core.appnavigation.TabProvider;
import de.belsanex.busguide.core.appnavigation.TabProviderImpl_Factory;
import de.belsanex.busguide.core.baseclasses.BaseActivity;
import de.belsanex.busguide.core.baseclasses.BaseActivity_MembersInjector;
import de.belsanex.busguide.core.baseclasses.UrlWebFragment;
import de.belsanex.busguide.core.domain.ConfigRepository;
import de.belsanex.busguide.core.domain.ConfigRepositoryImpl;
import de.belsanex.busguide.core.domain.ConfigRepositoryImpl_Factory;
import de.belsanex.busguide.core.domain.PreferencesRepository;
import de.belsanex.busguide.core.domain.PreferencesRepositoryImpl;
import de.belsanex.busguide.core.domain.PreferencesRepositoryImpl_Factory;
import de.belsanex.busguide.core.errorhandling.DefaultErrorPresenter;
import de.belsanex.busguide.core.errorhandling.DefaultErrorPresenter_Factory;
import de.belsanex.busguide.core.errorhandling.DefaultErrorViewExtension;
import de.belsanex.busguide.core.errorhandling.DefaultErrorViewExtension_Factory;
import de.belsanex.busguide.core.rx.SchedulerProvider;
import de.belsanex.busguide.core.srs.SrsWebServiceModule;
import de.belsanex.busguide.core.srs.SrsWebServiceModule_ProvideMessagingOkHttpClientBuilderFactory;
import de.belsanex.busguide.core.srs.SrsWebServiceModule_ProvideMessagingRetrofitBuilderFactory;
import de.belsanex.busguide.core.srs.SrsWebServiceModule_ProvideMessagingRetrofitFactory;
import de.belsanex.busguide.core.web.HtmlCodeWebFragment;
import de.belsanex.busguide.core.web.HtmlCodeWebFragment_MembersInjector;
import de.belsanex.busguide.core.web.HtmlViewPresenter;
import de.belsanex.busguide.core.web.HtmlViewRepository;
import de.belsanex.busguide.core.web.HtmlViewRepositoryImpl_Factory;
import de.belsanex.busguide.core.widgets.LocationSettingPresenter;
import de.belsanex.busguide.core.widgets.bottomsheet.BottomSheetExtension;
import de.belsanex.busguide.core.widgets.topbar.MapToolbarExtension;
import de.belsanex.busguide.culture.CultureFragment;
import de.belsanex.busguide.currentinfo.CurrentInfoApi;
import de.belsanex.busguide.currentinfo.CurrentInfoDomainModule;
import de.belsanex.busguide.currentinfo.CurrentInfoDomainModule_ProvideCurrentInfoApiFactory;
import de.belsanex.busguide.currentinfo.CurrentInfoDomainModule_ProvideCurrentInfoRepositoryFactory;
import de.belsanex.busguide.currentinfo.CurrentInfoDomainModule_ProvideCurrentInfoSRSApiFactory;
import de.belsanex.busguide.currentinfo.CurrentInfoFragment;
import de.belsanex.busguide.currentinfo.CurrentInfoListFragment;
import de.belsanex.busguide.currentinfo.CurrentInfoListFragment_MembersInjector;
import de.belsanex.busguide.currentinfo.CurrentInfoPresenter;
import de.belsanex.busguide.currentinfo.CurrentInfoRepository;
import de.belsanex.busguide.currentinfo.CurrentInfoRepositoryImpl;
import de.belsanex.busguide.currentinfo.CurrentInfoRepositoryImpl_Factory;
import de.belsanex.busguide.currentinfo.CurrentInfoSRSApi;
import de.belsanex.busguide.currentinfo.CurrentInfoSearchListFragment;
import de.belsanex.busguide.currentinfo.CurrentInfoSearchListFragment_MembersInjector;
import de.belsanex.busguide.defects.detail.DefectableStationFragment;
import de.belsanex.busguide.defects.detail.DefectableStationFragment_MembersInjector;
import de.belsanex.busguide.defects.detail.DefectableStationPresenter;
import de.belsanex.busguide.defects.detail.StationDeviceDetailFragment;
import de.belsanex.busguide.defects.detail.StationDeviceDetailFragment_MembersInjector;
import de.belsanex.busguide.defects.detail.StationDeviceDetailPresenter;
import de.belsanex.busguide.defects.detail.StationDeviceListFragment;
import de.belsanex.busguide.defects.detail.StationDeviceListFragment_MembersInjector;
import de.belsanex.busguide.defects.detail.StationDeviceListPresenter;
import de.belsanex.busguide.defects.di.DefectDetectorModule;
import de.belsanex.busguide.defects.di.DefectDetectorModule_ProvideDefectApi$app_muensterReleaseFactory;
import de.belsanex.busguide.defects.di.DefectDetectorModule_ProvideDefectDetectorRepository$app_muensterReleaseFactory;
import de.belsanex.busguide.defects.domain.DefectApi;
import de.belsanex.busguide.defects.domain.DefectDetectorRepository;
import de.belsanex.busguide.defects.domain.DefectDetectorRepositoryImpl;
import de.belsanex.busguide.defects.domain.DefectDetectorRepositoryImpl_Factory;
import de.belsanex.busguide.defects.list.DefectableStationAroundPresenter;
import de.belsanex.busguide.defects.list.DefectableStationListFragment;
import de.belsanex.busguide.defects.list.DefectableStationListFragment_MembersInjector;
import de.belsanex.busguide.defects.search.DefectableStationSearchFragment;
import de.belsanex.busguide.defects.search.DefectableStationSearchFragment_MembersInjector;
import de.belsanex.busguide.defects.search.DefectableStationSearchPresenter;
import de.belsanex.busguide.departure.DepartureApi;
import de.belsanex.busguide.departure.DepartureDomainModule;
import de.belsanex.busguide.departure.DepartureDomainModule_ProvideDepartureApi$app_muensterReleaseFactory;
import de.belsanex.busguide.departure.DepartureDomainModule_ProvideDepartureRepository$app_muensterReleaseFactory;
import de.belsanex.busguide.departure.DepartureMonitorFragment;
import de.belsanex.busguide.departure.DepartureMonitorFragment_MembersInjector;
import de.belsanex.busguide.departure.DepartureMonitorListFragment;
import de.belsanex.busguide.departure.DepartureMonitorListFragment_MembersInjector;
import de.belsanex.busguide.departure.DepartureMonitorLocationListFragment;
import de.belsanex.busguide.departure.DepartureMonitorLocationListFragment_MembersInjector;
import de.belsanex.busguide.departure.DepartureMonitorPresenter;
import de.belsanex.busguide.departure.DeparturePresenter;
import de.belsanex.busguide.departure.DepartureRepository;
import de.belsanex.busguide.departure.DepartureRepositoryImpl;
import de.belsanex.busguide.departure.DepartureRepositoryImpl_Factory;
import de.belsanex.busguide.departure.IntermediateStationListForRideFragment;
import de.belsanex.busguide.departure.IntermediateStationListForRideFragment_MembersInjector;
import de.belsanex.busguide.departure.IntermediateStationListForRideViewPagerFragment;
import de.belsanex.busguide.departure.StationAroundListFragment;
import de.belsanex.busguide.departure.StationAroundListFragment_MembersInjector;
import de.belsanex.busguide.departure.StationNearbyPresenter;
import de.belsanex.busguide.departure.waning.WarningsFragment;
import de.belsanex.busguide.fabric.CrashReportingTree;
import de.belsanex.busguide.fabric.FabricPresenter;
import de.belsanex.busguide.faq.FAQFragment;
import de.belsanex.busguide.feedback.FeedbackApi;
import de.belsanex.busguide.feedback.FeedbackDomainModule;
import de.belsanex.busguide.feedback.FeedbackDomainModule_ProvideFeedbackApi$app_muensterReleaseFactory;
import de.belsanex.busguide.feedback.FeedbackDomainModule_ProvideFeedbackProvider$app_muensterReleaseFactory;
import de.belsanex.busguide.feedback.FeedbackFragment;
import de.belsanex.busguide.feedback.FeedbackFragment_MembersInjector;
import de.belsanex.busguide.feedback.FeedbackSender;
import de.belsanex.busguide.feedback.FeedbackSenderImpl;
import de.belsanex.busguide.feedback.FeedbackSenderImpl_Factory;
import de.belsanex.busguide.flexibelmobile.FlexibelMobilFragment;
import de.belsanex.busguide.flexibelmobile.FlexibelMobilFragment_MembersInjector;
import de.belsanex.busguide.flexibelmobile.MetropolradRuhrFragment;
import de.belsanex.busguide.flexibelmobile.StadtMobilFragment;
import de.belsanex.busguide.ghe.GheFragment;
import de.belsanex.busguide.imprint.HtmlContentApi;
import de.belsanex.busguide.imprint.HtmlContentDomainModule;
import de.belsanex.busguide.imprint.HtmlContentDomainModule_ProvideHtmlContentApiFactory;
import de.belsanex.busguide.imprint.HtmlContentDomainModule_ProvideHtmlContentRepositoryFactory;
import de.belsanex.busguide.imprint.HtmlContentRepository;
import de.belsanex.busguide.imprint.HtmlContentRepositoryImpl;
import de.belsanex.busguide.imprint.HtmlContentRepositoryImpl_Factory;
import de.belsanex.busguide.imprint.ImprintEtsFragment;
import de.belsanex.busguide.imprint.ImprintEtsFragment_MembersInjector;
import de.belsanex.busguide.imprint.amcon.AmconImprintEtsFragment;
import de.belsanex.busguide.map.ErrorViewExtension;
import de.belsanex.busguide.map.ErrorViewExtension_Factory;
import de.belsanex.busguide.map.MapFragment;
import de.belsanex.busguide.map.MapFragment_MembersInjector;
import de.belsanex.busguide.map.availability.AvailabilityApi;
import de.belsanex.busguide.map.availability.AvailabilityRepository;
import de.belsanex.busguide.map.availability.AvailabilityRepositoryImpl;
import de.belsanex.busguide.map.availability.AvailabilityRepositoryImpl_Factory;
import de.belsanex.busguide.map.availability.MapAvailabilityDomainModule;
import de.belsanex.busguide.map.availability.MapAvailabilityDomainModule_ProvideAvailabilityApi$app_muensterReleaseFactory;
import de.belsanex.busguide.map.availability.MapAvailabilityDomainModule_ProvideAvailabilityRepository$app_muensterReleaseFactory;
import de.belsanex.busguide.map.livevehicles.LiveVehicleAnimator;
import de.belsanex.busguide.map.livevehicles.LiveVehicleAnimator_Factory;
import de.belsanex.busguide.map.livevehicles.LiveVehicleApi;
import de.belsanex.busguide.map.livevehicles.LiveVehicleDomainModule;
import de.belsanex.busguide.map.livevehicles.LiveVehicleDomainModule_ProvideLiveVehicleApi$app_muensterReleaseFactory;
import de.belsanex.busguide.map.livevehicles.LiveVehicleDomainModule_ProvideLiveVehicleRepository$app_muensterReleaseFactory;
import de.belsanex.busguide.map.livevehicles.LiveVehiclePresenter;
import de.belsanex.busguide.map.livevehicles.LiveVehiclePresenter_Factory;
import de.belsanex.busguide.map.livevehicles.LiveVehicleRenderer;
import de.belsanex.busguide.map.livevehicles.LiveVehicleRenderer_Factory;
import de.belsanex.busguide.map.livevehicles.LiveVehicleRepository;
import de.belsanex.busguide.map.livevehicles.LiveVehicleRepositoryImpl;
import de.belsanex.busguide.map.livevehicles.LiveVehicleRepositoryImpl_Factory;
import de.belsanex.busguide.map.livevehicles.LiveVehicleTriggerProviderFallback_Factory;
import de.belsanex.busguide.map.livevehicles.LiveVehicleTriggerProviderMqtt;
import de.belsanex.busguide.map.livevehicles.LiveVehicleTriggerProviderMqtt_Factory;
import de.belsanex.busguide.map.livevehicles.LiveVehicleViewExtension;
import de.belsanex.busguide.map.livevehicles.LiveVehicleViewExtension_Factory;
import de.belsanex.busguide.map.maplayer.MapLayerApi;
import de.belsanex.busguide.map.maplayer.MapLayerDomainModule;
import de.belsanex.busguide.map.maplayer.MapLayerDomainModule_ProvideMapLayerApi$app_muensterReleaseFactory;
import de.belsanex.busguide.map.maplayer.MapLayerDomainModule_ProvideMapLayerRepository$app_muensterReleaseFactory;
import de.belsanex.busguide.map.maplayer.MapLayerDomainModule_ProvideMapLayerRepositoryV1$app_muensterReleaseFactory;
import de.belsanex.busguide.map.maplayer.MapLayerListFragment;
import de.belsanex.busguide.map.maplayer.MapLayerListFragment_MembersInjector;
import de.belsanex.busguide.map.maplayer.MapLayerPresenter;
import de.belsanex.busguide.map.maplayer.MapLayerProvider;
import de.belsanex.busguide.map.maplayer.MapLayerRepository;
import de.belsanex.busguide.map.maplayer.MapLayerRepositoryImpl;
import de.belsanex.busguide.map.maplayer.MapLayerRepositoryImpl_Factory;
import de.belsanex.busguide.map.maplayer.MapLayerRepositoryV1;
import de.belsanex.busguide.map.maplayer.MapLayerRepositoryV1Impl;
import de.belsanex.busguide.map.maplayer.MapLayerRepositoryV1Impl_Factory;
import de.belsanex.busguide.map.maplayer.MapViewExtension;
import de.belsanex.busguide.map.mapobjects.CustomMarkerPresenter;
import de.belsanex.busguide.map.mapobjects.MapObjectApi;
import de.belsanex.busguide.map.mapobjects.MapObjectExtension;
import de.belsanex.busguide.map.mapobjects.MapObjectExtension_Factory;
import de.belsanex.busguide.map.mapobjects.MapObjectInfoWindowAdapter;
import de.belsanex.busguide.map.mapobjects.MapObjectPresenter;
import de.belsanex.busguide.map.mapobjects.MapObjectPresenter_Factory;
import de.belsanex.busguide.map.mapobjects.MapObjectRepository;
import de.belsanex.busguide.map.mapobjects.MapObjectRepository_Factory;
import de.belsanex.busguide.map.mapobjects.MapObjectsDomainModule;
import de.belsanex.busguide.map.mapobjects.MapObjectsDomainModule_ProvideMapObjectApi$app_muensterReleaseFactory;
import de.belsanex.busguide.map.mapobjects.MarkerImageLoader;
import de.belsanex.busguide.map.mapobjects.MarkerRenderer;
import de.belsanex.busguide.map.mapobjects.MarkerRenderer_Factory;
import de.belsanex.busguide.map.vehiclefilter.FilterRepository;
import de.belsanex.busguide.map.vehiclefilter.MapFilterApi;
import de.belsanex.busguide.map.vehiclefilter.MapFilterFragment;
import de.belsanex.busguide.map.vehiclefilter.MapFilterFragment_MembersInjector;
import de.belsanex.busguide.map.vehiclefilter.MapFilterPresenter;
import de.belsanex.busguide.map.vehiclefilter.MapFilterRepository;
import de.belsanex.busguide.map.vehiclefilter.MapFilterRepositoryImpl;
import de.belsanex.busguide.map.vehiclefilter.MapFilterRepositoryImpl_Factory;
import de.belsanex.busguide.map.vehiclefilter.TransportLinesApi;
import de.belsanex.busguide.map.vehiclefilter.VehicleFilterDomainModule;
import de.belsanex.busguide.map.vehiclefilter.VehicleFilterDomainModule_ProvideMapFilterApi$app_muensterReleaseFactory;
import de.belsanex.busguide.map.vehiclefilter.VehicleFilterDomainModule_ProvideMapFilterRepository$app_muensterReleaseFactory;
import de.belsanex.busguide.map.vehiclefilter.VehicleFilterDomainModule_ProvidePushFilterController$app_muensterReleaseFactory;
import de.belsanex.busguide.map.vehiclefilter.VehicleFilterDomainModule_ProvideTransportLinesApi$app_muensterReleaseFactory;
import de.belsanex.busguide.map.vehiclefilter.VehicleFilterDomainModule_ProvideVehicleFilterController$app_muensterReleaseFactory;
import de.belsanex.busguide.map.vehiclefilter.VehicleFilterFragment;
import de.belsanex.busguide.map.vehiclefilter.VehicleFilterFragment_MembersInjector;
import de.belsanex.busguide.map.vehicleroutes.VehicleRoutesPresenter;
import de.belsanex.busguide.messageoftheday.ActivityLifecycleService;
import de.belsanex.busguide.messageoftheday.MessageOfTheDayActivity;
import de.belsanex.busguide.messageoftheday.MessageOfTheDayActivity_MembersInjector;
import de.belsanex.busguide.messageoftheday.MessageOfTheDayApi;
import de.belsanex.busguide.messageoftheday.MessageOfTheDayDomainModule;
import de.belsanex.busguide.messageoftheday.MessageOfTheDayDomainModule_ProvideMessageOfTheDayApiFactory;
import de.belsanex.busguide.messageoftheday.MessageOfTheDayDomainModule_ProvideMessageOfTheDayRepositoryFactory;
import de.belsanex.busguide.messageoftheday.MessageOfTheDayPresenter;
import de.belsanex.busguide.messageoftheday.MessageOfTheDayRepository;
import de.belsanex.busguide.messageoftheday.MessageOfTheDayRepositoryImpl;
import de.belsanex.busguide.messageoftheday.MessageOfTheDayRepositoryImpl_Factory;
import de.belsanex.busguide.messaging.MessagingActivity;
import de.belsanex.busguide.messaging.MessagingFragment;
import de.belsanex.busguide.messaging.MessagingFragment_MembersInjector;
import de.belsanex.busguide.messaging.MessagingSettingFragment;
import de.belsanex.busguide.messaging.MessagingSettingFragment_MembersInjector;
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
import de.belsanex.busguide.messaging.presenter.MessagingPresenter;
import de.belsanex.busguide.messaging.presenter.MessagingSettingPresenter;
import de.belsanex.busguide.mrr.MrrDashBoardPresenter;
import de.belsanex.busguide.mrr.MrrDashboardFragment;
import de.belsanex.busguide.mrr.MrrDashboardFragment_MembersInjector;
import de.belsanex.busguide.mrr.MrrListFragment;
import de.belsanex.busguide.mrr.MrrListFragment_MembersInjector;
import de.belsanex.busguide.mrr.MrrRegisterFragment;
import de.belsanex.busguide.mrr.MrrRegisterFragment_MembersInjector;
import de.belsanex.busguide.mrr.MrrRegisterPresenter;
import de.belsanex.busguide.mrr.available.AvailableBikeApi;
import de.belsanex.busguide.mrr.available.AvailableBikeFragment;
import de.belsanex.busguide.mrr.available.AvailableBikeFragment_MembersInjector;
import de.belsanex.busguide.mrr.available.AvailableBikePresenter;
import de.belsanex.busguide.mrr.available.AvailableBikeRepository;
import de.belsanex.busguide.mrr.available.AvailableBikeRepositoryImpl;
import de.belsanex.busguide.mrr.available.AvailableBikeRepositoryImpl_Factory;
import de.belsanex.busguide.mrr.booking.BookingApi;
import de.belsanex.busguide.mrr.booking.BookingDetailActivity;
import de.belsanex.busguide.mrr.booking.BookingDetailActivity_MembersInjector;
import de.belsanex.busguide.mrr.booking.BookingDetailPresenter;
import de.belsanex.busguide.mrr.booking.BookingRepository;
import de.belsanex.busguide.mrr.booking.BookingRepositoryImpl;
import de.belsanex.busguide.mrr.booking.BookingRepositoryImpl_Factory;
import de.belsanex.busguide.mrr.booking.BookingResultActivity;
import de.belsanex.busguide.mrr.booking.BookingResultActivity_MembersInjector;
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
import de.belsanex.busguide.mrr.errorhanding.HttpErrorInterceptor;
import de.belsanex.busguide.mrr.mybike.MyBikeApi;
import de.belsanex.busguide.mrr.mybike.MyBikeRepository;
import de.belsanex.busguide.mrr.mybike.MyBikeRepositoryImpl;
import de.belsanex.busguide.mrr.mybike.MyBikeRepositoryImpl_Factory;
import de.belsanex.busguide.mrr.register.MrrRegisterApi;
import de.belsanex.busguide.mrr.register.MrrRegisterModule;
import de.belsanex.busguide.mrr.register.MrrRegisterModule_ProvideMrrRegisterApiFactory;
import de.belsanex.busguide.mrr.register.MrrRegisterModule_ProvideMrrRegisterRepositoryFactory;
import de.belsanex.busguide.mrr.register.MrrRegisterModule_ProvideRetrofitFactory;
import de.belsanex.busguide.mrr.register.MrrRegisterRepository;
import de.belsanex.busguide.mrr.register.MrrRegisterRepositoryImpl;
import de.belsanex.busguide.mrr.register.MrrRegisterRepositoryImpl_Factory;
import de.belsanex.busguide.mrr.returnbike.ReturnBikeActivity;
import de.belsanex.busguide.mrr.returnbike.ReturnBikeActivity_MembersInjector;
import de.belsanex.busguide.mrr.returnbike.ReturnBikePresenter;
import de.belsanex.busguide.mrr.user.MrrLoginFragment;
import de.belsanex.busguide.mrr.user.MrrLoginFragment_MembersInjector;
import de.belsanex.busguide.mrr.user.MrrSessionApi;
import de.belsanex.busguide.mrr.user.MrrUserSessionPresenter;
import de.belsanex.busguide.mrr.user.MrrUserSessionRepository;
import de.belsanex.busguide.mrr.user.MrrUserSessionRepositoryImpl;
import de.belsanex.busguide.mrr.user.MrrUserSessionRepositoryImpl_Factory;
import de.belsanex.busguide.navigation.BusNotificationPresenter;
import de.belsanex.busguide.navigation.BusNotificationPresenter_Factory;
import de.belsanex.busguide.navigation.IntermediateStationRouteListFragment;
import de.belsanex.busguide.navigation.MockLocationProvider;
import de.belsanex.busguide.navigation.MockLocationProvider_Factory;
import de.belsanex.busguide.navigation.NavigationRepository;
import de.belsanex.busguide.navigation.NavigationRepositoryImpl_Factory;
import de.belsanex.busguide.navigation.NavigationSettingPreferences;
import de.belsanex.busguide.navigation.RouteController;
import de.belsanex.busguide.navigation.RouteController_Factory;
import de.belsanex.busguide.navigation.RouteFragment;
import de.belsanex.busguide.navigation.RouteFragment_MembersInjector;
import de.belsanex.busguide.navigation.RouteService;
import de.belsanex.busguide.navigation.RouteService_MembersInjector;
import de.belsanex.busguide.navigation.WalkwayController;
import de.belsanex.busguide.navigation.WalkwayController_Factory;
import de.belsanex.busguide.navigation.WalkwayNavigationActivity;
import de.belsanex.busguide.navigation.WalkwayNavigationActivity_MembersInjector;
import de.belsanex.busguide.navigation.WalkwayNavigationPresenter;
import de.belsanex.busguide.navigation.bluetooth.MatchRouteApi;
import de.belsanex.busguide.navigation.bluetooth.MatchRouteRepository;
import de.belsanex.busguide.navigation.bluetooth.MatchRouteRepositoryImpl;
import de.belsanex.busguide.navigation.bluetooth.MatchRouteRepositoryImpl_Factory;
import de.belsanex.busguide.navigation.bluetooth.NavigationDomain;
import de.belsanex.busguide.navigation.bluetooth.NavigationDomain_ProvideMatchRouteApi$app_muensterReleaseFactory;
import de.belsanex.busguide.navigation.bluetooth.NavigationDomain_ProvideMatchRouteRepository$app_muensterReleaseFactory;
import de.belsanex.busguide.netplan.LinePlanApi;
import de.belsanex.busguide.netplan.LinePlanDomainModule;
import de.belsanex.busguide.netplan.LinePlanDomainModule_ProvideLinePlanApiFactory;
import de.belsanex.busguide.netplan.LinePlanDomainModule_ProvideLinePlanRepositoryFactory;
import de.belsanex.busguide.netplan.LinePlanFragment;
import de.belsanex.busguide.netplan.LinePlanFragment_MembersInjector;
import de.belsanex.busguide.netplan.LinePlanPresenter;
import de.belsanex.busguide.netplan.LinePlanRepository;
import de.belsanex.busguide.netplan.LinePlanRepositoryImpl;
import de.belsanex.busguide.netplan.LinePlanRepositoryImpl_Factory;
import de.belsanex.busguide.radar.BleSettingPresenter;
import de.belsanex.busguide.radar.BusRadarDomainModule;
import de.belsanex.busguide.radar.BusRadarDomainModule_ProvideBusRadarRepositoryFactory;
import de.belsanex.busguide.radar.BusRadarFragment;
import de.belsanex.busguide.radar.BusRadarFragment_MembersInjector;
import de.belsanex.busguide.radar.BusRadarPresenter;
import de.belsanex.busguide.radar.BusRadarRepository;
import de.belsanex.busguide.radar.BusRadarRepositoryImpl;
import de.belsanex.busguide.radar.BusRadarRepositoryImpl_Factory;
import de.belsanex.busguide.radar.BusTypeApi;
import de.belsanex.busguide.radar.BusTypeDomain;
import de.belsanex.busguide.radar.BusTypeDomain_ProvideBusTypeRepositoryFactory;
import de.belsanex.busguide.radar.BusTypeDomain_ProvideRouteApiFactory;
import de.belsanex.busguide.radar.BusTypeRepository;
import de.belsanex.busguide.radar.BusTypeRepositoryImpl;
import de.belsanex.busguide.radar.BusTypeRepositoryImpl_Factory;
import de.belsanex.busguide.rater.RatingPresenter;
import de.belsanex.busguide.rentalbikes.DasDiesPriceListFragment;
import de.belsanex.busguide.rentalbikes.NextBikePriceListFragment;
import de.belsanex.busguide.rentalbikes.RentalBikeApi;
import de.belsanex.busguide.rentalbikes.RentalBikeAvailableFragment;
import de.belsanex.busguide.rentalbikes.RentalBikeAvailableFragment_MembersInjector;
import de.belsanex.busguide.rentalbikes.RentalBikeDomainModule;
import de.belsanex.busguide.rentalbikes.RentalBikeDomainModule_ProvideRentalBikeApi$app_muensterReleaseFactory;
import de.belsanex.busguide.rentalbikes.RentalBikeDomainModule_ProvideRentalBikeRepository$app_muensterReleaseFactory;
import de.belsanex.busguide.rentalbikes.RentalBikeFragment;
import de.belsanex.busguide.rentalbikes.RentalBikeFragment_MembersInjector;
import de.belsanex.busguide.rentalbikes.RentalBikePresenter;
import de.belsanex.busguide.rentalbikes.RentalBikeRepository;
import de.belsanex.busguide.rentalbikes.RentalBikeRepositoryImpl;
import de.belsanex.busguide.rentalbikes.RentalBikeRepositoryImpl_Factory;
import de.belsanex.busguide.routeselection.a2b.A2bApi;
import de.belsanex.busguide.routeselection.a2b.A2bDomainModule;
import de.belsanex.busguide.routeselection.a2b.A2bDomainModule_ProvideA2bApi$app_muensterReleaseFactory;
import de.belsanex.busguide.routeselection.a2b.A2bDomainModule_ProvideA2bRepository$app_muensterReleaseFactory;
import de.belsanex.busguide.routeselection.a2b.A2bRepository;
import de.belsanex.busguide.routeselection.a2b.A2bRepositoryImpl;
import de.belsanex.busguide.routeselection.a2b.A2bRepositoryImpl_Factory;
import de.belsanex.busguide.routeselection.deeplink.DeepLinkDummyActivity;
import de.belsanex.busguide.routeselection.deeplink.DeepLinkDummyActivity_MembersInjector;
import de.belsanex.busguide.routeselection.deeplink.DeepLinkPresenter;
import de.belsanex.busguide.routeselection.deeplink.DeepLinkRepository;
import de.belsanex.busguide.routeselection.deeplink.DeepLinkRepositoryImpl;
import de.belsanex.busguide.routeselection.deeplink.DeepLinkRepositoryImpl_Factory;
import de.belsanex.busguide.routeselection.detail.IntermediateStationListFragment;
import de.belsanex.busguide.routeselection.detail.IntermediateStationListFragment_MembersInjector;
import de.belsanex.busguide.routeselection.detail.IntermediateStationMapDetailFragment;
import de.belsanex.busguide.routeselection.detail.IntermediateStationMapDetailFragment_MembersInjector;
import de.belsanex.busguide.routeselection.detail.IntermediateStationMapFragment;
import de.belsanex.busguide.routeselection.detail.IntermediateStationMapFragment_MembersInjector;
import de.belsanex.busguide.routeselection.detail.IntermediateStationTabFragment;
import de.belsanex.busguide.routeselection.detail.PartialRouteListAdapter;
import de.belsanex.busguide.routeselection.detail.RouteDetailMapFragment;
import de.belsanex.busguide.routeselection.detail.RouteDetailMapFragment_MembersInjector;
import de.belsanex.busguide.routeselection.detail.WalkwayMapFragment;
import de.belsanex.busguide.routeselection.detail.WalkwayMapFragment_MembersInjector;
import de.belsanex.busguide.routeselection.detail.WalkwayMapPresenter;
import de.belsanex.busguide.routeselection.detail.v1list.RouteDetailFragment;
import de.belsanex.busguide.routeselection.detail.v1list.RouteDetailFragment_MembersInjector;
import de.belsanex.busguide.routeselection.detail.v2map.DrawHelperProvider;
import de.belsanex.busguide.routeselection.detail.v2map.MapViewPagerFragment;
import de.belsanex.busguide.routeselection.detail.v2map.MapViewPagerFragment_MembersInjector;
import de.belsanex.busguide.routeselection.detail.v2map.MapViewPagerListFragment;
import de.belsanex.busguide.routeselection.detail.v2map.MapViewPagerListFragment_MembersInjector;
import de.belsanex.busguide.routeselection.detail.v2map.PartialDetailPresenter;
import de.belsanex.busguide.routeselection.detail.v2map.PartialRoutePresenter;
import de.belsanex.busguide.routeselection.detail.v2map.RouteDetailRepository;
import de.belsanex.busguide.routeselection.detail.v2map.RouteDetailRepositoryImpl;
import de.belsanex.busguide.routeselection.detail.v2map.RouteDetailRepositoryImpl_Factory;
import de.belsanex.busguide.routeselection.detail.v2map.RouteMapPresenter;
import de.belsanex.busguide.routeselection.detail.warning.PartialRouteWarningFragment;
import de.belsanex.busguide.routeselection.fare.FareCategoryRepository;
import de.belsanex.busguide.routeselection.fare.FareCategoryRepositoryImpl_Factory;
import de.belsanex.busguide.routeselection.fare.FareInfoListFragment;
import de.belsanex.busguide.routeselection.fare.FareInfoListFragment_MembersInjector;
import de.belsanex.busguide.routeselection.fare.FareInfoPresenter;
import de.belsanex.busguide.routeselection.fare.FareListFragment;
import de.belsanex.busguide.routeselection.fare.FareListFragment_MembersInjector;
import de.belsanex.busguide.routeselection.fare.FareModule;
import de.belsanex.busguide.routeselection.fare.FareModule_ProvideFareCategoryRepository$app_muensterReleaseFactory;
import de.belsanex.busguide.routeselection.fare.FarePresenter;
import de.belsanex.busguide.routeselection.list.RouteListFragment;
import de.belsanex.busguide.routeselection.list.RouteListFragment_MembersInjector;
import de.belsanex.busguide.routeselection.list.RouteListPresenter;
import de.belsanex.busguide.routeselection.list.vertical.CurrentTimeRepository;
import de.belsanex.busguide.routeselection.list.vertical.RouteVerticalListAdapter;
import de.belsanex.busguide.routeselection.model.FavoriteDestinationQueries;
import de.belsanex.busguide.routeselection.model.StationQueries;
import de.belsanex.busguide.routeselection.model.TripQueries;
import de.belsanex.busguide.routeselection.model.TripStationQueries;
import de.belsanex.busguide.routeselection.route.OriginalResponseRepository;
import de.belsanex.busguide.routeselection.route.OriginalResponseRepositoryImpl_Factory;
import de.belsanex.busguide.routeselection.route.RouteApi;
import de.belsanex.busguide.routeselection.route.RouteDomainModule;
import de.belsanex.busguide.routeselection.route.RouteDomainModule_ProvideOriginalResponseRepository$app_muensterReleaseFactory;
import de.belsanex.busguide.routeselection.route.RouteDomainModule_ProvideRouteApi$app_muensterReleaseFactory;
import de.belsanex.busguide.routeselection.route.RouteDomainModule_ProvideRouteDetailRepository$app_muensterReleaseFactory;
import de.belsanex.busguide.routeselection.route.RouteDomainModule_ProvideRouteOptionRepository$app_muensterReleaseFactory;
import de.belsanex.busguide.routeselection.route.RouteDomainModule_ProvideRouteRepository$app_muensterReleaseFactory;
import de.belsanex.busguide.routeselection.route.RouteOptionRepository;
import de.belsanex.busguide.routeselection.route.RouteOptionRepositoryImpl;
import de.belsanex.busguide.routeselection.route.RouteOptionRepositoryImpl_Factory;
import de.belsanex.busguide.routeselection.route.RouteRepository;
import de.belsanex.busguide.routeselection.route.RouteRepositoryImpl;
import de.belsanex.busguide.routeselection.route.RouteRepositoryImpl_Factory;
import de.belsanex.busguide.routeselection.search.SearchRouteFragment;
import de.belsanex.busguide.routeselection.search.SearchRouteFragment_MembersInjector;
import de.belsanex.busguide.routeselection.search.SearchRouteViewPresenter;
import de.belsanex.busguide.routeselection.search.SearchStationPresenter;
import de.belsanex.busguide.routeselection.search.SearchStationWithLocationListFragment;
import de.belsanex.busguide.routeselection.search.SearchStationWithLocationListFragment_MembersInjector;
import de.belsanex.busguide.routeselection.search.SearchStationWithNameFragment;
import de.belsanex.busguide.routeselection.search.SearchStationWithNameFragment_MembersInjector;
import de.belsanex.busguide.routeselection.search.SelectStationAsFavoriteFragment;
import de.belsanex.busguide.routeselection.search.SelectStationAsFavoriteFragment_MembersInjector;
import de.belsanex.busguide.routeselection.search.SelectStationFragment;
import de.belsanex.busguide.routeselection.search.SelectStationFragment_MembersInjector;
import de.belsanex.busguide.routeselection.search.SelectStationPresenter;
import de.belsanex.busguide.routeselection.search.SelectTripDateFragment;
import de.belsanex.busguide.routeselection.search.SelectTripDateFragment_MembersInjector;
import de.belsanex.busguide.routeselection.search.StationApi;
import de.belsanex.busguide.routeselection.search.StationDomainModule;
import de.belsanex.busguide.routeselection.search.StationDomainModule_ProvideStationApi$app_muensterReleaseFactory;
import de.belsanex.busguide.routeselection.search.StationDomainModule_ProvideStationRepository$app_muensterReleaseFactory;
import de.belsanex.busguide.routeselection.search.StationHistoryPresenter;
import de.belsanex.busguide.routeselection.search.StationRepository;
import de.belsanex.busguide.routeselection.search.StationRepositoryImpl;
import de.belsanex.busguide.routeselection.search.StationRepositoryImpl_Factory;
import de.belsanex.busguide.routeselection.search.v3.SearchRouteFragmentV3;
import de.belsanex.busguide.routeselection.search.v3.SearchRouteFragmentV3_MembersInjector;
import de.belsanex.busguide.routeselection.search.v3.TripPresenter;
import de.belsanex.busguide.routeselection.search.v3.TripRepository;
import de.belsanex.busguide.routeselection.search.v3.TripRepositoryImpl;
import de.belsanex.busguide.routeselection.search.v3.TripRepositoryImpl_Factory;
import de.belsanex.busguide.routeselection.search.v3.TripStationRepository;
import de.belsanex.busguide.routeselection.search.v3.TripStationRepositoryImpl;
import de.belsanex.busguide.routeselection.search.v3.TripStationRepositoryImpl_Factory;
import de.belsanex.busguide.routeselection.search.v3.destination.DestinationActivity;
import de.belsanex.busguide.routeselection.search.v3.destination.DestinationDetailFragment;
import de.belsanex.busguide.routeselection.search.v3.destination.DestinationDetailFragment_MembersInjector;
import de.belsanex.busguide.routeselection.search.v3.destination.DestinationDetailPresenter;
import de.belsanex.busguide.routeselection.search.v3.destination.DestinationMapFragment;
import de.belsanex.busguide.routeselection.search.v3.destination.DestinationMapFragment_MembersInjector;
import de.belsanex.busguide.routeselection.search.v3.destination.DestinationStationPresenter;
import de.belsanex.busguide.routeselection.search.v3.destination.DestinationStationSelectFragment;
import de.belsanex.busguide.routeselection.search.v3.destination.DestinationStationSelectFragment_MembersInjector;
import de.belsanex.busguide.routeselection.search.v3.destination.FavoriteDestinationRepository;
import de.belsanex.busguide.routeselection.search.v3.destination.FavoriteDestinationRepositoryImpl;
import de.belsanex.busguide.routeselection.search.v3.destination.FavoriteDestinationRepositoryImpl_Factory;
import de.belsanex.busguide.routeselection.search.v3.destination.SearchDestinationFragment;
import de.belsanex.busguide.routeselection.search.v3.destination.SearchDestinationFragment_MembersInjector;
import de.belsanex.busguide.routeselection.search.v3.di.SearchRouteDomainModule;
import de.belsanex.busguide.routeselection.search.v3.di.SearchRouteDomainModule_ProvideFavoriteDestinationRepository$app_muensterReleaseFactory;
import de.belsanex.busguide.routeselection.search.v3.di.SearchRouteDomainModule_ProvideStationRepository$app_muensterReleaseFactory;
import de.belsanex.busguide.routeselection.search.v3.di.SearchRouteDomainModule_ProvideTripStationRepository$app_muensterReleaseFactory;
import de.belsanex.busguide.routeselection.search.v3.di.TripDatabaseModule;
import de.belsanex.busguide.routeselection.search.v3.di.TripDatabaseModule_ProvideDatabaseFactory;
import de.belsanex.busguide.routeselection.search.v3.di.TripDatabaseModule_ProvideDatabaseHelperFactory;
import de.belsanex.busguide.routeselection.search.v3.di.TripDatabaseModule_ProvideFavoriteDestinationQueries$app_muensterReleaseFactory;
import de.belsanex.busguide.routeselection.search.v3.di.TripDatabaseModule_ProvideStationQueries$app_muensterReleaseFactory;
import de.belsanex.busguide.routeselection.search.v3.di.TripDatabaseModule_ProvideTripQueries$app_muensterReleaseFactory;
import de.belsanex.busguide.routeselection.search.v3.di.TripDatabaseModule_ProvideTripStationQueries$app_muensterReleaseFactory;
import de.belsanex.busguide.serviceinfo.ServiceInfoListFragment;
import de.belsanex.busguide.setting.SettingsFragment;
import de.belsanex.busguide.setting.SettingsFragment_MembersInjector;
import de.belsanex.busguide.setting.app.AppSettingAdapter;
import de.belsanex.busguide.setting.app.AppSettingsFragment;
import de.belsanex.busguide.setting.app.AppSettingsFragment_MembersInjector;
import de.belsanex.busguide.setting.app.push.FcmTokenGenerator_Factory;
import de.belsanex.busguide.setting.app.push.LineFilterPresenter;
import de.belsanex.busguide.setting.app.push.MyFirebaseMessagingService;
import de.belsanex.busguide.setting.app.push.MyFirebaseMessagingService_MembersInjector;
import de.belsanex.busguide.setting.app.push.PushApi;
import de.belsanex.busguide.setting.app.push.PushDomainModule;
import de.belsanex.busguide.setting.app.push.PushDomainModule_ProvidePushApiFactory;
import de.belsanex.busguide.setting.app.push.PushDomainModule_ProvidePushNotificationRepositoryFactory;
import de.belsanex.busguide.setting.app.push.PushDomainModule_ProvidePushSettingAcceptorFactory;
import de.belsanex.busguide.setting.app.push.PushDomainModule_ProvidePushSettingRepositoryFactory;
import de.belsanex.busguide.setting.app.push.PushMessagePresenter;
import de.belsanex.busguide.setting.app.push.PushNotificationRepository;
import de.belsanex.busguide.setting.app.push.PushNotificationRepositoryImpl_Factory;
import de.belsanex.busguide.setting.app.push.PushNotificationSettingPresenter;
import de.belsanex.busguide.setting.app.push.PushSettingAcceptor;
import de.belsanex.busguide.setting.app.push.PushSettingAcceptorImpl;
import de.belsanex.busguide.setting.app.push.PushSettingAcceptorImpl_Factory;
import de.belsanex.busguide.setting.app.push.PushSettingPresenter;
import de.belsanex.busguide.setting.app.push.PushSettingRepository;
import de.belsanex.busguide.setting.app.push.PushSettingRepositoryImpl;
import de.belsanex.busguide.setting.app.push.PushSettingRepositoryImpl_Factory;
import de.belsanex.busguide.setting.app.tab.SelectTabDialog;
import de.belsanex.busguide.setting.ride.RideSettingController;
import de.belsanex.busguide.setting.ride.RideSettingController_Factory;
import de.belsanex.busguide.setting.ride.RideSettingsFragment;
import de.belsanex.busguide.setting.ride.RideSettingsFragment_MembersInjector;
import de.belsanex.busguide.subscription.SubscriptionDetailFragment;
import de.belsanex.busguide.subscription.SubscriptionDetailFragment_MembersInjector;
import de.belsanex.busguide.subscription.SubscriptionLineFragment;
import de.belsanex.busguide.subscription.SubscriptionLineFragment_MembersInjector;
import de.belsanex.busguide.subscription.SubscriptionLineSearchFragment;
import de.belsanex.busguide.subscription.SubscriptionLineSearchFragment_MembersInjector;
import de.belsanex.busguide.subscription.SubscriptionListFragment;
import de.belsanex.busguide.subscription.SubscriptionListFragment_MembersInjector;
import de.belsanex.busguide.subscription.di.SubscriptionModule;
import de.belsanex.busguide.subscription.di.SubscriptionModule_ProvideSubscriptionApiFactory;
import de.belsanex.busguide.subscription.di.SubscriptionModule_ProvideSubscriptionLineRepositoryFactory;
import de.belsanex.busguide.subscription.di.SubscriptionModule_ProvideSubscriptionRepositoryFactory;
import de.belsanex.busguide.subscription.domain.repository.SubscriptionLineRepository;
import de.belsanex.busguide.subscription.domain.repository.SubscriptionLineRepositoryImpl;
import de.belsanex.busguide.subscription.domain.repository.SubscriptionLineRepositoryImpl_Factory;
import de.belsanex.busguide.subscription.domain.repository.SubscriptionRepository;
import de.belsanex.busguide.subscription.domain.repository.SubscriptionRepositoryImpl;
import de.belsanex.busguide.subscription.domain.repository.SubscriptionRepositoryImpl_Factory;
import de.belsanex.busguide.subscription.domain.webservice.SubscriptionApi;
import de.belsanex.busguide.subscription.presenter.SubscriptionDetailPresenter;
import de.belsanex.busguide.subscription.presenter.SubscriptionLinePresenter;
import de.belsanex.busguide.subscription.presenter.SubscriptionListPresenter;
import de.belsanex.busguide.tierscooter.TierScooterListFragment;
import de.belsanex.busguide.tierscooter.TierScooterListFragment_MembersInjector;
import de.belsanex.busguide.tierscooter.TierScooterVoucherFragment;
import de.belsanex.busguide.tierscooter.TierScooterVoucherFragment_MembersInjector;
import de.belsanex.busguide.tierscooter.di.TierScooterDomainModule;
import de.belsanex.busguide.tierscooter.di.TierScooterDomainModule_ProvideTierScooterApiFactory;
import de.belsanex.busguide.tierscooter.di.TierScooterDomainModule_ProvideTierScooterRepositoryFactory;
import de.belsanex.busguide.tierscooter.domain.repository.TierScooterRepository;
import de.belsanex.busguide.tierscooter.domain.repository.TierScooterRepositoryImpl;
import de.belsanex.busguide.tierscooter.domain.repository.TierScooterRepositoryImpl_Factory;
import de.belsanex.busguide.tierscooter.domain.webservice.TierScooterApi;
import de.belsanex.busguide.tierscooter.presenter.TierScooterPresenter;
import de.belsanex.busguide.trafficinfo.disruption.TrafficDisruptionApi;
import de.belsanex.busguide.trafficinfo.disruption.TrafficDisruptionDomainModule;
import de.belsanex.busguide.trafficinfo.disruption.TrafficDisruptionDomainModule_ProvideTrafficDisruptionApiFactory;
import de.belsanex.busguide.trafficinfo.disruption.TrafficDisruptionDomainModule_ProvideTrafficDisruptionRepositoryFactory;
import de.belsanex.busguide.trafficinfo.disruption.TrafficDisruptionListFragment;
import de.belsanex.busguide.trafficinfo.disruption.TrafficDisruptionListFragment_MembersInjector;
import de.belsanex.busguide.trafficinfo.disruption.TrafficDisruptionPresenter;
import de.belsanex.busguide.trafficinfo.disruption.TrafficDisruptionRepository;
import de.belsanex.busguide.trafficinfo.disruption.TrafficDisruptionRepositoryImpl;
import de.belsanex.busguide.trafficinfo.disruption.TrafficDisruptionRepositoryImpl_Factory;
import de.belsanex.busguide.trafficinfo.disruption.TrafficDisruptionSearchListFragment;
import de.belsanex.busguide.trafficinfo.disruption.TrafficDisruptionSearchListFragment_MembersInjector;
import de.belsanex.busguide.trafficinfo.report.heag.HeagTrafficReportApi;
import de.belsanex.busguide.trafficinfo.report.heag.HeagTrafficReportDomainModule;
import de.belsanex.busguide.trafficinfo.report.heag.HeagTrafficReportDomainModule_ProvideHeagTrafficReportApiFactory;
import de.belsanex.busguide.trafficinfo.report.heag.HeagTrafficReportDomainModule_ProvideHeagTrafficReportRepositoryFactory;
import de.belsanex.busguide.trafficinfo.report.heag.HeagTrafficReportListFragment;
import de.belsanex.busguide.trafficinfo.report.heag.HeagTrafficReportListFragment_MembersInjector;
import de.belsanex.busguide.trafficinfo.report.heag.HeagTrafficReportPresenter;
import de.belsanex.busguide.trafficinfo.report.heag.HeagTrafficReportRepository;
import de.belsanex.busguide.trafficinfo.report.heag.HeagTrafficReportRepositoryImpl;
import de.belsanex.busguide.trafficinfo.report.heag.HeagTrafficReportRepositoryImpl_Factory;
import de.belsanex.busguide.trafficinfo.report.heag.HeagTrafficReportSearchListFragment;
import de.belsanex.busguide.trafficinfo.report.heag.HeagTrafficReportSearchListFragment_MembersInjector;
import de.belsanex.busguide.trafficinfo.report.standard.TrafficReportApi;
import de.belsanex.busguide.trafficinfo.report.standard.TrafficReportDomainModule;
import de.belsanex.busguide.trafficinfo.report.standard.TrafficReportDomainModule_ProvideTrafficReportApiFactory;
import de.belsanex.busguide.trafficinfo.report.standard.TrafficReportDomainModule_ProvideTrafficReportRepositoryFactory;
import de.belsanex.busguide.trafficinfo.report.standard.TrafficReportListFragment;
import de.belsanex.busguide.trafficinfo.report.standard.TrafficReportListFragment_MembersInjector;
import de.belsanex.busguide.trafficinfo.report.standard.TrafficReportPresenter;
import de.belsanex.busguide.trafficinfo.report.standard.TrafficReportRepository;
import de.belsanex.busguide.trafficinfo.report.standard.TrafficReportRepositoryImpl;
import de.belsanex.busguide.trafficinfo.report.standard.TrafficReportRepositoryImpl_Factory;
import de.belsanex.busguide.trafficinfo.report.standard.TrafficReportSearchListFragment;
import de.belsanex.busguide.trafficinfo.report.standard.TrafficReportSearchListFragment_MembersInjector;
import de.belsanex.busguide.tutorial.MaterialTutorialActivity;
import de.belsanex.busguide.tutorial.MaterialTutorialActivity_MembersInjector;
import de.belsanex.busguide.tutorial.MaterialTutorialPresenter;
import de.belsanex.busguide.tutorial.TutorialDomainModule;
import de.belsanex.busguide.tutorial.TutorialDomainModule_ProvideTutorialRepositoryFactory;
import de.belsanex.busguide.tutorial.TutorialRepository;
import de.belsanex.busguide.tutorial.TutorialRepositoryImpl;
import de.belsanex.busguide.tutorial.TutorialRepositoryImpl_Factory;
import de.belsanex.busguide.utils.HeaderInterceptor_Factory;
import de.belsanex.busguide.utils.TtsPreferences;
import de.belsanex.busguide.validation.ValidationApi;
import de.belsanex.busguide.validation.ValidationDomainModule;
import de.belsanex.busguide.validation.ValidationDomainModule_ProvideValidationApiFactory;
import de.belsanex.busguide.validation.ValidationDomainModule_ProvideValidationRepositoryFactory;
import de.belsanex.busguide.validation.ValidationPresenter;
import de.belsanex.busguide.validation.ValidationRepository;
import de.belsanex.busguide.validation.ValidationRepositoryImpl;
import de.belsanex.busguide.validation.ValidationRepositoryImpl_Factory;
import de.belsanex.busguide.widget.departure.DepartureWidgetPresenter;
import de.belsanex.busguide.widget.departure.DepartureWidgetPresenter_Factory;
import de.belsanex.busguide.widget.departure.DepartureWidgetProvider;
import de.belsanex.busguide.widget.departure.DepartureWidgetProvider_MembersInjector;
import de.belsanex.busguide.widget.departure.DepartureWidgetRemoteViewsService;
import de.belsanex.busguide.widget.departure.DepartureWidgetRemoteViewsService_MembersInjector;
import de.belsanex.busguide.widget.departure.DepartureWidgetRepository;
import de.belsanex.busguide.widget.departure.DepartureWidgetRepositoryImpl;
import de.belsanex.busguide.widget.departure.DepartureWidgetRepositoryImpl_Factory;
import de.belsanex.busguide.widget.departure.di.DepartureWidgetModule;
import de.belsanex.busguide.widget.departure.di.DepartureWidgetModule_ProvideDepartureWidgetRepository$app_muensterReleaseFactory;
import de.torvero.ticketing.kit.user.domain.repository.UserRepository;
import de.torvero.ticketing.kit.user.domain.repository.UserSessionRepository;

import app.bus.scan.CheckLineWatcher;
import app.bus.scan.CheckLineWatcherFactory;
import app.bus.scan.parse.BusAdvertisementParser;
import app.bus.scan.parse.BusAdvertisementParserFactory;
import app.location.LocationSource;
import app.location.RxLocationSource;
import app.location.gps.di.GpsDomainModule;
import app.location.gps.di.LastLocationRepositoryFactory;
import app.location.gps.di.LocationUpdateRequestFactory;
import app.location.gps.di.RoutingLocationUpdateRequestFactory;
import app.location.gps.di.RxLocationFactory;
import app.location.gps.di.SingleLocationUpdateRequestFactory;
import app.location.gps.source.RxLocationSourceFactory;
import app.sender.BluetoothRequestSender;
import app.sender.RequestSenderFactory;
import app.zalvenia.BusScanner;
import app.zalvenia.BusScannerFactory;
import app.zalvenia.BusScannerImpl;
import app.zalvenia.di.ApiModule;
import app.zalvenia.di.CheckLineApiFactory;
import app.zalvenia.di.CheckLineRepositoryFactory;
import app.zalvenia.di.DownloadApiFactory;
import app.zalvenia.di.LocalRequestApiFactory;
import app.zalvenia.di.LocationClientFactory;
import app.zalvenia.di.RemoteRequestApiFactory;
import app.zalvenia.di.UpdateApiFactory;
import app.zalvenia.di.UpdateRepositoryFactory;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

// Provider fields of the root dependency graph: factories for the repositories, APIs,
// presenters and other services that the graph builds.
// Root dependency-injection component: wires fragments, views and presenters to their repositories.
/**
 * Root object graph of the app. Each Provider field is null until the constructor's initialize
 * steps have run, so no field may be read before construction finishes. The private factory
 * methods below build a fresh object on every call. Only what a Provider itself keeps decides
 * whether an instance is shared.
 *
 * Root object graph of the app. Each field holds a Provider. Fields wrapped by
 * DoubleCheck.provider hand out one shared instance for the component's lifetime; unwrapped
 * factory providers build a new object on every get().
 *
 * Root dependency graph. Each field holds a Provider. A plain factory builds a new instance on
 * every get(). A DoubleCheck.provider wrapper builds once, on the first get(), and then returns
 * that same instance for the life of this component.
 *
 * The core component that represents the application container.
 *
 * Root dependency graph for the app. Each Provider field is read through get() at the point of
 * use, so whether a repository is shared or rebuilt on each call depends on how that provider was
 * wrapped when it was assigned. The private factory methods below, by contrast, always construct a
 * fresh object per call.
 *
 * Dagger-style root component: each field below holds a provider for one application-wide
 * dependency. The nested ActivityComponentImpl and ViewComponentImpl read these fields directly,
 * so they are reachable from every view scope created under this root.
 *
 * Root dependency graph holding the application-wide providers. Inner components read these fields
 * directly, so every provider here must be assigned before any fragment in a nested component is
 * injected.
 *
 * Dagger-style root component: holds the providers for app-wide repositories and builds nested
 * components whose methods fill a fragment's injected fields. The class is final and implements
 * RootComponent, so the set of bindings it offers is fixed by that interface.
 *
 * Root Dagger component that holds one Provider per repository and hands them to the nested
 * activity and view components. Each field stays null until it is assigned, so any presenter
 * factory below fails with a NullPointerException if it runs first.
 */
public final class DaggerRootComponent implements RootComponent {
    /**
     * Each field holds the javax.inject.Provider for one binding. Calling get() on it yields the
     * instance for that binding; whether repeated calls share one instance depends on the
     * binding's scope, not on the field.
     *
     * Unscoped. Each get() builds a new A2bRepositoryImpl. Callers that need one shared instance go
     * through provideA2bRepository$app_muensterReleaseProvider, which caches it.
     */
    private Provider<A2bRepositoryImpl> a2bRepositoryImplProvider;

    /**
     * Unwrapped factory, so each get() builds a new AvailabilityRepositoryImpl from the cached
     * availability API and the scheduler. Consumers read the cached availability repository
     * binding instead, which calls this factory once. It is assigned in initialize2, right after
     * the API provider it captures.
     */
    private Provider<AvailabilityRepositoryImpl> availabilityRepositoryImplProvider;

    /**
     * Unwrapped factory for the available-bike implementation. It captures the available-bike API
     * built on the MRR Retrofit client, the MRR user session repository and the scheduler. All
     * three are assigned earlier in initialize2 or in initialize, so none is null when create()
     * runs.
     */
    private Provider<AvailableBikeRepositoryImpl> availableBikeRepositoryImplProvider;

    /**
     * Unwrapped factory whose implementation takes both the my-bike API and the cached my-bike
     * repository, as well as the booking API and the session repository. The my-bike repository is
     * therefore assigned just before this field in initialize2, and moving that line below it
     * would hand the factory a null provider.
     */
    private Provider<BookingRepositoryImpl> bookingRepositoryImplProvider;

    /**
     * Cached with DoubleCheck, so MainActivity and every AppNavigator built by appNavigator()
     * share one BottomNavigationViewExtension for the component's life. It reads the cached bottom
     * navigation repository and the navigation repository, both assigned earlier in initialize.
     */
    private Provider<BottomNavigationViewExtension> bottomNavigationViewExtensionProvider;

    /**
     * Unwrapped factory that needs the application context, the base Moshi instance and the cached
     * tab provider. The tab provider line sits directly above its assignment in initialize for
     * that reason.
     */
    private Provider<BottomNavigationViewRepositoryImpl> bottomNavigationViewRepositoryImplProvider;

    /**
     * The field name says bus access API, but the type is BusScannerImpl. Match this field by its
     * type, not its name, when editing. provideBusAccessApiProvider below is the matching
     * BusScanner interface provider.
     *
     * Unwrapped: every get() builds a fresh BusScannerImpl. Shared access goes through
     * provideBusAccessApiProvider, which wraps this provider.
     */
    private Provider<BusScannerImpl> busAccessApiImplProvider;

    /**
     * The view component reads busNotificationPresenterProvider through get() rather than building
     * a new instance. Whether repeated calls return the same presenter depends on how this
     * provider is assigned, and that assignment is outside the view scope.
     *
     * Unlike the presenters that are built per call through methods, the bus notification
     * presenter comes from a stored provider. A fragment therefore gets whatever instance that
     * provider gives, rather than a fresh one built at the call site.
     */
    private Provider<BusNotificationPresenter> busNotificationPresenterProvider;

    /**
     * Unscoped parser factory. The scan manager that receives it is cached, so in practice the
     * parser is asked for when that single scanner is first built, not per scan.
     */
    private Provider<BusAdvertisementParser> busParserProvider;

    /**
     * Unwrapped factory combining the cached bus repository and route repository with the
     * scheduler. Both repositories come from initialize, which runs before initialize2 assigns
     * this field.
     */
    private Provider<BusRadarRepositoryImpl> busRadarRepositoryImplProvider;

    /**
     * Unwrapped bus repository factory built from the cached BusScanner, the cached location
     * source and the scheduler. Only provideBusRepository$app_muensterReleaseProvider wraps it,
     * and that cached binding is what the match route repository, the bus radar repository,
     * RouteService and busServicePresenter() read.
     */
    private Provider<BusRepositoryImpl> busRepositoryImplProvider;

    /**
     * Unwrapped factory for the bus type implementation. Its only dependency besides the scheduler
     * is the BusTypeApi binding held in provideRouteApiProvider.
     */
    private Provider<BusTypeRepositoryImpl> busTypeRepositoryImplProvider;

    /**
     * Unwrapped car sharing implementation factory. It reads the car sharing API, the cached
     * location source and the scheduler.
     */
    private Provider<CarSharingRepositoryImpl> carSharingRepositoryImplProvider;

    /**
     * Unwrapped factory around the check-line API. Only the cached check-line repository binding
     * wraps it, and only the check-line watcher reads that binding.
     */
    private Provider<CheckLineRepositoryImpl> checkLineRepositoryImplProvider;

    /**
     * Unwrapped factory that needs nothing but the application context. It is assigned right after
     * the context because the config binding built from it is read by the default OkHttp client
     * builder a few lines later.
     */
    private Provider<ConfigRepositoryImpl> configRepositoryImplProvider;

    /**
     * Unwrapped current info implementation factory. It takes two APIs, both built from the
     * messaging Retrofit, plus the scheduler.
     */
    private Provider<CurrentInfoRepositoryImpl> currentInfoRepositoryImplProvider;

    /**
     * Unwrapped deep link implementation factory. It needs the application context and the cached
     * station repository, so it is assigned in initialize after the station repository lines.
     */
    private Provider<DeepLinkRepositoryImpl> deepLinkRepositoryImplProvider;

    /**
     * Unscoped factory for DefaultErrorPresenter. It is read only through DoubleCheck.lazy in
     * injectMainActivity, so MainActivity builds at most one presenter, on its first Lazy.get().
     * Every other screen gets its presenter from the defaultErrorPresenter() method instead, which
     * builds a new one per call.
     */
    private Provider<DefaultErrorPresenter> defaultErrorPresenterProvider;

    /**
     * Unwrapped factory over Resources. Its only consumer is defaultErrorPresenterProvider. The
     * defaultErrorViewExtension() method builds the same type separately, so the two routes never
     * share an extension.
     */
    private Provider<DefaultErrorViewExtension> defaultErrorViewExtensionProvider;

    /**
     * Unwrapped defect detector implementation factory. It reuses the station API as well as its
     * own defect API, together with the context, the location source and the scheduler.
     */
    private Provider<DefectDetectorRepositoryImpl> defectDetectorRepositoryImplProvider;

    /**
     * Unwrapped departure implementation factory. It captures the cached station repository, so
     * the station lines in initialize come before it.
     */
    private Provider<DepartureRepositoryImpl> departureRepositoryImplProvider;

    /**
     * Cached with DoubleCheck, so DepartureWidgetProvider and DepartureWidgetRemoteViewsService
     * are handed the same presenter object when injected through this component.
     */
    private Provider<DepartureWidgetPresenter> departureWidgetPresenterProvider;

    /**
     * Unwrapped widget repository factory combining the cached station and departure repositories.
     * Those two providers are assigned just above it.
     */
    private Provider<DepartureWidgetRepositoryImpl> departureWidgetRepositoryImplProvider;

    /**
     * Unwrapped favorite destination factory. It needs the favorite destination queries, the
     * cached trip station repository, the scheduler and the preferences repository. The queries
     * and the trip station repository are assigned just before it in initialize2.
     */
    private Provider<FavoriteDestinationRepositoryImpl> favoriteDestinationRepositoryImplProvider;

    /**
     * Unwrapped feedback sender factory over the feedback API and the scheduler. FeedbackFragment
     * reads the cached FeedbackSender binding that wraps it.
     */
    private Provider<FeedbackSenderImpl> feedbackSenderImplProvider;

    /**
     * Unwrapped file content factory taking the context, the file content API and the scheduler.
     */
    private Provider<FileContentRepositoryImpl> fileContentRepositoryImplProvider;

    /**
     * Unwrapped HEAG traffic report factory whose API is built on the messaging Retrofit rather
     * than the main one.
     */
    private Provider<HeagTrafficReportRepositoryImpl> heagTrafficReportRepositoryImplProvider;

    /**
     * Unwrapped HTML content factory over the context, the HTML content API and the scheduler.
     */
    private Provider<HtmlContentRepositoryImpl> htmlContentRepositoryImplProvider;

    /**
     * Unwrapped line plan factory over the context, the line plan API and the scheduler.
     */
    private Provider<LinePlanRepositoryImpl> linePlanRepositoryImplProvider;

    /**
     * Unwrapped live vehicle factory. It receives two trigger sources, a fallback built inline
     * with no arguments and the MQTT trigger provider, plus the vehicle filter controller, the
     * live vehicle API, the network observable and the scheduler.
     */
    private Provider<LiveVehicleRepositoryImpl> liveVehicleRepositoryImplProvider;

    /**
     * LiveVehicleTriggerProviderMqtt is provided by its concrete class only. No separate
     * interface-typed provider for it appears among these fields.
     *
     * Unscoped. Each get() builds a new MQTT trigger. LiveVehicleRepositoryImpl receives this
     * provider, so any sharing depends on the cached live vehicle repository.
     */
    private Provider<LiveVehicleTriggerProviderMqtt> liveVehicleTriggerProviderMqttProvider;

    /**
     * The field is named as a location repository, but it holds an RxLocationSource.
     * provideLastLocationRepositoryProvider exposes the LocationSource interface type.
     *
     * Unwrapped, so each get() creates a new RxLocationSource. Consumers share the single instance
     * held behind provideLastLocationRepositoryProvider.
     */
    private Provider<RxLocationSource> locationRepositoryImplProvider;

    /**
     * Unwrapped map filter factory over the context, the map filter API and the scheduler.
     */
    private Provider<MapFilterRepositoryImpl> mapFilterRepositoryImplProvider;

    /**
     * Unwrapped map layer factory over the map layer API, the preferences repository and the
     * scheduler.
     */
    private Provider<MapLayerRepositoryImpl> mapLayerRepositoryImplProvider;

    /**
     * Unwrapped factory for the V1 map layer repository. Unlike the newer map layer factory it
     * uses Resources and preferences and no API.
     */
    private Provider<MapLayerRepositoryV1Impl> mapLayerRepositoryV1ImplProvider;

    /**
     * Cached at root level. Every ViewComponentImpl therefore hands the same MapObjectExtension to
     * its map fragments and info window adapters, unlike the per-view providers inside
     * ViewComponentImpl.
     */
    private Provider<MapObjectExtension> mapObjectExtensionProvider;

    /**
     * MapObjectRepository is provided directly rather than through an Impl class. There is no
     * matching interface-plus-Impl pair for it.
     *
     * Assigned a DoubleCheck wrapper, so there is one MapObjectRepository per component even though
     * it is built directly from its own factory.
     *
     * mapObjectRepositoryProvider is passed as a Provider, not as a value, to
     * MapObjectPresenter_Factory. It must therefore be assigned before
     * ViewComponentImpl.initialize runs, or the factory would capture null.
     */
    private Provider<MapObjectRepository> mapObjectRepositoryProvider;

    /**
     * Cached at root level, so all view components share one MarkerRenderer. It is assigned before
     * mapObjectExtensionProvider, which captures it.
     */
    private Provider<MarkerRenderer> markerRendererProvider;

    /**
     * Unwrapped match route factory. It captures the match route API, the cached bus repository,
     * the config repository and the scheduler, all assigned earlier in initialize.
     */
    private Provider<MatchRouteRepositoryImpl> matchRouteRepositoryImplProvider;

    /**
     * Unwrapped message-of-the-day factory over its API, the preferences repository and the
     * scheduler.
     */
    private Provider<MessageOfTheDayRepositoryImpl> messageOfTheDayRepositoryImplProvider;

    /**
     * Unwrapped factory that needs only the application context. The cached MessagingIdProvider
     * binding wraps it.
     */
    private Provider<MessagingIdProviderImpl> messagingIdProviderImplProvider;

    /**
     * Unwrapped messaging repository factory. It captures the cached message setting repository,
     * so that binding is assigned first in initialize.
     */
    private Provider<MessagingRepositoryImpl> messagingRepositoryImplProvider;

    /**
     * Unwrapped message setting factory with six dependencies, including a token generator factory
     * created inline and the user session and user repositories.
     */
    private Provider<MessagingSettingRepositoryImpl> messagingSettingRepositoryImplProvider;

    /**
     * Unscoped, so each get() builds a new MockLocationProvider. injectRouteService wraps it in
     * DoubleCheck.lazy, so each injected RouteService builds at most one, and only on first use.
     */
    private Provider<MockLocationProvider> mockLocationProvider;

    /**
     * Assigned at the end of initialize2 and wrapped only in initialize3. This is the field that
     * makes initialize3 depend on initialize2 having run first.
     */
    private Provider<MrrRegisterRepositoryImpl> mrrRegisterRepositoryImplProvider;

    /**
     * Unwrapped MRR session factory over the context, the MRR session API and the scheduler. The
     * cached binding it feeds is read by defaultErrorPresenter(), so every screen that injects
     * that presenter touches this repository.
     */
    private Provider<MrrUserSessionRepositoryImpl> mrrUserSessionRepositoryImplProvider;

    /**
     * Unwrapped my-bike factory over the my-bike API, the MRR session repository and the
     * scheduler.
     */
    private Provider<MyBikeRepositoryImpl> myBikeRepositoryImplProvider;

    /**
     * Unwrapped preferences factory needing only the context. Only the cached core preferences
     * binding wraps it.
     */
    private Provider<PreferencesRepositoryImpl> preferencesRepositoryImplProvider;

    /**
     * Cached A2bApi built from the main Retrofit. Only the A2B repository implementation reads it.
     */
    private Provider<A2bApi> provideA2bApi$app_muensterReleaseProvider;

    /**
     * The cached A2B binding shared by WalkwayNavigationActivity, walkwayNavigationPresenter() and
     * walkwayMapPresenter(). All three read it through get(), so they see one repository.
     */
    private Provider<A2bRepository> provideA2bRepository$app_muensterReleaseProvider;

    /**
     * Despite the name, the type is UpdateApi and it is built by UpdateApiFactory from the main
     * Retrofit. The update repository implementation receives it next to the download API.
     */
    private Provider<UpdateApi> provideAccountApiProvider;

    /**
     * The Provider fields keep the names of the module methods they wrap, including the
     * "$app_muensterRelease" suffix. Match that exact spelling when adding or looking up a binding.
     *
     * Source of the Context passed to most repositories here. It must be assigned before initialize2
     * runs, because every create() call below captures its current value.
     *
     * The suffix after the dollar sign is part of the field name as it stands. Every reference in
     * the nested classes uses the same spelling, so a rename has to change all of them together.
     */
    private Provider<Context> provideApplicationContext$app_muensterReleaseProvider;

    /**
     * Cached availability API built from the main Retrofit.
     */
    private Provider<AvailabilityApi> provideAvailabilityApi$app_muensterReleaseProvider;

    /**
     * Cached availability repository read by MapFragment and by mapObjectInfoWindowAdapter(), so
     * the map and its info windows share one instance.
     */
    private Provider<AvailabilityRepository> provideAvailabilityRepository$app_muensterReleaseProvider;

    /**
     * Typed AvailableBikeApi and built from the MRR root Retrofit client, not the main Retrofit.
     * It is assigned late in initialize2, after the MRR client fields it captures.
     */
    private Provider<AvailableBikeApi> provideAvailableBike$app_muensterReleaseProvider;

    /**
     * Cached available-bike binding read only by availableBikePresenter().
     */
    private Provider<AvailableBikeRepository> provideAvailableBikeRepository$app_muensterReleaseProvider;

    /**
     * Built by app.zalvenia.di.RxBleClientFactory from the context and cached. Its only reader is
     * the request sender factory, which takes it as its second argument. Go by the factory each
     * field is created from, not by the field's name.
     */
    private Provider<d.f.a.i_2> provideBleManagerProvider;

    /**
     * Cached BookingApi on the MRR root Retrofit. Both the booking repository implementation and
     * nothing else read it directly.
     */
    private Provider<BookingApi> provideBookingApi$app_muensterReleaseProvider;

    /**
     * Cached booking repository shared by the booking detail, return bike, available-bike and MRR
     * dashboard presenters, so all of them see one booking state object.
     */
    private Provider<BookingRepository> provideBookingRepository$app_muensterReleaseProvider;

    /**
     * Cached repository read by appSettingAdapter(), MoreInfoFragment and the bottom navigation
     * extension. All three get the same instance.
     */
    private Provider<BottomNavigationViewRepository> provideBottomNavigationViewRepository$app_muensterReleaseProvider;

    /**
     * Cached interface-typed view of busAccessApiImplProvider. The bus repository implementation
     * receives this field, not the unwrapped one, so it always sees a single scanner object.
     */
    private Provider<BusScanner> provideBusAccessApiProvider;

    /**
     * Cached bus radar repository read only by busRadarPresenter().
     */
    private Provider<BusRadarRepository> provideBusRadarRepositoryProvider;

    /**
     * Cached bus repository. It is wired early in initialize because the match route repository,
     * assigned a few lines later, captures it.
     */
    private Provider<BusRepository> provideBusRepository$app_muensterReleaseProvider;

    /**
     * Cached bus type repository, injected only into BusRadarFragment.
     */
    private Provider<BusTypeRepository> provideBusTypeRepositoryProvider;

    /**
     * Cached car sharing API on the main Retrofit.
     */
    private Provider<CarSharingApi> provideCarSharingApiProvider;

    /**
     * Cached car sharing repository read by carSharingPresenter().
     */
    private Provider<CarSharingRepository> provideCarSharingRepositoryProvider;

    /**
     * Unscoped interceptor factory over Resources. Both the default OkHttp client builder and the
     * messaging OkHttp client capture it, and each asks it for its own interceptor object.
     */
    private Provider<Interceptor> provideCertificateTransparencyInterceptorProvider;

    /**
     * Cached check-line API on the main Retrofit.
     */
    private Provider<CheckLineApi> provideCheckLineApiProvider;

    /**
     * Cached check-line repository. The watcher receives it together with the scan manager.
     */
    private Provider<CheckLineRepository> provideCheckLineRepositoryProvider;

    /**
     * Cached config repository. The default and messaging OkHttp clients, the match route
     * repository, the push setting acceptor, markerImageLoader(), FlexibelMobilFragment and
     * MapFragment all read this one instance.
     */
    private Provider<ConfigRepository> provideConfigRepository$app_muensterReleaseProvider;

    /**
     * Cached core preferences repository. It is read by more presenters and repositories than any
     * other binding here, including fabricPresenter(), ttsPreferences(), rideSettingController()
     * and navigationSettingPreferences().
     */
    private Provider<PreferencesRepository> provideCorePreferencesRepository$app_muensterReleaseProvider;

    /**
     * Cached current info API built on the messaging Retrofit.
     */
    private Provider<CurrentInfoApi> provideCurrentInfoApiProvider;

    /**
     * Cached current info repository read by currentInfoPresenter().
     */
    private Provider<CurrentInfoRepository> provideCurrentInfoRepositoryProvider;

    /**
     * Second current info API, also built on the messaging Retrofit. The repository implementation
     * takes it as its second argument, after provideCurrentInfoApiProvider.
     */
    private Provider<CurrentInfoSRSApi> provideCurrentInfoSRSApiProvider;

    /**
     * Cached so the trip database opens a single SupportSQLiteOpenHelper. Building two helpers
     * over one file would give two independent connections.
     */
    private Provider<SupportSQLiteOpenHelper> provideDatabaseHelperProvider;

    /**
     * Cached Database built from the helper. The station, trip, trip station and favorite
     * destination query providers all capture this one provider, so they share a single database
     * object.
     */
    private Provider<Database> provideDatabaseProvider;

    /**
     * Cached deep link repository provided through DomainModule. It is read by
     * DeepLinkDummyActivity, deepLinkPresenter(), searchRouteViewPresenter() and tripPresenter().
     */
    private Provider<DeepLinkRepository> provideDeepLinkRepository$app_muensterReleaseProvider;

    /**
     * Cached defect API on the main Retrofit.
     */
    private Provider<DefectApi> provideDefectApi$app_muensterReleaseProvider;

    /**
     * Cached defect repository shared by the four defect and station device presenters.
     */
    private Provider<DefectDetectorRepository> provideDefectDetectorRepository$app_muensterReleaseProvider;

    /**
     * Cached departure API on the main Retrofit.
     */
    private Provider<DepartureApi> provideDepartureApi$app_muensterReleaseProvider;

    /**
     * Cached departure repository, read by departurePresenter() and by the widget repository
     * implementation.
     */
    private Provider<DepartureRepository> provideDepartureRepository$app_muensterReleaseProvider;

    /**
     * Cached widget repository. Only the widget presenter captures it.
     */
    private Provider<DepartureWidgetRepository> provideDepartureWidgetRepository$app_muensterReleaseProvider;

    /**
     * Cached download API on the main Retrofit, paired with the update API in the update
     * repository.
     */
    private Provider<DownloadApi> provideDownloadApiProvider;

    /**
     * Cached fare category repository built from an implementation factory that takes no
     * arguments. Both farePresenter() and fareInfoPresenter() read it.
     */
    private Provider<FareCategoryRepository> provideFareCategoryRepository$app_muensterReleaseProvider;

    /**
     * Cached queries object over the shared trip Database.
     */
    private Provider<FavoriteDestinationQueries> provideFavoriteDestinationQueries$app_muensterReleaseProvider;

    /**
     * Cached favorite destination repository read by SettingsFragment,
     * destinationDetailPresenter(), destinationStationPresenter() and tripPresenter().
     */
    private Provider<FavoriteDestinationRepository> provideFavoriteDestinationRepository$app_muensterReleaseProvider;

    /**
     * Cached feedback API on the main Retrofit.
     */
    private Provider<FeedbackApi> provideFeedbackApi$app_muensterReleaseProvider;

    /**
     * Typed FeedbackSender despite the name. FeedbackFragment receives it directly.
     */
    private Provider<FeedbackSender> provideFeedbackProvider$app_muensterReleaseProvider;

    /**
     * Cached file content API on the main Retrofit.
     */
    private Provider<FileContentApi> provideFileContentApiProvider;

    /**
     * Cached file content repository, injected into FileContentFragment.
     */
    private Provider<FileContentRepository> provideFileContentRepositoryProvider;

    /**
     * Cached HEAG traffic report API built on the messaging Retrofit.
     */
    private Provider<HeagTrafficReportApi> provideHeagTrafficReportApiProvider;

    /**
     * Cached HEAG repository read by heagTrafficReportPresenter().
     */
    private Provider<HeagTrafficReportRepository> provideHeagTrafficReportRepositoryProvider;

    /**
     * Cached HTML content API on the main Retrofit.
     */
    private Provider<HtmlContentApi> provideHtmlContentApiProvider;

    /**
     * Cached HTML content repository injected into ImprintEtsFragment, MrrRegisterFragment and
     * TierScooterVoucherFragment, all of which pair it with the HTML view repository.
     */
    private Provider<HtmlContentRepository> provideHtmlContentRepositoryProvider;

    /**
     * The $app_muensterRelease suffix belongs to the field name as it stands. Code that reaches
     * this field by name must use the exact spelling.
     *
     * Read by both the traffic disruption and traffic report presenters. Keep it assigned before
     * either is created, because both dereference it directly.
     */
    private Provider<HtmlViewRepository> provideHtmlViewRepository$app_muensterReleaseProvider;

    /**
     * Unscoped interceptor factory that reads the MRR Moshi. Only the MRR OkHttp client captures
     * it.
     */
    private Provider<HttpErrorInterceptor> provideHttpErrorInterceptorProvider;

    /**
     * Cached LocationSource. The bus, station, route, rental bike, car sharing, defect and tier
     * scooter repositories, RouteService, MapFragment, DestinationMapFragment and
     * FlexibelMobilFragment all share this one source.
     */
    private Provider<LocationSource> provideLastLocationRepositoryProvider;

    /**
     * Cached line plan API on the main Retrofit.
     */
    private Provider<LinePlanApi> provideLinePlanApiProvider;

    /**
     * Cached line plan repository read by linePlanPresenter().
     */
    private Provider<LinePlanRepository> provideLinePlanRepositoryProvider;

    /**
     * Cached live vehicle API. The MQTT trigger and the live vehicle repository implementation
     * both capture it.
     */
    private Provider<LiveVehicleApi> provideLiveVehicleApi$app_muensterReleaseProvider;

    /**
     * Cached root-level live vehicle repository. Each ViewComponentImpl builds its own
     * LiveVehiclePresenter around this one repository, and MapFragment also receives it directly.
     */
    private Provider<LiveVehicleRepository> provideLiveVehicleRepository$app_muensterReleaseProvider;

    /**
     * Cached LocalBroadcastManager from RootModule. MainActivity, bleSettingPresenter() and
     * locationSettingPresenter() read it.
     */
    private Provider<LocalBroadcastManager> provideLocalBroadcastManager$app_muensterReleaseProvider;

    /**
     * Three providers share the type LocationRequest: location updates, routing location updates
     * and a single location. Same-typed bindings can only coexist when each carries a distinct
     * qualifier. Swapping these fields hands a consumer the wrong request settings.
     *
     * Three LocationRequest providers share one type and are told apart only by field. Swapping
     * them when passing arguments would compile but mix up request settings.
     */
    private Provider<LocationRequest> provideLocationRequestForLocationUpdateProvider;

    /**
     * Request used for routing location updates. RxLocationSource receives it as the fifth
     * constructor argument.
     */
    private Provider<LocationRequest> provideLocationRequestForRoutingLocationUpdateProvider;

    /**
     * Request used for single location fixes. RxLocationSource receives it as the fourth argument,
     * between the update and routing requests.
     */
    private Provider<LocationRequest> provideLocationRequestForSingleLocationProvider;

    /**
     * Cached map filter API on the main Retrofit.
     */
    private Provider<MapFilterApi> provideMapFilterApi$app_muensterReleaseProvider;

    /**
     * Cached map filter repository read by the map object repository, MapFragment,
     * mapFilterPresenter() and mapToolbarExtension().
     */
    private Provider<MapFilterRepository> provideMapFilterRepository$app_muensterReleaseProvider;

    /**
     * Cached map layer API on the main Retrofit.
     */
    private Provider<MapLayerApi> provideMapLayerApi$app_muensterReleaseProvider;

    /**
     * Cached map layer repository read by mapLayerPresenter(), mapViewExtension() and
     * mapLayerProvider().
     */
    private Provider<MapLayerRepository> provideMapLayerRepository$app_muensterReleaseProvider;

    /**
     * Cached V1 map layer repository. mapViewExtension() and mapLayerProvider() take it as their
     * argument after the newer map layer repository.
     */
    private Provider<MapLayerRepositoryV1> provideMapLayerRepositoryV1$app_muensterReleaseProvider;

    /**
     * Cached map object API on the main Retrofit.
     */
    private Provider<MapObjectApi> provideMapObjectApi$app_muensterReleaseProvider;

    /**
     * Cached match route API on the main Retrofit.
     */
    private Provider<MatchRouteApi> provideMatchRouteApi$app_muensterReleaseProvider;

    /**
     * Cached match route repository, injected only into RouteService.
     */
    private Provider<MatchRouteRepository> provideMatchRouteRepository$app_muensterReleaseProvider;

    /**
     * Typed MessageSettingRepository despite the name. MainActivity gets it eagerly,
     * MyFirebaseMessagingService lazily, and the messaging repository and both messaging
     * presenters read it too.
     */
    private Provider<MessageSettingRepository> provideMessageAboRepositoryProvider;

    /**
     * Cached message-of-the-day API on the main Retrofit.
     */
    private Provider<MessageOfTheDayApi> provideMessageOfTheDayApiProvider;

    /**
     * Cached repository read by messageOfTheDayPresenter() and activityLifecycleService(), so
     * every BaseActivity subclass shares it.
     */
    private Provider<MessageOfTheDayRepository> provideMessageOfTheDayRepositoryProvider;

    /**
     * Cached message repository read by MyFirebaseMessagingService and messagingPresenter().
     */
    private Provider<MessageRepository> provideMessageRepositoryProvider;

    /**
     * Cached messaging API built on the messaging Retrofit.
     */
    private Provider<MessagingApi> provideMessagingApiProvider;

    /**
     * Cached id provider captured by the messaging repository implementation.
     */
    private Provider<MessagingIdProvider> provideMessagingIdProvider;

    /**
     * Despite "Builder" in the name, this provides a built OkHttpClient, not an
     * OkHttpClient.Builder. The messaging stack keeps its own client, separate from the one in
     * provideOkHttpClientProvider.
     *
     * Despite the "Builder" name, this provides a built OkHttpClient, not a builder.
     */
    private Provider<OkHttpClient> provideMessagingOkHttpClientBuilderProvider;

    /**
     * Cached, so the messaging Retrofit is built from one builder object. The default Retrofit
     * builder, by contrast, is unscoped.
     */
    private Provider<Retrofit.Builder> provideMessagingRetrofitBuilderProvider;

    /**
     * Cached messaging Retrofit. The messaging, push, subscription, current info, traffic report,
     * traffic disruption and HEAG APIs are all built on it, not on the main Retrofit.
     */
    private Provider<Retrofit> provideMessagingRetrofitProvider;

    /**
     * Two providers have the same type v. Like the LocationRequest fields, they can only both
     * exist as distinct bindings, so each consumer receives whichever one its injection point
     * selects. They are not interchangeable.
     *
     * Base Moshi. The MRR web service wraps it in provideMoshiProvider2. The tutorial, route API and
     * MRR register code use this base instance directly.
     */
    private Provider<Moshi> provideMoshiProvider;

    /**
     * Unscoped MRR variant built by MrrWebServiceModule from the base Moshi. Each consumer, the
     * HTTP error interceptor and the MRR root Retrofit, gets its own result.
     */
    private Provider<Moshi> provideMoshiProvider2;

    /**
     * Cached MRR register API built from provideRetrofitProvider2, the register-specific Retrofit.
     */
    private Provider<MrrRegisterApi> provideMrrRegisterApiProvider;

    /**
     * Cached register repository, assigned in initialize3 and read only by mrrRegisterPresenter().
     */
    private Provider<MrrRegisterRepository> provideMrrRegisterRepositoryProvider;

    /**
     * Cached MRR session API on the MRR root Retrofit.
     */
    private Provider<MrrSessionApi> provideMrrSessionApi$app_muensterReleaseProvider;

    /**
     * Cached MRR session repository. The my-bike, booking, available-bike and register
     * implementations, defaultErrorPresenter() and the MRR fragments all use this one instance.
     */
    private Provider<MrrUserSessionRepository> provideMrrUserSessionRepository$app_muensterReleaseProvider;

    /**
     * Cached my-bike API on the MRR root Retrofit, captured by both the my-bike and booking
     * implementations.
     */
    private Provider<MyBikeApi> provideMyBikeApi$app_muensterReleaseProvider;

    /**
     * Cached my-bike repository read by the booking implementation, bookingDetailPresenter() and
     * mrrDashBoardPresenter().
     */
    private Provider<MyBikeRepository> provideMyBikeRepository$app_muensterReleaseProvider;

    /**
     * Cached navigation repository built from an implementation factory with no arguments.
     * RouteService, the route controller, the bottom navigation extension and several route
     * fragments read it.
     */
    private Provider<NavigationRepository> provideNavigationRepository$app_muensterReleaseProvider;

    /**
     * Cached connectivity stream from RootModule. Only the live vehicle repository implementation
     * captures it.
     */
    private Provider<Observable<Connectivity>> provideNetworkObservable$app_muensterReleaseProvider;

    /**
     * Cached NotificationManager from RootModule over the application context. MainActivity,
     * MyFirebaseMessagingService, MessagingFragment and the bus notification presenter share it.
     */
    private Provider<NotificationManager> provideNotificationManager$app_muensterReleaseProvider;

    /**
     * There are two OkHttpClient providers besides the messaging one. Both this field and
     * provideOkHttpClientProvider have the type OkHttpClient, even though one is named as a
     * builder. Keep them distinct when rewiring network code.
     *
     * Also an OkHttpClient, not a builder. It is unscoped, so each get() builds a new client; only
     * the scoped Retrofit on top of it keeps one in use.
     */
    private Provider<OkHttpClient> provideOkHttpClientBuilderProvider;

    /**
     * Cached MRR client. It is built from a fresh client supplied by
     * provideOkHttpClientBuilderProvider plus the HTTP error and header interceptors, so it does
     * not share an object with the main Retrofit's client.
     */
    private Provider<OkHttpClient> provideOkHttpClientProvider;

    /**
     * Cached original response repository from a no-argument implementation factory. The route
     * repository, route list presenter and route fragments read it.
     */
    private Provider<OriginalResponseRepository> provideOriginalResponseRepository$app_muensterReleaseProvider;

    /**
     * Cached push API built on the messaging Retrofit. Only the push setting acceptor captures it.
     */
    private Provider<PushApi> providePushApiProvider;

    /**
     * The field is named as a push filter controller, but its type is FilterRepository. It is
     * unrelated to MapFilterRepository despite the similar wording.
     *
     * This field and provideVehicleFilterController share the type FilterRepository but are separate
     * bindings. LineFilterPresenter takes both in a fixed argument order (vehicle first, push
     * second), and swapping them would still compile while wiring the wrong filter.
     */
    private Provider<FilterRepository> providePushFilterController$app_muensterReleaseProvider;

    /**
     * Cached push notification repository from a no-argument implementation factory.
     * pushMessagePresenter(), currentInfoPresenter(), heagTrafficReportPresenter() and
     * trafficDisruptionPresenter() read it.
     */
    private Provider<PushNotificationRepository> providePushNotificationRepositoryProvider;

    /**
     * Cached acceptor captured by the push setting repository implementation.
     */
    private Provider<PushSettingAcceptor> providePushSettingAcceptorProvider;

    /**
     * Cached push setting repository. AppController receives it eagerly, MainActivity and
     * MyFirebaseMessagingService lazily, and lineFilterPresenter() and pushSettingPresenter() read
     * it directly.
     */
    private Provider<PushSettingRepository> providePushSettingRepositoryProvider;

    /**
     * Cached rental bike API on the main Retrofit.
     */
    private Provider<RentalBikeApi> provideRentalBikeApi$app_muensterReleaseProvider;

    /**
     * Kept after construction because it is the only module stored as a field. Every other module is
     * used only while the Providers are being wired.
     *
     * Held for the lifetime of the component. After build(), this is never null, because build()
     * creates a default when none was set.
     */
    private final DomainModule domainModule;

    /**
     * Unscoped, so the main Retrofit, the bus type route API and the MRR root Retrofit each
     * receive their own Retrofit.Builder object.
     */
    private Provider<Retrofit.Builder> provideRetrofitBuilderProvider;

    /**
     * Cached Retrofit built from a fresh builder, the MRR OkHttp client and the MRR Moshi. The MRR
     * session, booking, my-bike and available-bike APIs sit on it.
     */
    private Provider<Retrofit> provideRootRetrofitClientProvider;

    /**
     * Cached main Retrofit, built from the default builder, a fresh client and the base Moshi.
     * retrofit() returns it, and most APIs in this class are created from it.
     */
    private Provider<Retrofit> provideRetrofitProvider;

    /**
     * Cached Resources from RootModule. It is assigned in initialize before the certificate
     * transparency interceptor, which captures it.
     */
    private Provider<Resources> provideResources$app_muensterReleaseProvider;

    /**
     * Cached route API on the main Retrofit, captured by the route repository implementation.
     */
    private Provider<RouteApi> provideRouteApi$app_muensterReleaseProvider;

    /**
     * Typed BusTypeApi despite the name. BusTypeDomain builds it from the unscoped Retrofit
     * builder, client and base Moshi rather than from an already built Retrofit.
     */
    private Provider<BusTypeApi> provideRouteApiProvider;

    /**
     * Cached user repository from RootModule with no captured providers. The messaging
     * implementations and the register repository read it.
     */
    private Provider<UserRepository> provideUserRepository$app_muensterReleaseProvider;

    /**
     * Cached user session repository from RootModule. The messaging implementations,
     * messagingPresenter() and mrrRegisterPresenter() read it.
     */
    private Provider<UserSessionRepository> provideUserSessionRepository$app_muensterReleaseProvider;

    /**
     * Unwrapped route option factory that takes the ride setting controller provider.
     */
    private Provider<RouteOptionRepositoryImpl> routeOptionRepositoryImplProvider;

    /**
     * Cached route option repository captured by the route repository implementation.
     */
    private Provider<RouteOptionRepository> provideRouteOptionRepository$app_muensterReleaseProvider;

    /**
     * Unwrapped route detail factory over the cached route repository.
     */
    private Provider<RouteDetailRepositoryImpl> routeDetailRepositoryImplProvider;

    /**
     * Cached route detail repository. It is read by more fragments than most bindings, from
     * BusRadarFragment through the intermediate station, route and map fragments, and by the
     * partial, route map and walkway map presenters.
     */
    private Provider<RouteDetailRepository> provideRouteDetailRepository$app_muensterReleaseProvider;

    /**
     * Unwrapped tier scooter factory, assigned in initialize3 over the tier scooter API, the
     * location source and the scheduler.
     */
    private Provider<TierScooterRepositoryImpl> tierScooterRepositoryImplProvider;

    /**
     * Unwrapped route repository factory with seven captured providers, all assigned earlier in
     * initialize.
     */
    private Provider<RouteRepositoryImpl> routeRepositoryImplProvider;

    /**
     * Cached route repository. The route detail, bus radar and trip implementations capture it,
     * and deepLinkPresenter() takes it through DoubleCheck.lazy.
     */
    private Provider<RouteRepository> provideRouteRepository$app_muensterReleaseProvider;

    /**
     * Same type as provideRequestApiServerProvider, so only the field tells them apart. The
     * request sender factory takes this one third.
     */
    private Provider<RequestApi> provideRequestApiWifiProvider;

    /**
     * Taken fourth by the request sender factory, after the wifi variant. Both are built from the
     * main Retrofit.
     */
    private Provider<RequestApi> provideRequestApiServerProvider;

    /**
     * Cached request sender built from the BLE client, the BLE manager and the two request APIs.
     * busAccessApiImplProvider takes it as its third argument.
     */
    private Provider<BluetoothRequestSender> requestSenderManagerProvider;

    /**
     * Same type as providePushFilterController$app_muensterReleaseProvider but a separate cached
     * binding. The live vehicle implementation, mapToolbarExtension(), vehicleRoutesPresenter()
     * and lineFilterPresenter() read this one.
     */
    private Provider<FilterRepository> provideVehicleFilterController$app_muensterReleaseProvider;

    /**
     * Cached station API on the main Retrofit, read by the station repository and also by the
     * defect repository implementation.
     */
    private Provider<StationApi> provideStationApi$app_muensterReleaseProvider;

    /**
     * Cached station queries over the shared trip Database.
     */
    private Provider<StationQueries> provideStationQueries$app_muensterReleaseProvider;

    /**
     * Unwrapped station factory over the station API, location source, station queries and
     * scheduler.
     */
    private Provider<StationRepositoryImpl> stationRepositoryImplProvider;

    /**
     * Cached StationRepository read by the departure, widget, deep link and trip implementations
     * and by several search presenters.
     */
    private Provider<StationRepository> provideStationRepository$app_muensterReleaseProvider;

    /**
     * Cached transport lines API. Both FilterRepository bindings, push and vehicle, capture it.
     */
    private Provider<TransportLinesApi> provideTransportLinesApi$app_muensterReleaseProvider;

    /**
     * Cached tier scooter API on the main Retrofit, assigned in initialize3.
     */
    private Provider<TierScooterApi> provideTierScooterApiProvider;

    /**
     * Cached tier scooter repository read by tierScooterPresenter() and
     * TierScooterVoucherFragment.
     */
    private Provider<TierScooterRepository> provideTierScooterRepositoryProvider;

    /**
     * Cached traffic report API built on the messaging Retrofit.
     */
    private Provider<TrafficReportApi> provideTrafficReportApiProvider;

    /**
     * Unwrapped traffic report factory over that API and the scheduler.
     */
    private Provider<TrafficReportRepositoryImpl> trafficReportRepositoryImplProvider;

    /**
     * Cached traffic report repository read by trafficReportPresenter().
     */
    private Provider<TrafficReportRepository> provideTrafficReportRepositoryProvider;

    /**
     * Unwrapped tutorial factory over the context, the base Moshi and the scheduler.
     */
    private Provider<TutorialRepositoryImpl> tutorialRepositoryImplProvider;

    /**
     * Cached tutorial repository read by materialTutorialPresenter().
     */
    private Provider<TutorialRepository> provideTutorialRepositoryProvider;

    /**
     * Cached subscription API on the messaging Retrofit. The subscription repository and the
     * subscription line repository implementations both capture it.
     */
    private Provider<SubscriptionApi> provideSubscriptionApiProvider;

    /**
     * Unwrapped subscription line factory, assigned in initialize3.
     */
    private Provider<SubscriptionLineRepositoryImpl> subscriptionLineRepositoryImplProvider;

    /**
     * Cached subscription line repository read by subscriptionLinePresenter().
     */
    private Provider<SubscriptionLineRepository> provideSubscriptionLineRepositoryProvider;

    /**
     * Unwrapped subscription factory over its API, an inline token generator factory, preferences
     * and the scheduler.
     */
    private Provider<SubscriptionRepositoryImpl> subscriptionRepositoryImplProvider;

    /**
     * Cached subscription repository read by the push setting implementation, the subscription
     * line implementation and three presenters.
     */
    private Provider<SubscriptionRepository> provideSubscriptionRepositoryProvider;

    /**
     * Cached rental bike repository read by rentalBikePresenter(), returnBikePresenter() and
     * mrrDashBoardPresenter().
     */
    private Provider<RentalBikeRepository> provideRentalBikeRepository$app_muensterReleaseProvider;

    /**
     * Unwrapped rental bike factory over the rental API, location source and scheduler.
     */
    private Provider<RentalBikeRepositoryImpl> rentalBikeRepositoryImplProvider;

    /**
     * Cached RxLocation built from GpsDomainModule and the context. Only RxLocationSource captures
     * it.
     */
    private Provider<RxLocation> provideRxLocationProvider;

    /**
     * Unscoped scheduler binding captured by many implementation factories. Some helper methods
     * skip this field and call the module method statically on domainModule, which also yields a
     * fresh value per call.
     */
    private Provider<SchedulerProvider> provideSchedulerProvider;

    /**
     * Unwrapped update factory over the context, the update API and the download API.
     */
    private Provider<UpdateRepositoryImpl> updateRepositoryImplProvider;

    /**
     * Cached update repository. It is returned by updateRepository(), injected into
     * MoreInfoFragment and BusRadarFragment, and passed lazily to ActivityLifecycleService.
     */
    private Provider<UpdateRepository> provideUpdateRepositoryProvider;

    /**
     * Cached trip queries over the shared trip Database.
     */
    private Provider<TripQueries> provideTripQueries$app_muensterReleaseProvider;

    /**
     * Unwrapped trip factory with eight captured providers, the largest argument list in
     * initialize2.
     */
    private Provider<TripRepositoryImpl> tripRepositoryImplProvider;

    /**
     * The "2" marks a second binding whose name clashes with the StationRepository Provider above.
     * This one yields a TripRepository, not a StationRepository, so the two fields are not
     * interchangeable.
     *
     * The name repeats provideStationRepository with a "2" suffix, yet the type is TripRepository,
     * not StationRepository. RouteMapPresenter and SearchRouteViewPresenter use this one, while
     * SearchStationPresenter and SelectStationPresenter use the StationRepository field.
     *
     * Typed as TripRepository despite its name, which mirrors the StationRepository field above. Go
     * by the type when wiring: tripPresenter takes it as its second argument.
     */
    private Provider<TripRepository> provideStationRepository$app_muensterReleaseProvider2;

    /**
     * Cached trip station queries over the shared trip Database.
     */
    private Provider<TripStationQueries> provideTripStationQueries$app_muensterReleaseProvider;

    /**
     * Unwrapped trip station factory needing only the trip station queries.
     */
    private Provider<TripStationRepositoryImpl> tripStationRepositoryImplProvider;

    /**
     * Cached trip station repository captured by both the favorite destination and trip
     * implementations.
     */
    private Provider<TripStationRepository> provideTripStationRepository$app_muensterReleaseProvider;

    /**
     * Cached validation API on the main Retrofit.
     */
    private Provider<ValidationApi> provideValidationApiProvider;

    /**
     * Unwrapped validation factory over its API and the scheduler.
     */
    private Provider<ValidationRepositoryImpl> validationRepositoryImplProvider;

    /**
     * Cached validation repository read by validationPresenter(), which MainActivity receives.
     */
    private Provider<ValidationRepository> provideValidationRepositoryProvider;

    /**
     * Cached traffic disruption API on the messaging Retrofit.
     */
    private Provider<TrafficDisruptionApi> provideTrafficDisruptionApiProvider;

    /**
     * Unwrapped traffic disruption factory over that API and the scheduler.
     */
    private Provider<TrafficDisruptionRepositoryImpl> trafficDisruptionRepositoryImplProvider;

    /**
     * Cached traffic disruption repository read by trafficDisruptionPresenter().
     */
    private Provider<TrafficDisruptionRepository> provideTrafficDisruptionRepositoryProvider;

    /**
     * Unwrapped push setting factory with seven captured providers, among them the cached
     * subscription repository.
     */
    private Provider<PushSettingRepositoryImpl> pushSettingRepositoryImplProvider;

    /**
     * Unwrapped acceptor factory over the push API and the config repository.
     */
    private Provider<PushSettingAcceptorImpl> pushSettingAcceptorImplProvider;

    /**
     * Fully qualified because the imported BusScanner name refers to app.zalvenia.BusScanner. This
     * field holds the app.bus.scan type, and both the watcher and busAccessApiImplProvider capture
     * it.
     */
    private Provider<app.bus.scan.BusScanner> scanManagerProvider;

    /**
     * Cached CheckLineWatcher built from the scan manager and the check-line repository.
     */
    private Provider<CheckLineWatcher> watchManagerProvider;

    /**
     * Cached Retrofit for MRR registration, built from Resources and the base Moshi without any of
     * the OkHttp providers captured in this class.
     */
    private Provider<Retrofit> provideRetrofitProvider2;

    /**
     * Unscoped, so the route option and A2B implementations and the route repository
     * implementation each get a new RideSettingController. The rideSettingController() method
     * builds yet another per call.
     */
    private Provider<RideSettingController> rideSettingControllerProvider;

    /**
     * Cached route controller over Resources and the navigation repository. RouteService and the
     * walkway controller share it.
     */
    private Provider<RouteController> routeControllerProvider;

    /**
     * Cached RxBleClient built by LocationClientFactory. Both the scan manager and the request
     * sender capture it.
     */
    private Provider<RxBleClient> provideRxBleClientProvider;

    /**
     * Cached walkway controller wrapping the cached route controller, injected into RouteService.
     */
    private Provider<WalkwayController> walkwayControllerProvider;

    /**
     * Cached tab provider from a no-argument implementation factory, captured by the bottom
     * navigation repository implementation.
     */
    private Provider<TabProvider> provideTabProvider$app_muensterReleaseProvider;

    /**
     * Only Builder.build() calls this private constructor, after it has filled every module except
     * the root module with a default. The root module is checked for null there, so no argument
     * arrives null.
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
      // Stored before the initialize passes because helper methods call the scheduler module
      // method on this field long after construction.
      this.domainModule = domainModuleParam;
      // First pass: context, networking, scanning, location, routing, messaging, push, stations,
      // departures and the other bindings the later passes capture.
      initialize(rootModuleParam, domainModuleParam, gpsDomainModuleParam, stationDomainModuleParam, liveVehicleDomainModuleParam, mapObjectsDomainModuleParam, mapAvailabilityDomainModuleParam, vehicleFilterDomainModuleParam, apiModuleParam, rentalBikeDomainModuleParam, mrrDomainModuleParam, mrrWebServiceModuleParam, validationDomainModuleParam, carSharingDomainModuleParam, messageOfTheDayDomainModuleParam, linePlanDomainModuleParam, currentInfoDomainModuleParam, trafficReportDomainModuleParam, trafficDisruptionDomainModuleParam, heagTrafficReportDomainModuleParam, pushDomainModuleParam, feedbackDomainModuleParam, a2bDomainModuleParam, tutorialDomainModuleParam, departureDomainModuleParam, searchRouteDomainModuleParam, tripDatabaseModuleParam, htmlContentDomainModuleParam, navigationDomainParam, busDomainModuleParam, routeDomainModuleParam, busRadarDomainModuleParam, fareModuleParam, fileContentDomainModuleParam, tabDomainModuleParam, departureWidgetModuleParam, mapLayerDomainModuleParam, defectDetectorModuleParam, tierScooterDomainModuleParam, busTypeDomainParam, messagingModuleParam, srsWebServiceModuleParam, mrrRegisterModuleParam, subscriptionModuleParam);
      // Second pass. It captures fields from the first, such as the default OkHttp client builder
      // and the location source, so it must run after initialize.
      initialize2(rootModuleParam, domainModuleParam, gpsDomainModuleParam, stationDomainModuleParam, liveVehicleDomainModuleParam, mapObjectsDomainModuleParam, mapAvailabilityDomainModuleParam, vehicleFilterDomainModuleParam, apiModuleParam, rentalBikeDomainModuleParam, mrrDomainModuleParam, mrrWebServiceModuleParam, validationDomainModuleParam, carSharingDomainModuleParam, messageOfTheDayDomainModuleParam, linePlanDomainModuleParam, currentInfoDomainModuleParam, trafficReportDomainModuleParam, trafficDisruptionDomainModuleParam, heagTrafficReportDomainModuleParam, pushDomainModuleParam, feedbackDomainModuleParam, a2bDomainModuleParam, tutorialDomainModuleParam, departureDomainModuleParam, searchRouteDomainModuleParam, tripDatabaseModuleParam, htmlContentDomainModuleParam, navigationDomainParam, busDomainModuleParam, routeDomainModuleParam, busRadarDomainModuleParam, fareModuleParam, fileContentDomainModuleParam, tabDomainModuleParam, departureWidgetModuleParam, mapLayerDomainModuleParam, defectDetectorModuleParam, tierScooterDomainModuleParam, busTypeDomainParam, messagingModuleParam, srsWebServiceModuleParam, mrrRegisterModuleParam, subscriptionModuleParam);
      // Third pass. It wraps mrrRegisterRepositoryImplProvider from the second pass and reuses the
      // subscription providers from the first, so it must run last.
      initialize3(rootModuleParam, domainModuleParam, gpsDomainModuleParam, stationDomainModuleParam, liveVehicleDomainModuleParam, mapObjectsDomainModuleParam, mapAvailabilityDomainModuleParam, vehicleFilterDomainModuleParam, apiModuleParam, rentalBikeDomainModuleParam, mrrDomainModuleParam, mrrWebServiceModuleParam, validationDomainModuleParam, carSharingDomainModuleParam, messageOfTheDayDomainModuleParam, linePlanDomainModuleParam, currentInfoDomainModuleParam, trafficReportDomainModuleParam, trafficDisruptionDomainModuleParam, heagTrafficReportDomainModuleParam, pushDomainModuleParam, feedbackDomainModuleParam, a2bDomainModuleParam, tutorialDomainModuleParam, departureDomainModuleParam, searchRouteDomainModuleParam, tripDatabaseModuleParam, htmlContentDomainModuleParam, navigationDomainParam, busDomainModuleParam, routeDomainModuleParam, busRadarDomainModuleParam, fareModuleParam, fileContentDomainModuleParam, tabDomainModuleParam, departureWidgetModuleParam, mapLayerDomainModuleParam, defectDetectorModuleParam, tierScooterDomainModuleParam, busTypeDomainParam, messagingModuleParam, srsWebServiceModuleParam, mrrRegisterModuleParam, subscriptionModuleParam);
    }

    /**
     * Builds a new service on each call. The message-of-the-day repository is fetched eagerly,
     * while the update repository is wrapped in DoubleCheck.lazy, so it is only built when the
     * service first asks for it.
     */
    private ActivityLifecycleService activityLifecycleService() {
      return new ActivityLifecycleService(provideMessageOfTheDayRepositoryProvider.get(), DoubleCheck.lazy(provideUpdateRepositoryProvider));
    }

    /**
     * A new AppNavigator per call, but every one holds the same cached context and bottom
     * navigation extension. MainActivity and several fragments get their own navigator objects
     * this way.
     */
    private AppNavigator appNavigator() {
      return new AppNavigator(provideApplicationContext$app_muensterReleaseProvider.get(), bottomNavigationViewExtensionProvider.get());
    }

    /**
     * Builds a new adapter around the cached bottom navigation repository. Both the root and the
     * view-level AppSettingsFragment injectors call it.
     */
    private AppSettingAdapter appSettingAdapter() {
      return new AppSettingAdapter(provideBottomNavigationViewRepository$app_muensterReleaseProvider.get());
    }

    /**
     * Shared by injectBookingDetailActivity and injectBookingResultActivity. Each call builds a
     * new presenter over the same cached booking and my-bike repositories.
     */
    private BookingDetailPresenter bookingDetailPresenter() {
      return new BookingDetailPresenter(provideBookingRepository$app_muensterReleaseProvider.get(), provideMyBikeRepository$app_muensterReleaseProvider.get());
    }

    /**
     * Entry point for building the component. The returned Builder must receive a RootModule
     * before build() is called.
     */
    public static Builder builder() {
      return new Builder();
    }

    /**
     * Each call builds a new presenter and a new FabricPresenter, while the bus repository comes
     * from its cached binding.
     */
    private BusServicePresenter busServicePresenter() {
      return new BusServicePresenter(provideBusRepository$app_muensterReleaseProvider.get(), fabricPresenter());
    }

    /**
     * Builds a new tree around a fresh FabricPresenter. AppController receives it through
     * injectAppController.
     */
    private CrashReportingTree crashReportingTree() {
      return new CrashReportingTree(fabricPresenter());
    }

    /**
     * Resources and the route repository are passed as Lazy, so neither cached binding is touched
     * until the presenter first calls get(). The navigator and deep link repository are resolved
     * at once.
     */
    private DeepLinkPresenter deepLinkPresenter() {
      return new DeepLinkPresenter(appNavigator(), provideDeepLinkRepository$app_muensterReleaseProvider.get(), DoubleCheck.lazy(provideResources$app_muensterReleaseProvider), DoubleCheck.lazy(provideRouteRepository$app_muensterReleaseProvider));
    }

    /**
     * Builds a presenter and its own view extension per call. Nothing here is cached.
     */
    private DefaultBusErrorPresenter defaultBusErrorPresenter() {
      return new DefaultBusErrorPresenter(defaultBusErrorViewExtension());
    }

    /**
     * A new extension over the cached Resources each time.
     */
    private DefaultBusErrorViewExtension defaultBusErrorViewExtension() {
      return new DefaultBusErrorViewExtension(provideResources$app_muensterReleaseProvider.get());
    }

    /**
     * Each call pairs a new view extension with the one cached MRR session repository. For
     * example, two fragments injected in a row receive two presenters and two extensions that both
     * hold the same session repository.
     */
    private DefaultErrorPresenter defaultErrorPresenter() {
      return new DefaultErrorPresenter(defaultErrorViewExtension(), provideMrrUserSessionRepository$app_muensterReleaseProvider.get());
    }

    /**
     * A new extension per call, separate from the one defaultErrorViewExtensionProvider builds.
     */
    private DefaultErrorViewExtension defaultErrorViewExtension() {
      return new DefaultErrorViewExtension(provideResources$app_muensterReleaseProvider.get());
    }

    /**
     * A new presenter per call over the cached context and core preferences. Many injectors call
     * it, so each screen gets its own FabricPresenter.
     */
    private FabricPresenter fabricPresenter() {
      return new FabricPresenter(provideApplicationContext$app_muensterReleaseProvider.get(), provideCorePreferencesRepository$app_muensterReleaseProvider.get());
    }

    /**
     * Assigns the first and largest group of provider fields. Every create() call captures the
     * current value of the fields it is given, so the statements run in dependency order.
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
        // Assigned first because most factories below capture the application context, and a
        // factory created before this line would capture null.
        this.provideApplicationContext$app_muensterReleaseProvider =
                DoubleCheck.provider(
                        RootModule_ProvideApplicationContext$app_muensterReleaseFactory.create(rootModule));
        // Left uncached, so each Retrofit built from it starts from its own builder.
        this.provideRetrofitBuilderProvider = DomainModule_ProvideRetrofitBuilderFactory.create(domainModule);
        // Cached base Moshi. The main Retrofit, messaging Retrofit, tutorial and bottom navigation
        // repositories, drawHelperProvider() and the MRR register Retrofit read this instance.
        this.provideMoshiProvider =
                DoubleCheck.provider(DomainModule_ProvideMoshiFactory.create(domainModule));
        // Must precede the config binding below, which wraps it.
        this.configRepositoryImplProvider =
                ConfigRepositoryImpl_Factory.create(provideApplicationContext$app_muensterReleaseProvider);
        // Cached before the OkHttp client builder because that factory captures this field.
        this.provideConfigRepository$app_muensterReleaseProvider =
                DoubleCheck.provider(
                        RootModule_ProvideConfigRepository$app_muensterReleaseFactory.create(
                                rootModule, configRepositoryImplProvider));
        // Assigned before the interceptor below, which captures it.
        this.provideResources$app_muensterReleaseProvider =
                DoubleCheck.provider(
                        RootModule_ProvideResources$app_muensterReleaseFactory.create(rootModule));
        // Captures Resources, which is why it follows the Resources line.
        this.provideCertificateTransparencyInterceptorProvider =
                DomainModule_ProvideCertificateTransparencyInterceptorFactory.create(
                        domainModule, provideResources$app_muensterReleaseProvider);
        // Unscoped OkHttpClient factory. It captures Moshi, config and the interceptor, all three
        // assigned in the lines above.
        this.provideOkHttpClientBuilderProvider =
                DomainModule_ProvideOkHttpClientBuilderFactory.create(
                        domainModule,
                        provideMoshiProvider,
                        provideConfigRepository$app_muensterReleaseProvider,
                        provideCertificateTransparencyInterceptorProvider);
        // Cached main Retrofit. Its first get() pulls a builder, a fresh client and the base
        // Moshi, and later calls return the same object.
        this.provideRetrofitProvider =
                DoubleCheck.provider(
                        DomainModule_ProvideRetrofitFactory.create(
                                domainModule,
                                provideRetrofitBuilderProvider,
                                provideOkHttpClientBuilderProvider,
                                provideMoshiProvider));
        // UpdateApi instance created from the main Retrofit and cached.
        this.provideAccountApiProvider =
                DoubleCheck.provider(
                        UpdateApiFactory.create(apiModule, provideRetrofitProvider));
        // Cached download API built on the same main Retrofit.
        this.provideDownloadApiProvider =
                DoubleCheck.provider(
                        DownloadApiFactory.create(apiModule, provideRetrofitProvider));
        // Needs both APIs above, so it follows them.
        this.updateRepositoryImplProvider =
                UpdateRepositoryImpl_Factory.create(
                        provideApplicationContext$app_muensterReleaseProvider,
                        provideAccountApiProvider,
                        provideDownloadApiProvider);
        // Cached update binding. updateRepository() and the lazy reference in
        // activityLifecycleService() resolve to this instance.
        this.provideUpdateRepositoryProvider =
                DoubleCheck.provider(UpdateRepositoryFactory.create(updateRepositoryImplProvider));
        // The RxBleClient here comes from LocationClientFactory. It is cached, so the scanner and
        // the request sender share one client.
        this.provideRxBleClientProvider =
                DoubleCheck.provider(
                        LocationClientFactory.create(provideApplicationContext$app_muensterReleaseProvider));
        // Unscoped parser factory, captured only by the scan manager below.
        this.busParserProvider =
                BusAdvertisementParserFactory.create(provideApplicationContext$app_muensterReleaseProvider);
        // Uses the app.bus.scan BusScannerFactory, spelled out in full because the imported
        // BusScannerFactory is the app.zalvenia one used for busAccessApiImplProvider.
        this.scanManagerProvider =
                DoubleCheck.provider(
                        app.bus.scan.BusScannerFactory.create(provideRxBleClientProvider, busParserProvider));
        // Cached check-line API on the main Retrofit.
        this.provideCheckLineApiProvider =
                DoubleCheck.provider(
                        CheckLineApiFactory.create(apiModule, provideRetrofitProvider));
        // Unwrapped implementation factory, wrapped on the next line.
        this.checkLineRepositoryImplProvider =
                CheckLineRepositoryImpl_Factory.create(provideCheckLineApiProvider);
        // Cached so the watcher below sees a single repository.
        this.provideCheckLineRepositoryProvider =
                DoubleCheck.provider(CheckLineRepositoryFactory.create(checkLineRepositoryImplProvider));
        // Captures both the scan manager and the check-line repository, so it must come after
        // both.
        this.watchManagerProvider =
                DoubleCheck.provider(
                        CheckLineWatcherFactory.create(
                                scanManagerProvider, provideCheckLineRepositoryProvider));
        // Cached value from app.zalvenia.di.RxBleClientFactory, read only by the request sender
        // factory.
        this.provideBleManagerProvider =
                DoubleCheck.provider(
                        app.zalvenia.di.RxBleClientFactory.create(provideApplicationContext$app_muensterReleaseProvider));
        // Both request APIs are built from the main Retrofit and held in separate fields of the
        // same type.
        this.provideRequestApiWifiProvider =
                DoubleCheck.provider(
                        LocalRequestApiFactory.create(apiModule, provideRetrofitProvider));
        // Second RequestApi. Only its position in the request sender's argument list separates it
        // from the wifi one.
        this.provideRequestApiServerProvider =
                DoubleCheck.provider(
                        RemoteRequestApiFactory.create(apiModule, provideRetrofitProvider));
        // Argument order matters: BLE client, BLE manager, wifi request API, then server request
        // API. Swapping the two RequestApi providers would still compile.
        this.requestSenderManagerProvider =
                DoubleCheck.provider(
                        RequestSenderFactory.create(
                                provideRxBleClientProvider,
                                provideBleManagerProvider,
                                provideRequestApiWifiProvider,
                                provideRequestApiServerProvider));
        // Unscoped, so any direct get() would build a new BusScannerImpl. Its three inputs, scan
        // manager, watcher and request sender, are all cached.
        this.busAccessApiImplProvider =
                BusScannerFactory.create(scanManagerProvider, watchManagerProvider, requestSenderManagerProvider);
        // Java generics are invariant, so a Provider of BusScannerImpl is not a Provider of
        // BusScanner. The raw cast stores the cached wrapper in the interface-typed field, at the
        // cost of an unchecked warning.
        this.provideBusAccessApiProvider = DoubleCheck.provider((Provider) busAccessApiImplProvider);
        // Cached RxLocation, built from GpsDomainModule and the context.
        this.provideRxLocationProvider =
                DoubleCheck.provider(
                        RxLocationFactory.create(gpsModule, provideApplicationContext$app_muensterReleaseProvider));
        // The three cached LocationRequest bindings come from separate GpsDomainModule factories
        // and differ only by the field that holds them.
        this.provideLocationRequestForLocationUpdateProvider =
                DoubleCheck.provider(LocationUpdateRequestFactory.create(gpsModule));
        // The single-location request, cached like the other two.
        this.provideLocationRequestForSingleLocationProvider =
                DoubleCheck.provider(SingleLocationUpdateRequestFactory.create(gpsModule));
        // The routing-update request, cached like the other two.
        this.provideLocationRequestForRoutingLocationUpdateProvider =
                DoubleCheck.provider(
                        RoutingLocationUpdateRequestFactory.create(gpsModule));
        // The five arguments go in a fixed order: context, RxLocation, update request, single
        // request, routing request. Mixing up the three LocationRequest providers would compile
        // but change location behavior.
        this.locationRepositoryImplProvider =
                RxLocationSourceFactory.create(
                        provideApplicationContext$app_muensterReleaseProvider,
                        provideRxLocationProvider,
                        provideLocationRequestForLocationUpdateProvider,
                        provideLocationRequestForSingleLocationProvider,
                        provideLocationRequestForRoutingLocationUpdateProvider);
        // Cached LocationSource wrapping the unwrapped RxLocationSource factory. All location
        // consumers read this field.
        this.provideLastLocationRepositoryProvider =
                DoubleCheck.provider(
                        LastLocationRepositoryFactory.create(gpsModule, locationRepositoryImplProvider));
        // Unscoped scheduler, assigned before the first implementation factory that captures it.
        this.provideSchedulerProvider = DomainModule_ProvideSchedulerProviderFactory.create(domainModule);
        // Captures the cached BusScanner, LocationSource and scheduler, all assigned above.
        this.busRepositoryImplProvider =
                BusRepositoryImpl_Factory.create(
                        provideBusAccessApiProvider,
                        provideLastLocationRepositoryProvider,
                        provideSchedulerProvider);
        // Cached bus repository. The match route implementation below captures it.
        this.provideBusRepository$app_muensterReleaseProvider =
                DoubleCheck.provider(
                        BusDomainModule_ProvideBusRepository$app_muensterReleaseFactory.create(
                                busDomainModule, busRepositoryImplProvider));
        // Preferences implementation over the context.
        this.preferencesRepositoryImplProvider =
                PreferencesRepositoryImpl_Factory.create(provideApplicationContext$app_muensterReleaseProvider);
        // Cached core preferences. The ride setting controller and many later factories capture
        // it.
        this.provideCorePreferencesRepository$app_muensterReleaseProvider =
                DoubleCheck.provider(
                        DomainModule_ProvideCorePreferencesRepository$app_muensterReleaseFactory.create(
                                domainModule, preferencesRepositoryImplProvider));
        // Cached match route API on the main Retrofit.
        this.provideMatchRouteApi$app_muensterReleaseProvider =
                DoubleCheck.provider(
                        NavigationDomain_ProvideMatchRouteApi$app_muensterReleaseFactory.create(
                                navigationDomain, provideRetrofitProvider));
        // Needs the match route API, the cached bus repository, config and the scheduler.
        this.matchRouteRepositoryImplProvider =
                MatchRouteRepositoryImpl_Factory.create(
                        provideMatchRouteApi$app_muensterReleaseProvider,
                        provideBusRepository$app_muensterReleaseProvider,
                        provideConfigRepository$app_muensterReleaseProvider,
                        provideSchedulerProvider);
        // Cached match route repository for RouteService.
        this.provideMatchRouteRepository$app_muensterReleaseProvider =
                DoubleCheck.provider(
                        NavigationDomain_ProvideMatchRouteRepository$app_muensterReleaseFactory.create(
                                navigationDomain, matchRouteRepositoryImplProvider));
        // Cached NotificationManager over the context.
        this.provideNotificationManager$app_muensterReleaseProvider =
                DoubleCheck.provider(
                        RootModule_ProvideNotificationManager$app_muensterReleaseFactory.create(
                                rootModule, provideApplicationContext$app_muensterReleaseProvider));
        // Cached, so RouteService, WalkwayNavigationActivity, BusRadarFragment and RouteFragment
        // share one bus notification presenter.
        this.busNotificationPresenterProvider =
                DoubleCheck.provider(
                        BusNotificationPresenter_Factory.create(
                                provideApplicationContext$app_muensterReleaseProvider,
                                provideNotificationManager$app_muensterReleaseProvider));
        // Unscoped mock location factory over the scheduler only.
        this.mockLocationProvider = MockLocationProvider_Factory.create(provideSchedulerProvider);
        // The implementation factory takes no arguments, so it is created inline and only the
        // cached binding is stored.
        this.provideNavigationRepository$app_muensterReleaseProvider =
                DoubleCheck.provider(
                        DomainModule_ProvideNavigationRepository$app_muensterReleaseFactory.create(
                                domainModule, NavigationRepositoryImpl_Factory.create()));
        // Cached route API on the main Retrofit.
        this.provideRouteApi$app_muensterReleaseProvider =
                DoubleCheck.provider(
                        RouteDomainModule_ProvideRouteApi$app_muensterReleaseFactory.create(
                                routeDomainModule, provideRetrofitProvider));
        // Unscoped controller over the core preferences. The route option, route and A2B
        // implementations capture it.
        this.rideSettingControllerProvider =
                RideSettingController_Factory.create(provideCorePreferencesRepository$app_muensterReleaseProvider);
        // Captures the ride setting controller just assigned.
        this.routeOptionRepositoryImplProvider =
                RouteOptionRepositoryImpl_Factory.create(rideSettingControllerProvider);
        // Cached route option repository.
        this.provideRouteOptionRepository$app_muensterReleaseProvider =
                DoubleCheck.provider(
                        RouteDomainModule_ProvideRouteOptionRepository$app_muensterReleaseFactory.create(
                                routeDomainModule, routeOptionRepositoryImplProvider));
        // Inline no-argument implementation factory wrapped in a cached binding.
        this.provideOriginalResponseRepository$app_muensterReleaseProvider =
                DoubleCheck.provider(
                        RouteDomainModule_ProvideOriginalResponseRepository$app_muensterReleaseFactory.create(
                                routeDomainModule, OriginalResponseRepositoryImpl_Factory.create()));
        // Seven dependencies in fixed order: Resources, route API, location source, route options,
        // ride settings, original responses and the scheduler.
        this.routeRepositoryImplProvider =
                RouteRepositoryImpl_Factory.create(
                        provideResources$app_muensterReleaseProvider,
                        provideRouteApi$app_muensterReleaseProvider,
                        provideLastLocationRepositoryProvider,
                        provideRouteOptionRepository$app_muensterReleaseProvider,
                        rideSettingControllerProvider,
                        provideOriginalResponseRepository$app_muensterReleaseProvider,
                        provideSchedulerProvider);
        // Cached route repository. The route detail, bus radar and trip implementations in
        // initialize2 capture it.
        this.provideRouteRepository$app_muensterReleaseProvider =
                DoubleCheck.provider(
                        RouteDomainModule_ProvideRouteRepository$app_muensterReleaseFactory.create(
                                routeDomainModule, routeRepositoryImplProvider));
        // Cached controller over Resources and the navigation repository.
        this.routeControllerProvider =
                DoubleCheck.provider(
                        RouteController_Factory.create(
                                provideResources$app_muensterReleaseProvider,
                                provideNavigationRepository$app_muensterReleaseProvider));
        // Captures the cached route controller, so the walkway controller always wraps that one
        // instance.
        this.walkwayControllerProvider =
                DoubleCheck.provider(WalkwayController_Factory.create(routeControllerProvider));
        // Cached builder used only by the messaging Retrofit.
        this.provideMessagingRetrofitBuilderProvider =
                DoubleCheck.provider(
                        SrsWebServiceModule_ProvideMessagingRetrofitBuilderFactory.create(
                                srsWebServiceModule));
        // Cached messaging client. It captures config and the certificate transparency interceptor
        // but no Moshi.
        this.provideMessagingOkHttpClientBuilderProvider =
                DoubleCheck.provider(
                        SrsWebServiceModule_ProvideMessagingOkHttpClientBuilderFactory.create(
                                srsWebServiceModule,
                                provideConfigRepository$app_muensterReleaseProvider,
                                provideCertificateTransparencyInterceptorProvider));
        // Cached messaging Retrofit from its own builder, its own client and the base Moshi.
        this.provideMessagingRetrofitProvider =
                DoubleCheck.provider(
                        SrsWebServiceModule_ProvideMessagingRetrofitFactory.create(
                                srsWebServiceModule,
                                provideMessagingRetrofitBuilderProvider,
                                provideMessagingOkHttpClientBuilderProvider,
                                provideMoshiProvider));
        // Cached messaging API on the messaging Retrofit.
        this.provideMessagingApiProvider =
                DoubleCheck.provider(
                        MessagingModule_ProvideMessagingApiFactory.create(
                                messagingModule, provideMessagingRetrofitProvider));
        // Cached user session repository from RootModule, with no captured providers.
        this.provideUserSessionRepository$app_muensterReleaseProvider =
                DoubleCheck.provider(
                        RootModule_ProvideUserSessionRepository$app_muensterReleaseFactory.create(rootModule));
        // Cached user repository from RootModule.
        this.provideUserRepository$app_muensterReleaseProvider =
                DoubleCheck.provider(
                        RootModule_ProvideUserRepository$app_muensterReleaseFactory.create(rootModule));
        // Three implementations in this pass create their own token generator factory inline, so
        // each gets a generator from a separate factory object.
        this.messagingSettingRepositoryImplProvider =
                MessagingSettingRepositoryImpl_Factory.create(
                        provideMessagingApiProvider,
                        FcmTokenGenerator_Factory.create(),
                        provideSchedulerProvider,
                        provideUserSessionRepository$app_muensterReleaseProvider,
                        provideUserRepository$app_muensterReleaseProvider,
                        provideCorePreferencesRepository$app_muensterReleaseProvider);
        // Cached message setting binding. The messaging implementation a few lines below captures
        // it, so it must be assigned first.
        this.provideMessageAboRepositoryProvider =
                DoubleCheck.provider(
                        MessagingModule_ProvideMessageAboRepositoryFactory.create(
                                messagingModule, messagingSettingRepositoryImplProvider));
        // Id provider implementation over the context.
        this.messagingIdProviderImplProvider =
                MessagingIdProviderImpl_Factory.create(
                        provideApplicationContext$app_muensterReleaseProvider);
        // Cached id provider for the messaging implementation.
        this.provideMessagingIdProvider =
                DoubleCheck.provider(
                        MessagingModule_ProvideMessagingIdProviderFactory.create(
                                messagingModule, messagingIdProviderImplProvider));
        // Six dependencies including the message setting repository and id provider, both assigned
        // just above.
        this.messagingRepositoryImplProvider =
                MessagingRepositoryImpl_Factory.create(
                        provideMessagingApiProvider,
                        provideMessageAboRepositoryProvider,
                        provideUserSessionRepository$app_muensterReleaseProvider,
                        provideUserRepository$app_muensterReleaseProvider,
                        provideMessagingIdProvider,
                        provideSchedulerProvider);
        // Cached message repository for the Firebase service and messagingPresenter().
        this.provideMessageRepositoryProvider =
                DoubleCheck.provider(
                        MessagingModule_ProvideMessageRepositoryFactory.create(
                                messagingModule, messagingRepositoryImplProvider));
        // Push API built on the messaging Retrofit.
        this.providePushApiProvider =
                DoubleCheck.provider(
                        PushDomainModule_ProvidePushApiFactory.create(
                                pushDomainModule, provideMessagingRetrofitProvider));
        // Captures the push API and config repository.
        this.pushSettingAcceptorImplProvider =
                PushSettingAcceptorImpl_Factory.create(
                        providePushApiProvider, provideConfigRepository$app_muensterReleaseProvider);
        // Cached acceptor. The push setting implementation captures it.
        this.providePushSettingAcceptorProvider =
                DoubleCheck.provider(
                        PushDomainModule_ProvidePushSettingAcceptorFactory.create(
                                pushDomainModule, pushSettingAcceptorImplProvider));
        // Cached transport lines API on the main Retrofit, shared by both filter controllers.
        this.provideTransportLinesApi$app_muensterReleaseProvider =
                DoubleCheck.provider(
                        VehicleFilterDomainModule_ProvideTransportLinesApi$app_muensterReleaseFactory.create(
                                vehicleFilterDomainModule, provideRetrofitProvider));
        // Push FilterRepository over the context, transport lines API and scheduler. The vehicle
        // FilterRepository is built the same way in initialize2.
        this.providePushFilterController$app_muensterReleaseProvider =
                DoubleCheck.provider(
                        VehicleFilterDomainModule_ProvidePushFilterController$app_muensterReleaseFactory.create(
                                vehicleFilterDomainModule,
                                provideApplicationContext$app_muensterReleaseProvider,
                                provideTransportLinesApi$app_muensterReleaseProvider,
                                provideSchedulerProvider));
        // Subscription API on the messaging Retrofit.
        this.provideSubscriptionApiProvider =
                DoubleCheck.provider(
                        SubscriptionModule_ProvideSubscriptionApiFactory.create(
                                subscriptionModule, provideMessagingRetrofitProvider));
        // Subscription implementation with its own inline token generator factory.
        this.subscriptionRepositoryImplProvider =
                SubscriptionRepositoryImpl_Factory.create(
                        provideSubscriptionApiProvider,
                        FcmTokenGenerator_Factory.create(),
                        provideCorePreferencesRepository$app_muensterReleaseProvider,
                        provideSchedulerProvider);
        // Cached subscription repository. It is assigned here, ahead of the push setting
        // implementation, because that factory captures it.
        this.provideSubscriptionRepositoryProvider =
                DoubleCheck.provider(
                        SubscriptionModule_ProvideSubscriptionRepositoryFactory.create(
                                subscriptionModule, subscriptionRepositoryImplProvider));
        // Seven dependencies: context, acceptor, scheduler, token generator factory, push filter
        // controller, preferences and the subscription repository.
        this.pushSettingRepositoryImplProvider =
                PushSettingRepositoryImpl_Factory.create(
                        provideApplicationContext$app_muensterReleaseProvider,
                        providePushSettingAcceptorProvider,
                        provideSchedulerProvider,
                        FcmTokenGenerator_Factory.create(),
                        providePushFilterController$app_muensterReleaseProvider,
                        provideCorePreferencesRepository$app_muensterReleaseProvider,
                        provideSubscriptionRepositoryProvider);
        // Cached push setting repository for AppController, MainActivity, the Firebase service and
        // two presenters.
        this.providePushSettingRepositoryProvider =
                DoubleCheck.provider(
                        PushDomainModule_ProvidePushSettingRepositoryFactory.create(
                                pushDomainModule, pushSettingRepositoryImplProvider));
        // Cached station API on the main Retrofit.
        this.provideStationApi$app_muensterReleaseProvider =
                DoubleCheck.provider(
                        StationDomainModule_ProvideStationApi$app_muensterReleaseFactory.create(
                                stationDomainModule, provideRetrofitProvider));
        // Cached SQLite helper over the context. It must come before the Database line that
        // captures it.
        this.provideDatabaseHelperProvider =
                DoubleCheck.provider(
                        TripDatabaseModule_ProvideDatabaseHelperFactory.create(
                                tripDatabaseModule, provideApplicationContext$app_muensterReleaseProvider));
        // Cached Database over the helper. All four query bindings capture it.
        this.provideDatabaseProvider =
                DoubleCheck.provider(
                        TripDatabaseModule_ProvideDatabaseFactory.create(
                                tripDatabaseModule, provideDatabaseHelperProvider));
        // Cached station queries, needed by the station implementation below.
        this.provideStationQueries$app_muensterReleaseProvider =
                DoubleCheck.provider(
                        TripDatabaseModule_ProvideStationQueries$app_muensterReleaseFactory.create(
                                tripDatabaseModule, provideDatabaseProvider));
        // Captures the station API, location source, station queries and scheduler.
        this.stationRepositoryImplProvider =
                StationRepositoryImpl_Factory.create(
                        provideStationApi$app_muensterReleaseProvider,
                        provideLastLocationRepositoryProvider,
                        provideStationQueries$app_muensterReleaseProvider,
                        provideSchedulerProvider);
        // Cached station repository. The departure, widget and deep link implementations below
        // capture it.
        this.provideStationRepository$app_muensterReleaseProvider =
                DoubleCheck.provider(
                        StationDomainModule_ProvideStationRepository$app_muensterReleaseFactory.create(
                                stationDomainModule, stationRepositoryImplProvider));
        // Cached departure API on the main Retrofit.
        this.provideDepartureApi$app_muensterReleaseProvider =
                DoubleCheck.provider(
                        DepartureDomainModule_ProvideDepartureApi$app_muensterReleaseFactory.create(
                                departureDomainModule, provideRetrofitProvider));
        // Captures the departure API, station repository and scheduler.
        this.departureRepositoryImplProvider =
                DepartureRepositoryImpl_Factory.create(
                        provideDepartureApi$app_muensterReleaseProvider,
                        provideStationRepository$app_muensterReleaseProvider,
                        provideSchedulerProvider);
        // Cached departure repository. The widget implementation captures it next.
        this.provideDepartureRepository$app_muensterReleaseProvider =
                DoubleCheck.provider(
                        DepartureDomainModule_ProvideDepartureRepository$app_muensterReleaseFactory
                                .create(departureDomainModule, departureRepositoryImplProvider));
        // Widget implementation over the station and departure repositories.
        this.departureWidgetRepositoryImplProvider =
                DepartureWidgetRepositoryImpl_Factory.create(
                        provideStationRepository$app_muensterReleaseProvider,
                        provideDepartureRepository$app_muensterReleaseProvider);
        // Cached widget repository.
        this.provideDepartureWidgetRepository$app_muensterReleaseProvider =
                DoubleCheck.provider(
                        DepartureWidgetModule_ProvideDepartureWidgetRepository$app_muensterReleaseFactory.create(
                                departureWidgetModule, departureWidgetRepositoryImplProvider));
        // Cached widget presenter over the context and widget repository.
        this.departureWidgetPresenterProvider =
                DoubleCheck.provider(
                        DepartureWidgetPresenter_Factory.create(
                                provideApplicationContext$app_muensterReleaseProvider,
                                provideDepartureWidgetRepository$app_muensterReleaseProvider));
        // Cached message-of-the-day API on the main Retrofit.
        this.provideMessageOfTheDayApiProvider =
                DoubleCheck.provider(
                        MessageOfTheDayDomainModule_ProvideMessageOfTheDayApiFactory.create(
                                messageOfTheDayDomainModule, provideRetrofitProvider));
        // Captures the API, core preferences and scheduler.
        this.messageOfTheDayRepositoryImplProvider =
                MessageOfTheDayRepositoryImpl_Factory.create(
                        provideMessageOfTheDayApiProvider,
                        provideCorePreferencesRepository$app_muensterReleaseProvider,
                        provideSchedulerProvider);
        // Cached repository read by every messageOfTheDayPresenter() call.
        this.provideMessageOfTheDayRepositoryProvider =
                DoubleCheck.provider(
                        MessageOfTheDayDomainModule_ProvideMessageOfTheDayRepositoryFactory.create(
                                messageOfTheDayDomainModule,
                                messageOfTheDayRepositoryImplProvider));
        // Tab provider from an inline no-argument implementation factory.
        this.provideTabProvider$app_muensterReleaseProvider =
                DoubleCheck.provider(
                        TabDomainModule_ProvideTabProvider$app_muensterReleaseFactory.create(
                                tabDomainModule, TabProviderImpl_Factory.create()));
        // Captures the context, base Moshi and tab provider.
        this.bottomNavigationViewRepositoryImplProvider =
                BottomNavigationViewRepositoryImpl_Factory.create(
                        provideApplicationContext$app_muensterReleaseProvider,
                        provideMoshiProvider,
                        provideTabProvider$app_muensterReleaseProvider);
        // Cached bottom navigation repository.
        this.provideBottomNavigationViewRepository$app_muensterReleaseProvider =
                DoubleCheck.provider(
                        TabDomainModule_ProvideBottomNavigationViewRepository$app_muensterReleaseFactory.create(
                                tabDomainModule, bottomNavigationViewRepositoryImplProvider));
        // Captures the cached bottom navigation and navigation repositories, both assigned earlier
        // in this pass.
        this.bottomNavigationViewExtensionProvider =
                DoubleCheck.provider(
                        BottomNavigationViewExtension_Factory.create(
                                provideBottomNavigationViewRepository$app_muensterReleaseProvider,
                                provideNavigationRepository$app_muensterReleaseProvider));
        // Captures the context and the cached station repository.
        this.deepLinkRepositoryImplProvider =
                DeepLinkRepositoryImpl_Factory.create(
                        provideApplicationContext$app_muensterReleaseProvider,
                        provideStationRepository$app_muensterReleaseProvider);
        // DomainModule supplies this binding, not a feature module.
        this.provideDeepLinkRepository$app_muensterReleaseProvider =
                DoubleCheck.provider(
                        DomainModule_ProvideDeepLinkRepository$app_muensterReleaseFactory.create(
                                domainModule, deepLinkRepositoryImplProvider));
        // Cached validation API on the main Retrofit.
        this.provideValidationApiProvider =
                DoubleCheck.provider(
                        ValidationDomainModule_ProvideValidationApiFactory.create(
                                validationDomainModule, provideRetrofitProvider));
        // Validation implementation over its API and the scheduler.
        this.validationRepositoryImplProvider =
                ValidationRepositoryImpl_Factory.create(
                        provideValidationApiProvider, provideSchedulerProvider);
        // Cached validation repository.
        this.provideValidationRepositoryProvider =
                DoubleCheck.provider(
                        ValidationDomainModule_ProvideValidationRepositoryFactory.create(
                                validationDomainModule, validationRepositoryImplProvider));
        // Last line of the first pass. It has no captured dependencies beyond the inline
        // implementation factory.
        this.providePushNotificationRepositoryProvider =
                DoubleCheck.provider(
                        PushDomainModule_ProvidePushNotificationRepositoryFactory.create(
                                pushDomainModule, PushNotificationRepositoryImpl_Factory.create()));
    }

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
      // Cached broadcast manager over the context. It is only read after construction, by
      // MainActivity and the BLE and location setting presenters.
      this.provideLocalBroadcastManager$app_muensterReleaseProvider = DoubleCheck.provider(RootModule_ProvideLocalBroadcastManager$app_muensterReleaseFactory.create(rootModuleParam, provideApplicationContext$app_muensterReleaseProvider));

      // Unscoped view extension over Resources, captured by defaultErrorPresenterProvider below.
      this.defaultErrorViewExtensionProvider = DefaultErrorViewExtension_Factory.create(provideResources$app_muensterReleaseProvider);

      // MRR Moshi built from the base Moshi assigned in initialize. It is unscoped, so each of its
      // two consumers gets its own result.
      this.provideMoshiProvider2 = MrrWebServiceModule_ProvideMoshiFactory.create(mrrWebServiceModuleParam, provideMoshiProvider);

      // Captures the MRR Moshi just assigned.
      this.provideHttpErrorInterceptorProvider = MrrWebServiceModule_ProvideHttpErrorInterceptorFactory.create(mrrWebServiceModuleParam, provideMoshiProvider2);

      // Cached MRR client. It captures the first-pass client builder, the error interceptor and a
      // header interceptor factory created inline.
      this.provideOkHttpClientProvider = DoubleCheck.provider(MrrWebServiceModule_ProvideOkHttpClientFactory.create(mrrWebServiceModuleParam, provideOkHttpClientBuilderProvider, provideHttpErrorInterceptorProvider, HeaderInterceptor_Factory.create()));

      // Cached MRR Retrofit over the default builder, the MRR client and the MRR Moshi. The four
      // MRR APIs below capture it.
      this.provideRootRetrofitClientProvider = DoubleCheck.provider(MrrWebServiceModule_ProvideRootRetrofitClientFactory.create(mrrWebServiceModuleParam, provideRetrofitBuilderProvider, provideOkHttpClientProvider, provideMoshiProvider2));

      // Session API on the MRR Retrofit.
      this.provideMrrSessionApi$app_muensterReleaseProvider = DoubleCheck.provider(MrrWebServiceModule_ProvideMrrSessionApi$app_muensterReleaseFactory.create(mrrWebServiceModuleParam, provideRootRetrofitClientProvider));

      // Captures the context, session API and scheduler.
      this.mrrUserSessionRepositoryImplProvider = MrrUserSessionRepositoryImpl_Factory.create(
          provideApplicationContext$app_muensterReleaseProvider,
          provideMrrSessionApi$app_muensterReleaseProvider,
          provideSchedulerProvider);

      // Cached MRR session repository. It must come before defaultErrorPresenterProvider and the
      // my-bike, booking and available-bike factories, which capture it.
      this.provideMrrUserSessionRepository$app_muensterReleaseProvider = DoubleCheck.provider(MrrDomainModule_ProvideMrrUserSessionRepository$app_muensterReleaseFactory.create(mrrDomainModuleParam, mrrUserSessionRepositoryImplProvider));

      // Unscoped presenter factory over the view extension and session repository, both assigned
      // above.
      this.defaultErrorPresenterProvider = DefaultErrorPresenter_Factory.create(defaultErrorViewExtensionProvider, provideMrrUserSessionRepository$app_muensterReleaseProvider);

      // Booking API on the MRR Retrofit.
      this.provideBookingApi$app_muensterReleaseProvider = DoubleCheck.provider(MrrWebServiceModule_ProvideBookingApi$app_muensterReleaseFactory.create(mrrWebServiceModuleParam, provideRootRetrofitClientProvider));

      // My-bike API on the MRR Retrofit.
      this.provideMyBikeApi$app_muensterReleaseProvider = DoubleCheck.provider(MrrWebServiceModule_ProvideMyBikeApi$app_muensterReleaseFactory.create(mrrWebServiceModuleParam, provideRootRetrofitClientProvider));

      // Captures the my-bike API, session repository and scheduler.
      this.myBikeRepositoryImplProvider = MyBikeRepositoryImpl_Factory.create(provideMyBikeApi$app_muensterReleaseProvider, provideMrrUserSessionRepository$app_muensterReleaseProvider, provideSchedulerProvider);

      // Cached my-bike repository, assigned before the booking implementation that captures it.
      this.provideMyBikeRepository$app_muensterReleaseProvider = DoubleCheck.provider(MrrDomainModule_ProvideMyBikeRepository$app_muensterReleaseFactory.create(mrrDomainModuleParam, myBikeRepositoryImplProvider));

      // Five dependencies: booking API, my-bike API, session repository, my-bike repository and
      // scheduler.
      this.bookingRepositoryImplProvider = BookingRepositoryImpl_Factory.create(provideBookingApi$app_muensterReleaseProvider, provideMyBikeApi$app_muensterReleaseProvider, provideMrrUserSessionRepository$app_muensterReleaseProvider, provideMyBikeRepository$app_muensterReleaseProvider, provideSchedulerProvider);

      // Cached booking repository.
      this.provideBookingRepository$app_muensterReleaseProvider = DoubleCheck.provider(MrrDomainModule_ProvideBookingRepository$app_muensterReleaseFactory.create(mrrDomainModuleParam, bookingRepositoryImplProvider));

      // Rental bike API on the main Retrofit, not the MRR one.
      this.provideRentalBikeApi$app_muensterReleaseProvider = DoubleCheck.provider(RentalBikeDomainModule_ProvideRentalBikeApi$app_muensterReleaseFactory.create(rentalBikeDomainModuleParam, provideRetrofitProvider));

      // Captures the rental API, location source and scheduler.
      this.rentalBikeRepositoryImplProvider = RentalBikeRepositoryImpl_Factory.create(provideRentalBikeApi$app_muensterReleaseProvider, provideLastLocationRepositoryProvider, provideSchedulerProvider);

      // Cached rental bike repository.
      this.provideRentalBikeRepository$app_muensterReleaseProvider = DoubleCheck.provider(RentalBikeDomainModule_ProvideRentalBikeRepository$app_muensterReleaseFactory.create(rentalBikeDomainModuleParam, rentalBikeRepositoryImplProvider));

      // A2B API on the main Retrofit.
      this.provideA2bApi$app_muensterReleaseProvider = DoubleCheck.provider(A2bDomainModule_ProvideA2bApi$app_muensterReleaseFactory.create(a2bDomainModuleParam, provideRetrofitProvider));

      // Five dependencies including the unscoped ride setting controller from the first pass.
      this.a2bRepositoryImplProvider = A2bRepositoryImpl_Factory.create(
          provideApplicationContext$app_muensterReleaseProvider,
          provideResources$app_muensterReleaseProvider,
          provideA2bApi$app_muensterReleaseProvider,
          rideSettingControllerProvider,
          provideSchedulerProvider);

      // Cached A2B repository for the walkway screens.
      this.provideA2bRepository$app_muensterReleaseProvider = DoubleCheck.provider(A2bDomainModule_ProvideA2bRepository$app_muensterReleaseFactory.create(a2bDomainModuleParam, a2bRepositoryImplProvider));

      // Map layer API on the main Retrofit.
      this.provideMapLayerApi$app_muensterReleaseProvider = DoubleCheck.provider(MapLayerDomainModule_ProvideMapLayerApi$app_muensterReleaseFactory.create(mapLayerDomainModuleParam, provideRetrofitProvider));

      // Captures the API, core preferences and scheduler.
      this.mapLayerRepositoryImplProvider = MapLayerRepositoryImpl_Factory.create(
          provideMapLayerApi$app_muensterReleaseProvider,
          provideCorePreferencesRepository$app_muensterReleaseProvider,
          provideSchedulerProvider);

      // Cached map layer repository.
      this.provideMapLayerRepository$app_muensterReleaseProvider =
          DoubleCheck.provider(MapLayerDomainModule_ProvideMapLayerRepository$app_muensterReleaseFactory.create(mapLayerDomainModuleParam, mapLayerRepositoryImplProvider));

      // Captures Resources and core preferences only.
      this.mapLayerRepositoryV1ImplProvider = MapLayerRepositoryV1Impl_Factory.create(
          provideResources$app_muensterReleaseProvider,
          provideCorePreferencesRepository$app_muensterReleaseProvider);

      // Cached V1 map layer repository.
      this.provideMapLayerRepositoryV1$app_muensterReleaseProvider =
          DoubleCheck.provider(MapLayerDomainModule_ProvideMapLayerRepositoryV1$app_muensterReleaseFactory.create(mapLayerDomainModuleParam, mapLayerRepositoryV1ImplProvider));

      // Captures the context, base Moshi and scheduler.
      this.tutorialRepositoryImplProvider = TutorialRepositoryImpl_Factory.create(
          provideApplicationContext$app_muensterReleaseProvider,
          provideMoshiProvider,
          provideSchedulerProvider);

      // Cached tutorial repository.
      this.provideTutorialRepositoryProvider =
          DoubleCheck.provider(TutorialDomainModule_ProvideTutorialRepositoryFactory.create(tutorialDomainModuleParam, tutorialRepositoryImplProvider));

      // Favorite destination queries over the shared Database from the first pass.
      this.provideFavoriteDestinationQueries$app_muensterReleaseProvider =
          DoubleCheck.provider(TripDatabaseModule_ProvideFavoriteDestinationQueries$app_muensterReleaseFactory.create(tripDatabaseModuleParam, provideDatabaseProvider));

      // Trip station queries over the same Database.
      this.provideTripStationQueries$app_muensterReleaseProvider =
          DoubleCheck.provider(TripDatabaseModule_ProvideTripStationQueries$app_muensterReleaseFactory.create(tripDatabaseModuleParam, provideDatabaseProvider));

      // Trip station implementation over its queries.
      this.tripStationRepositoryImplProvider = TripStationRepositoryImpl_Factory.create(
          provideTripStationQueries$app_muensterReleaseProvider);

      // Cached trip station repository, needed by the favorite destination and trip
      // implementations below.
      this.provideTripStationRepository$app_muensterReleaseProvider =
          DoubleCheck.provider(SearchRouteDomainModule_ProvideTripStationRepository$app_muensterReleaseFactory.create(searchRouteDomainModuleParam, tripStationRepositoryImplProvider));

      // Captures the favorite queries, trip station repository, scheduler and core preferences.
      this.favoriteDestinationRepositoryImplProvider = FavoriteDestinationRepositoryImpl_Factory.create(
          provideFavoriteDestinationQueries$app_muensterReleaseProvider,
          provideTripStationRepository$app_muensterReleaseProvider,
          provideSchedulerProvider,
          provideCorePreferencesRepository$app_muensterReleaseProvider);

      // Cached favorite destination repository, assigned before the trip implementation that
      // captures it.
      this.provideFavoriteDestinationRepository$app_muensterReleaseProvider =
          DoubleCheck.provider(SearchRouteDomainModule_ProvideFavoriteDestinationRepository$app_muensterReleaseFactory.create(searchRouteDomainModuleParam, favoriteDestinationRepositoryImplProvider));

      // Trip queries over the shared Database.
      this.provideTripQueries$app_muensterReleaseProvider =
          DoubleCheck.provider(TripDatabaseModule_ProvideTripQueries$app_muensterReleaseFactory.create(tripDatabaseModuleParam, provideDatabaseProvider));

      // Eight dependencies: context, Resources, station repository, route repository, favorite
      // destinations, trip stations, trip queries and the scheduler.
      this.tripRepositoryImplProvider = TripRepositoryImpl_Factory.create(
          provideApplicationContext$app_muensterReleaseProvider,
          provideResources$app_muensterReleaseProvider,
          provideStationRepository$app_muensterReleaseProvider,
          provideRouteRepository$app_muensterReleaseProvider,
          provideFavoriteDestinationRepository$app_muensterReleaseProvider,
          provideTripStationRepository$app_muensterReleaseProvider,
          provideTripQueries$app_muensterReleaseProvider,
          provideSchedulerProvider);

      // SearchRouteDomainModule's station repository method wraps the trip implementation here.
      // The result is the cached TripRepository that tripPresenter(), routeMapPresenter() and
      // searchRouteViewPresenter() read.
      this.provideStationRepository$app_muensterReleaseProvider2 =
          DoubleCheck.provider(SearchRouteDomainModule_ProvideStationRepository$app_muensterReleaseFactory.create(searchRouteDomainModuleParam, tripRepositoryImplProvider));

      // Live vehicle API on the main Retrofit.
      this.provideLiveVehicleApi$app_muensterReleaseProvider = DoubleCheck.provider(LiveVehicleDomainModule_ProvideLiveVehicleApi$app_muensterReleaseFactory.create(liveVehicleDomainModuleParam, provideRetrofitProvider));

      // Unwrapped MQTT trigger factory over the live vehicle API.
      this.liveVehicleTriggerProviderMqttProvider = LiveVehicleTriggerProviderMqtt_Factory.create(
          provideLiveVehicleApi$app_muensterReleaseProvider);

      // Vehicle FilterRepository built the same way as the push filter controller, but held as a
      // separate cached binding.
      this.provideVehicleFilterController$app_muensterReleaseProvider =
          DoubleCheck.provider(VehicleFilterDomainModule_ProvideVehicleFilterController$app_muensterReleaseFactory.create(vehicleFilterDomainModuleParam, provideApplicationContext$app_muensterReleaseProvider, provideTransportLinesApi$app_muensterReleaseProvider, provideSchedulerProvider));

      // Cached connectivity stream from RootModule with no captured providers.
      this.provideNetworkObservable$app_muensterReleaseProvider =
          DoubleCheck.provider(RootModule_ProvideNetworkObservable$app_muensterReleaseFactory.create(rootModuleParam));

      // The fallback trigger factory has no arguments and is created inline. The MQTT trigger
      // provider, vehicle filter, API, network stream and scheduler are all assigned above.
      this.liveVehicleRepositoryImplProvider = LiveVehicleRepositoryImpl_Factory.create(
          LiveVehicleTriggerProviderFallback_Factory.create(),
          liveVehicleTriggerProviderMqttProvider,
          provideVehicleFilterController$app_muensterReleaseProvider,
          provideLiveVehicleApi$app_muensterReleaseProvider,
          provideNetworkObservable$app_muensterReleaseProvider,
          provideSchedulerProvider);

      // Cached live vehicle repository.
      this.provideLiveVehicleRepository$app_muensterReleaseProvider = DoubleCheck.provider(LiveVehicleDomainModule_ProvideLiveVehicleRepository$app_muensterReleaseFactory.create(liveVehicleDomainModuleParam, liveVehicleRepositoryImplProvider));

      // Map filter API on the main Retrofit.
      this.provideMapFilterApi$app_muensterReleaseProvider = DoubleCheck.provider(VehicleFilterDomainModule_ProvideMapFilterApi$app_muensterReleaseFactory.create(vehicleFilterDomainModuleParam, provideRetrofitProvider));

      // Captures the context, map filter API and scheduler.
      this.mapFilterRepositoryImplProvider = MapFilterRepositoryImpl_Factory.create(
          provideApplicationContext$app_muensterReleaseProvider,
          provideMapFilterApi$app_muensterReleaseProvider,
          provideSchedulerProvider);

      // Cached map filter repository, assigned before the map object repository that captures it.
      this.provideMapFilterRepository$app_muensterReleaseProvider = DoubleCheck.provider(VehicleFilterDomainModule_ProvideMapFilterRepository$app_muensterReleaseFactory.create(vehicleFilterDomainModuleParam, mapFilterRepositoryImplProvider));

      // Map object API on the main Retrofit.
      this.provideMapObjectApi$app_muensterReleaseProvider = DoubleCheck.provider(MapObjectsDomainModule_ProvideMapObjectApi$app_muensterReleaseFactory.create(mapObjectsDomainModuleParam, provideRetrofitProvider));

      // The map object repository factory is wrapped directly, with no separate implementation
      // field.
      this.mapObjectRepositoryProvider = DoubleCheck.provider(MapObjectRepository_Factory.create(
          provideMapObjectApi$app_muensterReleaseProvider,
          provideMapFilterRepository$app_muensterReleaseProvider,
          provideSchedulerProvider));

      // Availability API on the main Retrofit.
      this.provideAvailabilityApi$app_muensterReleaseProvider = DoubleCheck.provider(MapAvailabilityDomainModule_ProvideAvailabilityApi$app_muensterReleaseFactory.create(mapAvailabilityDomainModuleParam, provideRetrofitProvider));

      // Captures the availability API and scheduler.
      this.availabilityRepositoryImplProvider = AvailabilityRepositoryImpl_Factory.create(
          provideAvailabilityApi$app_muensterReleaseProvider,
          provideSchedulerProvider);

      // Cached availability repository.
      this.provideAvailabilityRepository$app_muensterReleaseProvider =
          DoubleCheck.provider(MapAvailabilityDomainModule_ProvideAvailabilityRepository$app_muensterReleaseFactory.create(mapAvailabilityDomainModuleParam, availabilityRepositoryImplProvider));

      // Cached renderer over the context. It must precede the map object extension, which captures
      // it.
      this.markerRendererProvider = DoubleCheck.provider(MarkerRenderer_Factory.create(
          provideApplicationContext$app_muensterReleaseProvider));

      // Cached map object extension over the shared marker renderer.
      this.mapObjectExtensionProvider = DoubleCheck.provider(MapObjectExtension_Factory.create(markerRendererProvider));

      // Cached HTML view repository from an inline no-argument implementation factory.
      this.provideHtmlViewRepository$app_muensterReleaseProvider =
          DoubleCheck.provider(RootModule_ProvideHtmlViewRepository$app_muensterReleaseFactory.create(rootModuleParam, HtmlViewRepositoryImpl_Factory.create()));

      // Route detail implementation over the cached route repository from the first pass.
      this.routeDetailRepositoryImplProvider = RouteDetailRepositoryImpl_Factory.create(
          provideRouteRepository$app_muensterReleaseProvider);

      // Cached route detail repository.
      this.provideRouteDetailRepository$app_muensterReleaseProvider =
          DoubleCheck.provider(RouteDomainModule_ProvideRouteDetailRepository$app_muensterReleaseFactory.create(routeDomainModuleParam, routeDetailRepositoryImplProvider));

      // Captures the cached bus and route repositories and the scheduler.
      this.busRadarRepositoryImplProvider = BusRadarRepositoryImpl_Factory.create(provideBusRepository$app_muensterReleaseProvider, provideRouteRepository$app_muensterReleaseProvider, provideSchedulerProvider);
      // Cached bus radar repository.
      this.provideBusRadarRepositoryProvider = DoubleCheck.provider(BusRadarDomainModule_ProvideBusRadarRepositoryFactory.create(busRadarDomainModuleParam, busRadarRepositoryImplProvider));

      // Builds the BusTypeApi from the default builder, client builder and base Moshi. It does not
      // reuse the main Retrofit.
      this.provideRouteApiProvider = DoubleCheck.provider(BusTypeDomain_ProvideRouteApiFactory.create(busTypeDomainParam, provideRetrofitBuilderProvider, provideOkHttpClientBuilderProvider, provideMoshiProvider));

      // Captures that BusTypeApi and the scheduler.
      this.busTypeRepositoryImplProvider = BusTypeRepositoryImpl_Factory.create(provideRouteApiProvider, provideSchedulerProvider);

      // Cached bus type repository.
      this.provideBusTypeRepositoryProvider = DoubleCheck.provider(BusTypeDomain_ProvideBusTypeRepositoryFactory.create(busTypeDomainParam, busTypeRepositoryImplProvider));

      // Available-bike API on the MRR Retrofit.
      this.provideAvailableBike$app_muensterReleaseProvider = DoubleCheck.provider(MrrWebServiceModule_ProvideAvailableBike$app_muensterReleaseFactory.create(mrrWebServiceModuleParam, provideRootRetrofitClientProvider));

      // Captures the available-bike API, session repository and scheduler.
      this.availableBikeRepositoryImplProvider = AvailableBikeRepositoryImpl_Factory.create(provideAvailableBike$app_muensterReleaseProvider, provideMrrUserSessionRepository$app_muensterReleaseProvider, provideSchedulerProvider);

      // Cached available-bike repository.
      this.provideAvailableBikeRepository$app_muensterReleaseProvider = DoubleCheck.provider(MrrDomainModule_ProvideAvailableBikeRepository$app_muensterReleaseFactory.create(mrrDomainModuleParam, availableBikeRepositoryImplProvider));

      // Car sharing API on the main Retrofit.
      this.provideCarSharingApiProvider = DoubleCheck.provider(CarSharingDomainModule_ProvideCarSharingApiFactory.create(carSharingDomainModuleParam, provideRetrofitProvider));

      // Captures the API, location source and scheduler.
      this.carSharingRepositoryImplProvider = CarSharingRepositoryImpl_Factory.create(provideCarSharingApiProvider, provideLastLocationRepositoryProvider, provideSchedulerProvider);
      // Cached car sharing repository.
      this.provideCarSharingRepositoryProvider = DoubleCheck.provider(CarSharingDomainModule_ProvideCarSharingRepositoryFactory.create(carSharingDomainModuleParam, carSharingRepositoryImplProvider));

      // Line plan API on the main Retrofit.
      this.provideLinePlanApiProvider = DoubleCheck.provider(LinePlanDomainModule_ProvideLinePlanApiFactory.create(linePlanDomainModuleParam, provideRetrofitProvider));

      // Captures the context, line plan API and scheduler.
      this.linePlanRepositoryImplProvider = LinePlanRepositoryImpl_Factory.create(provideApplicationContext$app_muensterReleaseProvider, provideLinePlanApiProvider, provideSchedulerProvider);

      // Cached line plan repository.
      this.provideLinePlanRepositoryProvider = DoubleCheck.provider(LinePlanDomainModule_ProvideLinePlanRepositoryFactory.create(linePlanDomainModuleParam, linePlanRepositoryImplProvider));

      // Current info API on the messaging Retrofit from the first pass.
      this.provideCurrentInfoApiProvider = DoubleCheck.provider(CurrentInfoDomainModule_ProvideCurrentInfoApiFactory.create(currentInfoDomainModuleParam, provideMessagingRetrofitProvider));

      // Second current info API, also on the messaging Retrofit.
      this.provideCurrentInfoSRSApiProvider = DoubleCheck.provider(CurrentInfoDomainModule_ProvideCurrentInfoSRSApiFactory.create(currentInfoDomainModuleParam, provideMessagingRetrofitProvider));

      // Takes the two APIs in order, then the scheduler.
      this.currentInfoRepositoryImplProvider = CurrentInfoRepositoryImpl_Factory.create(provideCurrentInfoApiProvider, provideCurrentInfoSRSApiProvider, provideSchedulerProvider);
      // Cached current info repository.
      this.provideCurrentInfoRepositoryProvider = DoubleCheck.provider(CurrentInfoDomainModule_ProvideCurrentInfoRepositoryFactory.create(currentInfoDomainModuleParam, currentInfoRepositoryImplProvider));

      // Traffic report API on the messaging Retrofit.
      this.provideTrafficReportApiProvider = DoubleCheck.provider(TrafficReportDomainModule_ProvideTrafficReportApiFactory.create(trafficReportDomainModuleParam, provideMessagingRetrofitProvider));

      // Captures the API and scheduler.
      this.trafficReportRepositoryImplProvider = TrafficReportRepositoryImpl_Factory.create(provideTrafficReportApiProvider, provideSchedulerProvider);

      // Cached traffic report repository.
      this.provideTrafficReportRepositoryProvider = DoubleCheck.provider(TrafficReportDomainModule_ProvideTrafficReportRepositoryFactory.create(trafficReportDomainModuleParam, trafficReportRepositoryImplProvider));

      // Traffic disruption API on the messaging Retrofit.
      this.provideTrafficDisruptionApiProvider = DoubleCheck.provider(TrafficDisruptionDomainModule_ProvideTrafficDisruptionApiFactory.create(trafficDisruptionDomainModuleParam, provideMessagingRetrofitProvider));

      // Captures the API and scheduler.
      this.trafficDisruptionRepositoryImplProvider = TrafficDisruptionRepositoryImpl_Factory.create(provideTrafficDisruptionApiProvider, provideSchedulerProvider);
      // Cached traffic disruption repository.
      this.provideTrafficDisruptionRepositoryProvider = DoubleCheck.provider(TrafficDisruptionDomainModule_ProvideTrafficDisruptionRepositoryFactory.create(trafficDisruptionDomainModuleParam, trafficDisruptionRepositoryImplProvider));

      // HEAG API on the messaging Retrofit.
      this.provideHeagTrafficReportApiProvider = DoubleCheck.provider(HeagTrafficReportDomainModule_ProvideHeagTrafficReportApiFactory.create(heagTrafficReportDomainModuleParam, provideMessagingRetrofitProvider));

      // Captures the HEAG API and scheduler.
      this.heagTrafficReportRepositoryImplProvider = HeagTrafficReportRepositoryImpl_Factory.create(provideHeagTrafficReportApiProvider, provideSchedulerProvider);
      // Cached HEAG repository.
      this.provideHeagTrafficReportRepositoryProvider = DoubleCheck.provider(HeagTrafficReportDomainModule_ProvideHeagTrafficReportRepositoryFactory.create(heagTrafficReportDomainModuleParam, heagTrafficReportRepositoryImplProvider));

      // Feedback API on the main Retrofit.
      this.provideFeedbackApi$app_muensterReleaseProvider = DoubleCheck.provider(FeedbackDomainModule_ProvideFeedbackApi$app_muensterReleaseFactory.create(feedbackDomainModuleParam, provideRetrofitProvider));

      // Captures the feedback API and scheduler.
      this.feedbackSenderImplProvider = FeedbackSenderImpl_Factory.create(provideFeedbackApi$app_muensterReleaseProvider, provideSchedulerProvider);
      // Cached FeedbackSender binding.
      this.provideFeedbackProvider$app_muensterReleaseProvider = DoubleCheck.provider(FeedbackDomainModule_ProvideFeedbackProvider$app_muensterReleaseFactory.create(feedbackDomainModuleParam, feedbackSenderImplProvider));

      // HTML content API on the main Retrofit.
      this.provideHtmlContentApiProvider = DoubleCheck.provider(HtmlContentDomainModule_ProvideHtmlContentApiFactory.create(htmlContentDomainModuleParam, provideRetrofitProvider));

      // Captures the context, API and scheduler.
      this.htmlContentRepositoryImplProvider = HtmlContentRepositoryImpl_Factory.create(provideApplicationContext$app_muensterReleaseProvider, provideHtmlContentApiProvider, provideSchedulerProvider);

      // Cached HTML content repository.
      this.provideHtmlContentRepositoryProvider = DoubleCheck.provider(HtmlContentDomainModule_ProvideHtmlContentRepositoryFactory.create(htmlContentDomainModuleParam, htmlContentRepositoryImplProvider));

      // Fare category repository from an inline no-argument implementation factory.
      this.provideFareCategoryRepository$app_muensterReleaseProvider = DoubleCheck.provider(FareModule_ProvideFareCategoryRepository$app_muensterReleaseFactory.create(fareModuleParam, FareCategoryRepositoryImpl_Factory.create()));

      // File content API on the main Retrofit.
      this.provideFileContentApiProvider = DoubleCheck.provider(FileContentDomainModule_ProvideFileContentApiFactory.create(fileContentDomainModuleParam, provideRetrofitProvider));

      // Captures the context, API and scheduler.
      this.fileContentRepositoryImplProvider = FileContentRepositoryImpl_Factory.create(provideApplicationContext$app_muensterReleaseProvider, provideFileContentApiProvider, provideSchedulerProvider);

      // Cached file content repository.
      this.provideFileContentRepositoryProvider = DoubleCheck.provider(FileContentDomainModule_ProvideFileContentRepositoryFactory.create(fileContentDomainModuleParam, fileContentRepositoryImplProvider));

      // Defect API on the main Retrofit.
      this.provideDefectApi$app_muensterReleaseProvider = DoubleCheck.provider(DefectDetectorModule_ProvideDefectApi$app_muensterReleaseFactory.create(defectDetectorModuleParam, provideRetrofitProvider));

      // Captures the context, the first-pass station API, the defect API, the location source and
      // the scheduler.
      this.defectDetectorRepositoryImplProvider = DefectDetectorRepositoryImpl_Factory.create(provideApplicationContext$app_muensterReleaseProvider, provideStationApi$app_muensterReleaseProvider, provideDefectApi$app_muensterReleaseProvider, provideLastLocationRepositoryProvider, provideSchedulerProvider);
      // Cached defect repository.
      this.provideDefectDetectorRepository$app_muensterReleaseProvider = DoubleCheck.provider(DefectDetectorModule_ProvideDefectDetectorRepository$app_muensterReleaseFactory.create(defectDetectorModuleParam, defectDetectorRepositoryImplProvider));

      // Cached register Retrofit from Resources and the base Moshi.
      this.provideRetrofitProvider2 = DoubleCheck.provider(MrrRegisterModule_ProvideRetrofitFactory.create(mrrRegisterModuleParam, provideResources$app_muensterReleaseProvider, provideMoshiProvider));

      // Register API on that Retrofit.
      this.provideMrrRegisterApiProvider = DoubleCheck.provider(MrrRegisterModule_ProvideMrrRegisterApiFactory.create(mrrRegisterModuleParam, provideRetrofitProvider2));

      // Five dependencies: Resources, register API, user repository, scheduler and MRR session
      // repository. The cached wrapper is added in initialize3.
      this.mrrRegisterRepositoryImplProvider = MrrRegisterRepositoryImpl_Factory.create(
          provideResources$app_muensterReleaseProvider,
          provideMrrRegisterApiProvider,
          provideUserRepository$app_muensterReleaseProvider,
          provideSchedulerProvider,
          provideMrrUserSessionRepository$app_muensterReleaseProvider);
    }

    /**
     * Final pass. Its six assignments capture fields from both earlier passes.
     */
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
      // Wraps the register implementation from the end of initialize2.
      this.provideMrrRegisterRepositoryProvider =
          DoubleCheck.provider(MrrRegisterModule_ProvideMrrRegisterRepositoryFactory.create(
              mrrRegisterModuleParam,
              mrrRegisterRepositoryImplProvider));
      // Tier scooter API on the main Retrofit.
      this.provideTierScooterApiProvider =
          DoubleCheck.provider(TierScooterDomainModule_ProvideTierScooterApiFactory.create(
              tierScooterDomainModuleParam,
              provideRetrofitProvider));
      // Captures the tier scooter API, location source and scheduler.
      this.tierScooterRepositoryImplProvider =
          TierScooterRepositoryImpl_Factory.create(
              provideTierScooterApiProvider,
              provideLastLocationRepositoryProvider,
              provideSchedulerProvider);
      // Cached tier scooter repository.
      this.provideTierScooterRepositoryProvider =
          DoubleCheck.provider(TierScooterDomainModule_ProvideTierScooterRepositoryFactory.create(
              tierScooterDomainModuleParam,
              tierScooterRepositoryImplProvider));
      // Captures the subscription API and repository from the first pass, plus the scheduler.
      this.subscriptionLineRepositoryImplProvider =
          SubscriptionLineRepositoryImpl_Factory.create(
              provideSubscriptionApiProvider,
              provideSubscriptionRepositoryProvider,
              provideSchedulerProvider);
      // Cached subscription line repository, the last field assigned during construction.
      this.provideSubscriptionLineRepositoryProvider =
          DoubleCheck.provider(SubscriptionModule_ProvideSubscriptionLineRepositoryFactory.create(
              subscriptionModuleParam,
              subscriptionLineRepositoryImplProvider));
    }

    /**
     * Sets the single member a plain BaseActivity receives. Each call builds a new
     * message-of-the-day presenter over the shared repository.
     */
    private BaseActivity injectBaseActivity(BaseActivity instance) {
      BaseActivity_MembersInjector.injectMessageOfTheDayPresenter(instance, messageOfTheDayPresenter());
      return instance;
    }

    /**
     * Fills the BaseActivity member first, then the booking presenter and an error presenter. Each
     * injection builds new presenter objects.
     */
    private BookingDetailActivity injectBookingDetailActivity(BookingDetailActivity instance) {
      BaseActivity_MembersInjector.injectMessageOfTheDayPresenter(instance, messageOfTheDayPresenter());
      BookingDetailActivity_MembersInjector.injectPresenter(instance, bookingDetailPresenter());
      BookingDetailActivity_MembersInjector.injectErrorPresenter(instance, defaultErrorPresenter());
      return instance;
    }

    /**
     * Fills the BaseActivity member and a booking detail presenter. No error presenter is injected
     * here, unlike the detail activity.
     */
    private BookingResultActivity injectBookingResultActivity(BookingResultActivity instance) {
      BaseActivity_MembersInjector.injectMessageOfTheDayPresenter(instance, messageOfTheDayPresenter());
      BookingResultActivity_MembersInjector.injectPresenter(instance, bookingDetailPresenter());
      return instance;
    }

    /**
     * Sets the crash reporting tree, the lifecycle service and the cached push setting repository.
     * The first two are built fresh on each call.
     */
    private AppController injectAppController(AppController instance) {
      AppController_MembersInjector.injectReportingTree(instance, crashReportingTree());
      AppController_MembersInjector.injectLifecycleService(instance, activityLifecycleService());
      AppController_MembersInjector.injectPushSettingRepository(instance, providePushSettingRepositoryProvider.get());
      return instance;
    }

    /**
     * Sets only the settings adapter, built over the cached bottom navigation repository.
     */
    private AppSettingsFragment injectAppSettingsFragment(AppSettingsFragment instance) {
      AppSettingsFragment_MembersInjector.injectAdapter(instance, appSettingAdapter());
      return instance;
    }

    /**
     * Only the inherited BaseActivity member is set.
     */
    private DestinationActivity injectDestinationActivity(DestinationActivity instance) {
      BaseActivity_MembersInjector.injectMessageOfTheDayPresenter(instance, messageOfTheDayPresenter());
      return instance;
    }

    /**
     * Sets the cached deep link repository. This activity does not receive the BaseActivity
     * message-of-the-day presenter.
     */
    private DeepLinkDummyActivity injectDeepLinkDummyActivity(DeepLinkDummyActivity instance) {
      DeepLinkDummyActivity_MembersInjector.injectDeepLinkRepository(instance, provideDeepLinkRepository$app_muensterReleaseProvider.get());
      return instance;
    }

    /**
     * Fills MainActivity's members. The push setting repository and error presenter are wrapped in
     * Lazy, so they are built on first use. The push notification setting presenter is constructed
     * directly because it takes no arguments.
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
      MainActivity_MembersInjector.injectPushSettingRepository(instance, DoubleCheck.lazy(providePushSettingRepositoryProvider));
      MainActivity_MembersInjector.injectErrorPresenter(instance, DoubleCheck.lazy(defaultErrorPresenterProvider));
      MainActivity_MembersInjector.injectPushNotificationSettingPresenter(instance, new PushNotificationSettingPresenter());
      MainActivity_MembersInjector.injectMessageSettingRepository(instance, provideMessageAboRepositoryProvider.get());
      MainActivity_MembersInjector.injectNotificationManager(instance, provideNotificationManager$app_muensterReleaseProvider.get());
      return instance;
    }

    /**
     * Sets the BaseActivity member and a fresh FabricPresenter.
     */
    private MessageOfTheDayActivity injectMessageOfTheDayActivity(MessageOfTheDayActivity instance) {
      BaseActivity_MembersInjector.injectMessageOfTheDayPresenter(instance, messageOfTheDayPresenter());
      MessageOfTheDayActivity_MembersInjector.injectFabric(instance, fabricPresenter());
      return instance;
    }

    /**
     * Only the inherited BaseActivity member is set.
     */
    private MessagingActivity injectMessagingActivity(MessagingActivity instance) {
      BaseActivity_MembersInjector.injectMessageOfTheDayPresenter(instance, messageOfTheDayPresenter());
      return instance;
    }

    /**
     * Sets only the tutorial presenter. The BaseActivity member is not injected here.
     */
    private MaterialTutorialActivity injectMaterialTutorialActivity(
        MaterialTutorialActivity instance) {
      MaterialTutorialActivity_MembersInjector.injectPresenter(instance, materialTutorialPresenter());
      return instance;
    }

    /**
     * Sets the BaseActivity member, a return bike presenter and an error presenter, each built new
     * per call.
     */
    private ReturnBikeActivity injectReturnBikeActivity(ReturnBikeActivity instance) {
      BaseActivity_MembersInjector.injectMessageOfTheDayPresenter(instance, messageOfTheDayPresenter());
      ReturnBikeActivity_MembersInjector.injectPresenter(instance, returnBikePresenter());
      ReturnBikeActivity_MembersInjector.injectErrorPresenter(instance, defaultErrorPresenter());
      return instance;
    }

    /**
     * Sets the cached bottom navigation and update repositories.
     */
    private MoreInfoFragment injectMoreInfoFragment(MoreInfoFragment instance) {
      MoreInfoFragment_MembersInjector.injectViewRepository(instance, provideBottomNavigationViewRepository$app_muensterReleaseProvider.get());
      MoreInfoFragment_MembersInjector.injectUpdateRepository(instance, provideUpdateRepositoryProvider.get());
      return instance;
    }

    /**
     * Sets the Firebase service's members. The push setting and message setting repositories are
     * passed as Lazy, so they are built only when the service first uses them.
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
     * Hands over the cached widget presenter, the same one the remote views service gets.
     */
    private DepartureWidgetProvider injectDepartureWidgetProvider(
        DepartureWidgetProvider instance) {
      DepartureWidgetProvider_MembersInjector.injectPresenter(instance, departureWidgetPresenterProvider.get());
      return instance;
    }

    /**
     * Same cached presenter as DepartureWidgetProvider.
     */
    private DepartureWidgetRemoteViewsService injectDepartureWidgetRemoteViewsService(
        DepartureWidgetRemoteViewsService instance) {
      DepartureWidgetRemoteViewsService_MembersInjector.injectPresenter(instance, departureWidgetPresenterProvider.get());
      return instance;
    }

    /**
     * Fills RouteService's members. Most come from cached bindings, while TTS preferences are
     * built fresh and the mock location provider arrives as a Lazy over an unscoped factory.
     */
    private RouteService injectRouteService(RouteService instance) {
      RouteService_MembersInjector.injectRepository(instance, provideBusRepository$app_muensterReleaseProvider.get());
      RouteService_MembersInjector.injectTtsPreferences(instance, ttsPreferences());
      RouteService_MembersInjector.injectMatchRouteRepository(instance, provideMatchRouteRepository$app_muensterReleaseProvider.get());
      RouteService_MembersInjector.injectLocationRepository(instance, provideLastLocationRepositoryProvider.get());
      RouteService_MembersInjector.injectBusNotificationPresenter(instance, busNotificationPresenterProvider.get());
      RouteService_MembersInjector.injectMockLocationProvider(instance, DoubleCheck.lazy(mockLocationProvider));
      RouteService_MembersInjector.injectNavigationRepository(instance, provideNavigationRepository$app_muensterReleaseProvider.get());
      RouteService_MembersInjector.injectRouteRepository(instance, provideRouteRepository$app_muensterReleaseProvider.get());
      RouteService_MembersInjector.injectRouteController(instance, routeControllerProvider.get());
      RouteService_MembersInjector.injectWalkwayController(instance, walkwayControllerProvider.get());
      return instance;
    }

    /**
     * Sets a fresh bus service presenter and bus error presenter. No BaseActivity member is set
     * here.
     */
    private StopRequestDialogActivity injectStopRequestDialogActivity(StopRequestDialogActivity instance) {
        StopRequestDialogActivity_MembersInjector.injectBusServicePresenter(instance, busServicePresenter());
        StopRequestDialogActivity_MembersInjector.injectBusErrorPresenter(instance, defaultBusErrorPresenter());
        return instance;
    }

    /**
     * The scheduler comes from a direct static call on the stored DomainModule rather than from
     * provideSchedulerProvider, which yields the same kind of fresh value per call.
     */
    private WalkwayNavigationActivity injectWalkwayNavigationActivity(WalkwayNavigationActivity instance) {
        BaseActivity_MembersInjector.injectMessageOfTheDayPresenter(instance, messageOfTheDayPresenter());
        WalkwayNavigationActivity_MembersInjector.injectRepository(instance, this.provideA2bRepository$app_muensterReleaseProvider.get());
        WalkwayNavigationActivity_MembersInjector.injectErrorPresenter(instance, defaultErrorPresenter());
        WalkwayNavigationActivity_MembersInjector.injectNavigationSettingPreferences(instance, navigationSettingPreferences());
        WalkwayNavigationActivity_MembersInjector.injectRideSettingController(instance, rideSettingController());
        WalkwayNavigationActivity_MembersInjector.injectBusNotificationPresenter(instance, this.busNotificationPresenterProvider.get());
        WalkwayNavigationActivity_MembersInjector.injectSchedulerProvider(instance, DomainModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(this.domainModule));
        WalkwayNavigationActivity_MembersInjector.injectMapLayerProvider(instance, mapLayerProvider());
        return instance;
    }

    /**
     * Builds a new provider over the cached map layer and V1 map layer repositories, in that
     * order.
     */
    private MapLayerProvider mapLayerProvider() {
        return new MapLayerProvider(this.provideMapLayerRepository$app_muensterReleaseProvider.get(), this.provideMapLayerRepositoryV1$app_muensterReleaseProvider.get());
    }

    /**
     * Builds a new presenter over the cached context and tutorial repository.
     */
    private MaterialTutorialPresenter materialTutorialPresenter() {
        return new MaterialTutorialPresenter(this.provideApplicationContext$app_muensterReleaseProvider.get(), this.provideTutorialRepositoryProvider.get());
    }

    /**
     * Called by every BaseActivity-style injector, so each activity gets its own presenter over
     * one shared repository.
     */
    private MessageOfTheDayPresenter messageOfTheDayPresenter() {
        return new MessageOfTheDayPresenter(this.provideMessageOfTheDayRepositoryProvider.get());
    }

    /**
     * New preferences wrapper over the cached core preferences.
     */
    private NavigationSettingPreferences navigationSettingPreferences() {
        return new NavigationSettingPreferences(this.provideCorePreferencesRepository$app_muensterReleaseProvider.get());
    }

    /**
     * Each call builds a new navigator as well as a new presenter.
     */
    private PushMessagePresenter pushMessagePresenter() {
        return new PushMessagePresenter(appNavigator(), this.providePushNotificationRepositoryProvider.get());
    }

    /**
     * Takes the rental bike repository first and the booking repository second, both cached.
     */
    private ReturnBikePresenter returnBikePresenter() {
        return new ReturnBikePresenter(this.provideRentalBikeRepository$app_muensterReleaseProvider.get(), this.provideBookingRepository$app_muensterReleaseProvider.get());
    }

    /**
     * Builds a new controller per call, separate from the unscoped rideSettingControllerProvider
     * captured by the repository factories.
     */
    private RideSettingController rideSettingController() {
        return new RideSettingController(this.provideCorePreferencesRepository$app_muensterReleaseProvider.get());
    }

    /**
     * New TTS preferences wrapper over the cached core preferences.
     */
    private TtsPreferences ttsPreferences() {
        return new TtsPreferences(this.provideCorePreferencesRepository$app_muensterReleaseProvider.get());
    }

    /**
     * New presenter over the cached validation repository.
     */
    private ValidationPresenter validationPresenter() {
        return new ValidationPresenter(this.provideValidationRepositoryProvider.get());
    }

    /**
     * Preconditions.checkNotNull throws a NullPointerException for a null module. Each call
     * returns a new activity component with its own activity-scoped providers.
     */
    @Override
    public ActivityComponent activityComponent(ActivityModule module) {
        Preconditions.checkNotNull(module);
        return new ActivityComponentImpl(module);
    }

    /**
     * Returns the cached application context from RootModule.
     */
    @Override
    public Context context() {
        return this.provideApplicationContext$app_muensterReleaseProvider.get();
    }

    /**
     * Delegates to the private injector so the same code is reachable from other entry points.
     */
    @Override
    public void inject(AppController appController) {
        injectAppController(appController);
    }

    /**
     * The root sets no members on ContainerFragment, so this call leaves the fragment unchanged.
     */
    @Override
    public void inject(ContainerFragment containerFragment) {
    }

    /**
     * Delegates to injectMainActivity.
     */
    @Override
    public void inject(MainActivity mainActivity) {
        injectMainActivity(mainActivity);
    }

    /**
     * Delegates to injectStopRequestDialogActivity.
     */
    @Override
    public void inject(StopRequestDialogActivity stopRequestDialogActivity) {
        injectStopRequestDialogActivity(stopRequestDialogActivity);
    }

    /**
     * Delegates to injectMoreInfoFragment.
     */
    @Override
    public void inject(MoreInfoFragment moreInfoFragment) {
        injectMoreInfoFragment(moreInfoFragment);
    }

    /**
     * Delegates to the root-level BaseActivity injector.
     */
    @Override
    public void inject(BaseActivity baseActivity) {
        injectBaseActivity(baseActivity);
    }

    /**
     * Delegates to injectMessageOfTheDayActivity.
     */
    @Override
    public void inject(MessageOfTheDayActivity messageOfTheDayActivity) {
        injectMessageOfTheDayActivity(messageOfTheDayActivity);
    }

    /**
     * Delegates to injectMessagingActivity.
     */
    @Override
    public void inject(MessagingActivity messagingActivity) {
        injectMessagingActivity(messagingActivity);
    }

    /**
     * Delegates to injectBookingDetailActivity.
     */
    @Override
    public void inject(BookingDetailActivity bookingDetailActivity) {
        injectBookingDetailActivity(bookingDetailActivity);
    }

    /**
     * Delegates to injectBookingResultActivity.
     */
    @Override
    public void inject(BookingResultActivity bookingResultActivity) {
        injectBookingResultActivity(bookingResultActivity);
    }

    /**
     * Delegates to injectReturnBikeActivity.
     */
    @Override
    public void inject(ReturnBikeActivity returnBikeActivity) {
        injectReturnBikeActivity(returnBikeActivity);
    }

    /**
     * Delegates to injectRouteService.
     */
    @Override
    public void inject(RouteService routeService) {
        injectRouteService(routeService);
    }

    /**
     * Delegates to injectWalkwayNavigationActivity.
     */
    @Override
    public void inject(WalkwayNavigationActivity walkwayNavigationActivity) {
        injectWalkwayNavigationActivity(walkwayNavigationActivity);
    }

    /**
     * Delegates to injectDeepLinkDummyActivity.
     */
    @Override
    public void inject(DeepLinkDummyActivity deepLinkDummyActivity) {
        injectDeepLinkDummyActivity(deepLinkDummyActivity);
    }

    /**
     * Delegates to injectDestinationActivity.
     */
    @Override
    public void inject(DestinationActivity destinationActivity) {
        injectDestinationActivity(destinationActivity);
    }

    /**
     * Delegates to the root-level AppSettingsFragment injector. ViewComponentImpl has its own
     * overload with the same body.
     */
    @Override
    public void inject(AppSettingsFragment appSettingsFragment) {
        injectAppSettingsFragment(appSettingsFragment);
    }

    /**
     * Delegates to injectMyFirebaseMessagingService.
     */
    @Override
    public void inject(MyFirebaseMessagingService myFirebaseMessagingService) {
        injectMyFirebaseMessagingService(myFirebaseMessagingService);
    }

    /**
     * No members are set on SelectTabDialog by this component.
     */
    @Override
    public void inject(SelectTabDialog selectTabDialog) {
    }

    /**
     * Delegates to injectMaterialTutorialActivity.
     */
    @Override
    public void inject(MaterialTutorialActivity materialTutorialActivity) {
        injectMaterialTutorialActivity(materialTutorialActivity);
    }

    /**
     * Delegates to injectDepartureWidgetProvider.
     */
    @Override
    public void inject(DepartureWidgetProvider departureWidgetProvider) {
        injectDepartureWidgetProvider(departureWidgetProvider);
    }

    /**
     * Delegates to injectDepartureWidgetRemoteViewsService.
     */
    @Override
    public void inject(DepartureWidgetRemoteViewsService departureWidgetRemoteViewsService) {
        injectDepartureWidgetRemoteViewsService(departureWidgetRemoteViewsService);
    }

    /**
     * Returns the cached main Retrofit, the same object most APIs here are built from.
     */
    @Override
    public Retrofit retrofit() {
        return this.provideRetrofitProvider.get();
    }

    /**
     * Returns the cached update repository that MoreInfoFragment and BusRadarFragment also
     * receive.
     */
    @Override
    public UpdateRepository updateRepository() {
        return this.provideUpdateRepositoryProvider.get();
    }

    /**
     * Child graph for one activity. It can reach every root provider through the outer instance,
     * and adds only the activity and RxPermissions bindings.
     *
     * Activity-scoped component nested as an inner class so it can reach the root providers and
     * helper methods through DaggerRootComponent.this without copying them.
     *
     * Inner class, so it can read the root's provider fields and call its factory methods through
     * DaggerRootComponent.this.
     *
     * Activity-level component. It is a non-static inner class, so it reads the root providers
     * directly. Its own providers supply the activity and the RxPermissions value, which live only as
     * long as that activity component.
     *
     * Inner, non-static class. Every instance needs an enclosing DaggerRootComponent, and its view
     * components resolve repositories through that outer instance.
     *
     * A non-static inner class, so each instance is tied to the enclosing DaggerRootComponent and
     * can reach its module fields, such as domainModule.
     */
    private final class ActivityComponentImpl implements ActivityComponent {
        /**
         * Cached per activity component, so every view component under it sees the same
         * BaseActivity.
         */
        private Provider<BaseActivity> provideActivityContextProvider;

        /**
         * Cached per activity component. rentalBikePresenter() reads it, so all rental bike
         * presenters in one activity share an RxPermissions object.
         */
        private Provider<RxPermissions> provideRxPermissionsProvider;

        /**
         * Same body as the root injector. It uses DaggerRootComponent.this to build the presenter
         * from the outer graph.
         */
        private BaseActivity injectBaseActivity(BaseActivity instance) {
            BaseActivity_MembersInjector.injectMessageOfTheDayPresenter(instance, DaggerRootComponent.this.messageOfTheDayPresenter());
            return instance;
        }

        /**
         * Both activity providers come from the given ActivityModule and are wrapped in
         * DoubleCheck.
         */
        private void initialize(ActivityModule module) {
            this.provideActivityContextProvider = DoubleCheck.provider(ActivityModule_ProvideActivityContextFactory.create(module));
            this.provideRxPermissionsProvider = DoubleCheck.provider(ActivityModule_ProvideRxPermissionsFactory.create(module));
        }

        /**
         * Called only from activityComponent(), which has already checked that the module is not
         * null.
         */
        private ActivityComponentImpl(ActivityModule module) {
            initialize(module);
        }

        /**
         * Returns the cached activity from this component's module.
         */
        @Override
        public BaseActivity activity() {
            return this.provideActivityContextProvider.get();
        }

        /**
         * Delegates to this component's BaseActivity injector.
         */
        @Override
        public void inject(BaseActivity baseActivity) {
            injectBaseActivity(baseActivity);
        }

        /**
         * Null-checks the module, then returns a new view component. Each call gets fresh
         * view-scoped providers.
         */
        @Override
        public ViewComponent viewComponent(ViewModule module) {
            Preconditions.checkNotNull(module);
            return new ViewComponentImpl(module);
        }

        /**
         * Per-view child graph. The presenter factories below create new presenter instances on
         * every call, while the repositories they receive come from the root providers.
         *
         * Per-view scope. Each ViewComponentImpl owns its own DoubleCheck-wrapped providers, so
         * every bound view gets its own single ErrorViewExtension, LiveVehiclePresenter and
         * related objects. Objects made by the plain helper methods are created fresh on every
         * call.
         *
         * View-level component; the two providers below live per instance of this class, so fragments
         * injected through the same ViewComponentImpl share whatever scoping those providers apply,
         * while a new ViewComponentImpl gets its own.
         *
         * Nested one level deeper still. Every inject method here can use both the root's
         * providers and the activity-level factory methods without passing them in.
         *
         * View-level component, nested inside the activity component. Its factory methods can combine
         * root bindings, activity bindings (provideActivityContextProvider,
         * provideRxPermissionsProvider) and the parent view from provideParentViewProvider.
         *
         * Implements ViewComponent with one inject overload per fragment type. Java picks the overload
         * from the static type of the argument, so a fragment passed through a supertype variable
         * reaches the supertype's method.
         *
         * Nested inside ActivityComponentImpl, so a view component can only exist within an
         * activity component, which in turn lives within the root component.
         */
        private final class ViewComponentImpl implements ViewComponent {
            /**
             * Cached per view component and built over the parent view. It feeds the live vehicle
             * view extension.
             */
            private Provider<ErrorViewExtension> errorViewExtensionProvider;

            /**
             * Cached animator per view component, with no dependencies.
             */
            private Provider<LiveVehicleAnimator> liveVehicleAnimatorProvider;

            /**
             * Cached per view component over the root live vehicle repository.
             */
            private Provider<LiveVehiclePresenter> liveVehiclePresenterProvider;

            /**
             * Cached renderer per view component over the application context.
             */
            private Provider<LiveVehicleRenderer> liveVehicleRendererProvider;

            /**
             * Cached per view component. It combines the error view extension, presenter, renderer
             * and animator of this view.
             */
            private Provider<LiveVehicleViewExtension> liveVehicleViewExtensionProvider;

            /**
             * Cached per view component over the root map object repository.
             */
            private Provider<MapObjectPresenter> mapObjectPresenterProvider;

            /**
             * Parent view from the ViewModule, cached per view component.
             */
            private Provider<View> provideParentViewProvider;

            /**
             * Called only from viewComponent(), which has already checked the module.
             */
            private ViewComponentImpl(ViewModule module) {
                initialize(module);
            }

            /**
             * New presenter over the cached available-bike and booking repositories.
             */
            private AvailableBikePresenter availableBikePresenter() {
                return new AvailableBikePresenter((AvailableBikeRepository) DaggerRootComponent.this.provideAvailableBikeRepository$app_muensterReleaseProvider.get(), (BookingRepository) DaggerRootComponent.this.provideBookingRepository$app_muensterReleaseProvider.get());
            }

            /**
             * New presenter over the cached broadcast manager.
             */
            private BleSettingPresenter bleSettingPresenter() {
                return new BleSettingPresenter((LocalBroadcastManager) DaggerRootComponent.this.provideLocalBroadcastManager$app_muensterReleaseProvider.get());
            }

            /**
             * Combines the activity, a new navigator, a new trip presenter, the MRR session
             * repository and the HTML view repository.
             */
            private BottomSheetExtension bottomSheetExtension() {
                return new BottomSheetExtension((BaseActivity) ActivityComponentImpl.this.provideActivityContextProvider.get(), DaggerRootComponent.this.appNavigator(), tripPresenter(), (MrrUserSessionRepository) DaggerRootComponent.this.provideMrrUserSessionRepository$app_muensterReleaseProvider.get(), (HtmlViewRepository) DaggerRootComponent.this.provideHtmlViewRepository$app_muensterReleaseProvider.get());
            }

            /**
             * New presenter over the cached bus radar repository.
             */
            private BusRadarPresenter busRadarPresenter() {
                return new BusRadarPresenter((BusRadarRepository) DaggerRootComponent.this.provideBusRadarRepositoryProvider.get());
            }

            /**
             * New adapter with a fresh marker image loader.
             */
            private CarSharingAdapter carSharingAdapter() {
                return new CarSharingAdapter(markerImageLoader());
            }

            /**
             * New presenter over the car sharing and HTML view repositories.
             */
            private CarSharingPresenter carSharingPresenter() {
                return new CarSharingPresenter((CarSharingRepository) DaggerRootComponent.this.provideCarSharingRepositoryProvider.get(), (HtmlViewRepository) DaggerRootComponent.this.provideHtmlViewRepository$app_muensterReleaseProvider.get());
            }

            /**
             * Takes the current info, push notification and HTML view repositories, in that order.
             */
            private CurrentInfoPresenter currentInfoPresenter() {
                return new CurrentInfoPresenter((CurrentInfoRepository) DaggerRootComponent.this.provideCurrentInfoRepositoryProvider.get(), (PushNotificationRepository) DaggerRootComponent.this.providePushNotificationRepositoryProvider.get(), (HtmlViewRepository) DaggerRootComponent.this.provideHtmlViewRepository$app_muensterReleaseProvider.get());
            }

            /**
             * New repository per call over the application context. Only
             * routeVerticalListAdapter() uses it.
             */
            private CurrentTimeRepository currentTimeRepository() {
                return new CurrentTimeRepository((Context) DaggerRootComponent.this.provideApplicationContext$app_muensterReleaseProvider.get());
            }

            /**
             * The scheduler comes from a direct static call on the root's stored DomainModule.
             */
            private CustomMarkerPresenter customMarkerPresenter() {
                return new CustomMarkerPresenter((Context) DaggerRootComponent.this.provideApplicationContext$app_muensterReleaseProvider.get(), (PreferencesRepository) DaggerRootComponent.this.provideCorePreferencesRepository$app_muensterReleaseProvider.get(), DomainModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(DaggerRootComponent.this.domainModule));
            }

            /**
             * New presenter over the cached defect repository.
             */
            private DefectableStationAroundPresenter defectableStationAroundPresenter() {
                return new DefectableStationAroundPresenter((DefectDetectorRepository) DaggerRootComponent.this.provideDefectDetectorRepository$app_muensterReleaseProvider.get());
            }

            /**
             * New presenter over the same defect repository.
             */
            private DefectableStationPresenter defectableStationPresenter() {
                return new DefectableStationPresenter((DefectDetectorRepository) DaggerRootComponent.this.provideDefectDetectorRepository$app_muensterReleaseProvider.get());
            }

            /**
             * New presenter over the same defect repository.
             */
            private DefectableStationSearchPresenter defectableStationSearchPresenter() {
                return new DefectableStationSearchPresenter((DefectDetectorRepository) DaggerRootComponent.this.provideDefectDetectorRepository$app_muensterReleaseProvider.get());
            }

            /**
             * New presenter over the cached StationRepository, not the TripRepository field.
             */
            private DepartureMonitorPresenter departureMonitorPresenter() {
                return new DepartureMonitorPresenter((StationRepository) DaggerRootComponent.this.provideStationRepository$app_muensterReleaseProvider.get());
            }

            /**
             * New presenter over the cached departure repository.
             */
            private DeparturePresenter departurePresenter() {
                return new DeparturePresenter((DepartureRepository) DaggerRootComponent.this.provideDepartureRepository$app_muensterReleaseProvider.get());
            }

            /**
             * New presenter over the favorite destination repository.
             */
            private DestinationDetailPresenter destinationDetailPresenter() {
                return new DestinationDetailPresenter((FavoriteDestinationRepository) DaggerRootComponent.this.provideFavoriteDestinationRepository$app_muensterReleaseProvider.get());
            }

            /**
             * Takes the favorite destination repository first and the StationRepository second.
             */
            private DestinationStationPresenter destinationStationPresenter() {
                return new DestinationStationPresenter((FavoriteDestinationRepository) DaggerRootComponent.this.provideFavoriteDestinationRepository$app_muensterReleaseProvider.get(), (StationRepository) DaggerRootComponent.this.provideStationRepository$app_muensterReleaseProvider.get());
            }

            /**
             * Builds a helper with a fresh ride setting controller and scheduler. Three presenters
             * call it, and each gets its own helper.
             */
            private DrawHelperProvider drawHelperProvider() {
                return new DrawHelperProvider((Context) DaggerRootComponent.this.provideApplicationContext$app_muensterReleaseProvider.get(), (Resources) DaggerRootComponent.this.provideResources$app_muensterReleaseProvider.get(), (Moshi) DaggerRootComponent.this.provideMoshiProvider.get(), DaggerRootComponent.this.rideSettingController(), DomainModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(DaggerRootComponent.this.domainModule));
            }

            /**
             * The unqualified field name resolves to the enclosing root component's field.
             */
            private FareInfoPresenter fareInfoPresenter() {
                return new FareInfoPresenter(provideFareCategoryRepository$app_muensterReleaseProvider.get());
            }

            /**
             * New presenter over the same fare category repository.
             */
            private FarePresenter farePresenter() {
                return new FarePresenter(provideFareCategoryRepository$app_muensterReleaseProvider.get());
            }

            /**
             * Takes the HEAG, push notification and HTML view repositories, in that order.
             */
            private HeagTrafficReportPresenter heagTrafficReportPresenter() {
                return new HeagTrafficReportPresenter(provideHeagTrafficReportRepositoryProvider.get(), providePushNotificationRepositoryProvider.get(), provideHtmlViewRepository$app_muensterReleaseProvider.get());
            }

            /**
             * New presenter over the cached HTML view repository.
             */
            private HtmlViewPresenter htmlViewPresenter() {
                return new HtmlViewPresenter(provideHtmlViewRepository$app_muensterReleaseProvider.get());
            }

            /**
             * Assigns the view providers in dependency order. The parent view comes first because
             * the error view extension captures it, and the live vehicle view extension is
             * assigned after its four inputs.
             */
            private void initialize(ViewModule viewModuleParam) {
                this.provideParentViewProvider = DoubleCheck.provider(ViewModule_ProvideParentViewFactory.create(viewModuleParam));
                this.errorViewExtensionProvider = DoubleCheck.provider(ErrorViewExtension_Factory.create(provideParentViewProvider));
                this.liveVehiclePresenterProvider = DoubleCheck.provider(LiveVehiclePresenter_Factory.create(provideLiveVehicleRepository$app_muensterReleaseProvider));
                this.liveVehicleRendererProvider = DoubleCheck.provider(LiveVehicleRenderer_Factory.create(provideApplicationContext$app_muensterReleaseProvider));
                this.liveVehicleAnimatorProvider = DoubleCheck.provider(LiveVehicleAnimator_Factory.create());
                this.liveVehicleViewExtensionProvider = DoubleCheck.provider(LiveVehicleViewExtension_Factory.create(errorViewExtensionProvider, liveVehiclePresenterProvider, liveVehicleRendererProvider, liveVehicleAnimatorProvider));
                // The presenter is cached per view, but every view's presenter wraps the single
                // root map object repository.
                this.mapObjectPresenterProvider = DoubleCheck.provider(MapObjectPresenter_Factory.create(mapObjectRepositoryProvider));
            }

            /**
             * Same body as the root injector, here for view-level injection.
             */
            private AppSettingsFragment injectAppSettingsFragment(AppSettingsFragment instance) {
                AppSettingsFragment_MembersInjector.injectAdapter(instance, appSettingAdapter());
                return instance;
            }

            /**
             * New available-bike presenter and error presenter.
             */
            private AvailableBikeFragment injectAvailableBikeFragment(AvailableBikeFragment instance) {
                AvailableBikeFragment_MembersInjector.injectPresenter(instance, availableBikePresenter());
                AvailableBikeFragment_MembersInjector.injectErrorPresenter(instance, defaultErrorPresenter());
                return instance;
            }

            /**
             * BusRadarFragment receives ten members. Four of them are cached root bindings, the
             * notification presenter and the route detail, bus type and update repositories, and
             * the rest are built fresh.
             */
            private BusRadarFragment injectBusRadarFragment(BusRadarFragment instance) {
                BusRadarFragment_MembersInjector.injectBusServicePresenter(instance, busServicePresenter());
                BusRadarFragment_MembersInjector.injectBusErrorPresenter(instance, defaultBusErrorPresenter());
                BusRadarFragment_MembersInjector.injectErrorPresenter(instance, defaultErrorPresenter());
                BusRadarFragment_MembersInjector.injectBusRadarPresenter(instance, busRadarPresenter());
                BusRadarFragment_MembersInjector.injectBusNotificationPresenter(instance, busNotificationPresenterProvider.get());
                BusRadarFragment_MembersInjector.injectBleSettingPresenter(instance, bleSettingPresenter());
                BusRadarFragment_MembersInjector.injectLocationSettingPresenter(instance, locationSettingPresenter());
                BusRadarFragment_MembersInjector.injectRouteDetailRepository(instance, provideRouteDetailRepository$app_muensterReleaseProvider.get());
                BusRadarFragment_MembersInjector.injectBusTypeRepository(instance, provideBusTypeRepositoryProvider.get());
                BusRadarFragment_MembersInjector.injectUpdateRepository(instance, provideUpdateRepositoryProvider.get());
                return instance;
            }

            /**
             * New current info presenter and error presenter.
             */
            private CurrentInfoListFragment injectCurrentInfoListFragment(CurrentInfoListFragment instance) {
                CurrentInfoListFragment_MembersInjector.injectPresenter(instance, currentInfoPresenter());
                CurrentInfoListFragment_MembersInjector.injectErrorPresenter(instance, defaultErrorPresenter());
                return instance;
            }

            /**
             * Same pair as the list fragment, each built new.
             */
            private CurrentInfoSearchListFragment injectCurrentInfoSearchListFragment(CurrentInfoSearchListFragment instance) {
                CurrentInfoSearchListFragment_MembersInjector.injectPresenter(instance, currentInfoPresenter());
                CurrentInfoSearchListFragment_MembersInjector.injectErrorPresenter(instance, defaultErrorPresenter());
                return instance;
            }

            /**
             * New search presenter and error presenter.
             */
            private DefectableStationSearchFragment injectDefectableStationSearchFragment(DefectableStationSearchFragment instance) {
                DefectableStationSearchFragment_MembersInjector.injectPresenter(instance, defectableStationSearchPresenter());
                DefectableStationSearchFragment_MembersInjector.injectErrorPresenter(instance, defaultErrorPresenter());
                return instance;
            }

            /**
             * The list fragment's presenter is the station-around variant.
             */
            private DefectableStationListFragment injectDefectableStationListFragment(DefectableStationListFragment instance) {
                DefectableStationListFragment_MembersInjector.injectPresenter(instance, defectableStationAroundPresenter());
                DefectableStationListFragment_MembersInjector.injectErrorPresenter(instance, defaultErrorPresenter());
                return instance;
            }

            /**
             * Four members, including a fresh location setting presenter and FabricPresenter.
             */
            private DepartureMonitorListFragment injectDepartureMonitorListFragment(
              DepartureMonitorListFragment instance) {
                DepartureMonitorListFragment_MembersInjector.injectPresenter(instance, departureMonitorPresenter());
                DepartureMonitorListFragment_MembersInjector.injectErrorPresenter(instance, defaultErrorPresenter());
                DepartureMonitorListFragment_MembersInjector.injectLocationSettingPresenter(instance, locationSettingPresenter());
                DepartureMonitorListFragment_MembersInjector.injectFabric(instance, fabricPresenter());
                return instance;
            }

            /**
             * Fills the members declared for SearchStationWithLocationListFragment first, then
             * this fragment's own FabricPresenter.
             */
            private DepartureMonitorLocationListFragment injectDepartureMonitorLocationListFragment(
              DepartureMonitorLocationListFragment instance) {
             SearchStationWithLocationListFragment_MembersInjector.injectPresenter(instance, stationNearbyPresenter());
             SearchStationWithLocationListFragment_MembersInjector.injectErrorPresenter(instance, defaultErrorPresenter());
                SearchStationWithLocationListFragment_MembersInjector.injectLocationSettingPresenter(instance, locationSettingPresenter());
                SearchStationWithLocationListFragment_MembersInjector.injectTripPresenter(instance, tripPresenter());
                SearchStationWithLocationListFragment_MembersInjector.injectAppNavigator(instance, appNavigator());
                DepartureMonitorLocationListFragment_MembersInjector.injectFabric(instance, fabricPresenter());
                return instance;
            }

            /**
             * Seven members. The bottom sheet extension builds its own trip presenter and
             * navigator, so this fragment holds two separate trip presenters.
             */
            private DepartureMonitorFragment injectDepartureMonitorFragment(
              DepartureMonitorFragment instance) {
                DepartureMonitorFragment_MembersInjector.injectPresenter(instance, departurePresenter());
                DepartureMonitorFragment_MembersInjector.injectErrorPresenter(instance, defaultErrorPresenter());
                DepartureMonitorFragment_MembersInjector.injectTripPresenter(instance, tripPresenter());
                DepartureMonitorFragment_MembersInjector.injectRatingPresenter(instance, ratingPresenter());
                DepartureMonitorFragment_MembersInjector.injectFabric(instance, fabricPresenter());
                DepartureMonitorFragment_MembersInjector.injectDetailRepository(instance, provideRouteDetailRepository$app_muensterReleaseProvider.get());
                DepartureMonitorFragment_MembersInjector.injectBottomSheetExtension(instance, bottomSheetExtension());
                return instance;
            }

            /**
             * Sets only the defectable station presenter.
             */
            private DefectableStationFragment injectDefectableStationFragment(
              DefectableStationFragment instance) {
                DefectableStationFragment_MembersInjector.injectPresenter(instance, defectableStationPresenter());
                return instance;
            }

            /**
             * New fare presenter and navigator.
             */
            private FareListFragment injectFareListFragment(FareListFragment instance) {
                FareListFragment_MembersInjector.injectPresenter(instance, farePresenter());
                FareListFragment_MembersInjector.injectAppNavigator(instance, appNavigator());
                return instance;
            }

            /**
             * New fare info presenter and navigator.
             */
            private FareInfoListFragment injectFareInfoListFragment(FareInfoListFragment instance) {
                FareInfoListFragment_MembersInjector.injectPresenter(instance, fareInfoPresenter());
                FareInfoListFragment_MembersInjector.injectAppNavigator(instance, appNavigator());
                return instance;
            }

            /**
             * New presenter, error presenter and adapter.
             */
            private CarSharingFragment injectCarSharingFragment(CarSharingFragment instance) {
                CarSharingFragment_MembersInjector.injectPresenter(instance, carSharingPresenter());
                CarSharingFragment_MembersInjector.injectErrorPresenter(instance, defaultErrorPresenter());
                CarSharingFragment_MembersInjector.injectAdapter(instance, carSharingAdapter());
                return instance;
            }

            /**
             * Sets only the cached file content repository.
             */
            private FileContentFragment injectFileContentFragment(FileContentFragment instance) {
                FileContentFragment_MembersInjector.injectFileContentRepository(instance, provideFileContentRepositoryProvider.get());
                return instance;
            }

            /**
             * Cached FeedbackSender plus fresh error and Fabric presenters.
             */
            private FeedbackFragment injectFeedbackFragment(FeedbackFragment instance) {
                FeedbackFragment_MembersInjector.injectSender(instance, provideFeedbackProvider$app_muensterReleaseProvider.get());
                FeedbackFragment_MembersInjector.injectErrorPresenter(instance, defaultErrorPresenter());
                FeedbackFragment_MembersInjector.injectFabric(instance, fabricPresenter());
                return instance;
            }

            /**
             * Ten members. The marker renderer and map object extension come from root caches, the
             * map object presenter is cached per view, and the rest are built fresh.
             */
            private DestinationMapFragment injectDestinationMapFragment(DestinationMapFragment instance) {
                DestinationMapFragment_MembersInjector.injectMapObjectPresenter(instance, mapObjectPresenterProvider.get());
                DestinationMapFragment_MembersInjector.injectLocationRepository(instance, provideLastLocationRepositoryProvider.get());
                DestinationMapFragment_MembersInjector.injectMarkerImageLoader(instance, markerImageLoader());
                DestinationMapFragment_MembersInjector.injectMarkerRenderer(instance, markerRendererProvider.get());
                DestinationMapFragment_MembersInjector.injectErrorPresenter(instance, defaultErrorPresenter());
                DestinationMapFragment_MembersInjector.injectMapViewExtension(instance, mapViewExtension());
                DestinationMapFragment_MembersInjector.injectMapObjectExtension(instance, mapObjectExtensionProvider.get());
                DestinationMapFragment_MembersInjector.injectMapObjectInfoWindowAdapter(instance, mapObjectInfoWindowAdapter());
                DestinationMapFragment_MembersInjector.injectCustomMarkerPresenter(instance, customMarkerPresenter());
                DestinationMapFragment_MembersInjector.injectDestinationStationPresenter(instance, destinationStationPresenter());
                return instance;
            }

            /**
             * Sets only the destination detail presenter.
             */
            private DestinationDetailFragment injectDestinationDetailFragment(DestinationDetailFragment instance) {
                DestinationDetailFragment_MembersInjector.injectPresenter(instance, destinationDetailPresenter());
                return instance;
            }

            /**
             * New select station presenter and destination station presenter.
             */
            private DestinationStationSelectFragment injectDestinationStationSelectFragment(DestinationStationSelectFragment instance) {
                DestinationStationSelectFragment_MembersInjector.injectSelectStationPresenter(instance, selectStationPresenter());
                DestinationStationSelectFragment_MembersInjector.injectDestinationStationPresenter(instance, destinationStationPresenter());
                return instance;
            }

            /**
             * Cached location source and config repository.
             */
            private FlexibelMobilFragment injectFlexibelMobilFragment(FlexibelMobilFragment instance) {
              FlexibelMobilFragment_MembersInjector.injectLocationRepository(instance, provideLastLocationRepositoryProvider.get());
              FlexibelMobilFragment_MembersInjector.injectConfigRepository(instance, provideConfigRepository$app_muensterReleaseProvider.get());
              return instance;
            }

            /**
             * Both the repository member of IntermediateStationListFragment and the detail
             * repository member of this fragment receive the one cached route detail repository.
             */
            private IntermediateStationListForRideFragment injectIntermediateStationListForRideFragment(IntermediateStationListForRideFragment instance) {
              IntermediateStationListFragment_MembersInjector.injectRepository(instance, provideRouteDetailRepository$app_muensterReleaseProvider.get());
              IntermediateStationListForRideFragment_MembersInjector.injectFabric(instance, DaggerRootComponent.this.fabricPresenter());
              IntermediateStationListForRideFragment_MembersInjector.injectNavigationRepository(instance, provideNavigationRepository$app_muensterReleaseProvider.get());
              IntermediateStationListForRideFragment_MembersInjector.injectDetailRepository(instance, provideRouteDetailRepository$app_muensterReleaseProvider.get());
              IntermediateStationListForRideFragment_MembersInjector.injectAppNavigator(instance, DaggerRootComponent.this.appNavigator());
              return instance;
            }

            /**
             * The largest injector in this class, twenty members. Each call builds fresh helpers
             * such as markerImageLoader(), mapViewExtension() and bottomSheetExtension().
             */
            private MapFragment injectMapFragment(MapFragment instance) {
              MapFragment_MembersInjector.injectLiveVehicleViewExtension(instance, liveVehicleViewExtensionProvider.get());
              MapFragment_MembersInjector.injectLiveVehicleRepository(instance, provideLiveVehicleRepository$app_muensterReleaseProvider.get());
              MapFragment_MembersInjector.injectMapFilterRepository(instance, provideMapFilterRepository$app_muensterReleaseProvider.get());
              MapFragment_MembersInjector.injectMapObjectPresenter(instance, mapObjectPresenterProvider.get());
              MapFragment_MembersInjector.injectAvailabilityRepository(instance, provideAvailabilityRepository$app_muensterReleaseProvider.get());
              MapFragment_MembersInjector.injectPreferencesRepository(instance, provideCorePreferencesRepository$app_muensterReleaseProvider.get());
              MapFragment_MembersInjector.injectTripPresenter(instance, tripPresenter());
              MapFragment_MembersInjector.injectLocationRepository(instance, provideLastLocationRepositoryProvider.get());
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

            /**
             * New filter presenter and marker image loader.
             */
            private MapFilterFragment injectMapFilterFragment(MapFilterFragment instance) {
              MapFilterFragment_MembersInjector.injectPresenter(instance, mapFilterPresenter());
              MapFilterFragment_MembersInjector.injectImageLoader(instance, markerImageLoader());
              return instance;
            }

            /**
             * Fresh line plan, error and Fabric presenters.
             */
            private LinePlanFragment injectLinePlanFragment(LinePlanFragment instance) {
              LinePlanFragment_MembersInjector.injectPresenter(instance, linePlanPresenter());
              LinePlanFragment_MembersInjector.injectErrorPresenter(instance, DaggerRootComponent.this.defaultErrorPresenter());
              LinePlanFragment_MembersInjector.injectFabric(instance, DaggerRootComponent.this.fabricPresenter());
              return instance;
            }

            /**
             * Fresh map layer presenter and error presenter.
             */
            private MapLayerListFragment injectMapLayerListFragment(MapLayerListFragment instance) {
              MapLayerListFragment_MembersInjector.injectPresenter(instance, mapLayerPresenter());
              MapLayerListFragment_MembersInjector.injectErrorPresenter(instance, DaggerRootComponent.this.defaultErrorPresenter());
              return instance;
            }

            /**
             * Cached HTML content and HTML view repositories, plus a fresh error presenter.
             */
            private ImprintEtsFragment injectImprintEtsFragment(ImprintEtsFragment instance) {
              ImprintEtsFragment_MembersInjector.injectRepository(instance, provideHtmlContentRepositoryProvider.get());
              ImprintEtsFragment_MembersInjector.injectHtmlViewRepository(instance, provideHtmlViewRepository$app_muensterReleaseProvider.get());
              ImprintEtsFragment_MembersInjector.injectErrorPresenter(instance, DaggerRootComponent.this.defaultErrorPresenter());
              return instance;
            }

            /**
             * Sets only a new HTML view presenter.
             */
            private HtmlCodeWebFragment injectHtmlCodeWebFragment(HtmlCodeWebFragment instance) {
              HtmlCodeWebFragment_MembersInjector.injectPresenter(instance, htmlViewPresenter());
              return instance;
            }

            /**
             * Fresh HEAG, error and Fabric presenters.
             */
            private HeagTrafficReportSearchListFragment injectHeagTrafficReportSearchListFragment(HeagTrafficReportSearchListFragment instance) {
              HeagTrafficReportSearchListFragment_MembersInjector.injectPresenter(instance, heagTrafficReportPresenter());
              HeagTrafficReportSearchListFragment_MembersInjector.injectErrorPresenter(instance, DaggerRootComponent.this.defaultErrorPresenter());
              HeagTrafficReportSearchListFragment_MembersInjector.injectFabric(instance, DaggerRootComponent.this.fabricPresenter());
              return instance;
            }

            /**
             * Same members as the search list variant.
             */
            private HeagTrafficReportListFragment injectHeagTrafficReportListFragment(HeagTrafficReportListFragment instance) {
              HeagTrafficReportListFragment_MembersInjector.injectPresenter(instance, heagTrafficReportPresenter());
              HeagTrafficReportListFragment_MembersInjector.injectErrorPresenter(instance, DaggerRootComponent.this.defaultErrorPresenter());
              HeagTrafficReportListFragment_MembersInjector.injectFabric(instance, DaggerRootComponent.this.fabricPresenter());
              return instance;
            }

            /**
             * Partial route presenter plus a map view extension.
             */
            private IntermediateStationMapFragment injectIntermediateStationMapFragment(IntermediateStationMapFragment instance) {
              IntermediateStationMapFragment_MembersInjector.injectMapPresenter(instance, partialRoutePresenter());
              IntermediateStationMapFragment_MembersInjector.injectMapViewExtension(instance, mapViewExtension());
              return instance;
            }

            /**
             * The list adapter is constructed directly because it takes no arguments.
             */
            private MapViewPagerListFragment injectMapViewPagerListFragment(MapViewPagerListFragment instance) {
              MapViewPagerListFragment_MembersInjector.injectDetailRepository(instance, provideRouteDetailRepository$app_muensterReleaseProvider.get());
              MapViewPagerListFragment_MembersInjector.injectMapPresenter(instance, routeMapPresenter());
              MapViewPagerListFragment_MembersInjector.injectAppNavigator(instance, DaggerRootComponent.this.appNavigator());
              MapViewPagerListFragment_MembersInjector.injectListAdapter(instance, new PartialRouteListAdapter());
              MapViewPagerListFragment_MembersInjector.injectRouteRepository(instance, provideRouteRepository$app_muensterReleaseProvider.get());
              MapViewPagerListFragment_MembersInjector.injectOriginalResponseRepository(instance, provideOriginalResponseRepository$app_muensterReleaseProvider.get());
              MapViewPagerListFragment_MembersInjector.injectHtmlViewRepository(instance, provideHtmlViewRepository$app_muensterReleaseProvider.get());
              return instance;
            }

            /**
             * Sets only the repository member from the IntermediateStationListFragment injector.
             */
            private IntermediateStationRouteListFragment injectIntermediateStationRouteListFragment(IntermediateStationRouteListFragment instance) {
              IntermediateStationListFragment_MembersInjector.injectRepository(instance, provideRouteDetailRepository$app_muensterReleaseProvider.get());
              return instance;
            }

            /**
             * Seven members, including a new route map presenter and rating presenter.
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
             * The rental bike presenter reads the activity's RxPermissions.
             */
            private MrrListFragment injectMrrListFragment(MrrListFragment instance) {
              MrrListFragment_MembersInjector.injectPresenter(instance, rentalBikePresenter());
              MrrListFragment_MembersInjector.injectUserSessionRepository(instance, provideMrrUserSessionRepository$app_muensterReleaseProvider.get());
              MrrListFragment_MembersInjector.injectErrorPresenter(instance, DaggerRootComponent.this.defaultErrorPresenter());
              MrrListFragment_MembersInjector.injectLocationSettingPresenter(instance, locationSettingPresenter());
              MrrListFragment_MembersInjector.injectImageLoader(instance, markerImageLoader());
              return instance;
            }

            /**
             * A new dashboard presenter over four cached repositories.
             */
            private MrrDashboardFragment injectMrrDashboardFragment(MrrDashboardFragment instance) {
              MrrDashboardFragment_MembersInjector.injectPresenter(instance, mrrDashBoardPresenter());
              MrrDashboardFragment_MembersInjector.injectErrorPresenter(instance, DaggerRootComponent.this.defaultErrorPresenter());
              return instance;
            }

            /**
             * New session presenter and error presenter.
             */
            private MrrLoginFragment injectMrrLoginFragment(MrrLoginFragment instance) {
              MrrLoginFragment_MembersInjector.injectPresenter(instance, mrrUserSessionPresenter());
              MrrLoginFragment_MembersInjector.injectErrorPresenter(instance, DaggerRootComponent.this.defaultErrorPresenter());
              return instance;
            }

            /**
             * New setting presenter and error presenter.
             */
            private MessagingSettingFragment injectMessagingSettingFragment(MessagingSettingFragment instance) {
              MessagingSettingFragment_MembersInjector.injectPresenter(instance, messagingSettingPresenter());
              MessagingSettingFragment_MembersInjector.injectErrorPresenter(instance, DaggerRootComponent.this.defaultErrorPresenter());
              return instance;
            }

            /**
             * The cached NotificationManager comes in alongside two new presenters.
             */
            private MessagingFragment injectMessagingFragment(MessagingFragment instance) {
              MessagingFragment_MembersInjector.injectPresenter(instance, messagingPresenter());
              MessagingFragment_MembersInjector.injectErrorPresenter(instance, DaggerRootComponent.this.defaultErrorPresenter());
              MessagingFragment_MembersInjector.injectNotificationManager(instance, provideNotificationManager$app_muensterReleaseProvider.get());
              return instance;
            }

            /**
             * Sets only the cached route detail repository.
             */
            private IntermediateStationListFragment injectIntermediateStationListFragment(IntermediateStationListFragment instance) {
              IntermediateStationListFragment_MembersInjector.injectRepository(instance, provideRouteDetailRepository$app_muensterReleaseProvider.get());
              return instance;
            }

            /**
             * Five members, including a fresh RideSettingController.
             */
            private IntermediateStationMapDetailFragment injectIntermediateStationMapDetailFragment(IntermediateStationMapDetailFragment instance) {
              IntermediateStationMapDetailFragment_MembersInjector.injectWalkwayMapPresenter(instance, walkwayMapPresenter());
              IntermediateStationMapDetailFragment_MembersInjector.injectErrorPresenter(instance, DaggerRootComponent.this.defaultErrorPresenter());
              IntermediateStationMapDetailFragment_MembersInjector.injectRideSettingController(instance, DaggerRootComponent.this.rideSettingController());
              IntermediateStationMapDetailFragment_MembersInjector.injectRepository(instance, provideRouteDetailRepository$app_muensterReleaseProvider.get());
              IntermediateStationMapDetailFragment_MembersInjector.injectMapViewExtension(instance, mapViewExtension());
              return instance;
            }

            /**
             * Cached HTML content and view repositories, plus new error and register presenters.
             */
            private MrrRegisterFragment injectMrrRegisterFragment(MrrRegisterFragment instance) {
                MrrRegisterFragment_MembersInjector.injectRepository(
                        instance, provideHtmlContentRepositoryProvider.get());
                MrrRegisterFragment_MembersInjector.injectHtmlViewRepository(
                        instance, provideHtmlViewRepository$app_muensterReleaseProvider.get());
                MrrRegisterFragment_MembersInjector.injectErrorPresenter(
                        instance, DaggerRootComponent.this.defaultErrorPresenter());
                MrrRegisterFragment_MembersInjector.injectRegisterPresenter(
                        instance, mrrRegisterPresenter());
                return instance;
            }

            /**
             * Sets only the cached MRR session repository.
             */
            private RentalBikeAvailableFragment injectRentalBikeAvailableFragment(
                    RentalBikeAvailableFragment instance) {
                RentalBikeAvailableFragment_MembersInjector.injectUserSessionRepository(
                        instance, provideMrrUserSessionRepository$app_muensterReleaseProvider.get());
                return instance;
            }

            /**
             * Four members: presenter, error presenter, location setting presenter and image
             * loader.
             */
            private RentalBikeFragment injectRentalBikeFragment(RentalBikeFragment instance) {
                RentalBikeFragment_MembersInjector.injectPresenter(
                        instance, rentalBikePresenter());
                RentalBikeFragment_MembersInjector.injectErrorPresenter(
                        instance, DaggerRootComponent.this.defaultErrorPresenter());
                RentalBikeFragment_MembersInjector.injectLocationSettingPresenter(
                        instance, locationSettingPresenter());
                RentalBikeFragment_MembersInjector.injectImageLoader(
                        instance, markerImageLoader());
                return instance;
            }

            /**
             * Sets a new controller over the cached preferences.
             */
            private RideSettingsFragment injectRideSettingsFragment(RideSettingsFragment instance) {
                RideSettingsFragment_MembersInjector.injectSettingController(
                        instance, DaggerRootComponent.this.rideSettingController());
                return instance;
            }

            /**
             * The list adapter is constructed directly. The repositories come from cached
             * bindings.
             */
            private RouteDetailFragment injectRouteDetailFragment(RouteDetailFragment instance) {
                RouteDetailFragment_MembersInjector.injectFabric(
                        instance, DaggerRootComponent.this.fabricPresenter());
                RouteDetailFragment_MembersInjector.injectNavigationRepository(
                        instance, provideNavigationRepository$app_muensterReleaseProvider.get());
                RouteDetailFragment_MembersInjector.injectDetailRepository(
                        instance, provideRouteDetailRepository$app_muensterReleaseProvider.get());
                RouteDetailFragment_MembersInjector.injectRouteRepository(
                        instance, provideRouteRepository$app_muensterReleaseProvider.get());
                RouteDetailFragment_MembersInjector.injectOriginalResponseRepository(
                        instance, provideOriginalResponseRepository$app_muensterReleaseProvider.get());
                RouteDetailFragment_MembersInjector.injectAppNavigator(
                        instance, DaggerRootComponent.this.appNavigator());
                RouteDetailFragment_MembersInjector.injectListAdapter(
                        instance, new PartialRouteListAdapter());
                RouteDetailFragment_MembersInjector.injectHtmlViewRepository(
                        instance, provideHtmlViewRepository$app_muensterReleaseProvider.get());
                return instance;
            }

            /**
             * Partial detail presenter plus a map view extension.
             */
            private RouteDetailMapFragment injectRouteDetailMapFragment(RouteDetailMapFragment instance) {
                RouteDetailMapFragment_MembersInjector.injectPresenter(
                        instance, partialDetailPresenter());
                RouteDetailMapFragment_MembersInjector.injectMapViewExtension(
                        instance, mapViewExtension());
                return instance;
            }

            /**
             * Twelve members. The bus notification presenter and five repositories are cached, and
             * the rest are built fresh per call.
             */
            private RouteFragment injectRouteFragment(RouteFragment instance) {
                RouteFragment_MembersInjector.injectBusNotificationPresenter(
                        instance, busNotificationPresenterProvider.get());
                RouteFragment_MembersInjector.injectBusServicePresenter(
                        instance, DaggerRootComponent.this.busServicePresenter());
                RouteFragment_MembersInjector.injectBusErrorPresenter(
                        instance, DaggerRootComponent.this.defaultBusErrorPresenter());
                RouteFragment_MembersInjector.injectErrorPresenter(
                        instance, DaggerRootComponent.this.defaultErrorPresenter());
                RouteFragment_MembersInjector.injectWalkwayNavigationPresenter(
                        instance, walkwayNavigationPresenter());
                RouteFragment_MembersInjector.injectTtsPreferences(
                        instance, DaggerRootComponent.this.ttsPreferences());
                RouteFragment_MembersInjector.injectNavigationRepository(
                        instance, provideNavigationRepository$app_muensterReleaseProvider.get());
                RouteFragment_MembersInjector.injectDetailRepository(
                        instance, provideRouteDetailRepository$app_muensterReleaseProvider.get());
                RouteFragment_MembersInjector.injectAppNavigator(
                        instance, DaggerRootComponent.this.appNavigator());
                RouteFragment_MembersInjector.injectRouteRepository(
                        instance, provideRouteRepository$app_muensterReleaseProvider.get());
                RouteFragment_MembersInjector.injectOriginalResponseRepository(
                        instance, provideOriginalResponseRepository$app_muensterReleaseProvider.get());
                RouteFragment_MembersInjector.injectHtmlViewRepository(
                        instance, provideHtmlViewRepository$app_muensterReleaseProvider.get());
                return instance;
            }

            /**
             * The vertical list adapter builds its own CurrentTimeRepository.
             */
            private RouteListFragment injectRouteListFragment(RouteListFragment instance) {
                RouteListFragment_MembersInjector.injectPresenter(
                        instance, routeListPresenter());
                RouteListFragment_MembersInjector.injectErrorPresenter(
                        instance, DaggerRootComponent.this.defaultErrorPresenter());
                RouteListFragment_MembersInjector.injectLocationSettingPresenter(
                        instance, locationSettingPresenter());
                RouteListFragment_MembersInjector.injectPreferencesRepository(
                        instance, provideCorePreferencesRepository$app_muensterReleaseProvider.get());
                RouteListFragment_MembersInjector.injectVerticalListAdapter(
                        instance, routeVerticalListAdapter());
                RouteListFragment_MembersInjector.injectFabric(
                        instance, DaggerRootComponent.this.fabricPresenter());
                return instance;
            }

            /**
             * Search station, error and destination station presenters.
             */
            private SearchDestinationFragment injectSearchDestinationFragment(SearchDestinationFragment instance) {
                SearchDestinationFragment_MembersInjector.injectSearchStationPresenter(
                        instance, searchStationPresenter());
                SearchDestinationFragment_MembersInjector.injectErrorPresenter(
                        instance, DaggerRootComponent.this.defaultErrorPresenter());
                SearchDestinationFragment_MembersInjector.injectDestinationStationPresenter(
                        instance, destinationStationPresenter());
                return instance;
            }

            /**
             * Fabric presenter and search route presenter.
             */
            private SearchRouteFragment injectSearchRouteFragment(SearchRouteFragment instance) {
                SearchRouteFragment_MembersInjector.injectFabric(
                        instance, DaggerRootComponent.this.fabricPresenter());
                SearchRouteFragment_MembersInjector.injectPresenter(
                        instance, searchRouteViewPresenter());
                return instance;
            }

            /**
             * The trip presenter is injected as this fragment's main presenter.
             */
            private SearchRouteFragmentV3 injectSearchRouteFragmentV3(SearchRouteFragmentV3 instance) {
                SearchRouteFragmentV3_MembersInjector.injectPresenter(
                        instance, tripPresenter());
                SearchRouteFragmentV3_MembersInjector.injectFabric(
                        instance, DaggerRootComponent.this.fabricPresenter());
                return instance;
            }

            /**
             * Same five members the departure monitor location list fragment receives through this
             * injector.
             */
            private SearchStationWithLocationListFragment injectSearchStationWithLocationListFragment(
                    SearchStationWithLocationListFragment instance) {
                SearchStationWithLocationListFragment_MembersInjector.injectPresenter(
                        instance, stationNearbyPresenter());
                SearchStationWithLocationListFragment_MembersInjector.injectErrorPresenter(
                        instance, DaggerRootComponent.this.defaultErrorPresenter());
                SearchStationWithLocationListFragment_MembersInjector.injectLocationSettingPresenter(
                        instance, locationSettingPresenter());
                SearchStationWithLocationListFragment_MembersInjector.injectTripPresenter(
                        instance, tripPresenter());
                SearchStationWithLocationListFragment_MembersInjector.injectAppNavigator(
                        instance, DaggerRootComponent.this.appNavigator());
                return instance;
            }

            /**
             * Trip, search station and error presenters.
             */
            private SearchStationWithNameFragment injectSearchStationWithNameFragment(SearchStationWithNameFragment instance) {
                SearchStationWithNameFragment_MembersInjector.injectTripPresenter(
                        instance, tripPresenter());
                SearchStationWithNameFragment_MembersInjector.injectSearchStationPresenter(
                        instance, searchStationPresenter());
                SearchStationWithNameFragment_MembersInjector.injectErrorPresenter(
                        instance, DaggerRootComponent.this.defaultErrorPresenter());
                return instance;
            }

            /**
             * Station history presenter and navigator.
             */
            private SelectStationAsFavoriteFragment injectSelectStationAsFavoriteFragment(
                    SelectStationAsFavoriteFragment instance) {
                SelectStationAsFavoriteFragment_MembersInjector.injectStationHistoryPresenter(
                        instance, stationHistoryPresenter());
                SelectStationAsFavoriteFragment_MembersInjector.injectAppNavigator(
                        instance, DaggerRootComponent.this.appNavigator());
                return instance;
            }

            /**
             * Trip presenter, select station presenter and navigator.
             */
            private SelectStationFragment injectSelectStationFragment(SelectStationFragment instance) {
                SelectStationFragment_MembersInjector.injectTripPresenter(
                        instance, tripPresenter());
                SelectStationFragment_MembersInjector.injectStationPresenter(
                        instance, selectStationPresenter());
                SelectStationFragment_MembersInjector.injectAppNavigator(
                        instance, DaggerRootComponent.this.appNavigator());
                return instance;
            }

            /**
             * Trip presenter, Fabric presenter and the cached route repository.
             */
            private SelectTripDateFragment injectSelectTripDateFragment(SelectTripDateFragment instance) {
                SelectTripDateFragment_MembersInjector.injectTripPresenter(
                        instance, tripPresenter());
                SelectTripDateFragment_MembersInjector.injectFabric(
                        instance, DaggerRootComponent.this.fabricPresenter());
                SelectTripDateFragment_MembersInjector.injectRouteRepository(
                        instance, provideRouteRepository$app_muensterReleaseProvider.get());
                return instance;
            }

            /**
             * The push notification setting presenter is constructed directly because it takes no
             * arguments.
             */
            private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
                SettingsFragment_MembersInjector.injectPushSettingPresenter(
                        instance, pushSettingPresenter());
                SettingsFragment_MembersInjector.injectErrorPresenter(
                        instance, DaggerRootComponent.this.defaultErrorPresenter());
                SettingsFragment_MembersInjector.injectFabricPresenter(
                        instance, DaggerRootComponent.this.fabricPresenter());
                SettingsFragment_MembersInjector.injectFavoriteDestinationRepository(
                        instance, provideFavoriteDestinationRepository$app_muensterReleaseProvider.get());
                SettingsFragment_MembersInjector.injectPushNotificationSettingPresenter(
                        instance, new PushNotificationSettingPresenter());
                return instance;
            }

            /**
             * Station nearby, error and location setting presenters.
             */
            private StationAroundListFragment injectStationAroundListFragment(StationAroundListFragment instance) {
                StationAroundListFragment_MembersInjector.injectPresenter(
                        instance, stationNearbyPresenter());
                StationAroundListFragment_MembersInjector.injectErrorPresenter(
                        instance, DaggerRootComponent.this.defaultErrorPresenter());
                StationAroundListFragment_MembersInjector.injectLocationSettingPresenter(
                        instance, locationSettingPresenter());
                return instance;
            }

            /**
             * Station device detail and error presenters.
             */
            private StationDeviceDetailFragment injectStationDeviceDetailFragment(
                    StationDeviceDetailFragment instance) {
                StationDeviceDetailFragment_MembersInjector.injectPresenter(
                        instance, stationDeviceDetailPresenter());
                StationDeviceDetailFragment_MembersInjector.injectErrorPresenter(
                        instance, DaggerRootComponent.this.defaultErrorPresenter());
                return instance;
            }

            /**
             * Sets only the station device list presenter.
             */
            private StationDeviceListFragment injectStationDeviceListFragment(
                    StationDeviceListFragment instance) {
                StationDeviceListFragment_MembersInjector.injectPresenter(
                        instance, stationDeviceListPresenter());
                return instance;
            }

            /**
             * Subscription detail and error presenters.
             */
            private SubscriptionDetailFragment injectSubscriptionDetailFragment(
                    SubscriptionDetailFragment instance) {
                SubscriptionDetailFragment_MembersInjector.injectPresenter(
                        instance, subscriptionDetailPresenter());
                SubscriptionDetailFragment_MembersInjector.injectErrorPresenter(
                        instance, DaggerRootComponent.this.defaultErrorPresenter());
                return instance;
            }

            /**
             * Subscription line and error presenters.
             */
            private SubscriptionLineFragment injectSubscriptionLineFragment(SubscriptionLineFragment instance) {
                SubscriptionLineFragment_MembersInjector.injectPresenter(
                        instance, subscriptionLinePresenter());
                SubscriptionLineFragment_MembersInjector.injectErrorPresenter(
                        instance, DaggerRootComponent.this.defaultErrorPresenter());
                return instance;
            }

            /**
             * Same members as SubscriptionLineFragment, each built new.
             */
            private SubscriptionLineSearchFragment injectSubscriptionLineSearchFragment(
                    SubscriptionLineSearchFragment instance) {
                SubscriptionLineSearchFragment_MembersInjector.injectPresenter(
                        instance, subscriptionLinePresenter());
                SubscriptionLineSearchFragment_MembersInjector.injectErrorPresenter(
                        instance, DaggerRootComponent.this.defaultErrorPresenter());
                return instance;
            }

            /**
             * Three members. The push notification setting presenter is constructed directly.
             */
            private SubscriptionListFragment injectSubscriptionListFragment(SubscriptionListFragment instance) {
                SubscriptionListFragment_MembersInjector.injectPresenter(
                        instance, subscriptionListPresenter());
                SubscriptionListFragment_MembersInjector.injectErrorPresenter(
                        instance, DaggerRootComponent.this.defaultErrorPresenter());
                SubscriptionListFragment_MembersInjector.injectPushNotificationSettingPresenter(
                        instance, new PushNotificationSettingPresenter());
                return instance;
            }

            /**
             * Tier scooter and error presenters.
             */
            private TierScooterListFragment injectTierScooterListFragment(TierScooterListFragment instance) {
                TierScooterListFragment_MembersInjector.injectPresenter(
                        instance, tierScooterPresenter());
                TierScooterListFragment_MembersInjector.injectErrorPresenter(
                        instance, DaggerRootComponent.this.defaultErrorPresenter());
                return instance;
            }

            /**
             * Unqualified helper calls resolve to the enclosing root component's methods.
             */
            private TrafficDisruptionListFragment injectTrafficDisruptionListFragment(TrafficDisruptionListFragment instance) {
              TrafficDisruptionListFragment_MembersInjector.injectPresenter(instance, trafficDisruptionPresenter());
              TrafficDisruptionListFragment_MembersInjector.injectErrorPresenter(instance, defaultErrorPresenter());
              TrafficDisruptionListFragment_MembersInjector.injectFabric(instance, fabricPresenter());
              return instance;
            }

            /**
             * Same members as the disruption list fragment.
             */
            private TrafficDisruptionSearchListFragment injectTrafficDisruptionSearchListFragment(TrafficDisruptionSearchListFragment instance) {
              TrafficDisruptionSearchListFragment_MembersInjector.injectPresenter(instance, trafficDisruptionPresenter());
              TrafficDisruptionSearchListFragment_MembersInjector.injectErrorPresenter(instance, defaultErrorPresenter());
              TrafficDisruptionSearchListFragment_MembersInjector.injectFabric(instance, fabricPresenter());
              return instance;
            }

            /**
             * Traffic report and error presenters.
             */
            private TrafficReportListFragment injectTrafficReportListFragment(TrafficReportListFragment instance) {
              TrafficReportListFragment_MembersInjector.injectPresenter(instance, trafficReportPresenter());
              TrafficReportListFragment_MembersInjector.injectErrorPresenter(instance, defaultErrorPresenter());
              return instance;
            }

            /**
             * Same members as the report list fragment.
             */
            private TrafficReportSearchListFragment injectTrafficReportSearchListFragment(TrafficReportSearchListFragment instance) {
              TrafficReportSearchListFragment_MembersInjector.injectPresenter(instance, trafficReportPresenter());
              TrafficReportSearchListFragment_MembersInjector.injectErrorPresenter(instance, defaultErrorPresenter());
              return instance;
            }

            /**
             * Walkway map presenter, error presenter and map view extension.
             */
            private WalkwayMapFragment injectWalkwayMapFragment(WalkwayMapFragment instance) {
              WalkwayMapFragment_MembersInjector.injectWalkwayMapPresenter(instance, walkwayMapPresenter());
              WalkwayMapFragment_MembersInjector.injectErrorPresenter(instance, defaultErrorPresenter());
              WalkwayMapFragment_MembersInjector.injectMapViewExtension(instance, mapViewExtension());
              return instance;
            }

            /**
             * Line filter and error presenters.
             */
            private VehicleFilterFragment injectVehicleFilterFragment(VehicleFilterFragment instance) {
              VehicleFilterFragment_MembersInjector.injectPresenter(instance, lineFilterPresenter());
              VehicleFilterFragment_MembersInjector.injectErrorPresenter(instance, defaultErrorPresenter());
              return instance;
            }

            /**
             * Four members, among them the cached tier scooter repository.
             */
            private TierScooterVoucherFragment injectTierScooterVoucherFragment(TierScooterVoucherFragment instance) {
              TierScooterVoucherFragment_MembersInjector.injectRepository(instance, provideHtmlContentRepositoryProvider.get());
              TierScooterVoucherFragment_MembersInjector.injectHtmlViewRepository(instance, provideHtmlViewRepository$app_muensterReleaseProvider.get());
              TierScooterVoucherFragment_MembersInjector.injectErrorPresenter(instance, defaultErrorPresenter());
              TierScooterVoucherFragment_MembersInjector.injectTierScooterRepository(instance, provideTierScooterRepositoryProvider.get());
              return instance;
            }

            /**
             * Argument order is vehicle filter, then push filter, then push settings. The two
             * FilterRepository arguments share a type, so swapping them would still compile.
             */
            private LineFilterPresenter lineFilterPresenter() {
              return new LineFilterPresenter(provideVehicleFilterController$app_muensterReleaseProvider.get(), providePushFilterController$app_muensterReleaseProvider.get(), providePushSettingRepositoryProvider.get());
            }

            /**
             * New presenter over the cached line plan repository.
             */
            private LinePlanPresenter linePlanPresenter() {
              return new LinePlanPresenter(provideLinePlanRepositoryProvider.get());
            }

            /**
             * New presenter over the cached broadcast manager.
             */
            private LocationSettingPresenter locationSettingPresenter() {
              return new LocationSettingPresenter(provideLocalBroadcastManager$app_muensterReleaseProvider.get());
            }

            /**
             * New presenter over the cached map filter repository.
             */
            private MapFilterPresenter mapFilterPresenter() {
              return new MapFilterPresenter(provideMapFilterRepository$app_muensterReleaseProvider.get());
            }

            /**
             * New presenter over the cached map layer repository.
             */
            private MapLayerPresenter mapLayerPresenter() {
              return new MapLayerPresenter(provideMapLayerRepository$app_muensterReleaseProvider.get());
            }

            /**
             * Reads this view's cached parent view, so info windows from different view components
             * use their own parent.
             */
            private MapObjectInfoWindowAdapter mapObjectInfoWindowAdapter() {
              return new MapObjectInfoWindowAdapter(provideParentViewProvider.get(), provideAvailabilityRepository$app_muensterReleaseProvider.get(), markerImageLoader(), mapObjectExtensionProvider.get());
            }

            /**
             * Takes the map filter repository and the vehicle FilterRepository.
             */
            private MapToolbarExtension mapToolbarExtension() {
              return new MapToolbarExtension(provideMapFilterRepository$app_muensterReleaseProvider.get(), provideVehicleFilterController$app_muensterReleaseProvider.get());
            }

            /**
             * A new extension per call over the context and both map layer repositories.
             */
            private MapViewExtension mapViewExtension() {
              return new MapViewExtension(provideApplicationContext$app_muensterReleaseProvider.get(), provideMapLayerRepository$app_muensterReleaseProvider.get(), provideMapLayerRepositoryV1$app_muensterReleaseProvider.get());
            }

            /**
             * A new loader per call over the context and config repository.
             */
            private MarkerImageLoader markerImageLoader() {
              return new MarkerImageLoader(provideApplicationContext$app_muensterReleaseProvider.get(), provideConfigRepository$app_muensterReleaseProvider.get());
            }

            /**
             * Takes preferences, user session, message and message setting repositories, in that
             * order.
             */
            private MessagingPresenter messagingPresenter() {
              return new MessagingPresenter(provideCorePreferencesRepository$app_muensterReleaseProvider.get(), provideUserSessionRepository$app_muensterReleaseProvider.get(), provideMessageRepositoryProvider.get(), provideMessageAboRepositoryProvider.get());
            }

            /**
             * New presenter over the message setting repository.
             */
            private MessagingSettingPresenter messagingSettingPresenter() {
              return new MessagingSettingPresenter(provideMessageAboRepositoryProvider.get());
            }

            /**
             * Four cached repositories: rental bikes, my bikes, MRR session and bookings.
             */
            private MrrDashBoardPresenter mrrDashBoardPresenter() {
              return new MrrDashBoardPresenter(provideRentalBikeRepository$app_muensterReleaseProvider.get(), provideMyBikeRepository$app_muensterReleaseProvider.get(), provideMrrUserSessionRepository$app_muensterReleaseProvider.get(), provideBookingRepository$app_muensterReleaseProvider.get());
            }

            /**
             * Register repository plus the root user session repository, not the MRR session one.
             */
            private MrrRegisterPresenter mrrRegisterPresenter() {
              return new MrrRegisterPresenter(provideMrrRegisterRepositoryProvider.get(), provideUserSessionRepository$app_muensterReleaseProvider.get());
            }

            /**
             * New presenter over the MRR session repository.
             */
            private MrrUserSessionPresenter mrrUserSessionPresenter() {
              return new MrrUserSessionPresenter(provideMrrUserSessionRepository$app_muensterReleaseProvider.get());
            }

            /**
             * A fresh draw helper each call.
             */
            private PartialDetailPresenter partialDetailPresenter() {
              return new PartialDetailPresenter(drawHelperProvider(), provideRouteDetailRepository$app_muensterReleaseProvider.get());
            }

            /**
             * Same inputs as partialDetailPresenter() but a different presenter type.
             */
            private PartialRoutePresenter partialRoutePresenter() {
              return new PartialRoutePresenter(drawHelperProvider(), provideRouteDetailRepository$app_muensterReleaseProvider.get());
            }

            /**
             * Push setting and subscription repositories.
             */
            private PushSettingPresenter pushSettingPresenter() {
              return new PushSettingPresenter(providePushSettingRepositoryProvider.get(), provideSubscriptionRepositoryProvider.get());
            }

            /**
             * Reads the activity cached by the enclosing activity component.
             */
            private RatingPresenter ratingPresenter() {
              return new RatingPresenter(provideActivityContextProvider.get(), provideResources$app_muensterReleaseProvider.get(), appNavigator());
            }

            /**
             * The first argument comes from the activity-scoped RxPermissions provider, which ties this
             * presenter to the enclosing activity component.
             */
            private RentalBikePresenter rentalBikePresenter() {
              // RxPermissions first, then the rental bike and HTML view repositories.
              return new RentalBikePresenter(provideRxPermissionsProvider.get(), provideRentalBikeRepository$app_muensterReleaseProvider.get(), provideHtmlViewRepository$app_muensterReleaseProvider.get());
            }

            /**
             * Route and original response repositories.
             */
            private RouteListPresenter routeListPresenter() {
              return new RouteListPresenter(provideRouteRepository$app_muensterReleaseProvider.get(), provideOriginalResponseRepository$app_muensterReleaseProvider.get());
            }

            /**
             * Its first argument is the TripRepository field ending in Provider2, not the
             * StationRepository field.
             */
            private RouteMapPresenter routeMapPresenter() {
              return new RouteMapPresenter(provideStationRepository$app_muensterReleaseProvider2.get(), provideRouteRepository$app_muensterReleaseProvider.get(), provideRouteDetailRepository$app_muensterReleaseProvider.get(), drawHelperProvider());
            }

            /**
             * A new adapter with its own time repository.
             */
            private RouteVerticalListAdapter routeVerticalListAdapter() {
              return new RouteVerticalListAdapter(currentTimeRepository());
            }

            /**
             * Resources, the TripRepository field and the deep link repository.
             */
            private SearchRouteViewPresenter searchRouteViewPresenter() {
              return new SearchRouteViewPresenter(provideResources$app_muensterReleaseProvider.get(), provideStationRepository$app_muensterReleaseProvider2.get(), provideDeepLinkRepository$app_muensterReleaseProvider.get());
            }

            /**
             * Reads the StationRepository field without the 2 suffix.
             */
            private SearchStationPresenter searchStationPresenter() {
              return new SearchStationPresenter(provideStationRepository$app_muensterReleaseProvider.get());
            }

            /**
             * Same StationRepository field as searchStationPresenter().
             */
            private SelectStationPresenter selectStationPresenter() {
              return new SelectStationPresenter(provideStationRepository$app_muensterReleaseProvider.get());
            }

            /**
             * Defect repository again, for the device detail screen.
             */
            private StationDeviceDetailPresenter stationDeviceDetailPresenter() {
              return new StationDeviceDetailPresenter(provideDefectDetectorRepository$app_muensterReleaseProvider.get());
            }

            /**
             * Defect repository for the device list screen.
             */
            private StationDeviceListPresenter stationDeviceListPresenter() {
              return new StationDeviceListPresenter(provideDefectDetectorRepository$app_muensterReleaseProvider.get());
            }

            /**
             * New presenter over the shared A2B repository.
             */
            private WalkwayNavigationPresenter walkwayNavigationPresenter() {
              return new WalkwayNavigationPresenter(DaggerRootComponent.this.provideA2bRepository$app_muensterReleaseProvider.get());
            }

            /**
             * Route detail repository first, A2B repository second.
             */
            private WalkwayMapPresenter walkwayMapPresenter() {
              return new WalkwayMapPresenter(DaggerRootComponent.this.provideRouteDetailRepository$app_muensterReleaseProvider.get(), DaggerRootComponent.this.provideA2bRepository$app_muensterReleaseProvider.get());
            }

            /**
             * New presenter over the subscription repository.
             */
            private SubscriptionDetailPresenter subscriptionDetailPresenter() {
              return new SubscriptionDetailPresenter(DaggerRootComponent.this.provideSubscriptionRepositoryProvider.get());
            }

            /**
             * New presenter over the tier scooter repository.
             */
            private TierScooterPresenter tierScooterPresenter() {
              return new TierScooterPresenter(DaggerRootComponent.this.provideTierScooterRepositoryProvider.get());
            }

            /**
             * New presenter over the subscription line repository.
             */
            private SubscriptionLinePresenter subscriptionLinePresenter() {
              return new SubscriptionLinePresenter(DaggerRootComponent.this.provideSubscriptionLineRepositoryProvider.get());
            }

            /**
             * Reads the StationRepository field.
             */
            private StationNearbyPresenter stationNearbyPresenter() {
              return new StationNearbyPresenter(DaggerRootComponent.this.provideStationRepository$app_muensterReleaseProvider.get());
            }

            /**
             * Disruption, push notification and HTML view repositories, in that order.
             */
            private TrafficDisruptionPresenter trafficDisruptionPresenter() {
              return new TrafficDisruptionPresenter(DaggerRootComponent.this.provideTrafficDisruptionRepositoryProvider.get(), DaggerRootComponent.this.providePushNotificationRepositoryProvider.get(), DaggerRootComponent.this.provideHtmlViewRepository$app_muensterReleaseProvider.get());
            }

            /**
             * New presenter over the subscription repository.
             */
            private SubscriptionListPresenter subscriptionListPresenter() {
              return new SubscriptionListPresenter(DaggerRootComponent.this.provideSubscriptionRepositoryProvider.get());
            }

            /**
             * Reads the StationRepository field.
             */
            private StationHistoryPresenter stationHistoryPresenter() {
              return new StationHistoryPresenter(DaggerRootComponent.this.provideStationRepository$app_muensterReleaseProvider.get());
            }

            /**
             * Traffic report and HTML view repositories. No push notification repository here,
             * unlike the disruption and HEAG presenters.
             */
            private TrafficReportPresenter trafficReportPresenter() {
              return new TrafficReportPresenter(DaggerRootComponent.this.provideTrafficReportRepositoryProvider.get(), DaggerRootComponent.this.provideHtmlViewRepository$app_muensterReleaseProvider.get());
            }

            /**
             * Four arguments: Resources, the TripRepository field, the deep link repository and
             * the favorite destination repository.
             */
            private TripPresenter tripPresenter() {
              return new TripPresenter(DaggerRootComponent.this.provideResources$app_muensterReleaseProvider.get(), DaggerRootComponent.this.provideStationRepository$app_muensterReleaseProvider2.get(), DaggerRootComponent.this.provideDeepLinkRepository$app_muensterReleaseProvider.get(), DaggerRootComponent.this.provideFavoriteDestinationRepository$app_muensterReleaseProvider.get());
            }

            /**
             * New presenter over the vehicle FilterRepository.
             */
            private VehicleRoutesPresenter vehicleRoutesPresenter() {
              return new VehicleRoutesPresenter(DaggerRootComponent.this.provideVehicleFilterController$app_muensterReleaseProvider.get());
            }

            /**
             * No members are set for this fragment type.
             */
            @Override
            public void inject(AccessibilityListFragment fragment) {
            }

            @Override
            public void inject(CarSharingFragment fragment) {
              injectCarSharingFragment(fragment);
            }

            /**
             * No members are set for this fragment type.
             */
            @Override
            public void inject(HeagContactFragment fragment) {
            }

            @Override
            public void inject(FileContentFragment fragment) {
              injectFileContentFragment(fragment);
            }

            /**
             * No members are set for UrlWebFragment.
             */
            @Override
            public void inject(UrlWebFragment fragment) {
            }

            @Override
            public void inject(HtmlCodeWebFragment fragment) {
              injectHtmlCodeWebFragment(fragment);
            }

            /**
             * No members are set for this fragment type.
             */
            @Override
            public void inject(CultureFragment fragment) {
            }

            /**
             * No members are set here. The list fragments of the same feature have their own
             * overloads.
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
             * No members are set for the view pager fragment.
             */
            @Override
            public void inject(IntermediateStationListForRideViewPagerFragment fragment) {
            }

            @Override
            public void inject(StationAroundListFragment fragment) {
              injectStationAroundListFragment(fragment);
            }

            /**
             * No members are set for this fragment type.
             */
            @Override
            public void inject(WarningsFragment fragment) {
            }

            /**
             * No members are set for this fragment type.
             */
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
             * No members are set for this fragment type.
             */
            @Override
            public void inject(MetropolradRuhrFragment fragment) {
            }

            /**
             * No members are set for this fragment type.
             */
            @Override
            public void inject(StadtMobilFragment fragment) {
            }

            /**
             * No members are set for this fragment type.
             */
            @Override
            public void inject(GheFragment fragment) {
            }

            @Override
            public void inject(ImprintEtsFragment fragment) {
              injectImprintEtsFragment(fragment);
            }

            /**
             * No members are set, unlike ImprintEtsFragment.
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
             * No members are set for this fragment type.
             */
            @Override
            public void inject(DasDiesPriceListFragment fragment) {
            }

            /**
             * No members are set for this fragment type.
             */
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
             * No members are set for the tab fragment.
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
             * No members are set for this fragment type.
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
             * No members are set for this fragment type.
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

            @Override
            public void inject(RideSettingsFragment fragment) {
              injectRideSettingsFragment(fragment);
            }

            @Override
            public void inject(SubscriptionDetailFragment fragment) {
                injectSubscriptionDetailFragment(fragment);
            }

            @Override
            public void inject(SubscriptionLineFragment fragment) {
                injectSubscriptionLineFragment(fragment);
            }

            @Override
            public void inject(SubscriptionLineSearchFragment fragment) {
                injectSubscriptionLineSearchFragment(fragment);
            }

            @Override
            public void inject(SubscriptionListFragment fragment) {
                injectSubscriptionListFragment(fragment);
            }

            @Override
            public void inject(TierScooterListFragment fragment) {
                injectTierScooterListFragment(fragment);
            }

            @Override
            public void inject(TierScooterVoucherFragment fragment) {
                injectTierScooterVoucherFragment(fragment);
            }

            @Override
            public void inject(TrafficDisruptionListFragment fragment) {
                injectTrafficDisruptionListFragment(fragment);
            }

            @Override
            public void inject(TrafficDisruptionSearchListFragment fragment) {
                injectTrafficDisruptionSearchListFragment(fragment);
            }

            @Override
            public void inject(HeagTrafficReportListFragment fragment) {
                injectHeagTrafficReportListFragment(fragment);
            }

            @Override
            public void inject(HeagTrafficReportSearchListFragment fragment) {
                injectHeagTrafficReportSearchListFragment(fragment);
            }

            @Override
            public void inject(TrafficReportListFragment fragment) {
                injectTrafficReportListFragment(fragment);
            }

            @Override
            public void inject(TrafficReportSearchListFragment fragment) {
                injectTrafficReportSearchListFragment(fragment);
            }
        }
    }

    /**
     * Collects module instances before build(). Only rootModule has to be set, and every other
     * module defaults to a new instance.
     */
    public static final class Builder {
        private DomainModule domainModule;

        private GpsDomainModule gpsDomainModule;

        private StationDomainModule stationDomainModule;

        private LiveVehicleDomainModule liveVehicleDomainModule;

        private MapObjectsDomainModule mapObjectsDomainModule;

        private MapAvailabilityDomainModule mapAvailabilityDomainModule;

        private VehicleFilterDomainModule vehicleFilterDomainModule;

        /**
         * Holds the ApiModule. The setter and field names differ from the type name, so search by
         * type when tracing it.
         */
        private ApiModule busAccessWebServiceModule;

        private RentalBikeDomainModule rentalBikeDomainModule;

        private MrrDomainModule mrrDomainModule;

        private MrrWebServiceModule mrrWebServiceModule;

        private ValidationDomainModule validationDomainModule;

        private CarSharingDomainModule carSharingDomainModule;

        private MessageOfTheDayDomainModule messageOfTheDayDomainModule;

        private LinePlanDomainModule linePlanDomainModule;

        private CurrentInfoDomainModule currentInfoDomainModule;

        private TrafficReportDomainModule trafficReportDomainModule;

        private TrafficDisruptionDomainModule trafficDisruptionDomainModule;

        private HeagTrafficReportDomainModule heagTrafficReportDomainModule;

        private PushDomainModule pushDomainModule;

        private FeedbackDomainModule feedbackDomainModule;

        private A2bDomainModule a2bDomainModule;

        private TutorialDomainModule tutorialDomainModule;

        private DepartureDomainModule departureDomainModule;

        private SearchRouteDomainModule searchRouteDomainModule;

        private TripDatabaseModule tripDatabaseModule;

        private HtmlContentDomainModule htmlContentDomainModule;

        private NavigationDomain navigationDomain;

        private BusDomainModule busDomainModule;

        private RouteDomainModule routeDomainModule;

        private BusRadarDomainModule busRadarDomainModule;

        private FareModule fareModule;

        private FileContentDomainModule fileContentDomainModule;

        private TabDomainModule tabDomainModule;

        private DepartureWidgetModule departureWidgetModule;

        private MapLayerDomainModule mapLayerDomainModule;

        private DefectDetectorModule defectDetectorModule;

        private TierScooterDomainModule tierScooterDomainModule;

        private BusTypeDomain busTypeDomain;

        private MessagingModule messagingModule;

        private SrsWebServiceModule srsWebServiceModule;

        private MrrRegisterModule mrrRegisterModule;

        private SubscriptionModule subscriptionModule;

        private RootModule rootModule;

        /**
         * Private, so builder() is the only way to get an instance.
         */
        private Builder() {}

        /**
         * Creates a new {@link RootComponent} instance based on all the configurations injected.
         * The root module is required; every other module missing is created with its default constructor.
         *
         * @return a new instance.
         */
        public RootComponent build() {
            // Fails with an IllegalStateException when rootModule was never set, before any
            // default is created.
            Preconditions.checkBuilderRequirement(rootModule, RootModule.class);
            // Each null check below replaces an unset module with a new default. Modules given to
            // the setters are kept as they are.
            if (domainModule == null) this.domainModule = new DomainModule();
            if (gpsDomainModule == null) this.gpsDomainModule = new GpsDomainModule();
            if (stationDomainModule == null) this.stationDomainModule = new StationDomainModule();
            if (liveVehicleDomainModule == null)
                this.liveVehicleDomainModule = new LiveVehicleDomainModule();
            if (mapObjectsDomainModule == null)
                this.mapObjectsDomainModule = new MapObjectsDomainModule();
            if (mapAvailabilityDomainModule == null)
                this.mapAvailabilityDomainModule = new MapAvailabilityDomainModule();
            if (vehicleFilterDomainModule == null)
                this.vehicleFilterDomainModule = new VehicleFilterDomainModule();
            if (busAccessWebServiceModule == null)
                this.busAccessWebServiceModule = new ApiModule();
            if (rentalBikeDomainModule == null)
                this.rentalBikeDomainModule = new RentalBikeDomainModule();
            if (mrrDomainModule == null) this.mrrDomainModule = new MrrDomainModule();
            if (mrrWebServiceModule == null) this.mrrWebServiceModule = new MrrWebServiceModule();
            if (validationDomainModule == null)
                this.validationDomainModule = new ValidationDomainModule();
            if (carSharingDomainModule == null)
                this.carSharingDomainModule = new CarSharingDomainModule();
            if (messageOfTheDayDomainModule == null)
                this.messageOfTheDayDomainModule = new MessageOfTheDayDomainModule();
            if (linePlanDomainModule == null) this.linePlanDomainModule = new LinePlanDomainModule();
            if (currentInfoDomainModule == null)
                this.currentInfoDomainModule = new CurrentInfoDomainModule();
            if (trafficReportDomainModule == null)
                this.trafficReportDomainModule = new TrafficReportDomainModule();
            if (trafficDisruptionDomainModule == null)
                this.trafficDisruptionDomainModule = new TrafficDisruptionDomainModule();
            if (heagTrafficReportDomainModule == null)
                this.heagTrafficReportDomainModule = new HeagTrafficReportDomainModule();
            if (pushDomainModule == null) this.pushDomainModule = new PushDomainModule();
            if (feedbackDomainModule == null) this.feedbackDomainModule = new FeedbackDomainModule();
            if (a2bDomainModule == null) this.a2bDomainModule = new A2bDomainModule();
            if (tutorialDomainModule == null) this.tutorialDomainModule = new TutorialDomainModule();
            if (departureDomainModule == null)
                this.departureDomainModule = new DepartureDomainModule();
            if (searchRouteDomainModule == null)
                this.searchRouteDomainModule = new SearchRouteDomainModule();
            if (tripDatabaseModule == null) this.tripDatabaseModule = new TripDatabaseModule();
            if (htmlContentDomainModule == null)
                this.htmlContentDomainModule = new HtmlContentDomainModule();
            if (navigationDomain == null) this.navigationDomain = new NavigationDomain();
            if (busDomainModule == null) this.busDomainModule = new BusDomainModule();
            if (routeDomainModule == null) this.routeDomainModule = new RouteDomainModule();
            if (busRadarDomainModule == null) this.busRadarDomainModule = new BusRadarDomainModule();
            if (fareModule == null) this.fareModule = new FareModule();
            if (fileContentDomainModule == null)
                this.fileContentDomainModule = new FileContentDomainModule();
            if (tabDomainModule == null) this.tabDomainModule = new TabDomainModule();
            if (departureWidgetModule == null)
                this.departureWidgetModule = new DepartureWidgetModule();
            if (mapLayerDomainModule == null)
                this.mapLayerDomainModule = new MapLayerDomainModule();
            if (defectDetectorModule == null)
                this.defectDetectorModule = new DefectDetectorModule();
            if (tierScooterDomainModule == null)
                this.tierScooterDomainModule = new TierScooterDomainModule();
            if (busTypeDomain == null) this.busTypeDomain = new BusTypeDomain();
            if (messagingModule == null) this.messagingModule = new MessagingModule();
            if (srsWebServiceModule == null) this.srsWebServiceModule = new SrsWebServiceModule();
            if (mrrRegisterModule == null) this.mrrRegisterModule = new MrrRegisterModule();
            if (subscriptionModule == null) this.subscriptionModule = new SubscriptionModule();
            // The arguments go in the same order as the constructor's parameters. Many share no
            // type, so a misplaced one fails to compile, but the order still has to match.
            return new DaggerRootComponent(
                    rootModule,
                    domainModule,
                    gpsDomainModule,
                    stationDomainModule,
                    liveVehicleDomainModule,
                    mapObjectsDomainModule,
                    mapAvailabilityDomainModule,
                    vehicleFilterDomainModule,
                    busAccessWebServiceModule,
                    rentalBikeDomainModule,
                    mrrDomainModule,
                    mrrWebServiceModule,
                    validationDomainModule,
                    carSharingDomainModule,
                    messageOfTheDayDomainModule,
                    linePlanDomainModule,
                    currentInfoDomainModule,
                    trafficReportDomainModule,
                    trafficDisruptionDomainModule,
                    heagTrafficReportDomainModule,
                    pushDomainModule,
                    feedbackDomainModule,
                    a2bDomainModule,
                    tutorialDomainModule,
                    departureDomainModule,
                    searchRouteDomainModule,
                    tripDatabaseModule,
                    htmlContentDomainModule,
                    navigationDomain,
                    busDomainModule,
                    routeDomainModule,
                    busRadarDomainModule,
                    fareModule,
                    fileContentDomainModule,
                    tabDomainModule,
                    departureWidgetModule,
                    mapLayerDomainModule,
                    defectDetectorModule,
                    tierScooterDomainModule,
                    busTypeDomain,
                    messagingModule,
                    srsWebServiceModule,
                    mrrRegisterModule,
                    subscriptionModule);
        }

        /**
         * Each setter rejects null with a NullPointerException and returns this for chaining.
         */
        public Builder a2bDomainModule(A2bDomainModule a2bDomainModule) {
            this.a2bDomainModule = Preconditions.checkNotNull(a2bDomainModule);
            return this;
        }

        /**
         * Stores the ApiModule that the check-line, update, download and request API factories
         * use.
         */
        public Builder busAccessWebServiceModule(ApiModule busAccessWebServiceModule) {
            this.busAccessWebServiceModule = Preconditions.checkNotNull(busAccessWebServiceModule);
            return this;
        }

        public Builder busDomainModule(BusDomainModule busDomainModule) {
            this.busDomainModule = Preconditions.checkNotNull(busDomainModule);
            return this;
        }

        public Builder busRadarDomainModule(BusRadarDomainModule busRadarDomainModule) {
            this.busRadarDomainModule = Preconditions.checkNotNull(busRadarDomainModule);
            return this;
        }

        public Builder busTypeDomain(BusTypeDomain busTypeDomain) {
            this.busTypeDomain = Preconditions.checkNotNull(busTypeDomain);
            return this;
        }

        public Builder carSharingDomainModule(CarSharingDomainModule carSharingDomainModule) {
            this.carSharingDomainModule = Preconditions.checkNotNull(carSharingDomainModule);
            return this;
        }

        public Builder currentInfoDomainModule(CurrentInfoDomainModule currentInfoDomainModule) {
            this.currentInfoDomainModule = Preconditions.checkNotNull(currentInfoDomainModule);
            return this;
        }

        public Builder defectDetectorModule(DefectDetectorModule defectDetectorModule) {
            this.defectDetectorModule = Preconditions.checkNotNull(defectDetectorModule);
            return this;
        }

        public Builder departureDomainModule(DepartureDomainModule departureDomainModule) {
            this.departureDomainModule = Preconditions.checkNotNull(departureDomainModule);
            return this;
        }

        public Builder departureWidgetModule(DepartureWidgetModule departureWidgetModule) {
            this.departureWidgetModule = Preconditions.checkNotNull(departureWidgetModule);
            return this;
        }

        /**
         * The module passed here is also kept by the component after construction for the static
         * scheduler calls.
         */
        public Builder domainModule(DomainModule domainModule) {
            this.domainModule = Preconditions.checkNotNull(domainModule);
            return this;
        }

        public Builder fareModule(FareModule fareModule) {
            this.fareModule = Preconditions.checkNotNull(fareModule);
            return this;
        }

        public Builder feedbackDomainModule(FeedbackDomainModule feedbackDomainModule) {
            this.feedbackDomainModule = Preconditions.checkNotNull(feedbackDomainModule);
            return this;
        }

        public Builder fileContentDomainModule(FileContentDomainModule fileContentDomainModule) {
            this.fileContentDomainModule = Preconditions.checkNotNull(fileContentDomainModule);
            return this;
        }

        public Builder gpsDomainModule(GpsDomainModule gpsDomainModule) {
            this.gpsDomainModule = Preconditions.checkNotNull(gpsDomainModule);
            return this;
        }

        public Builder heagTrafficReportDomainModule(HeagTrafficReportDomainModule heagTrafficReportDomainModule) {
            this.heagTrafficReportDomainModule = Preconditions.checkNotNull(heagTrafficReportDomainModule);
            return this;
        }

        public Builder htmlContentDomainModule(HtmlContentDomainModule htmlContentDomainModule) {
            this.htmlContentDomainModule = Preconditions.checkNotNull(htmlContentDomainModule);
            return this;
        }

        public Builder linePlanDomainModule(LinePlanDomainModule linePlanDomainModule) {
            this.linePlanDomainModule = Preconditions.checkNotNull(linePlanDomainModule);
            return this;
        }

        public Builder liveVehicleDomainModule(LiveVehicleDomainModule liveVehicleDomainModule) {
            this.liveVehicleDomainModule = Preconditions.checkNotNull(liveVehicleDomainModule);
            return this;
        }

        public Builder mapAvailabilityDomainModule(MapAvailabilityDomainModule mapAvailabilityDomainModule) {
            this.mapAvailabilityDomainModule = Preconditions.checkNotNull(mapAvailabilityDomainModule);
            return this;
        }

        public Builder mapLayerDomainModule(MapLayerDomainModule mapLayerDomainModule) {
            this.mapLayerDomainModule = Preconditions.checkNotNull(mapLayerDomainModule);
            return this;
        }

        public Builder mapObjectsDomainModule(MapObjectsDomainModule mapObjectsDomainModule) {
            this.mapObjectsDomainModule = Preconditions.checkNotNull(mapObjectsDomainModule);
            return this;
        }

        public Builder messageOfTheDayDomainModule(MessageOfTheDayDomainModule messageOfTheDayDomainModule) {
            this.messageOfTheDayDomainModule = Preconditions.checkNotNull(messageOfTheDayDomainModule);
            return this;
        }

        public Builder messagingModule(MessagingModule messagingModule) {
            this.messagingModule = Preconditions.checkNotNull(messagingModule);
            return this;
        }

        public Builder mrrDomainModule(MrrDomainModule mrrDomainModule) {
            this.mrrDomainModule = Preconditions.checkNotNull(mrrDomainModule);
            return this;
        }

        public Builder mrrRegisterModule(MrrRegisterModule mrrRegisterModule) {
            this.mrrRegisterModule = Preconditions.checkNotNull(mrrRegisterModule);
            return this;
        }

        public Builder mrrWebServiceModule(MrrWebServiceModule mrrWebServiceModule) {
            this.mrrWebServiceModule = Preconditions.checkNotNull(mrrWebServiceModule);
            return this;
        }

        public Builder navigationDomain(NavigationDomain navigationDomain) {
            this.navigationDomain = Preconditions.checkNotNull(navigationDomain);
            return this;
        }

        public Builder pushDomainModule(PushDomainModule pushDomainModule) {
            this.pushDomainModule = Preconditions.checkNotNull(pushDomainModule);
            return this;
        }

        public Builder rentalBikeDomainModule(RentalBikeDomainModule rentalBikeDomainModule) {
            this.rentalBikeDomainModule = Preconditions.checkNotNull(rentalBikeDomainModule);
            return this;
        }

        /**
         * The only module without a default. build() fails if this setter was never called.
         */
        public Builder rootModule(RootModule rootModule) {
            this.rootModule = Preconditions.checkNotNull(rootModule);
            return this;
        }

        /**
         * Route module used for the route API and the route repositories.
         */
        public Builder routeDomainModule(RouteDomainModule routeDomainModule) {
            this.routeDomainModule = Preconditions.checkNotNull(routeDomainModule);
            return this;
        }

        /** The module is no longer used by the graph; the argument is only null-checked. */
        @Deprecated
        public Builder routeServiceModule(RouteServiceModule routeServiceModule) {
            Preconditions.checkNotNull(routeServiceModule);
            return this;
        }

        /**
         * Module for the trip station, favorite destination and TripRepository bindings.
         */
        public Builder searchRouteDomainModule(SearchRouteDomainModule searchRouteDomainModule) {
            this.searchRouteDomainModule = Preconditions.checkNotNull(searchRouteDomainModule);
            return this;
        }

        /**
         * Module for the messaging builder, client and Retrofit.
         */
        public Builder srsWebServiceModule(SrsWebServiceModule srsWebServiceModule) {
            this.srsWebServiceModule = Preconditions.checkNotNull(srsWebServiceModule);
            return this;
        }

        public Builder stationDomainModule(StationDomainModule stationDomainModule) {
            this.stationDomainModule = Preconditions.checkNotNull(stationDomainModule);
            return this;
        }

        public Builder subscriptionModule(SubscriptionModule subscriptionModule) {
            this.subscriptionModule = Preconditions.checkNotNull(subscriptionModule);
            return this;
        }

        public Builder tabDomainModule(TabDomainModule tabDomainModule) {
            this.tabDomainModule = Preconditions.checkNotNull(tabDomainModule);
            return this;
        }

        public Builder tierScooterDomainModule(TierScooterDomainModule tierScooterDomainModule) {
            this.tierScooterDomainModule = Preconditions.checkNotNull(tierScooterDomainModule);
            return this;
        }

        public Builder trafficDisruptionDomainModule(TrafficDisruptionDomainModule trafficDisruptionDomainModule) {
            this.trafficDisruptionDomainModule = Preconditions.checkNotNull(trafficDisruptionDomainModule);
            return this;
        }

        public Builder trafficReportDomainModule(TrafficReportDomainModule trafficReportDomainModule) {
            this.trafficReportDomainModule = Preconditions.checkNotNull(trafficReportDomainModule);
            return this;
        }

        /**
         * Module for the SQLite helper, the Database and the four query bindings.
         */
        public Builder tripDatabaseModule(TripDatabaseModule tripDatabaseModule) {
            this.tripDatabaseModule = Preconditions.checkNotNull(tripDatabaseModule);
            return this;
        }

        public Builder tutorialDomainModule(TutorialDomainModule tutorialDomainModule) {
            this.tutorialDomainModule = Preconditions.checkNotNull(tutorialDomainModule);
            return this;
        }

        public Builder validationDomainModule(ValidationDomainModule validationDomainModule) {
            this.validationDomainModule = Preconditions.checkNotNull(validationDomainModule);
            return this;
        }

        /**
         * Module for the transport lines API, the map filter API and repository, and both
         * FilterRepository bindings.
         */
        public Builder vehicleFilterDomainModule(VehicleFilterDomainModule vehicleFilterDomainModule) {
            this.vehicleFilterDomainModule = Preconditions.checkNotNull(vehicleFilterDomainModule);
            return this;
        }
    }
}
