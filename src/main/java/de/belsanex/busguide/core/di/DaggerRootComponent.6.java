package de.belsanex.busguide.core.di;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import com.squareup.moshi.Moshi;
import dagger.internal.DoubleCheck;
import inject.internal.Preconditions;
import de.belsanex.busaccess.api.update.UpdateRepository;
import de.belsanex.busguide.carsharing.CarSharingAdapter;
import de.belsanex.busguide.carsharing.CarSharingPresenter;
import de.belsanex.busguide.carsharing.CarSharingRepository;
import de.belsanex.busguide.core.AppController;
import de.belsanex.busguide.core.ContainerFragment;
import de.belsanex.busguide.core.MainActivity;
import de.belsanex.busguide.core.StopRequestDialogActivity;
import de.belsanex.busguide.core.StopRequestDialogActivity_MembersInjector;
import de.belsanex.busguide.core.appnavigation.MoreInfoFragment;
import de.belsanex.busguide.core.baseclasses.BaseActivity;
import de.belsanex.busguide.core.baseclasses.BaseActivity_MembersInjector;
import de.belsanex.busguide.core.domain.PreferencesRepository;
import de.belsanex.busguide.core.rx.SchedulerProvider;
import de.belsanex.busguide.core.web.HtmlViewRepository;
import de.belsanex.busguide.core.widgets.bottomsheet.BottomSheetExtension;
import de.belsanex.busguide.currentinfo.CurrentInfoPresenter;
import de.belsanex.busguide.currentinfo.CurrentInfoRepository;
import de.belsanex.busguide.defects.detail.DefectableStationPresenter;
import de.belsanex.busguide.defects.domain.DefectDetectorRepository;
import de.belsanex.busguide.defects.list.DefectableStationAroundPresenter;
import de.belsanex.busguide.defects.search.DefectableStationSearchPresenter;
import de.belsanex.busguide.departure.DepartureMonitorPresenter;
import de.belsanex.busguide.departure.DeparturePresenter;
import de.belsanex.busguide.departure.DepartureRepository;
import de.belsanex.busguide.map.ErrorViewExtension;
import de.belsanex.busguide.map.livevehicles.LiveVehicleAnimator;
import de.belsanex.busguide.map.livevehicles.LiveVehiclePresenter;
import de.belsanex.busguide.map.livevehicles.LiveVehicleRenderer;
import de.belsanex.busguide.map.livevehicles.LiveVehicleViewExtension;
import de.belsanex.busguide.map.maplayer.MapLayerProvider;
import de.belsanex.busguide.map.maplayer.MapLayerRepository;
import de.belsanex.busguide.map.maplayer.MapLayerRepositoryV1;
import de.belsanex.busguide.map.mapobjects.CustomMarkerPresenter;
import de.belsanex.busguide.map.mapobjects.MapObjectPresenter;
import de.belsanex.busguide.messageoftheday.MessageOfTheDayActivity;
import de.belsanex.busguide.messageoftheday.MessageOfTheDayPresenter;
import de.belsanex.busguide.messageoftheday.MessageOfTheDayRepository;
import de.belsanex.busguide.messaging.MessagingActivity;
import de.belsanex.busguide.mrr.available.AvailableBikePresenter;
import de.belsanex.busguide.mrr.available.AvailableBikeRepository;
import de.belsanex.busguide.mrr.booking.BookingDetailActivity;
import de.belsanex.busguide.mrr.booking.BookingRepository;
import de.belsanex.busguide.mrr.booking.BookingResultActivity;
import de.belsanex.busguide.mrr.returnbike.ReturnBikeActivity;
import de.belsanex.busguide.mrr.returnbike.ReturnBikePresenter;
import de.belsanex.busguide.mrr.user.MrrUserSessionRepository;
import de.belsanex.busguide.navigation.BusNotificationPresenter;
import de.belsanex.busguide.navigation.NavigationSettingPreferences;
import de.belsanex.busguide.navigation.RouteService;
import de.belsanex.busguide.navigation.WalkwayNavigationActivity;
import de.belsanex.busguide.navigation.WalkwayNavigationActivity_MembersInjector;
import de.belsanex.busguide.radar.BleSettingPresenter;
import de.belsanex.busguide.radar.BusRadarPresenter;
import de.belsanex.busguide.radar.BusRadarRepository;
import de.belsanex.busguide.rentalbikes.RentalBikeRepository;
import de.belsanex.busguide.routeselection.a2b.A2bRepository;
import de.belsanex.busguide.routeselection.deeplink.DeepLinkDummyActivity;
import de.belsanex.busguide.routeselection.detail.v2map.DrawHelperProvider;
import de.belsanex.busguide.routeselection.list.vertical.CurrentTimeRepository;
import de.belsanex.busguide.routeselection.search.StationRepository;
import de.belsanex.busguide.routeselection.search.v3.destination.DestinationActivity;
import de.belsanex.busguide.routeselection.search.v3.destination.DestinationDetailPresenter;
import de.belsanex.busguide.routeselection.search.v3.destination.DestinationStationPresenter;
import de.belsanex.busguide.routeselection.search.v3.destination.FavoriteDestinationRepository;
import de.belsanex.busguide.setting.app.AppSettingsFragment;
import de.belsanex.busguide.setting.app.push.MyFirebaseMessagingService;
import de.belsanex.busguide.setting.app.push.PushMessagePresenter;
import de.belsanex.busguide.setting.app.push.PushNotificationRepository;
import de.belsanex.busguide.setting.app.tab.SelectTabDialog;
import de.belsanex.busguide.setting.ride.RideSettingController;
import de.belsanex.busguide.tutorial.MaterialTutorialActivity;
import de.belsanex.busguide.tutorial.MaterialTutorialPresenter;
import de.belsanex.busguide.tutorial.TutorialRepository;
import de.belsanex.busguide.utils.TtsPreferences;
import de.belsanex.busguide.validation.ValidationPresenter;
import de.belsanex.busguide.validation.ValidationRepository;
import de.belsanex.busguide.widget.departure.DepartureWidgetProvider;
import de.belsanex.busguide.widget.departure.DepartureWidgetRemoteViewsService;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Root dependency graph for the app. Each Provider field is read through get() at the point of
 * use, so whether a repository is shared or rebuilt on each call depends on how that provider was
 * wrapped when it was assigned. The private factory methods below, by contrast, always construct a
 * fresh object per call.
 */
