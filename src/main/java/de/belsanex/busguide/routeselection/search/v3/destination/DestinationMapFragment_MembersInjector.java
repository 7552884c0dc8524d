/*
 * Fills ten fields of a DestinationMapFragment, ranging from map object and marker helpers to the
 * error presenter and the DestinationStationPresenter. The constructor and create only store one
 * provider per field. injectMembers then takes exactly one object from each provider in a fixed
 * order and passes it to a matching static setter that assigns the fragment field directly. The
 * static setters can also be called one at a time to set a single field without any provider.
 */
package de.belsanex.busguide.routeselection.search.v3.destination;

import de.belsanex.busguide.core.errorhandling.DefaultErrorPresenter;
import de.belsanex.busguide.map.maplayer.MapViewExtension;
import de.belsanex.busguide.map.mapobjects.CustomMarkerPresenter;
import de.belsanex.busguide.map.mapobjects.MapObjectExtension;
import de.belsanex.busguide.map.mapobjects.MapObjectInfoWindowAdapter;
import de.belsanex.busguide.map.mapobjects.MapObjectPresenter;
import de.belsanex.busguide.map.mapobjects.MarkerImageLoader;
import de.belsanex.busguide.map.mapobjects.MarkerRenderer;

import dagger.MembersInjector;

import app.location.LocationSource;

import javax.inject.Provider;

public final class DestinationMapFragment_MembersInjector implements MembersInjector<DestinationMapFragment> {
  /**
   * Each provider field is fixed after construction and is read only in injectMembers, once per
   * injected fragment.
   */
  private final Provider<MapObjectPresenter> mapObjectPresenterProvider;

  /**
   * Holds a provider of LocationSource; its result is stored in the fragment field
   * locationRepository, so the field name and the type differ.
   */
  private final Provider<LocationSource> locationRepositoryProvider;

  private final Provider<MarkerImageLoader> markerImageLoaderProvider;

  private final Provider<MarkerRenderer> markerRendererProvider;

  private final Provider<DefaultErrorPresenter> errorPresenterProvider;

  private final Provider<MapViewExtension> mapViewExtensionProvider;

  private final Provider<MapObjectExtension> mapObjectExtensionProvider;

  private final Provider<MapObjectInfoWindowAdapter> mapObjectInfoWindowAdapterProvider;

  private final Provider<CustomMarkerPresenter> customMarkerPresenterProvider;

  private final Provider<DestinationStationPresenter> destinationStationPresenterProvider;

  /**
   * Arguments are positional, and because all ten provider types are distinct, passing them in the
   * wrong order fails to compile rather than silently swapping values.
   */
  public DestinationMapFragment_MembersInjector(
      Provider<MapObjectPresenter> mapObjectPresenterProvider,
      Provider<LocationSource> locationRepositoryProvider,
      Provider<MarkerImageLoader> markerImageLoaderProvider, Provider<MarkerRenderer> markerRendererProvider,
      Provider<DefaultErrorPresenter> errorPresenterProvider,
      Provider<MapViewExtension> mapViewExtensionProvider,
      Provider<MapObjectExtension> mapObjectExtensionProvider,
      Provider<MapObjectInfoWindowAdapter> mapObjectInfoWindowAdapterProvider,
      Provider<CustomMarkerPresenter> customMarkerPresenterProvider,
      Provider<DestinationStationPresenter> destinationStationPresenterProvider) {
    this.mapObjectPresenterProvider = mapObjectPresenterProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.markerImageLoaderProvider = markerImageLoaderProvider;
    this.markerRendererProvider = markerRendererProvider;
    this.errorPresenterProvider = errorPresenterProvider;
    this.mapViewExtensionProvider = mapViewExtensionProvider;
    this.mapObjectExtensionProvider = mapObjectExtensionProvider;
    this.mapObjectInfoWindowAdapterProvider = mapObjectInfoWindowAdapterProvider;
    this.customMarkerPresenterProvider = customMarkerPresenterProvider;
    this.destinationStationPresenterProvider = destinationStationPresenterProvider;
  }

