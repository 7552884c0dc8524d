/*
 * Fills twenty fields of an existing MapFragment. They cover live vehicles, map objects and
 * markers, filtering, availability, preferences, trips, location, configuration, error display,
 * the map view, bottom sheet, toolbar and vehicle routes. The twenty providers are fixed at
 * construction. injectMembers then asks each provider for one value and writes it through its
 * static setter, in the same order as the fields are declared. Nothing is set before injectMembers
 * runs, so the fragment must not rely on these fields earlier. The static setters also let a
 * caller set one field without touching the others.
 */
package de.belsanex.busguide.map;

import de.belsanex.busguide.core.domain.ConfigRepository;
import de.belsanex.busguide.core.domain.PreferencesRepository;
import de.belsanex.busguide.core.errorhandling.DefaultErrorPresenter;
import de.belsanex.busguide.core.widgets.bottomsheet.BottomSheetExtension;
import de.belsanex.busguide.core.widgets.topbar.MapToolbarExtension;
import de.belsanex.busguide.fabric.FabricPresenter;
import de.belsanex.busguide.map.availability.AvailabilityRepository;
import de.belsanex.busguide.map.livevehicles.LiveVehicleRepository;
import de.belsanex.busguide.map.livevehicles.LiveVehicleViewExtension;
import de.belsanex.busguide.map.maplayer.MapViewExtension;
import de.belsanex.busguide.map.mapobjects.CustomMarkerPresenter;
import de.belsanex.busguide.map.mapobjects.MapObjectExtension;
import de.belsanex.busguide.map.mapobjects.MapObjectInfoWindowAdapter;
import de.belsanex.busguide.map.mapobjects.MapObjectPresenter;
import de.belsanex.busguide.map.mapobjects.MarkerImageLoader;
import de.belsanex.busguide.map.mapobjects.MarkerRenderer;
import de.belsanex.busguide.map.vehiclefilter.MapFilterRepository;
import de.belsanex.busguide.map.vehicleroutes.VehicleRoutesPresenter;
import de.belsanex.busguide.routeselection.search.v3.TripPresenter;

import app.location.LocationSource;

import dagger.MembersInjector;

public final class MapFragment_MembersInjector implements MembersInjector<MapFragment> {

    /**
     * Each field holds one provider for one fragment field. The fields are final and set once in
     * the constructor, so a given injector always pulls from the same twenty providers.
     */
    private final javax.inject.Provider<LiveVehicleViewExtension> liveVehicleViewExtensionProvider;
    private final javax.inject.Provider<LiveVehicleRepository> liveVehicleRepositoryProvider;
    private final javax.inject.Provider<MapFilterRepository> mapFilterRepositoryProvider;
    private final javax.inject.Provider<MapObjectPresenter> mapObjectPresenterProvider;
    private final javax.inject.Provider<AvailabilityRepository> availabilityRepositoryProvider;
    private final javax.inject.Provider<PreferencesRepository> preferencesRepositoryProvider;
    private final javax.inject.Provider<TripPresenter> tripPresenterProvider;
    /**
     * Typed as LocationSource; it feeds the fragment field named locationRepository.
     */
    private final javax.inject.Provider<LocationSource> locationRepositoryProvider;
    private final javax.inject.Provider<MarkerImageLoader> markerImageLoaderProvider;
    private final javax.inject.Provider<ConfigRepository> configRepositoryProvider;
    /**
     * Supplies a FabricPresenter to the fragment field named fabric.
     */
    private final javax.inject.Provider<FabricPresenter> fabricProvider;
    private final javax.inject.Provider<MarkerRenderer> markerRendererProvider;
    /**
     * Shares its type with the error presenter injected into ImprintEtsFragment. Whether both
     * fragments receive the same object depends on what this provider returns.
     */
    private final javax.inject.Provider<DefaultErrorPresenter> errorPresenterProvider;
    private final javax.inject.Provider<MapViewExtension> mapViewExtensionProvider;
    private final javax.inject.Provider<MapObjectExtension> mapObjectExtensionProvider;
    private final javax.inject.Provider<MapObjectInfoWindowAdapter> mapObjectInfoWindowAdapterProvider;
    private final javax.inject.Provider<BottomSheetExtension> bottomSheetExtensionProvider;
    private final javax.inject.Provider<MapToolbarExtension> mapToolbarExtensionProvider;
    private final javax.inject.Provider<VehicleRoutesPresenter> vehicleRoutesPresenterProvider;
    private final javax.inject.Provider<CustomMarkerPresenter> customMarkerPresenterProvider;