public final class DaggerRootComponent implements RootComponent {
    private Provider<BusNotificationPresenter> busNotificationPresenterProvider;
    private Provider<A2bRepository> provideA2bRepository$app_muensterReleaseProvider;
    private Provider<Context> provideApplicationContext$app_muensterReleaseProvider;
    private Provider<AvailableBikeRepository> provideAvailableBikeRepository$app_muensterReleaseProvider;
    private Provider<BookingRepository> provideBookingRepository$app_muensterReleaseProvider;
    private Provider<BusRadarRepository> provideBusRadarRepositoryProvider;
    private Provider<CarSharingRepository> provideCarSharingRepositoryProvider;
    private Provider<PreferencesRepository> provideCorePreferencesRepository$app_muensterReleaseProvider;
    private Provider<CurrentInfoRepository> provideCurrentInfoRepositoryProvider;
    private Provider<DefectDetectorRepository> provideDefectDetectorRepository$app_muensterReleaseProvider;
    private Provider<DepartureRepository> provideDepartureRepository$app_muensterReleaseProvider;
    private Provider<FavoriteDestinationRepository> provideFavoriteDestinationRepository$app_muensterReleaseProvider;
    private Provider<HtmlViewRepository> provideHtmlViewRepository$app_muensterReleaseProvider;
    private Provider<b.p.a.a> provideLocalBroadcastManager$app_muensterReleaseProvider;
    private Provider<MapLayerRepository> provideMapLayerRepository$app_muensterReleaseProvider;
    private Provider<MapLayerRepositoryV1> provideMapLayerRepositoryV1$app_muensterReleaseProvider;
    private Provider<MessageOfTheDayRepository> provideMessageOfTheDayRepositoryProvider;
    private Provider<Moshi> provideMoshiProvider;
    private Provider<MrrUserSessionRepository> provideMrrUserSessionRepository$app_muensterReleaseProvider;
    private Provider<PushNotificationRepository> providePushNotificationRepositoryProvider;
    private Provider<RentalBikeRepository> provideRentalBikeRepository$app_muensterReleaseProvider;
    private Provider<Resources> provideResources$app_muensterReleaseProvider;
    private Provider<Retrofit> provideRetrofitProvider;
    private Provider<SchedulerProvider> provideSchedulerProvider;
    private Provider<StationRepository> provideStationRepository$app_muensterReleaseProvider;
    private Provider<TutorialRepository> provideTutorialRepositoryProvider;
    private Provider<UpdateRepository> provideUpdateRepositoryProvider;
    private Provider<ValidationRepository> provideValidationRepositoryProvider;
    private final DomainModule domainModule;