  /**
   * Only forwards the same ten providers, in the same order, to the constructor.
   */
  public static MembersInjector<DestinationMapFragment> create(
      Provider<MapObjectPresenter> mapObjectPresenterProvider,
      Provider<LocationSource> locationRepositoryProvider,
      Provider<MarkerImageLoader> markerImageLoaderProvider, Provider<MarkerRenderer> markerRendererProvider,
      Provider<DefaultErrorPresenter> errorPresenterProvider,
      Provider<MapViewExtension> mapViewExtensionProvider,
      Provider<MapObjectExtension> mapObjectExtensionProvider,
      Provider<MapObjectInfoWindowAdapter> mapObjectInfoWindowAdapterProvider,
      Provider<CustomMarkerPresenter> customMarkerPresenterProvider,
      Provider<DestinationStationPresenter> destinationStationPresenterProvider) {
    return new DestinationMapFragment_MembersInjector(mapObjectPresenterProvider, locationRepositoryProvider, markerImageLoaderProvider, markerRendererProvider, errorPresenterProvider, mapViewExtensionProvider, mapObjectExtensionProvider, mapObjectInfoWindowAdapterProvider, customMarkerPresenterProvider, destinationStationPresenterProvider);
  }

  @Override
  public void injectMembers(DestinationMapFragment instance) {
    // Providers are queried in this sequence, one get() each; if one throws, the fields set before
    // it stay assigned and the later ones keep their previous values.
    injectMapObjectPresenter(instance, mapObjectPresenterProvider.get());
    injectLocationRepository(instance, locationRepositoryProvider.get());
    injectMarkerImageLoader(instance, markerImageLoaderProvider.get());
    injectMarkerRenderer(instance, markerRendererProvider.get());
    injectErrorPresenter(instance, errorPresenterProvider.get());
    injectMapViewExtension(instance, mapViewExtensionProvider.get());
    injectMapObjectExtension(instance, mapObjectExtensionProvider.get());
    injectMapObjectInfoWindowAdapter(instance, mapObjectInfoWindowAdapterProvider.get());
    injectCustomMarkerPresenter(instance, customMarkerPresenterProvider.get());
    // DestinationStationPresenter is also injected into the station-select and search destination
    // fragments by their own injectors; whether all three receive the same object is up to the
    // provider.
    injectDestinationStationPresenter(instance, destinationStationPresenterProvider.get());
  }

  /**
   * Each static injector writes one field with no null check, so a null argument simply leaves the
   * field null; the field must not be private because this class assigns it.
   */
  public static void injectMapObjectPresenter(DestinationMapFragment instance,
      MapObjectPresenter mapObjectPresenter) {
    instance.mapObjectPresenter = mapObjectPresenter;
  }

  public static void injectLocationRepository(DestinationMapFragment instance,
      LocationSource locationRepository) {
    instance.locationRepository = locationRepository;
  }

  public static void injectMarkerImageLoader(DestinationMapFragment instance,
      MarkerImageLoader markerImageLoader) {
    instance.markerImageLoader = markerImageLoader;
  }

  public static void injectMarkerRenderer(DestinationMapFragment instance,
      MarkerRenderer markerRenderer) {
    instance.markerRenderer = markerRenderer;
  }

  public static void injectErrorPresenter(DestinationMapFragment instance,
      DefaultErrorPresenter errorPresenter) {
    // The same DefaultErrorPresenter type is injected into SearchDestinationFragment by its own
    // injector.
    instance.errorPresenter = errorPresenter;
  }

  public static void injectMapViewExtension(DestinationMapFragment instance,
      MapViewExtension mapViewExtension) {
    instance.mapViewExtension = mapViewExtension;
  }

  public static void injectMapObjectExtension(DestinationMapFragment instance,
      MapObjectExtension mapObjectExtension) {
    instance.mapObjectExtension = mapObjectExtension;
  }

  public static void injectMapObjectInfoWindowAdapter(DestinationMapFragment instance,
      MapObjectInfoWindowAdapter mapObjectInfoWindowAdapter) {
    instance.mapObjectInfoWindowAdapter = mapObjectInfoWindowAdapter;
  }

  public static void injectCustomMarkerPresenter(DestinationMapFragment instance,
      CustomMarkerPresenter customMarkerPresenter) {
    instance.customMarkerPresenter = customMarkerPresenter;
  }

  public static void injectDestinationStationPresenter(DestinationMapFragment instance,
      DestinationStationPresenter destinationStationPresenter) {
    instance.destinationStationPresenter = destinationStationPresenter;
  }
}
