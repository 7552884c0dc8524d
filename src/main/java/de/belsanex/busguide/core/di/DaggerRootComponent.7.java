package de.belsanex.busguide.core.di;
import android.content.Context;
import android.view.View;
import de.belsanex.busaccess.api.update.UpdateRepository;
import de.belsanex.busguide.carsharing.CarSharingFragment;
import de.belsanex.busguide.carsharing.CarSharingFragment_MembersInjector;
import de.belsanex.busguide.content.FileContentFragment;
import de.belsanex.busguide.content.FileContentFragment_MembersInjector;
import de.belsanex.busguide.content.FileContentRepository;
import de.belsanex.busguide.core.web.HtmlViewPresenter;
import de.belsanex.busguide.core.web.HtmlViewRepository;
import de.belsanex.busguide.currentinfo.CurrentInfoListFragment;
import de.belsanex.busguide.currentinfo.CurrentInfoListFragment_MembersInjector;
import de.belsanex.busguide.currentinfo.CurrentInfoSearchListFragment;
import de.belsanex.busguide.currentinfo.CurrentInfoSearchListFragment_MembersInjector;
import de.belsanex.busguide.defects.detail.DefectableStationFragment;
import de.belsanex.busguide.defects.detail.DefectableStationFragment_MembersInjector;
import de.belsanex.busguide.defects.list.DefectableStationListFragment;
import de.belsanex.busguide.defects.list.DefectableStationListFragment_MembersInjector;
import de.belsanex.busguide.defects.search.DefectableStationSearchFragment;
import de.belsanex.busguide.defects.search.DefectableStationSearchFragment_MembersInjector;
import de.belsanex.busguide.departure.DepartureMonitorFragment;
import de.belsanex.busguide.departure.DepartureMonitorFragment_MembersInjector;
import de.belsanex.busguide.departure.DepartureMonitorListFragment;
import de.belsanex.busguide.departure.DepartureMonitorListFragment_MembersInjector;
import de.belsanex.busguide.departure.DepartureMonitorLocationListFragment;
import de.belsanex.busguide.departure.DepartureMonitorLocationListFragment_MembersInjector;
import de.belsanex.busguide.feedback.FeedbackFragment;
import de.belsanex.busguide.feedback.FeedbackFragment_MembersInjector;
import de.belsanex.busguide.feedback.FeedbackSender;
import de.belsanex.busguide.map.ErrorViewExtension;
import de.belsanex.busguide.map.ErrorViewExtension_Factory;
import de.belsanex.busguide.map.livevehicles.LiveVehicleAnimator;
import de.belsanex.busguide.map.livevehicles.LiveVehicleAnimator_Factory;
import de.belsanex.busguide.map.livevehicles.LiveVehiclePresenter;
import de.belsanex.busguide.map.livevehicles.LiveVehiclePresenter_Factory;
import de.belsanex.busguide.map.livevehicles.LiveVehicleRenderer;
import de.belsanex.busguide.map.livevehicles.LiveVehicleRenderer_Factory;
import de.belsanex.busguide.map.livevehicles.LiveVehicleRepository;
import de.belsanex.busguide.map.livevehicles.LiveVehicleViewExtension;
import de.belsanex.busguide.map.livevehicles.LiveVehicleViewExtension_Factory;
import de.belsanex.busguide.map.mapobjects.MapObjectExtension;
import de.belsanex.busguide.map.mapobjects.MapObjectPresenter;
import de.belsanex.busguide.map.mapobjects.MapObjectPresenter_Factory;
import de.belsanex.busguide.map.mapobjects.MapObjectRepository;
import de.belsanex.busguide.map.mapobjects.MarkerRenderer;
import de.belsanex.busguide.mrr.available.AvailableBikeFragment;
import de.belsanex.busguide.mrr.available.AvailableBikeFragment_MembersInjector;
import de.belsanex.busguide.navigation.BusNotificationPresenter;
import de.belsanex.busguide.radar.BusRadarFragment;
import de.belsanex.busguide.radar.BusRadarFragment_MembersInjector;
import de.belsanex.busguide.radar.BusTypeRepository;
import de.belsanex.busguide.routeselection.detail.v2map.RouteDetailRepository;
import de.belsanex.busguide.routeselection.fare.FareCategoryRepository;
import de.belsanex.busguide.routeselection.fare.FareInfoListFragment;
import de.belsanex.busguide.routeselection.fare.FareInfoListFragment_MembersInjector;
import de.belsanex.busguide.routeselection.fare.FareInfoPresenter;
import de.belsanex.busguide.routeselection.fare.FareListFragment;
import de.belsanex.busguide.routeselection.fare.FareListFragment_MembersInjector;
import de.belsanex.busguide.routeselection.fare.FarePresenter;
import de.belsanex.busguide.routeselection.search.SearchStationWithLocationListFragment_MembersInjector;
import de.belsanex.busguide.routeselection.search.v3.destination.DestinationDetailFragment;
import de.belsanex.busguide.routeselection.search.v3.destination.DestinationDetailFragment_MembersInjector;
import de.belsanex.busguide.routeselection.search.v3.destination.DestinationMapFragment;
import de.belsanex.busguide.routeselection.search.v3.destination.DestinationMapFragment_MembersInjector;
import de.belsanex.busguide.routeselection.search.v3.destination.DestinationStationSelectFragment;
import de.belsanex.busguide.routeselection.search.v3.destination.DestinationStationSelectFragment_MembersInjector;
import de.belsanex.busguide.setting.app.AppSettingsFragment;
import de.belsanex.busguide.setting.app.AppSettingsFragment_MembersInjector;
import de.belsanex.busguide.setting.app.push.PushNotificationRepository;
import de.belsanex.busguide.trafficinfo.report.heag.HeagTrafficReportPresenter;
import de.belsanex.busguide.trafficinfo.report.heag.HeagTrafficReportRepository;
import app.location.LocationSource;

