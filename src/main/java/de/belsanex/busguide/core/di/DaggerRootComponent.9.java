package de.belsanex.busguide.core.di;
import de.belsanex.busguide.core.domain.PreferencesRepository;
import de.belsanex.busguide.core.web.HtmlViewRepository;
import de.belsanex.busguide.defects.detail.StationDeviceDetailFragment;
import de.belsanex.busguide.defects.detail.StationDeviceDetailFragment_MembersInjector;
import de.belsanex.busguide.defects.detail.StationDeviceListFragment;
import de.belsanex.busguide.defects.detail.StationDeviceListFragment_MembersInjector;
import de.belsanex.busguide.departure.StationAroundListFragment;
import de.belsanex.busguide.departure.StationAroundListFragment_MembersInjector;
import de.belsanex.busguide.imprint.HtmlContentRepository;
import de.belsanex.busguide.mrr.MrrRegisterFragment;
import de.belsanex.busguide.mrr.MrrRegisterFragment_MembersInjector;
import de.belsanex.busguide.mrr.user.MrrUserSessionRepository;
import de.belsanex.busguide.navigation.BusNotificationPresenter;
import de.belsanex.busguide.navigation.NavigationRepository;
import de.belsanex.busguide.navigation.RouteFragment;
import de.belsanex.busguide.navigation.RouteFragment_MembersInjector;
import de.belsanex.busguide.rentalbikes.RentalBikeAvailableFragment;
import de.belsanex.busguide.rentalbikes.RentalBikeAvailableFragment_MembersInjector;
import de.belsanex.busguide.rentalbikes.RentalBikeFragment;
import de.belsanex.busguide.rentalbikes.RentalBikeFragment_MembersInjector;
import de.belsanex.busguide.routeselection.detail.PartialRouteListAdapter;
import de.belsanex.busguide.routeselection.detail.RouteDetailMapFragment;
import de.belsanex.busguide.routeselection.detail.RouteDetailMapFragment_MembersInjector;
import de.belsanex.busguide.routeselection.detail.v1list.RouteDetailFragment;
import de.belsanex.busguide.routeselection.detail.v1list.RouteDetailFragment_MembersInjector;
import de.belsanex.busguide.routeselection.detail.v2map.RouteDetailRepository;
import de.belsanex.busguide.routeselection.list.RouteListFragment;
import de.belsanex.busguide.routeselection.list.RouteListFragment_MembersInjector;
import de.belsanex.busguide.routeselection.route.OriginalResponseRepository;
import de.belsanex.busguide.routeselection.route.RouteRepository;
import de.belsanex.busguide.routeselection.search.SearchRouteFragment;
import de.belsanex.busguide.routeselection.search.SearchRouteFragment_MembersInjector;
import de.belsanex.busguide.routeselection.search.SearchStationWithLocationListFragment;
import de.belsanex.busguide.routeselection.search.SearchStationWithLocationListFragment_MembersInjector;
import de.belsanex.busguide.routeselection.search.SearchStationWithNameFragment;
import de.belsanex.busguide.routeselection.search.SearchStationWithNameFragment_MembersInjector;
import de.belsanex.busguide.routeselection.search.SelectStationAsFavoriteFragment;
import de.belsanex.busguide.routeselection.search.SelectStationAsFavoriteFragment_MembersInjector;
import de.belsanex.busguide.routeselection.search.SelectStationFragment;
import de.belsanex.busguide.routeselection.search.SelectStationFragment_MembersInjector;
import de.belsanex.busguide.routeselection.search.SelectTripDateFragment;
import de.belsanex.busguide.routeselection.search.SelectTripDateFragment_MembersInjector;
import de.belsanex.busguide.routeselection.search.v3.SearchRouteFragmentV3;
import de.belsanex.busguide.routeselection.search.v3.SearchRouteFragmentV3_MembersInjector;
import de.belsanex.busguide.routeselection.search.v3.destination.FavoriteDestinationRepository;
import de.belsanex.busguide.routeselection.search.v3.destination.SearchDestinationFragment;
import de.belsanex.busguide.routeselection.search.v3.destination.SearchDestinationFragment_MembersInjector;
import de.belsanex.busguide.setting.SettingsFragment;
import de.belsanex.busguide.setting.SettingsFragment_MembersInjector;
import de.belsanex.busguide.setting.app.push.PushNotificationSettingPresenter;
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
import de.belsanex.busguide.tierscooter.TierScooterListFragment;
import de.belsanex.busguide.tierscooter.TierScooterListFragment_MembersInjector;

