package de.belsanex.busguide.map.vehiclefilter;

import android.content.Context;

import de.belsanex.busguide.core.rx.SchedulerProvider;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds FilterRepositoryImpl. The filename arrives as a String binding alongside the Context, API
 * and scheduler.
 */
public final class FilterRepositoryImpl_Factory implements Factory<FilterRepositoryImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<String> filenameProvider;

  private final Provider<TransportLinesApi> apiProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public FilterRepositoryImpl_Factory(
      Provider<Context> contextProvider,
      Provider<String> filenameProvider,
      Provider<TransportLinesApi> apiProvider,
      Provider<SchedulerProvider> schedulerProvider) {  
    this.contextProvider = contextProvider;
    this.filenameProvider = filenameProvider;
    this.apiProvider = apiProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public static FilterRepositoryImpl_Factory create(
      Provider<Context> contextProvider,
      Provider<String> filenameProvider,
      Provider<TransportLinesApi> apiProvider,
      Provider<SchedulerProvider> schedulerProvider) {  
    return new FilterRepositoryImpl_Factory(contextProvider, filenameProvider, apiProvider, schedulerProvider);
  }

  /**
   * Takes the API as Lazy<TransportLinesApi> rather than an instance, which is why get() wraps the
   * provider instead of calling it.
   */
  public static FilterRepositoryImpl newInstance(Context context, String filename, Lazy<TransportLinesApi> apiProvider, SchedulerProvider schedulerProvider) {
    return new FilterRepositoryImpl(context, filename, apiProvider, schedulerProvider);
  }

  @Override public FilterRepositoryImpl get() {  
    // The API provider is not resolved here. It is wrapped by DoubleCheck.lazy and passed as Lazy, so the
    // repository decides when to obtain the API.
    return newInstance(contextProvider.get(), filenameProvider.get(), DoubleCheck.lazy(apiProvider), schedulerProvider.get());
  }
}
