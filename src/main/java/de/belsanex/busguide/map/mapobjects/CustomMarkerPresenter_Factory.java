package de.belsanex.busguide.map.mapobjects;

import android.content.Context;

import de.belsanex.busguide.core.domain.PreferencesRepository;
import de.belsanex.busguide.core.rx.SchedulerProvider;

import inject.internal.b_2;

import j.a.a;

/**
 * Builds a CustomMarkerPresenter from its three providers. The providers are resolved on every
 * get(), never at construction time.
 */
public final class CustomMarkerPresenter_Factory implements b_2<CustomMarkerPresenter> {
  private final a<Context> contextProvider;

  private final a<PreferencesRepository> preferencesRepositoryProvider;

  private final a<SchedulerProvider> schedulerProvider;

  public CustomMarkerPresenter_Factory(
      a<Context> contextProvider,
      a<PreferencesRepository> preferencesRepositoryProvider,
      a<SchedulerProvider> schedulerProvider) {  
    this.contextProvider = contextProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public static CustomMarkerPresenter_Factory create(
      a<Context> contextProvider,
      a<PreferencesRepository> preferencesRepositoryProvider,
      a<SchedulerProvider> schedulerProvider) {  
    return new CustomMarkerPresenter_Factory(contextProvider, preferencesRepositoryProvider, schedulerProvider);
  }

  /**
   * Static path for callers that already hold the three dependencies and want to skip the
   * providers.
   */
  public static CustomMarkerPresenter newInstance(Context context, PreferencesRepository preferencesRepository, SchedulerProvider schedulerProvider) {
    return new CustomMarkerPresenter(context, preferencesRepository, schedulerProvider);
  }

  /**
   * Each call asks every provider for a value, so whether the presenter's dependencies are shared
   * or fresh depends only on how those providers were bound.
   */
  @Override public CustomMarkerPresenter get() {  
    return newInstance(contextProvider.get(), preferencesRepositoryProvider.get(), schedulerProvider.get());
  }
}
