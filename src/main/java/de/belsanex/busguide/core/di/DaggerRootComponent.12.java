package de.belsanex.busguide.core.di;
import de.belsanex.busguide.busaccess.BusDomainModule;
import de.belsanex.busguide.carsharing.CarSharingDomainModule;
import de.belsanex.busguide.content.FileContentDomainModule;
import de.belsanex.busguide.core.appnavigation.TabDomainModule;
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
import de.belsanex.busguide.messageoftheday.MessageOfTheDayDomainModule;
import de.belsanex.busguide.messaging.di.MessagingModule;
import de.belsanex.busguide.mrr.di.MrrDomainModule;
import de.belsanex.busguide.mrr.di.MrrWebServiceModule;
import de.belsanex.busguide.mrr.register.MrrRegisterModule;
import de.belsanex.busguide.navigation.bluetooth.NavigationDomain;
import de.belsanex.busguide.netplan.LinePlanDomainModule;
import de.belsanex.busguide.radar.BusRadarDomainModule;
import de.belsanex.busguide.radar.BusTypeDomain;
import de.belsanex.busguide.rentalbikes.RentalBikeDomainModule;
import de.belsanex.busguide.routeselection.a2b.A2bDomainModule;
import de.belsanex.busguide.routeselection.fare.FareModule;
import de.belsanex.busguide.routeselection.route.RouteDomainModule;
import de.belsanex.busguide.routeselection.search.StationDomainModule;
import de.belsanex.busguide.routeselection.search.v3.di.SearchRouteDomainModule;
import de.belsanex.busguide.routeselection.search.v3.di.TripDatabaseModule;
import de.belsanex.busguide.setting.app.push.PushDomainModule;
import de.belsanex.busguide.subscription.SubscriptionDetailFragment;
import de.belsanex.busguide.subscription.SubscriptionLineFragment;
import de.belsanex.busguide.subscription.SubscriptionLineSearchFragment;
import de.belsanex.busguide.subscription.SubscriptionListFragment;
import de.belsanex.busguide.subscription.di.SubscriptionModule;
import de.belsanex.busguide.tierscooter.TierScooterListFragment;
import de.belsanex.busguide.tierscooter.TierScooterVoucherFragment;
import de.belsanex.busguide.tierscooter.di.TierScooterDomainModule;
import de.belsanex.busguide.trafficinfo.disruption.TrafficDisruptionDomainModule;
import de.belsanex.busguide.trafficinfo.disruption.TrafficDisruptionListFragment;
import de.belsanex.busguide.trafficinfo.disruption.TrafficDisruptionSearchListFragment;
import de.belsanex.busguide.trafficinfo.report.heag.HeagTrafficReportDomainModule;
import de.belsanex.busguide.trafficinfo.report.heag.HeagTrafficReportListFragment;
import de.belsanex.busguide.trafficinfo.report.heag.HeagTrafficReportSearchListFragment;
import de.belsanex.busguide.trafficinfo.report.standard.TrafficReportDomainModule;
import de.belsanex.busguide.trafficinfo.report.standard.TrafficReportListFragment;
import de.belsanex.busguide.trafficinfo.report.standard.TrafficReportSearchListFragment;
import de.belsanex.busguide.tutorial.TutorialDomainModule;
import de.belsanex.busguide.validation.ValidationDomainModule;
import de.belsanex.busguide.widget.departure.di.DepartureWidgetModule;
import app.zalvenia.di.ApiModule;
import app.location.gps.di.GpsDomainModule;
import inject.internal.Preconditions;

public final class DaggerRootComponent implements RootComponent {
    /**
     * Held for the lifetime of the component. After build(), this is never null, because build()
     * creates a default when none was set.
     */
    private final DomainModule domainModule;

    /**
     * A non-static inner class, so each instance is tied to the enclosing DaggerRootComponent and
     * can reach its module fields, such as domainModule.
     */
    private final class ActivityComponentImpl implements ActivityComponent {

        /**
         * Nested inside ActivityComponentImpl, so a view component can only exist within an
         * activity component, which in turn lives within the root component.
         */
        private final class ViewComponentImpl implements ViewComponent {