    /**
     * Fills both bus presenters on a dialog activity. Each call builds new presenter objects; none
     * are reused across dialogs.
     */
    private StopRequestDialogActivity injectStopRequestDialogActivity(StopRequestDialogActivity instance) {
        StopRequestDialogActivity_MembersInjector.injectBusServicePresenter(instance, busServicePresenter());
        StopRequestDialogActivity_MembersInjector.injectBusErrorPresenter(instance, defaultBusErrorPresenter());
        return instance;
    }

    /**
     * The message-of-the-day presenter goes in first through the BaseActivity injector, and the
     * subclass fields follow. Every collaborator except the A2b repository and the bus
     * notification presenter is constructed fresh for this activity.
     */
    private WalkwayNavigationActivity injectWalkwayNavigationActivity(WalkwayNavigationActivity instance) {
        BaseActivity_MembersInjector.injectMessageOfTheDayPresenter(instance, messageOfTheDayPresenter());
        WalkwayNavigationActivity_MembersInjector.injectRepository(instance, this.provideA2bRepository$app_muensterReleaseProvider.get());
        WalkwayNavigationActivity_MembersInjector.injectErrorPresenter(instance, defaultErrorPresenter());
        WalkwayNavigationActivity_MembersInjector.injectNavigationSettingPreferences(instance, navigationSettingPreferences());
        WalkwayNavigationActivity_MembersInjector.injectRideSettingController(instance, rideSettingController());
        WalkwayNavigationActivity_MembersInjector.injectBusNotificationPresenter(instance, this.busNotificationPresenterProvider.get());
        // The scheduler provider is produced by calling the module method directly instead of
        // through a cached field, so every injection here receives whatever that method returns at
        // this moment, not a value held by this component.
        WalkwayNavigationActivity_MembersInjector.injectSchedulerProvider(instance, DomainModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(this.domainModule));
        WalkwayNavigationActivity_MembersInjector.injectMapLayerProvider(instance, mapLayerProvider());
        return instance;
    }

    /**
     * Combines both map layer repositories into one provider; the two repository objects come from
     * the root providers and may be shared with other consumers.
     */
    private MapLayerProvider mapLayerProvider() {
        return new MapLayerProvider(this.provideMapLayerRepository$app_muensterReleaseProvider.get(), this.provideMapLayerRepositoryV1$app_muensterReleaseProvider.get());
    }

    private MaterialTutorialPresenter materialTutorialPresenter() {
        return new MaterialTutorialPresenter(this.provideApplicationContext$app_muensterReleaseProvider.get(), this.provideTutorialRepositoryProvider.get());
    }

    private MessageOfTheDayPresenter messageOfTheDayPresenter() {
        return new MessageOfTheDayPresenter(this.provideMessageOfTheDayRepositoryProvider.get());
    }

    /**
     * Like the ride and TTS settings, this wraps the same core preferences repository in a new
     * object each time.
     */
    private NavigationSettingPreferences navigationSettingPreferences() {
        return new NavigationSettingPreferences(this.provideCorePreferencesRepository$app_muensterReleaseProvider.get());
    }

    private PushMessagePresenter pushMessagePresenter() {
        return new PushMessagePresenter(appNavigator(), this.providePushNotificationRepositoryProvider.get());
    }

    private ReturnBikePresenter returnBikePresenter() {
        return new ReturnBikePresenter(this.provideRentalBikeRepository$app_muensterReleaseProvider.get(), this.provideBookingRepository$app_muensterReleaseProvider.get());
    }

    /**
     * A new controller per call, backed by the shared core preferences repository, so any state
     * kept in the controller itself is not seen by other holders.
     */
    private RideSettingController rideSettingController() {
        return new RideSettingController(this.provideCorePreferencesRepository$app_muensterReleaseProvider.get());
    }

