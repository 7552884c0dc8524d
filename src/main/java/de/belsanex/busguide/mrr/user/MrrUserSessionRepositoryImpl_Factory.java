/*
 * Supplies MrrUserSessionRepositoryImpl instances from three providers: a Context, a MrrSessionApi
 * and a SchedulerProvider. create and the constructor only store the providers, so nothing is
 * resolved until get runs. Each get resolves all three and passes them to the constructor in that
 * order, always building a new repository. Whether one repository is shared therefore depends on
 * how this factory is wrapped. newInstance builds one from values the caller already has.
 */
package de.belsanex.busguide.mrr.user;

import android.content.Context;

import de.belsanex.busguide.core.rx.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MrrUserSessionRepositoryImpl_Factory
    implements Factory<MrrUserSessionRepositoryImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<MrrSessionApi> sessionApiProvider;

  /**
   * Despite its name, this field holds a Provider of the SchedulerProvider, not the scheduler
   * source itself. Calling get on it yields the SchedulerProvider.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  public MrrUserSessionRepositoryImpl_Factory(
      Provider<Context> contextProvider,
      Provider<MrrSessionApi> sessionApiProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.contextProvider = contextProvider;
    this.sessionApiProvider = sessionApiProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public static MrrUserSessionRepositoryImpl_Factory create(
      Provider<Context> contextProvider,
      Provider<MrrSessionApi> sessionApiProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new MrrUserSessionRepositoryImpl_Factory(
        contextProvider, sessionApiProvider, schedulerProvider);
  }

  public static MrrUserSessionRepositoryImpl newInstance(
      Context context, MrrSessionApi sessionApi, SchedulerProvider schedulerProvider) {
    return new MrrUserSessionRepositoryImpl(context, sessionApi, schedulerProvider);
  }

  @Override
  public MrrUserSessionRepositoryImpl get() {
    return newInstance(contextProvider.get(), sessionApiProvider.get(), schedulerProvider.get());
  }
}
