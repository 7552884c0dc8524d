package de.belsanex.busguide.map.vehiclefilter;

import android.content.Context;

import de.belsanex.busguide.core.rx.SchedulerProvider;

import inject.internal.b_2;

import j.a.a;

/**
 * Builds FilterRepositoryImpl. The filename arrives as a String binding alongside the Context, API
 * and scheduler.
 */
public final class FilterRepositoryImpl_Factory implements b_2<FilterRepositoryImpl> {
  private final a<Context> contextProvider;

  private final a<String> filenameProvider;

  private final a<TransportLinesApi> apiProvider;

  private final a<SchedulerProvider> schedulerProvider;

  public FilterRepositoryImpl_Factory(
      a<Context> contextProvider,
      a<String> filenameProvider,
      a<TransportLinesApi> apiProvider,
      a<SchedulerProvider> schedulerProvider) {  
    this.contextProvider = contextProvider;
    this.filenameProvider = filenameProvider;
    this.apiProvider = apiProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public static FilterRepositoryImpl_Factory create(
      a<Context> contextProvider,
      a<String> filenameProvider,
      a<TransportLinesApi> apiProvider,
      a<SchedulerProvider> schedulerProvider) {  
    return new FilterRepositoryImpl_Factory(contextProvider, filenameProvider, apiProvider, schedulerProvider);
  }

  /**
   * Takes the API as e.a<TransportLinesApi> rather than an instance, which is why get() wraps the
   * provider instead of calling it.
   */
  public static FilterRepositoryImpl newInstance(Context context, String filename, e.a<TransportLinesApi> apiProvider, SchedulerProvider schedulerProvider) {
    return new FilterRepositoryImpl(context, filename, apiProvider, schedulerProvider);
  }

  @Override public FilterRepositoryImpl get() {  
    // The API provider is not resolved here. It is wrapped by e.c.a.a and passed as e.a, so the
    // repository decides when to obtain the API.
    return newInstance(contextProvider.get(), filenameProvider.get(), e.c.a.a(apiProvider), schedulerProvider.get());
  }
}
