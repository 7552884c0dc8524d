/*
 * Holds per-build feature switches and defaults as nested static classes of constants grouped by
 * app area, with no methods. Every boolean, int, double and String field is static final with a
 * literal value, so javac copies the value into each class that reads it. Changing one therefore
 * means recompiling those readers, and a branch guarded by a false flag may be left out of their
 * bytecode. The String[] fields are not constant expressions and are read at run time.
 */
package de.belsanex.busguide;

/**
 * Generated settings for apk generation with customized features.
 */
public final class Features {

  /**
   * The tab lists hold lower-case tab keys. Each entry of defaultBottomNavigationTabs and
   * configurableTabs also appears in allNavigationTabs. defaultFirstTab "route" is in
   * allNavigationTabs but in neither of the other two lists, so the start tab is not among the
   * default bottom tabs.
   */
  public static final class CORE {
    /**
     * Flag indicating that the refactored navigation and fragments are used instead of the old architecture.
     */
    public static final boolean useRefactoredVersion = false;

    /**
     * Default tab that is shown at the app start.
     */
    public static final String defaultFirstTab = "route";

    /**
     * A list of the tabs the app uses. By default [map, ticket] is used.
     */
    public static final String[] defaultBottomNavigationTabs = {"map", "ticket"};

    /**
     * A list of all possible tabs the app CAN use.
     */
    public static final String[] allNavigationTabs = {"route", "departure", "car_sharing", "rental_bike", "taxibus", "map", "ticket", "feedback", "settings", "tutorial", "faq", "eula", "imprint_agb_privacy_policy"};

    /**
     * A list of tabs that are configurable. These tabs are selectable by the user which to show inside the BottomNavigation.
     */
    public static final String[] configurableTabs = {"departure", "car_sharing", "map", "ticket"};

    /**
     * Set this flag to true, to show a confirm-dialog on exit (touch tab while tab is already active), else do nothing.
     */
    public static final boolean confirmToExitApp = false;

    /**
     * Determine, if a "More" tab added as last tab to BottomNavigation.
     */
    public static final boolean showMoreTab = true;

    public static final boolean showBrandingLogoOnRight = false;

    /**
     * Flag to determine, if accessible stations are shown or highlighted
     */
    public static final boolean showAccessibleStationIcons = true;
  }

  /**
   * designVersion is a plain int tag. The same name appears separately in MAP.OSM_LAYER (2) and
   * ROUTE_SELECTION.ROUTE_SEARCH (3), so each value must be read through its own group.
   */
  public static final class DEPARTURE_MONITOR {
    /**
     * Version number of design style used in DepartureMonitor.
     */
    public static final int designVersion = 2;
  }

  /**
   * DYNAMIC_CONTENT and APP_RATING are single-flag groups, and both are off in this build.
   */
  public static final class DYNAMIC_CONTENT {
    public static final boolean enable = false;
  }

  public static final class APP_RATING {
    public static final boolean enable = false;
  }

  public static final class CUSTOM_FONT {
    /**
     * If set to <b>true</b> it makes it possible to use custom defined fonts
     * set with the custom font parameters
     **/
    public static final boolean isEnabled = false;

    /**
     * Font to be used by default
     **/
    public static final String customFontNormal = "";

    /**
     * Stronger font for highlighted sections
     **/
    public static final String customFontBold = "";
  }

  public static final class CONTACT {
    public static final boolean useHeagVersion = false;
  }

  public static final class APP_SETTINGS {
    public static final boolean isEnabled = true;
  }

  /**
   * Each of the eight nested groups below has its own isEnabled, and all are true except
   * ROUTE_LIMIT. Nothing in this class ties them to this top-level flag, so readers must check
   * both.
   */
  public static final class ROUTE_SETTINGS {
    public static final boolean isEnabled = true;

    /**
     * Of the two bike route preferences, only preferring bikeways is on; avoiding main streets is
     * off.
     */
    public static final class BIKE_OPTION {
      public static final boolean isEnabled = true;
      public static final boolean isAvoidMainStreetEnabled = false;
      public static final boolean isPreferBikewayEnabled = true;
    }

