/*
 * Creates TripRepositoryImpl from eight dependencies: an Android Context and Resources; the
 * station, route, favorite destination and trip station repositories; a TripQueries object; and a
 * SchedulerProvider. The constructor or the static create captures the eight providers once. Each
 * get() resolves every provider in field order and then calls newInstance, which forwards the
 * values positionally to the repository constructor. Nothing is cached, so whether repeated get()
 * calls share collaborators depends on how the providers themselves are bound.
 */
package de.belsanex.busguide.routeselection.search.v3;

import android.content.Context;
import android.content.res.Resources;

import de.belsanex.busguide.core.rx.SchedulerProvider;
import de.belsanex.busguide.routeselection.model.TripQueries;
import de.belsanex.busguide.routeselection.route.RouteRepository;
import de.belsanex.busguide.routeselection.search.StationRepository;
import de.belsanex.busguide.routeselection.search.v3.destination.FavoriteDestinationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds providers rather than values, so the dependencies are resolved only when a repository is
 * actually requested.
 */
public final class TripRepositoryImpl_Factory implements Factory<TripRepositoryImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<Resources> resourcesProvider;

  /**
   * The StationRepository interface is requested here, not StationRepositoryImpl, so the graph
   * must hold a binding for the interface type.
   */
  private final Provider<StationRepository> stationRepositoryProvider;

  private final Provider<RouteRepository> routeRepositoryProvider;

  private final Provider<FavoriteDestinationRepository> favoriteDestinationRepositoryProvider;

  /**
   * TripStationRepository is also requested by its interface type, while
   * TripStationRepositoryImpl_Factory builds the implementation type.
   */
  private final Provider<TripStationRepository> tripStationRepositoryProvider;

  private final Provider<TripQueries> tripQueriesProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public TripRepositoryImpl_Factory(Provider<Context> contextProvider, Provider<Resources> resourcesProvider,
      Provider<StationRepository> stationRepositoryProvider,
      Provider<RouteRepository> routeRepositoryProvider,
      Provider<FavoriteDestinationRepository> favoriteDestinationRepositoryProvider,
      Provider<TripStationRepository> tripStationRepositoryProvider, Provider<TripQueries> tripQueriesProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.contextProvider = contextProvider;
    this.resourcesProvider = resourcesProvider;
    this.stationRepositoryProvider = stationRepositoryProvider;
    this.routeRepositoryProvider = routeRepositoryProvider;
    this.favoriteDestinationRepositoryProvider = favoriteDestinationRepositoryProvider;
    this.tripStationRepositoryProvider = tripStationRepositoryProvider;
    this.tripQueriesProvider = tripQueriesProvider;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * Does the same as the constructor, as a static entry point, and keeps no cached instance.
   */
  public static TripRepositoryImpl_Factory create(Provider<Context> contextProvider,
      Provider<Resources> resourcesProvider, Provider<StationRepository> stationRepositoryProvider,
      Provider<RouteRepository> routeRepositoryProvider,
      Provider<FavoriteDestinationRepository> favoriteDestinationRepositoryProvider,
      Provider<TripStationRepository> tripStationRepositoryProvider, Provider<TripQueries> tripQueriesProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new TripRepositoryImpl_Factory(contextProvider, resourcesProvider, stationRepositoryProvider, routeRepositoryProvider, favoriteDestinationRepositoryProvider, tripStationRepositoryProvider, tripQueriesProvider, schedulerProvider);
  }

  public static TripRepositoryImpl newInstance(Context context, Resources resources,
      StationRepository stationRepository, RouteRepository routeRepository,
      FavoriteDestinationRepository favoriteDestinationRepository,
      TripStationRepository tripStationRepository, TripQueries tripQueries,
      SchedulerProvider schedulerProvider) {
    // The argument order must stay in step with TripRepositoryImpl's constructor: Context and
    // Resources first, SchedulerProvider last.
    return new TripRepositoryImpl(context, resources, stationRepository, routeRepository, favoriteDestinationRepository, tripStationRepository, tripQueries, schedulerProvider);
  }

  @Override
  public TripRepositoryImpl get() {
    // The eight provider calls run in sequence on each get(), so an exception from any of them
    // stops creation before the later providers are asked.
    return newInstance(contextProvider.get(), resourcesProvider.get(), stationRepositoryProvider.get(), routeRepositoryProvider.get(), favoriteDestinationRepositoryProvider.get(), tripStationRepositoryProvider.get(), tripQueriesProvider.get(), schedulerProvider.get());
  }
}