    /**
     * Each provider has a distinct type argument, so passing them in the wrong order fails to
     * compile rather than silently crossing two fields.
     */
    public MapFragment_MembersInjector(javax.inject.Provider<LiveVehicleViewExtension> liveVehicleViewExtensionProvider
    , javax.inject.Provider<LiveVehicleRepository> liveVehicleRepositoryProvider
    , javax.inject.Provider<MapFilterRepository> mapFilterRepositoryProvider
    , javax.inject.Provider<MapObjectPresenter> mapObjectPresenterProvider
    , javax.inject.Provider<AvailabilityRepository> availabilityRepositoryProvider
    , javax.inject.Provider<PreferencesRepository> preferencesRepositoryProvider
    , javax.inject.Provider<TripPresenter> tripPresenterProvider
    , javax.inject.Provider<LocationSource> locationRepositoryProvider
    , javax.inject.Provider<MarkerImageLoader> markerImageLoaderProvider
    , javax.inject.Provider<ConfigRepository> configRepositoryProvider
    , javax.inject.Provider<FabricPresenter> fabricProvider
    , javax.inject.Provider<MarkerRenderer> markerRendererProvider
    , javax.inject.Provider<DefaultErrorPresenter> errorPresenterProvider
    , javax.inject.Provider<MapViewExtension> mapViewExtensionProvider
    , javax.inject.Provider<MapObjectExtension> mapObjectExtensionProvider
    , javax.inject.Provider<MapObjectInfoWindowAdapter> mapObjectInfoWindowAdapterProvider
    , javax.inject.Provider<BottomSheetExtension> bottomSheetExtensionProvider
    , javax.inject.Provider<MapToolbarExtension> mapToolbarExtensionProvider
    , javax.inject.Provider<VehicleRoutesPresenter> vehicleRoutesPresenterProvider
    , javax.inject.Provider<CustomMarkerPresenter> customMarkerPresenterProvider) {
        // Only stores references; no provider is asked for a value here, so building the injector
        // creates none of the twenty dependencies.
        this.liveVehicleViewExtensionProvider = liveVehicleViewExtensionProvider;
        this.liveVehicleRepositoryProvider = liveVehicleRepositoryProvider;
        this.mapFilterRepositoryProvider = mapFilterRepositoryProvider;
        this.mapObjectPresenterProvider = mapObjectPresenterProvider;
        this.availabilityRepositoryProvider = availabilityRepositoryProvider;
        this.preferencesRepositoryProvider = preferencesRepositoryProvider;
        this.tripPresenterProvider = tripPresenterProvider;
        this.locationRepositoryProvider = locationRepositoryProvider;
        this.markerImageLoaderProvider = markerImageLoaderProvider;
        this.configRepositoryProvider = configRepositoryProvider;
        this.fabricProvider = fabricProvider;
        this.markerRendererProvider = markerRendererProvider;
        this.errorPresenterProvider = errorPresenterProvider;
        this.mapViewExtensionProvider = mapViewExtensionProvider;
        this.mapObjectExtensionProvider = mapObjectExtensionProvider;
        this.mapObjectInfoWindowAdapterProvider = mapObjectInfoWindowAdapterProvider;
        this.bottomSheetExtensionProvider = bottomSheetExtensionProvider;
        this.mapToolbarExtensionProvider = mapToolbarExtensionProvider;
        this.vehicleRoutesPresenterProvider = vehicleRoutesPresenterProvider;
        this.customMarkerPresenterProvider = customMarkerPresenterProvider;
    }