import dagger.internal.DoubleCheck;
import javax.inject.Provider;

/**
 * Dagger-style root component: each field below holds a provider for one application-wide
 * dependency. The nested ActivityComponentImpl and ViewComponentImpl read these fields directly,
 * so they are reachable from every view scope created under this root.
 */
public final class DaggerRootComponent implements RootComponent {

    /**
     * The suffix after the dollar sign is part of the field name as it stands. Every reference in
     * the nested classes uses the same spelling, so a rename has to change all of them together.
     */
    private Provider<Context> provideApplicationContext$app_muensterReleaseProvider;

    private Provider<LocationSource> provideLastLocationRepositoryProvider;

    private Provider<UpdateRepository> provideUpdateRepositoryProvider;

    private Provider<RouteDetailRepository> provideRouteDetailRepository$app_muensterReleaseProvider;

    private Provider<LiveVehicleRepository> provideLiveVehicleRepository$app_muensterReleaseProvider;

    private Provider<PushNotificationRepository> providePushNotificationRepositoryProvider;

    private Provider<HeagTrafficReportRepository> provideHeagTrafficReportRepositoryProvider;

    private Provider<HtmlViewRepository> provideHtmlViewRepository$app_muensterReleaseProvider;

    private Provider<FareCategoryRepository> provideFareCategoryRepository$app_muensterReleaseProvider;

    private Provider<BusTypeRepository> provideBusTypeRepositoryProvider;

    private Provider<FileContentRepository> provideFileContentRepositoryProvider;

    private Provider<FeedbackSender> provideFeedbackProvider$app_muensterReleaseProvider;

    /**
     * The view component reads busNotificationPresenterProvider through get() rather than building
     * a new instance. Whether repeated calls return the same presenter depends on how this
     * provider is assigned, and that assignment is outside the view scope.
     */
    private Provider<BusNotificationPresenter> busNotificationPresenterProvider;

    /**
     * mapObjectRepositoryProvider is passed as a Provider, not as a value, to
     * MapObjectPresenter_Factory. It must therefore be assigned before
     * ViewComponentImpl.initialize runs, or the factory would capture null.
     */
    private Provider<MapObjectRepository> mapObjectRepositoryProvider;

    private Provider<MarkerRenderer> markerRendererProvider;

    private Provider<MapObjectExtension> mapObjectExtensionProvider;

    private final class ActivityComponentImpl implements ActivityComponent {