import javax.inject.Provider;

/**
 * Dagger-style root component: holds the providers for app-wide repositories and builds nested
 * components whose methods fill a fragment's injected fields. The class is final and implements
 * RootComponent, so the set of bindings it offers is fixed by that interface.
 */
public final class DaggerRootComponent implements RootComponent {
    /**
     * Repository providers are stored as fields and read with get() at each injection. Whether
     * get() hands back a shared instance or a new one depends on how each provider is built, so
     * scope is decided there and not at the call sites below.
     */
    private Provider<HtmlContentRepository> provideHtmlContentRepositoryProvider;
    /**
     * The $app_muensterRelease suffix belongs to the field name as it stands. Code that reaches
     * this field by name must use the exact spelling.
     */
    private Provider<HtmlViewRepository> provideHtmlViewRepository$app_muensterReleaseProvider;

    private Provider<PreferencesRepository> provideCorePreferencesRepository$app_muensterReleaseProvider;
    private Provider<NavigationRepository> provideNavigationRepository$app_muensterReleaseProvider;
    private Provider<RouteDetailRepository> provideRouteDetailRepository$app_muensterReleaseProvider;
    private Provider<RouteRepository> provideRouteRepository$app_muensterReleaseProvider;
    private Provider<OriginalResponseRepository> provideOriginalResponseRepository$app_muensterReleaseProvider;
    private Provider<FavoriteDestinationRepository> provideFavoriteDestinationRepository$app_muensterReleaseProvider;
    private Provider<MrrUserSessionRepository> provideMrrUserSessionRepository$app_muensterReleaseProvider;
    /**
     * Unlike the presenters that are built per call through methods, the bus notification
     * presenter comes from a stored provider. A fragment therefore gets whatever instance that
     * provider gives, rather than a fresh one built at the call site.
     */
    private Provider<BusNotificationPresenter> busNotificationPresenterProvider;

    /**
     * Inner class, so it can read the root's provider fields and call its factory methods through
     * DaggerRootComponent.this.
     */
    private final class ActivityComponentImpl implements ActivityComponent {

        /**
         * Nested one level deeper still. Every inject method here can use both the root's
         * providers and the activity-level factory methods without passing them in.
         */
        private final class ViewComponentImpl implements ViewComponent {

            /**
             * Each inject method sets the fragment's fields through its generated MembersInjector
             * and returns the same instance it was given, so the call can be chained. Two
             * presenters come from different places: the error presenter comes from the root, the
             * register presenter from this component.
             */
            private MrrRegisterFragment injectMrrRegisterFragment(MrrRegisterFragment instance) {
                MrrRegisterFragment_MembersInjector.injectRepository(
                        instance, provideHtmlContentRepositoryProvider.get());
                MrrRegisterFragment_MembersInjector.injectHtmlViewRepository(
                        instance, provideHtmlViewRepository$app_muensterReleaseProvider.get());
                // defaultErrorPresenter() is a method call, not a stored provider. Every fragment
                // that calls it gets whatever that method returns at that moment, so a change
                // there affects all of these fragments at once.
                MrrRegisterFragment_MembersInjector.injectErrorPresenter(
                        instance, DaggerRootComponent.this.defaultErrorPresenter());
                MrrRegisterFragment_MembersInjector.injectRegisterPresenter(
                        instance, mrrRegisterPresenter());
                return instance;
            }