    /**
     * Returns the injector through the MembersInjector interface and forwards all twenty providers
     * to the constructor unchanged.
     */
    public static MembersInjector<MapFragment> create(javax.inject.Provider<LiveVehicleViewExtension> liveVehicleViewExtensionProvider
    , javax.inject.Provider<LiveVehicleRepository> liveVehicleRepositoryProvider
    , javax.inject.Provider<MapFilterRepository> mapFilterRepositoryProvider
    , javax.inject.Provider<MapObjectPresenter> mapObjectPresenterProvider
    , javax.inject.Provider<AvailabilityRepository> availabilityRepositoryProvider
    , javax.inject.Provider<PreferencesRepository> preferencesRepositoryProvider
    , javax.inject.Provider<TripPresenter> tripPresenterProvider
    , javax.inject.Provider<LocationSource> locationRepositoryProvider
    , javax.inject.Provider<MarkerImageLoader> markerImageLoaderProvider
    , javax.inject.Provider<ConfigRepository> configRepositoryProvider
    , javax.inject.Provider<FabricPresenter> fabricProvider
    , javax.inject.Provider<MarkerRenderer> markerRendererProvider
    , javax.inject.Provider<DefaultErrorPresenter> errorPresenterProvider
    , javax.inject.Provider<MapViewExtension> mapViewExtensionProvider
    , javax.inject.Provider<MapObjectExtension> mapObjectExtensionProvider
    , javax.inject.Provider<MapObjectInfoWindowAdapter> mapObjectInfoWindowAdapterProvider
    , javax.inject.Provider<BottomSheetExtension> bottomSheetExtensionProvider
    , javax.inject.Provider<MapToolbarExtension> mapToolbarExtensionProvider
    , javax.inject.Provider<VehicleRoutesPresenter> vehicleRoutesPresenterProvider
    , javax.inject.Provider<CustomMarkerPresenter> customMarkerPresenterProvider) {
        // The argument list mirrors the constructor's parameter order exactly; a new dependency
        // must be added in the same position in both places.
        return new MapFragment_MembersInjector(liveVehicleViewExtensionProvider, liveVehicleRepositoryProvider, mapFilterRepositoryProvider, mapObjectPresenterProvider, availabilityRepositoryProvider, preferencesRepositoryProvider, tripPresenterProvider, locationRepositoryProvider, markerImageLoaderProvider, configRepositoryProvider, fabricProvider, markerRendererProvider, errorPresenterProvider, mapViewExtensionProvider, mapObjectExtensionProvider, mapObjectInfoWindowAdapterProvider, bottomSheetExtensionProvider, mapToolbarExtensionProvider, vehicleRoutesPresenterProvider, customMarkerPresenterProvider);
    }

    /**
     * Each static setter below writes one field directly with no null check. The fragment's fields
     * must therefore be accessible from this package, and a null argument is stored as is.
     */
    public static void injectLiveVehicleViewExtension(MapFragment instance, LiveVehicleViewExtension liveVehicleViewExtension) {
        instance.liveVehicleViewExtension = liveVehicleViewExtension;
    }

    public static void injectLiveVehicleRepository(MapFragment instance, LiveVehicleRepository liveVehicleRepository) {
        instance.liveVehicleRepository = liveVehicleRepository;
    }

    public static void injectMapFilterRepository(MapFragment instance, MapFilterRepository mapFilterRepository) {
        instance.mapFilterRepository = mapFilterRepository;
    }

    public static void injectMapObjectPresenter(MapFragment instance, MapObjectPresenter mapObjectPresenter) {
        instance.mapObjectPresenter = mapObjectPresenter;
    }

    public static void injectAvailabilityRepository(MapFragment instance, AvailabilityRepository availabilityRepository) {
        instance.availabilityRepository = availabilityRepository;
    }

    public static void injectPreferencesRepository(MapFragment instance, PreferencesRepository preferencesRepository) {
        instance.preferencesRepository = preferencesRepository;
    }

    public static void injectTripPresenter(MapFragment instance, TripPresenter tripPresenter) {
        instance.tripPresenter = tripPresenter;
    }

    /**
     * Writes a LocationSource into the fragment field named locationRepository; the setter, field
     * and provider all keep that name.
     */
    public static void injectLocationRepository(MapFragment instance, LocationSource locationRepository) {
        instance.locationRepository = locationRepository;
    }

    public static void injectMarkerImageLoader(MapFragment instance, MarkerImageLoader markerImageLoader) {
        instance.markerImageLoader = markerImageLoader;
    }

    public static void injectConfigRepository(MapFragment instance, ConfigRepository configRepository) {
        instance.configRepository = configRepository;
    }