    private TtsPreferences ttsPreferences() {
        return new TtsPreferences(this.provideCorePreferencesRepository$app_muensterReleaseProvider.get());
    }

    private ValidationPresenter validationPresenter() {
        return new ValidationPresenter(this.provideValidationRepositoryProvider.get());
    }

    /**
     * Rejects a null module up front so that a missing module fails here instead of later inside a
     * factory. Each call yields an independent activity component with its own scoped providers.
     */
    @Override
    public ActivityComponent activityComponent(ActivityModule module) {
        Preconditions.checkNotNull(module);
        return new ActivityComponentImpl(module);
    }

    /**
     * Returns the application context from the root provider, not an activity context; callers
     * needing the activity should use ActivityComponent.activity.
     */
    @Override
    public Context context() {
        return this.provideApplicationContext$app_muensterReleaseProvider.get();
    }

    @Override
    public void inject(AppController appController) {
        injectAppController(appController);
    }

    /**
     * Intentionally empty: this type gets no members from the graph, so calling inject is a no-op.
     */
    @Override
    public void inject(ContainerFragment containerFragment) {
    }

    @Override
    public void inject(MainActivity mainActivity) {
        injectMainActivity(mainActivity);
    }

    @Override
    public void inject(StopRequestDialogActivity stopRequestDialogActivity) {
        injectStopRequestDialogActivity(stopRequestDialogActivity);
    }

    @Override
    public void inject(MoreInfoFragment moreInfoFragment) {
        injectMoreInfoFragment(moreInfoFragment);
    }

    @Override
    public void inject(BaseActivity baseActivity) {
        injectBaseActivity(baseActivity);
    }

    @Override
    public void inject(MessageOfTheDayActivity messageOfTheDayActivity) {
        injectMessageOfTheDayActivity(messageOfTheDayActivity);
    }

    @Override
    public void inject(MessagingActivity messagingActivity) {
        injectMessagingActivity(messagingActivity);
    }

    @Override
    public void inject(BookingDetailActivity bookingDetailActivity) {
        injectBookingDetailActivity(bookingDetailActivity);
    }

    @Override
    public void inject(BookingResultActivity bookingResultActivity) {
        injectBookingResultActivity(bookingResultActivity);
    }

    @Override
    public void inject(ReturnBikeActivity returnBikeActivity) {
        injectReturnBikeActivity(returnBikeActivity);
    }

    @Override
    public void inject(RouteService routeService) {
        injectRouteService(routeService);
    }

    @Override
    public void inject(WalkwayNavigationActivity walkwayNavigationActivity) {
        injectWalkwayNavigationActivity(walkwayNavigationActivity);
    }

    @Override
    public void inject(DeepLinkDummyActivity deepLinkDummyActivity) {
        injectDeepLinkDummyActivity(deepLinkDummyActivity);
    }

    @Override
    public void inject(DestinationActivity destinationActivity) {
        injectDestinationActivity(destinationActivity);
    }

    @Override
    public void inject(AppSettingsFragment appSettingsFragment) {
        injectAppSettingsFragment(appSettingsFragment);
    }

    @Override
    public void inject(MyFirebaseMessagingService myFirebaseMessagingService) {
        injectMyFirebaseMessagingService(myFirebaseMessagingService);
    }

    /**
     * Also a no-op; the dialog has nothing to receive.
     */
    @Override
    public void inject(SelectTabDialog selectTabDialog) {
    }

    @Override
    public void inject(MaterialTutorialActivity materialTutorialActivity) {
        injectMaterialTutorialActivity(materialTutorialActivity);
    }

    @Override
    public void inject(DepartureWidgetProvider departureWidgetProvider) {
        injectDepartureWidgetProvider(departureWidgetProvider);
    }

    @Override
    public void inject(DepartureWidgetRemoteViewsService departureWidgetRemoteViewsService) {
        injectDepartureWidgetRemoteViewsService(departureWidgetRemoteViewsService);
    }

    @Override
    public Retrofit retrofit() {
        return this.provideRetrofitProvider.get();
    }

    @Override
    public UpdateRepository updateRepository() {
        return this.provideUpdateRepositoryProvider.get();
    }

    /**
     * Child graph for one activity. It can reach every root provider through the outer instance,
     * and adds only the activity and RxPermissions bindings.
     */
    private final class ActivityComponentImpl implements ActivityComponent {
        private Provider<BaseActivity> provideActivityContextProvider;
        private Provider<d.m.a.b_2> provideRxPermissionsProvider;