        /**
         * Per-view scope. Each ViewComponentImpl owns its own DoubleCheck-wrapped providers, so
         * every bound view gets its own single ErrorViewExtension, LiveVehiclePresenter and
         * related objects. Objects made by the plain helper methods are created fresh on every
         * call.
         */
        private final class ViewComponentImpl implements ViewComponent {

            private Provider<View> provideParentViewProvider;

            private Provider<ErrorViewExtension> errorViewExtensionProvider;

            private Provider<LiveVehiclePresenter> liveVehiclePresenterProvider;

            private Provider<LiveVehicleRenderer> liveVehicleRendererProvider;

            private Provider<LiveVehicleAnimator> liveVehicleAnimatorProvider;

            private Provider<LiveVehicleViewExtension> liveVehicleViewExtensionProvider;

            private Provider<MapObjectPresenter> mapObjectPresenterProvider;

            /**
             * FareInfoPresenter and FarePresenter are built from the same FareCategoryRepository
             * provider. Each call creates a new presenter, so two fragments never share presenter
             * state, though they may share the repository.
             */
            private FareInfoPresenter fareInfoPresenter() {
                return new FareInfoPresenter(provideFareCategoryRepository$app_muensterReleaseProvider.get());
            }

            private FarePresenter farePresenter() {
                return new FarePresenter(provideFareCategoryRepository$app_muensterReleaseProvider.get());
            }

            /**
             * Argument order must match the HeagTrafficReportPresenter constructor: traffic report
             * repository, then push notification repository, then HTML view repository.
             */
            private HeagTrafficReportPresenter heagTrafficReportPresenter() {
                return new HeagTrafficReportPresenter(provideHeagTrafficReportRepositoryProvider.get(), providePushNotificationRepositoryProvider.get(), provideHtmlViewRepository$app_muensterReleaseProvider.get());
            }

            private HtmlViewPresenter htmlViewPresenter() {
                return new HtmlViewPresenter(provideHtmlViewRepository$app_muensterReleaseProvider.get());
            }

            /**
             * The order of assignments matters. Each DoubleCheck provider is built from providers
             * assigned earlier. errorViewExtensionProvider needs provideParentViewProvider, and
             * liveVehicleViewExtensionProvider needs the four providers before it. Reordering
             * would pass null into a factory.
             */
            private void initialize(ViewModule viewModuleParam) {
                // DoubleCheck memoises the result, so the first get() creates the parent view and
                // every later get() in this component returns that same instance. The extensions
                // below therefore all attach to one view.
                this.provideParentViewProvider = DoubleCheck.provider(ViewModule_ProvideParentViewFactory.create(viewModuleParam));
                this.errorViewExtensionProvider = DoubleCheck.provider(ErrorViewExtension_Factory.create(provideParentViewProvider));
                // This wraps the root-level LiveVehicleRepository provider. The repository's own
                // lifetime comes from the root, but the presenter is single per view component.
                this.liveVehiclePresenterProvider = DoubleCheck.provider(LiveVehiclePresenter_Factory.create(provideLiveVehicleRepository$app_muensterReleaseProvider));
                // The renderer receives the application Context, not the parent View. It therefore
                // does not hold the view that this scope is tied to.
                this.liveVehicleRendererProvider = DoubleCheck.provider(LiveVehicleRenderer_Factory.create(provideApplicationContext$app_muensterReleaseProvider));
                this.liveVehicleAnimatorProvider = DoubleCheck.provider(LiveVehicleAnimator_Factory.create());
                // The extension receives the same memoised error, presenter, renderer and animator
                // instances that the other providers in this component hand out. This keeps them
                // consistent with anything else injected from this scope.
                this.liveVehicleViewExtensionProvider = DoubleCheck.provider(LiveVehicleViewExtension_Factory.create(errorViewExtensionProvider, liveVehiclePresenterProvider, liveVehicleRendererProvider, liveVehicleAnimatorProvider));
                // MapObjectPresenter is single per view scope. DestinationMapFragment gets it
                // through mapObjectPresenterProvider.get(), so re-injecting the same scope yields
                // the same presenter.
                this.mapObjectPresenterProvider = DoubleCheck.provider(MapObjectPresenter_Factory.create(mapObjectRepositoryProvider));
            }

            private AppSettingsFragment injectAppSettingsFragment(AppSettingsFragment instance) {
                AppSettingsFragment_MembersInjector.injectAdapter(instance, appSettingAdapter());
                return instance;
            }

