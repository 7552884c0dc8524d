/*
 * Produces TripStationRepositoryImpl objects. On each get() it takes a TripStationQueries from the
 * held provider and passes it to the implementation's one-argument constructor through
 * newInstance, without caching the result.
 */
package de.belsanex.busguide.routeselection.search.v3;

import de.belsanex.busguide.routeselection.model.TripStationQueries;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TripStationRepositoryImpl_Factory implements Factory<TripStationRepositoryImpl> {
  private final Provider<TripStationQueries> queriesProvider;

  public TripStationRepositoryImpl_Factory(Provider<TripStationQueries> queriesProvider) {
    this.queriesProvider = queriesProvider;
  }

  public static TripStationRepositoryImpl_Factory create(Provider<TripStationQueries> queriesProvider) {
    return new TripStationRepositoryImpl_Factory(queriesProvider);
  }

  public static TripStationRepositoryImpl newInstance(TripStationQueries queries) {
    // Callers that already hold a TripStationQueries can use this method directly and skip the
    // provider.
    return new TripStationRepositoryImpl(queries);
  }

  @Override
  public TripStationRepositoryImpl get() {
    return newInstance(queriesProvider.get());
  }
}