        /**
         * Only the message-of-the-day presenter is set here, matching the base-class part of the
         * root injectors.
         */
        private BaseActivity injectBaseActivity(BaseActivity instance) {
            BaseActivity_MembersInjector.injectMessageOfTheDayPresenter(instance, DaggerRootComponent.this.messageOfTheDayPresenter());
            return instance;
        }

        /**
         * Runs once from the constructor; the providers must be set before activity() or any view
         * component reads them.
         */
        private void initialize(ActivityModule module) {
            // DoubleCheck.provider memoizes the first result, so within one ActivityComponentImpl
            // the activity and the RxPermissions object are each created once and then shared by
            // every view component built from it. A new ActivityComponentImpl, made per
            // activityComponent call, gets its own pair.
            this.provideActivityContextProvider = DoubleCheck.provider(ActivityModule_ProvideActivityContextFactory.create(module));
            this.provideRxPermissionsProvider = DoubleCheck.provider(ActivityModule_ProvideRxPermissionsFactory.create(module));
        }

        private ActivityComponentImpl(ActivityModule module) {
            initialize(module);
        }

        @Override
        public BaseActivity activity() {
            return this.provideActivityContextProvider.get();
        }

        @Override
        public void inject(BaseActivity baseActivity) {
            injectBaseActivity(baseActivity);
        }

        /**
         * Null modules are rejected as in the root. Every view component created here shares this
         * activity's memoized bindings.
         */
        @Override
        public ViewComponent viewComponent(ViewModule module) {
            Preconditions.checkNotNull(module);
            return new ViewComponentImpl(module);
        }

        /**
         * Per-view child graph. The presenter factories below create new presenter instances on
         * every call, while the repositories they receive come from the root providers.
         */
        private final class ViewComponentImpl implements ViewComponent {
            private Provider<ErrorViewExtension> errorViewExtensionProvider;
            private Provider<LiveVehicleAnimator> liveVehicleAnimatorProvider;
            private Provider<LiveVehiclePresenter> liveVehiclePresenterProvider;
            private Provider<LiveVehicleRenderer> liveVehicleRendererProvider;
            private Provider<LiveVehicleViewExtension> liveVehicleViewExtensionProvider;
            private Provider<MapObjectPresenter> mapObjectPresenterProvider;
            private Provider<View> provideParentViewProvider;

            private ViewComponentImpl(ViewModule module) {
                initialize(module);
            }

            /**
             * Availability and booking flows share the booking repository provider with the
             * return-bike presenter in the root.
             */
            private AvailableBikePresenter availableBikePresenter() {
                return new AvailableBikePresenter((AvailableBikeRepository) DaggerRootComponent.this.provideAvailableBikeRepository$app_muensterReleaseProvider.get(), (BookingRepository) DaggerRootComponent.this.provideBookingRepository$app_muensterReleaseProvider.get());
            }

            private BleSettingPresenter bleSettingPresenter() {
                return new BleSettingPresenter((b.p.a.a) DaggerRootComponent.this.provideLocalBroadcastManager$app_muensterReleaseProvider.get());
            }

            private BottomSheetExtension bottomSheetExtension() {
                // The BaseActivity passed here comes from the activity-scoped, memoized provider,
                // so every bottom sheet built in one view component and its siblings sees the same
                // activity instance. A fresh trip presenter and app navigator are created on each
                // call.
                return new BottomSheetExtension((BaseActivity) ActivityComponentImpl.this.provideActivityContextProvider.get(), DaggerRootComponent.this.appNavigator(), tripPresenter(), (MrrUserSessionRepository) DaggerRootComponent.this.provideMrrUserSessionRepository$app_muensterReleaseProvider.get(), (HtmlViewRepository) DaggerRootComponent.this.provideHtmlViewRepository$app_muensterReleaseProvider.get());
            }

            private BusRadarPresenter busRadarPresenter() {
                return new BusRadarPresenter((BusRadarRepository) DaggerRootComponent.this.provideBusRadarRepositoryProvider.get());
            }

            /**
             * The adapter receives a new marker image loader on each call.
             */
            private CarSharingAdapter carSharingAdapter() {
                return new CarSharingAdapter(markerImageLoader());
            }

