/*
 * Builds FavoriteDestinationRepositoryImpl objects from four providers. get() fetches the
 * FavoriteDestinationQueries, a TripStationRepository, a SchedulerProvider and a
 * PreferencesRepository, and passes them positionally to newInstance. newInstance forwards them
 * unchanged to the repository constructor, so this factory adds no logic of its own.
 */
package de.belsanex.busguide.routeselection.search.v3.destination;

import de.belsanex.busguide.core.domain.PreferencesRepository;
import de.belsanex.busguide.core.rx.SchedulerProvider;
import de.belsanex.busguide.routeselection.model.FavoriteDestinationQueries;
import de.belsanex.busguide.routeselection.search.v3.TripStationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavoriteDestinationRepositoryImpl_Factory implements Factory<FavoriteDestinationRepositoryImpl> {
  private final Provider<FavoriteDestinationQueries> queriesProvider;

  private final Provider<TripStationRepository> tripStationRepositoryProvider;

  /**
   * The field is named schedulerProvider although it is a Provider of SchedulerProvider; calling
   * get() on it yields the SchedulerProvider handed to the repository.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  public FavoriteDestinationRepositoryImpl_Factory(
      Provider<FavoriteDestinationQueries> queriesProvider,
      Provider<TripStationRepository> tripStationRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    this.queriesProvider = queriesProvider;
    this.tripStationRepositoryProvider = tripStationRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  }

  @Override
  public FavoriteDestinationRepositoryImpl get() {
    // Dependencies are fetched left to right in constructor order, and every call constructs a new
    // repository object, so keeping a single shared repository requires caching outside this
    // class.
    return newInstance(queriesProvider.get(), tripStationRepositoryProvider.get(), schedulerProvider.get(), preferencesRepositoryProvider.get());
  }

  public static FavoriteDestinationRepositoryImpl_Factory create(
      Provider<FavoriteDestinationQueries> queriesProvider,
      Provider<TripStationRepository> tripStationRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    return new FavoriteDestinationRepositoryImpl_Factory(queriesProvider, tripStationRepositoryProvider, schedulerProvider, preferencesRepositoryProvider);
  }

  /**
   * All four parameter types differ, so a misordered call will not compile; the order must match
   * the repository constructor's parameters.
   */
  public static FavoriteDestinationRepositoryImpl newInstance(FavoriteDestinationQueries queries,
      TripStationRepository tripStationRepository, SchedulerProvider schedulerProvider,
      PreferencesRepository preferencesRepository) {
    return new FavoriteDestinationRepositoryImpl(queries, tripStationRepository, schedulerProvider, preferencesRepository);
  }
}