            private AvailableBikeFragment injectAvailableBikeFragment(AvailableBikeFragment instance) {
                AvailableBikeFragment_MembersInjector.injectPresenter(instance, availableBikePresenter());
                AvailableBikeFragment_MembersInjector.injectErrorPresenter(instance, defaultErrorPresenter());
                return instance;
            }

            /**
             * Injection order follows the MembersInjector calls as written. Presenters are built
             * before the singleton-style repositories are fetched, but each injector only sets a
             * field, so the order matters only if a presenter constructor has side effects.
             */
            private BusRadarFragment injectBusRadarFragment(BusRadarFragment instance) {
                BusRadarFragment_MembersInjector.injectBusServicePresenter(instance, busServicePresenter());
                BusRadarFragment_MembersInjector.injectBusErrorPresenter(instance, defaultBusErrorPresenter());
                BusRadarFragment_MembersInjector.injectErrorPresenter(instance, defaultErrorPresenter());
                BusRadarFragment_MembersInjector.injectBusRadarPresenter(instance, busRadarPresenter());
                // Unlike the presenters around it, this one comes from a root-level provider
                // rather than being constructed here.
                BusRadarFragment_MembersInjector.injectBusNotificationPresenter(instance, busNotificationPresenterProvider.get());
                BusRadarFragment_MembersInjector.injectBleSettingPresenter(instance, bleSettingPresenter());
                BusRadarFragment_MembersInjector.injectLocationSettingPresenter(instance, locationSettingPresenter());
                BusRadarFragment_MembersInjector.injectRouteDetailRepository(instance, provideRouteDetailRepository$app_muensterReleaseProvider.get());
                BusRadarFragment_MembersInjector.injectBusTypeRepository(instance, provideBusTypeRepositoryProvider.get());
                BusRadarFragment_MembersInjector.injectUpdateRepository(instance, provideUpdateRepositoryProvider.get());
                return instance;
            }

            /**
             * CurrentInfoListFragment and CurrentInfoSearchListFragment each call
             * currentInfoPresenter() separately, so each fragment gets its own presenter instance.
             */
            private CurrentInfoListFragment injectCurrentInfoListFragment(CurrentInfoListFragment instance) {
                CurrentInfoListFragment_MembersInjector.injectPresenter(instance, currentInfoPresenter());
                CurrentInfoListFragment_MembersInjector.injectErrorPresenter(instance, defaultErrorPresenter());
                return instance;
            }

            private CurrentInfoSearchListFragment injectCurrentInfoSearchListFragment(CurrentInfoSearchListFragment instance) {
                CurrentInfoSearchListFragment_MembersInjector.injectPresenter(instance, currentInfoPresenter());
                CurrentInfoSearchListFragment_MembersInjector.injectErrorPresenter(instance, defaultErrorPresenter());
                return instance;
            }

            private DefectableStationSearchFragment injectDefectableStationSearchFragment(DefectableStationSearchFragment instance) {
                DefectableStationSearchFragment_MembersInjector.injectPresenter(instance, defectableStationSearchPresenter());
                DefectableStationSearchFragment_MembersInjector.injectErrorPresenter(instance, defaultErrorPresenter());
                return instance;
            }

            private DefectableStationListFragment injectDefectableStationListFragment(DefectableStationListFragment instance) {
                DefectableStationListFragment_MembersInjector.injectPresenter(instance, defectableStationAroundPresenter());
                DefectableStationListFragment_MembersInjector.injectErrorPresenter(instance, defaultErrorPresenter());
                return instance;
            }