    public static final class VRR_SETTINGS {
      public static final boolean isEnabled = true;
      public static final boolean replaceWalkWithBike = true;
    }

    public static final class WALK_SPEED {
      public static final boolean isEnabled = true;
      public static final boolean defaultFast = false;
    }

    public static final class ROUTE_OPTION {
      public static final boolean isEnabled = true;
    }

    /**
     * These are pairs of *Enabled and *DefaultEnable flags. Car sharing and bike are both offered
     * and on by default, while rental bike is neither. isWalkwayEnabled, isBusOnDemandEnabled,
     * iceEcIcEnabled and isTaxiEnabled have no default partner.
     */
    public static final class TRANSPORT_OPTION {
      public static final boolean isEnabled = true;
      public static final boolean isCarSharingEnabled = true;
      public static final boolean isCarSharingDefaultEnable = true;
      public static final boolean isWalkwayEnabled = true;
      public static final boolean isBikeEnabled = true;
      public static final boolean isBikeDefaultEnable = true;
      public static final boolean isRentalBikeEnabled = false;
      public static final boolean isRentalBikeDefaultEnable = false;
      public static final boolean isBusOnDemandEnabled = true;
      public static final boolean iceEcIcEnabled = true;
      public static final boolean isTaxiEnabled = false;
    }

    /**
     * Of the two route limit groups, only ROUTE_LIMIT_EFA is enabled in this build; ROUTE_LIMIT is
     * off.
     */
    public static final class ROUTE_LIMIT {
      public static final boolean isEnabled = false;
    }

    public static final class ROUTE_LIMIT_EFA {
      public static final boolean isEnabled = true;
    }

    public static final class OPTIONS {
      public static final boolean isEnabled = true;
      public static final boolean defaultEnable = true;
      public static final boolean proxFootSearchDefaultEnable = true;
    }
  }

  /**
   * Every flag under TRAFFIC_INFO, across its three nested groups, is false in this build.
   */
  public static final class TRAFFIC_INFO {
    public static final class CURRENT_INFO {
      public static final boolean hasSpecialInfo = false;

      public static final boolean useEvagVersion = false;
    }

    public static final class REPORT {
      public static final boolean useHeagVersion = false;
    }

    public static final class PUSH_NOTIFICATIONS {
      public static final boolean isEnabled = false;

      public static final boolean useEvagVersion = false;
      public static final boolean useHeagVersion = false;
    }
  }

  public static final class MESSAGE_OF_THE_DAY {
    public static final boolean isEnabled = true;
  }

  public static final class MAP {
    public static final boolean isEnabled = true;
    public static final boolean bikeBoxLinkEnable = false;
    public static final boolean vehicleLiveUpdates = false;
    /**
     * vehicleLiveUpdatesVersion keeps its value of 1 even though vehicleLiveUpdates above is
     * false; nothing here links the two.
     */
    public static final int vehicleLiveUpdatesVersion = 1;
    /**
     * This is one of three separate useRefactoredVersion flags, alongside those in CORE and
     * ROUTE_SELECTION.ROUTE_SEARCH. All three are false, and each is set on its own.
     */
    public static final boolean useRefactoredVersion = false;
    public static final boolean longPressMarker = true;
    public static final boolean startRouteFromMap = true;
    /**
     * The default map centre is given in decimal degrees, latitude then longitude. mapDefaultZoom
     * below is an int, so it can only hold whole zoom levels.
     */
    public static final double mapDefaultCenterLatitude = 51.960634;
    public static final double mapDefaultCenterLongitude = 7.626239;
    public static final int mapDefaultZoom = 13;

    public static final class FILTER {
      public static final boolean isEnabled = true;
      public static final boolean useHeagVersion = false;
    }

    /**
     * The OSM layer is available but is not the default: isOsmDefault is false while isEnabled is
     * true.
     */
    public static final class OSM_LAYER {
      public static final boolean isEnabled = true;
      public static final boolean isOsmDefault = false;
      public static final int designVersion = 2;
    }
  }

  public static final class NAVIGATION {
    public static final boolean useBluetoothBusRide = false;

    public static final boolean useBluetooth = true;
  }