    /**
     * The setter and the field are named fabric, while the value is a FabricPresenter.
     */
    public static void injectFabric(MapFragment instance, FabricPresenter fabric) {
        instance.fabric = fabric;
    }

    public static void injectMarkerRenderer(MapFragment instance, MarkerRenderer markerRenderer) {
        instance.markerRenderer = markerRenderer;
    }

    public static void injectErrorPresenter(MapFragment instance, DefaultErrorPresenter errorPresenter) {
        instance.errorPresenter = errorPresenter;
    }

    /**
     * The view-related extensions start here: map view, map objects, info window adapter, bottom
     * sheet and toolbar.
     */
    public static void injectMapViewExtension(MapFragment instance, MapViewExtension mapViewExtension) {
        instance.mapViewExtension = mapViewExtension;
    }

    public static void injectMapObjectExtension(MapFragment instance, MapObjectExtension mapObjectExtension) {
        instance.mapObjectExtension = mapObjectExtension;
    }

    public static void injectMapObjectInfoWindowAdapter(MapFragment instance, MapObjectInfoWindowAdapter mapObjectInfoWindowAdapter) {
        instance.mapObjectInfoWindowAdapter = mapObjectInfoWindowAdapter;
    }

    public static void injectBottomSheetExtension(MapFragment instance, BottomSheetExtension bottomSheetExtension) {
        instance.bottomSheetExtension = bottomSheetExtension;
    }

    public static void injectMapToolbarExtension(MapFragment instance, MapToolbarExtension mapToolbarExtension) {
        instance.mapToolbarExtension = mapToolbarExtension;
    }

    public static void injectVehicleRoutesPresenter(MapFragment instance, VehicleRoutesPresenter vehicleRoutesPresenter) {
        instance.vehicleRoutesPresenter = vehicleRoutesPresenter;
    }

    public static void injectCustomMarkerPresenter(MapFragment instance, CustomMarkerPresenter customMarkerPresenter) {
        instance.customMarkerPresenter = customMarkerPresenter;
    }

    /**
     * Calls get on every provider exactly once per call, so injecting twice produces twenty new
     * get calls and overwrites every field.
     */
    @Override
    public void injectMembers(MapFragment instance) {
        // Assignment follows the declaration order, from the live vehicle view extension first to
        // the custom marker presenter last.
        injectLiveVehicleViewExtension(instance, liveVehicleViewExtensionProvider.get());
        injectLiveVehicleRepository(instance, liveVehicleRepositoryProvider.get());
        injectMapFilterRepository(instance, mapFilterRepositoryProvider.get());
        injectMapObjectPresenter(instance, mapObjectPresenterProvider.get());
        injectAvailabilityRepository(instance, availabilityRepositoryProvider.get());
        injectPreferencesRepository(instance, preferencesRepositoryProvider.get());
        injectTripPresenter(instance, tripPresenterProvider.get());
        injectLocationRepository(instance, locationRepositoryProvider.get());
        injectMarkerImageLoader(instance, markerImageLoaderProvider.get());
        // Nothing in this method reads a field back, so the order matters only when a provider
        // throws or has side effects.
        injectConfigRepository(instance, configRepositoryProvider.get());
        injectFabric(instance, fabricProvider.get());
        injectMarkerRenderer(instance, markerRendererProvider.get());
        // If this or any later provider throws, the fields already assigned above keep their
        // values and the remaining ones stay as they were before the call.
        injectErrorPresenter(instance, errorPresenterProvider.get());
        // The view extensions are assigned after the repositories and presenters above; moving a
        // line changes only the order of the get calls, not which value reaches which field.
        injectMapViewExtension(instance, mapViewExtensionProvider.get());
        injectMapObjectExtension(instance, mapObjectExtensionProvider.get());
        injectMapObjectInfoWindowAdapter(instance, mapObjectInfoWindowAdapterProvider.get());
        injectBottomSheetExtension(instance, bottomSheetExtensionProvider.get());
        injectMapToolbarExtension(instance, mapToolbarExtensionProvider.get());
        injectVehicleRoutesPresenter(instance, vehicleRoutesPresenterProvider.get());
        // This is the last field written; once this line returns, all twenty fields hold values
        // taken from their providers during this call.
        injectCustomMarkerPresenter(instance, customMarkerPresenterProvider.get());
    }

}
