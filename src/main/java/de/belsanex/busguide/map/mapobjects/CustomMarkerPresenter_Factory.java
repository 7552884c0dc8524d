/*
 * Builds a CustomMarkerPresenter from three injected dependencies: a Context, a
 * PreferencesRepository and a SchedulerProvider. The providers are stored once at construction.
 * Each call to get() pulls one value from each and passes them to newInstance, which only calls
 * the constructor.
 */
package de.belsanex.busguide.map.mapobjects;

import android.content.Context;

import de.belsanex.busguide.core.domain.PreferencesRepository;
import de.belsanex.busguide.core.rx.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomMarkerPresenter_Factory implements Factory<CustomMarkerPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public CustomMarkerPresenter_Factory(
      Provider<Context> contextProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {  
    this.contextProvider = contextProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public static CustomMarkerPresenter_Factory create(
      Provider<Context> contextProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {  
    return new CustomMarkerPresenter_Factory(contextProvider, preferencesRepositoryProvider, schedulerProvider);
  }

  /**
   * Direct construction path that needs no providers; it adds nothing beyond calling the
   * constructor with the same argument order.
   */
  public static CustomMarkerPresenter newInstance(Context context, PreferencesRepository preferencesRepository, SchedulerProvider schedulerProvider) {
    return new CustomMarkerPresenter(context, preferencesRepository, schedulerProvider);
  }

  /**
   * Providers are queried left to right on every call, context first. This factory keeps no
   * instance, so whether results are shared depends on how the providers are scoped.
   */
  @Override public CustomMarkerPresenter get() {  
    return newInstance(contextProvider.get(), preferencesRepositoryProvider.get(), schedulerProvider.get());
  }
}