            /**
             * The parameter is split onto its own line only for formatting. The signature is the
             * same single-argument injector as the others.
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
             * The first five injections use SearchStationWithLocationListFragment_MembersInjector.
             * They fill fields that the location list fragment inherits, so the base-class
             * injector must keep running alongside the subclass one for fabric.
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
             * DepartureMonitorFragment receives the route detail repository directly, besides its
             * presenters. Like BusRadarFragment, it shares the root-level instance.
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

            private DefectableStationFragment injectDefectableStationFragment(
            		DefectableStationFragment instance) {
                DefectableStationFragment_MembersInjector.injectPresenter(instance, defectableStationPresenter());
                return instance;
            }

            private FareListFragment injectFareListFragment(FareListFragment instance) {
                FareListFragment_MembersInjector.injectPresenter(instance, farePresenter());
                FareListFragment_MembersInjector.injectAppNavigator(instance, appNavigator());
                return instance;
            }

            private FareInfoListFragment injectFareInfoListFragment(FareInfoListFragment instance) {
                FareInfoListFragment_MembersInjector.injectPresenter(instance, fareInfoPresenter());
                FareInfoListFragment_MembersInjector.injectAppNavigator(instance, appNavigator());
                return instance;
            }

            private CarSharingFragment injectCarSharingFragment(CarSharingFragment instance) {
                CarSharingFragment_MembersInjector.injectPresenter(instance, carSharingPresenter());
                CarSharingFragment_MembersInjector.injectErrorPresenter(instance, defaultErrorPresenter());
                CarSharingFragment_MembersInjector.injectAdapter(instance, carSharingAdapter());
                return instance;
            }

            private FileContentFragment injectFileContentFragment(FileContentFragment instance) {
                FileContentFragment_MembersInjector.injectFileContentRepository(instance, provideFileContentRepositoryProvider.get());
                return instance;
            }

            private FeedbackFragment injectFeedbackFragment(FeedbackFragment instance) {
                FeedbackFragment_MembersInjector.injectSender(instance, provideFeedbackProvider$app_muensterReleaseProvider.get());
                FeedbackFragment_MembersInjector.injectErrorPresenter(instance, defaultErrorPresenter());
                FeedbackFragment_MembersInjector.injectFabric(instance, fabricPresenter());
                return instance;
            }

            /**
             * Most map collaborators are fetched from memoised providers: mapObjectPresenter,
             * markerRenderer and mapObjectExtension. The rest, such as markerImageLoader and
             * mapViewExtension, are built fresh by helper calls.
             */
            private DestinationMapFragment injectDestinationMapFragment(DestinationMapFragment instance) {
                DestinationMapFragment_MembersInjector.injectMapObjectPresenter(instance, mapObjectPresenterProvider.get());
                DestinationMapFragment_MembersInjector.injectLocationRepository(instance, provideLastLocationRepositoryProvider.get());
                DestinationMapFragment_MembersInjector.injectMarkerImageLoader(instance, markerImageLoader());
                DestinationMapFragment_MembersInjector.injectMarkerRenderer(instance, markerRendererProvider.get());
                DestinationMapFragment_MembersInjector.injectErrorPresenter(instance, defaultErrorPresenter());
                DestinationMapFragment_MembersInjector.injectMapViewExtension(instance, mapViewExtension());
                // mapObjectExtensionProvider is root-level, so the extension outlives this view
                // scope while the presenter injected above does not.
                DestinationMapFragment_MembersInjector.injectMapObjectExtension(instance, mapObjectExtensionProvider.get());
                DestinationMapFragment_MembersInjector.injectMapObjectInfoWindowAdapter(instance, mapObjectInfoWindowAdapter());
                DestinationMapFragment_MembersInjector.injectCustomMarkerPresenter(instance, customMarkerPresenter());
                // destinationStationPresenter() is also used by DestinationStationSelectFragment.
                // As a helper call, it gives each fragment its own instance, unless that helper
                // memoises it.
                DestinationMapFragment_MembersInjector.injectDestinationStationPresenter(instance, destinationStationPresenter());
                return instance;
            }

            private DestinationDetailFragment injectDestinationDetailFragment(DestinationDetailFragment instance) {
                DestinationDetailFragment_MembersInjector.injectPresenter(instance, destinationDetailPresenter());
                return instance;
            }

            /**
             * The station select fragment receives both the select-station presenter and the
             * destination-station presenter. Both must be non-null before the fragment uses them,
             * since nothing here checks them.
             */
            private DestinationStationSelectFragment injectDestinationStationSelectFragment(DestinationStationSelectFragment instance) {
                DestinationStationSelectFragment_MembersInjector.injectSelectStationPresenter(instance, selectStationPresenter());
                DestinationStationSelectFragment_MembersInjector.injectDestinationStationPresenter(instance, destinationStationPresenter());
                return instance;
            }
        }
    }
}