            private CarSharingPresenter carSharingPresenter() {
                return new CarSharingPresenter((CarSharingRepository) DaggerRootComponent.this.provideCarSharingRepositoryProvider.get(), (HtmlViewRepository) DaggerRootComponent.this.provideHtmlViewRepository$app_muensterReleaseProvider.get());
            }

            /**
             * Current info reads from three root repositories; the push notification repository is
             * the same provider used by the push message presenter.
             */
            private CurrentInfoPresenter currentInfoPresenter() {
                return new CurrentInfoPresenter((CurrentInfoRepository) DaggerRootComponent.this.provideCurrentInfoRepositoryProvider.get(), (PushNotificationRepository) DaggerRootComponent.this.providePushNotificationRepositoryProvider.get(), (HtmlViewRepository) DaggerRootComponent.this.provideHtmlViewRepository$app_muensterReleaseProvider.get());
            }

            private CurrentTimeRepository currentTimeRepository() {
                return new CurrentTimeRepository((Context) DaggerRootComponent.this.provideApplicationContext$app_muensterReleaseProvider.get());
            }

            private CustomMarkerPresenter customMarkerPresenter() {
                // Same direct call into DomainModule as in the walkway injection; the scheduler
                // provider is never stored in a field of this component.
                return new CustomMarkerPresenter((Context) DaggerRootComponent.this.provideApplicationContext$app_muensterReleaseProvider.get(), (PreferencesRepository) DaggerRootComponent.this.provideCorePreferencesRepository$app_muensterReleaseProvider.get(), DomainModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(DaggerRootComponent.this.domainModule));
            }

            /**
             * The three defect presenters all draw from one repository provider, so whether they
             * see one shared repository depends on that provider's scoping.
             */
            private DefectableStationAroundPresenter defectableStationAroundPresenter() {
                return new DefectableStationAroundPresenter((DefectDetectorRepository) DaggerRootComponent.this.provideDefectDetectorRepository$app_muensterReleaseProvider.get());
            }

            private DefectableStationPresenter defectableStationPresenter() {
                return new DefectableStationPresenter((DefectDetectorRepository) DaggerRootComponent.this.provideDefectDetectorRepository$app_muensterReleaseProvider.get());
            }

            private DefectableStationSearchPresenter defectableStationSearchPresenter() {
                return new DefectableStationSearchPresenter((DefectDetectorRepository) DaggerRootComponent.this.provideDefectDetectorRepository$app_muensterReleaseProvider.get());
            }

            private DepartureMonitorPresenter departureMonitorPresenter() {
                return new DepartureMonitorPresenter((StationRepository) DaggerRootComponent.this.provideStationRepository$app_muensterReleaseProvider.get());
            }

            private DeparturePresenter departurePresenter() {
                return new DeparturePresenter((DepartureRepository) DaggerRootComponent.this.provideDepartureRepository$app_muensterReleaseProvider.get());
            }

            private DestinationDetailPresenter destinationDetailPresenter() {
                return new DestinationDetailPresenter((FavoriteDestinationRepository) DaggerRootComponent.this.provideFavoriteDestinationRepository$app_muensterReleaseProvider.get());
            }

            private DestinationStationPresenter destinationStationPresenter() {
                // Destination station data combines favorites with the station repository also
                // used by the departure monitor.
                return new DestinationStationPresenter((FavoriteDestinationRepository) DaggerRootComponent.this.provideFavoriteDestinationRepository$app_muensterReleaseProvider.get(), (StationRepository) DaggerRootComponent.this.provideStationRepository$app_muensterReleaseProvider.get());
            }

            private DrawHelperProvider drawHelperProvider() {
                // Context and Resources are taken from separate root providers, and the ride
                // setting controller is a new instance per call, so two draw helpers never share a
                // controller object even though both read the same preferences repository.
                return new DrawHelperProvider((Context) DaggerRootComponent.this.provideApplicationContext$app_muensterReleaseProvider.get(), (Resources) DaggerRootComponent.this.provideResources$app_muensterReleaseProvider.get(), (Moshi) DaggerRootComponent.this.provideMoshiProvider.get(), DaggerRootComponent.this.rideSettingController(), DomainModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(DaggerRootComponent.this.domainModule));
            }
        }
    }
}