            /**
             * Each inject overload is picked by the declared type of the argument at the call
             * site. A fragment held in a variable of a supertype matches none of these overloads,
             * so it will not compile rather than fall through to a different one.
             */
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
     * Static so that a builder can be created and filled in without any component existing yet.
     * Its only constructor is private, so an instance can only come from inside this class.
     */
    public static final class Builder {
        /**
         * All module fields start null. build() treats null as "not supplied" and fills in a
         * default, except for the root module, which has no default.
         */
        private DomainModule domainModule;

        private GpsDomainModule gpsDomainModule;

        private StationDomainModule stationDomainModule;

        private LiveVehicleDomainModule liveVehicleDomainModule;

        private MapObjectsDomainModule mapObjectsDomainModule;

        private MapAvailabilityDomainModule mapAvailabilityDomainModule;

        private VehicleFilterDomainModule vehicleFilterDomainModule;

        /**
         * The field and setter keep the name busAccessWebServiceModule although the type is
         * ApiModule. Callers must use this setter name to supply an ApiModule.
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

        /**
         * The only required module; see the check at the start of build().
         */
        private RootModule rootModule;

        /**
         * Private so that outside code cannot call new Builder() directly; all fields start as
         * null until a setter or build() fills them.
         */
        private Builder() {}

        /**
         * Creates a new {@link RootComponent} instance based on all the configurations injected.
         * The root module is required; every other module missing is created with its default constructor.
         *
         * @return a new instance.
         */
        public RootComponent build() {
            // The root module is the one required input. This check throws before any default is
            // filled in, so a build without it fails with nothing created and no builder field
            // changed.
            Preconditions.checkBuilderRequirement(rootModule, RootModule.class);
            // Each default below is stored back into the builder field, not just passed on. A
            // second build() on the same builder therefore finds these fields non-null and passes
            // the very same module instances again, so components built from one builder share
            // their modules, whether defaulted or set by hand.
            if (domainModule == null) this.domainModule = new DomainModule();
            // Defaults are created with the no-argument constructor of each module. A module whose
            // useful setup needs arguments has to be supplied through its setter instead.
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
            // After this line every module field of the builder is non-null, which is why no null
            // check appears in the constructor call below.
            if (subscriptionModule == null) this.subscriptionModule = new SubscriptionModule();
            // Every module here has its own type except none repeated, so putting an argument in
            // the wrong slot fails to compile rather than silently swapping two modules. Root
            // module comes first, then the domain module, then the rest in the same order as the
            // null checks above.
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
         * Every setter rejects null through checkNotNull, so a module cannot be cleared back to
         * its default once set. Calling a setter twice keeps only the last value.
         */
        public Builder a2bDomainModule(A2bDomainModule a2bDomainModule) {
            this.a2bDomainModule = Preconditions.checkNotNull(a2bDomainModule);
            return this;
        }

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
         * Supplying a domain module here replaces the default one build() would create; the
         * supplied instance becomes the component's domainModule field.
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

        /**
         * The GPS module type comes from a different package root than the others but is handled
         * the same way: optional, non-null, last call wins.
         */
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
         * Must be called before build(), or build() throws. Null is rejected here already, so the
         * failure surfaces at the setter rather than at build time.
         */
        public Builder rootModule(RootModule rootModule) {
            this.rootModule = Preconditions.checkNotNull(rootModule);
            return this;
        }

        public Builder routeDomainModule(RouteDomainModule routeDomainModule) {
            this.routeDomainModule = Preconditions.checkNotNull(routeDomainModule);
            return this;
        }

        /** The module is no longer used by the graph; the argument is only null-checked. */
        @Deprecated
        public Builder routeServiceModule(RouteServiceModule routeServiceModule) {
            // The null check is kept so that passing null still throws here, the same as every
            // other setter. The value is not stored and build() never sees it.
            Preconditions.checkNotNull(routeServiceModule);
            return this;
        }

        /**
         * Supplying this module here and then calling build() twice on one builder uses the same
         * instance for both components, as for every module.
         */
        public Builder searchRouteDomainModule(SearchRouteDomainModule searchRouteDomainModule) {
            this.searchRouteDomainModule = Preconditions.checkNotNull(searchRouteDomainModule);
            return this;
        }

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
         * Like every other module, a trip database module that is set here is used as is. build()
         * only creates a new one when this setter was never called.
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

        public Builder vehicleFilterDomainModule(VehicleFilterDomainModule vehicleFilterDomainModule) {
            this.vehicleFilterDomainModule = Preconditions.checkNotNull(vehicleFilterDomainModule);
            return this;
        }
    }
}