            /**
             * This is the only binding for this fragment. Other fields on it are not set here.
             */
            private RentalBikeAvailableFragment injectRentalBikeAvailableFragment(
                    RentalBikeAvailableFragment instance) {
                RentalBikeAvailableFragment_MembersInjector.injectUserSessionRepository(
                        instance, provideMrrUserSessionRepository$app_muensterReleaseProvider.get());
                return instance;
            }

            private RentalBikeFragment injectRentalBikeFragment(RentalBikeFragment instance) {
                RentalBikeFragment_MembersInjector.injectPresenter(
                        instance, rentalBikePresenter());
                RentalBikeFragment_MembersInjector.injectErrorPresenter(
                        instance, DaggerRootComponent.this.defaultErrorPresenter());
                RentalBikeFragment_MembersInjector.injectLocationSettingPresenter(
                        instance, locationSettingPresenter());
                // The image loader for this fragment is markerImageLoader(). Swapping the binding
                // changes how the rental bike fragment draws its map images.
                RentalBikeFragment_MembersInjector.injectImageLoader(
                        instance, markerImageLoader());
                return instance;
            }

            /**
             * Only the setting controller is set, and it is taken from the root, not from the
             * activity-level component.
             */
            private RideSettingsFragment injectRideSettingsFragment(RideSettingsFragment instance) {
                RideSettingsFragment_MembersInjector.injectSettingController(
                        instance, DaggerRootComponent.this.rideSettingController());
                return instance;
            }