  /**
   * All five BUS_RADAR flags are false, as is ROUTE_DETAILS.showRadar in this build.
   */
  public static final class BUS_RADAR {
    public static final boolean showRoute = false;
    public static final boolean showNextStation = false;
    public static final boolean onlyStopButton = false;
    public static final boolean loadBusImage = false;
    public static final boolean evagVersion = false;
  }

  public static final class ROUTE_SELECTION {
    public static final boolean isEnabled = true;
    public static final boolean showRideSetting = true;

    /**
     * Of the route list flags, only showDisclaimer, verticalRoutesView and showThinVersion are
     * true; the other three are false.
     */
    public static final class ROUTE_LIST {
      public static final boolean showDisclaimer = true;
      public static final boolean showChangeoverCount = false;
      public static final boolean verticalRoutesView = true;
      public static final boolean showThinVersion = true;

      public static final boolean simpleBoDView = false;

      public static final boolean emphasizedWarnings = false;
    }

    /**
     * Route details show a map but not the radar. Platform info, return trip and route sharing are
     * on, while the other five display flags are off.
     */
    public static final class ROUTE_DETAILS {
      public static final boolean showMap = true;
      public static final boolean showRadar = false;

      public static final boolean showPlatformInfo = true;
      public static final boolean showDelayAsText = false;
      public static final boolean showReturnTrip = true;
      public static final boolean showActualTimes = false;
      public static final boolean showInterChange = false;

      public static final boolean showCustomDestinationIcon = false;
      public static final boolean shareRoute = true;
      public static final boolean showAccessibilityInfo = false;
    }

    /**
     * Route search offers favourite destinations and via stations. Its designVersion of 3 differs
     * from the 2 used by DEPARTURE_MONITOR and OSM_LAYER.
     */
    public static final class ROUTE_SEARCH {
      public static final boolean showFavoriteDestination = true;
      public static final boolean showViaStation = true;
      public static final boolean useHafas = false;

      /**
       * Version number of design style used in RouteSearch.
       */
      public static final int designVersion = 3;

      /**
       * Flag indicating that the refactored Route search is used.
       */
      public static final boolean useRefactoredVersion = false;
    }
  }

  public static final class ROUTE {
    public static final boolean showActiveRouteTab = true;
  }

  /**
   * All three RENTAL_BIKE flags are false, in line with TRANSPORT_OPTION.isRentalBikeEnabled also
   * being false.
   */
  public static final class RENTAL_BIKE {
    public static final boolean forEvagUser = false;
    public static final boolean useDasDies = false;
    public static final boolean useMetropolrad = false;
  }

  /**
   * Both BIKE_BOX flags are off, as is MAP.bikeBoxLinkEnable.
   */
  public static final class BIKE_BOX {
    public static final boolean reorderable = false;
    public static final boolean showDisclaimer = false;
  }

  public static final class TAXI_BUS {
    public static final String url = "www.transit-operator.example/fahrt-planen/taxibus-bestellung.php";
  }

  public static final class SRS {
    public static final String tenant = "rvm";
  }

  /**
   * The bus access API group is switched off here. requestBackOffTime is the int 5000, and this
   * class does not state its unit.
   */
  public static final class BUS_ACCESS_API {
    public static final boolean isEnabled = false;
    public static final int requestBackOffTime = 5000;
  }

  public static final class FABRIC {
    public static final boolean useEvent = false;
    public static final boolean isConfigurable = false;
  }

  /**
   * TICKET is enabled with the imprint shown and no privacy policy acceptance. Its version field
   * holds a text tag rather than a number like the designVersion fields.
   */
  public static final class TICKET {
    public static final String version = "amcon";
    public static final boolean useTicketImprint = true;
    public static final boolean showAcceptPrivacyPolicy = false;
    public static final boolean isEnabled = true;
  }

  public static final class FEEDBACK {
    public static final boolean extraInfo = false;
  }

  /**
   * The tutorial and EULA dialog groups are both enabled, each through its own isEnabled flag.
   */
  public static final class TUTORIAL_DIALOG {
    public static final boolean isEnabled = true;
  }

  public static final class EULA_DIALOG {
    public static final boolean isEnabled = true;
  }
}