            /**
             * Receives the same navigation, detail, route and original-response repositories as
             * RouteFragment, all taken from the same providers. If those providers return shared
             * instances, both fragments see the same data.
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
                // The adapter is built with new on every injection, so it is never shared between
                // fragment instances.
                RouteDetailFragment_MembersInjector.injectListAdapter(
                        instance, new PartialRouteListAdapter());
                return instance;
            }

            private RouteDetailMapFragment injectRouteDetailMapFragment(RouteDetailMapFragment instance) {
                RouteDetailMapFragment_MembersInjector.injectPresenter(
                        instance, partialDetailPresenter());
                RouteDetailMapFragment_MembersInjector.injectMapViewExtension(
                        instance, mapViewExtension());
                return instance;
            }

            /**
             * The widest injection in this component, with twelve dependencies. The repository
             * fields come from the same providers as RouteDetailFragment, so keep the two lists in
             * step when a repository binding changes.
             */
            private RouteFragment injectRouteFragment(RouteFragment instance) {
                RouteFragment_MembersInjector.injectBusNotificationPresenter(
                        instance, busNotificationPresenterProvider.get());
                RouteFragment_MembersInjector.injectBusServicePresenter(
                        instance, DaggerRootComponent.this.busServicePresenter());
                // The bus error presenter and the general error presenter are separate bindings.
                // Both are set on this fragment.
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

            private RouteListFragment injectRouteListFragment(RouteListFragment instance) {
                RouteListFragment_MembersInjector.injectPresenter(
                        instance, routeListPresenter());
                RouteListFragment_MembersInjector.injectErrorPresenter(
                        instance, DaggerRootComponent.this.defaultErrorPresenter());
                RouteListFragment_MembersInjector.injectLocationSettingPresenter(
                        instance, locationSettingPresenter());
                // The core preferences repository is injected only here among the fragments shown.
                RouteListFragment_MembersInjector.injectPreferencesRepository(
                        instance, provideCorePreferencesRepository$app_muensterReleaseProvider.get());
                RouteListFragment_MembersInjector.injectVerticalListAdapter(
                        instance, routeVerticalListAdapter());
                RouteListFragment_MembersInjector.injectFabric(
                        instance, DaggerRootComponent.this.fabricPresenter());
                return instance;
            }

            private SearchDestinationFragment injectSearchDestinationFragment(SearchDestinationFragment instance) {
                SearchDestinationFragment_MembersInjector.injectSearchStationPresenter(
                        instance, searchStationPresenter());
                SearchDestinationFragment_MembersInjector.injectErrorPresenter(
                        instance, DaggerRootComponent.this.defaultErrorPresenter());
                SearchDestinationFragment_MembersInjector.injectDestinationStationPresenter(
                        instance, destinationStationPresenter());
                return instance;
            }

            private SearchRouteFragment injectSearchRouteFragment(SearchRouteFragment instance) {
                SearchRouteFragment_MembersInjector.injectFabric(
                        instance, DaggerRootComponent.this.fabricPresenter());
                SearchRouteFragment_MembersInjector.injectPresenter(
                        instance, searchRouteViewPresenter());
                return instance;
            }

            /**
             * tripPresenter() also feeds the location-list, name-search, select-station and
             * trip-date fragments. How far trip state carries across these screens depends on
             * whether that method returns one shared object or a new one on each call.
             */
            private SearchRouteFragmentV3 injectSearchRouteFragmentV3(SearchRouteFragmentV3 instance) {
                SearchRouteFragmentV3_MembersInjector.injectPresenter(
                        instance, tripPresenter());
                SearchRouteFragmentV3_MembersInjector.injectFabric(
                        instance, DaggerRootComponent.this.fabricPresenter());
                return instance;
            }

            private SearchStationWithLocationListFragment injectSearchStationWithLocationListFragment(
                    SearchStationWithLocationListFragment instance) {
                SearchStationWithLocationListFragment_MembersInjector.injectPresenter(
                        instance, stationNearbyPresenter());
                SearchStationWithLocationListFragment_MembersInjector.injectErrorPresenter(
                        instance, DaggerRootComponent.this.defaultErrorPresenter());
                SearchStationWithLocationListFragment_MembersInjector.injectLocationSettingPresenter(
                        instance, locationSettingPresenter());
                // This fragment receives both a nearby-station presenter and the trip presenter.
                // The nearby-station presenter is the same binding used by
                // StationAroundListFragment.
                SearchStationWithLocationListFragment_MembersInjector.injectTripPresenter(
                        instance, tripPresenter());
                SearchStationWithLocationListFragment_MembersInjector.injectAppNavigator(
                        instance, DaggerRootComponent.this.appNavigator());
                return instance;
            }

            private SearchStationWithNameFragment injectSearchStationWithNameFragment(SearchStationWithNameFragment instance) {
                SearchStationWithNameFragment_MembersInjector.injectTripPresenter(
                        instance, tripPresenter());
                SearchStationWithNameFragment_MembersInjector.injectSearchStationPresenter(
                        instance, searchStationPresenter());
                SearchStationWithNameFragment_MembersInjector.injectErrorPresenter(
                        instance, DaggerRootComponent.this.defaultErrorPresenter());
                return instance;
            }

            private SelectStationAsFavoriteFragment injectSelectStationAsFavoriteFragment(
                    SelectStationAsFavoriteFragment instance) {
                SelectStationAsFavoriteFragment_MembersInjector.injectStationHistoryPresenter(
                        instance, stationHistoryPresenter());
                SelectStationAsFavoriteFragment_MembersInjector.injectAppNavigator(
                        instance, DaggerRootComponent.this.appNavigator());
                return instance;
            }

            private SelectStationFragment injectSelectStationFragment(SelectStationFragment instance) {
                SelectStationFragment_MembersInjector.injectTripPresenter(
                        instance, tripPresenter());
                SelectStationFragment_MembersInjector.injectStationPresenter(
                        instance, selectStationPresenter());
                SelectStationFragment_MembersInjector.injectAppNavigator(
                        instance, DaggerRootComponent.this.appNavigator());
                return instance;
            }

            private SelectTripDateFragment injectSelectTripDateFragment(SelectTripDateFragment instance) {
                SelectTripDateFragment_MembersInjector.injectTripPresenter(
                        instance, tripPresenter());
                SelectTripDateFragment_MembersInjector.injectFabric(
                        instance, DaggerRootComponent.this.fabricPresenter());
                // The route repository comes from the same provider as in the route fragments.
                SelectTripDateFragment_MembersInjector.injectRouteRepository(
                        instance, provideRouteRepository$app_muensterReleaseProvider.get());
                return instance;
            }

            /**
             * The favourite destination repository is injected only into this fragment.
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
                // A new PushNotificationSettingPresenter is made on each injection, so its state
                // is not shared with SubscriptionListFragment, which makes its own.
                SettingsFragment_MembersInjector.injectPushNotificationSettingPresenter(
                        instance, new PushNotificationSettingPresenter());
                return instance;
            }

            private StationAroundListFragment injectStationAroundListFragment(StationAroundListFragment instance) {
                StationAroundListFragment_MembersInjector.injectPresenter(
                        instance, stationNearbyPresenter());
                StationAroundListFragment_MembersInjector.injectErrorPresenter(
                        instance, DaggerRootComponent.this.defaultErrorPresenter());
                StationAroundListFragment_MembersInjector.injectLocationSettingPresenter(
                        instance, locationSettingPresenter());
                return instance;
            }

            private StationDeviceDetailFragment injectStationDeviceDetailFragment(
                    StationDeviceDetailFragment instance) {
                StationDeviceDetailFragment_MembersInjector.injectPresenter(
                        instance, stationDeviceDetailPresenter());
                StationDeviceDetailFragment_MembersInjector.injectErrorPresenter(
                        instance, DaggerRootComponent.this.defaultErrorPresenter());
                return instance;
            }

            /**
             * Only the presenter is set. No error presenter is injected here, unlike the detail
             * fragment next to it.
             */
            private StationDeviceListFragment injectStationDeviceListFragment(
                    StationDeviceListFragment instance) {
                StationDeviceListFragment_MembersInjector.injectPresenter(
                        instance, stationDeviceListPresenter());
                return instance;
            }

            private SubscriptionDetailFragment injectSubscriptionDetailFragment(
                    SubscriptionDetailFragment instance) {
                SubscriptionDetailFragment_MembersInjector.injectPresenter(
                        instance, subscriptionDetailPresenter());
                SubscriptionDetailFragment_MembersInjector.injectErrorPresenter(
                        instance, DaggerRootComponent.this.defaultErrorPresenter());
                return instance;
            }

            private SubscriptionLineFragment injectSubscriptionLineFragment(SubscriptionLineFragment instance) {
                SubscriptionLineFragment_MembersInjector.injectPresenter(
                        instance, subscriptionLinePresenter());
                SubscriptionLineFragment_MembersInjector.injectErrorPresenter(
                        instance, DaggerRootComponent.this.defaultErrorPresenter());
                return instance;
            }

            /**
             * Uses the same subscriptionLinePresenter() binding as SubscriptionLineFragment.
             * Whether the two screens share state depends on what that method returns.
             */
            private SubscriptionLineSearchFragment injectSubscriptionLineSearchFragment(
                    SubscriptionLineSearchFragment instance) {
                SubscriptionLineSearchFragment_MembersInjector.injectPresenter(
                        instance, subscriptionLinePresenter());
                SubscriptionLineSearchFragment_MembersInjector.injectErrorPresenter(
                        instance, DaggerRootComponent.this.defaultErrorPresenter());
                return instance;
            }

            private SubscriptionListFragment injectSubscriptionListFragment(SubscriptionListFragment instance) {
                SubscriptionListFragment_MembersInjector.injectPresenter(
                        instance, subscriptionListPresenter());
                SubscriptionListFragment_MembersInjector.injectErrorPresenter(
                        instance, DaggerRootComponent.this.defaultErrorPresenter());
                // Built with new, the same as in SettingsFragment, so each fragment holds its own
                // instance.
                SubscriptionListFragment_MembersInjector.injectPushNotificationSettingPresenter(
                        instance, new PushNotificationSettingPresenter());
                return instance;
            }

            private TierScooterListFragment injectTierScooterListFragment(TierScooterListFragment instance) {
                TierScooterListFragment_MembersInjector.injectPresenter(
                        instance, tierScooterPresenter());
                TierScooterListFragment_MembersInjector.injectErrorPresenter(
                        instance, DaggerRootComponent.this.defaultErrorPresenter());
                return instance;
            }
        }
    }
}
