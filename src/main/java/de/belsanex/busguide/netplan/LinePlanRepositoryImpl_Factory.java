/*
 * Builds LinePlanRepositoryImpl from an Android Context, the LinePlanApi and a SchedulerProvider.
 * The providers are kept unresolved until get(), which asks each one and passes the results to
 * newInstance. newInstance also serves callers that already hold all three values.
 */
package de.belsanex.busguide.netplan;

import android.content.Context;

import de.belsanex.busguide.core.rx.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LinePlanRepositoryImpl_Factory implements Factory<LinePlanRepositoryImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<LinePlanApi> apiProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public LinePlanRepositoryImpl_Factory(Provider<Context> contextProvider,
      Provider<LinePlanApi> apiProvider, Provider<SchedulerProvider> schedulerProvider) {
    this.contextProvider = contextProvider;
    this.apiProvider = apiProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public LinePlanRepositoryImpl get() {
    // Arguments are evaluated left to right, so the Context is resolved first, then the API, then
    // the scheduler provider. Each get() repeats all three lookups.
    return newInstance(contextProvider.get(), apiProvider.get(), schedulerProvider.get());
  }

  public static LinePlanRepositoryImpl_Factory create(Provider<Context> contextProvider,
      Provider<LinePlanApi> apiProvider, Provider<SchedulerProvider> schedulerProvider) {
    return new LinePlanRepositoryImpl_Factory(contextProvider, apiProvider, schedulerProvider);
  }

  public static LinePlanRepositoryImpl newInstance(Context context, LinePlanApi api,
      SchedulerProvider schedulerProvider) {
    return new LinePlanRepositoryImpl(context, api, schedulerProvider);
  }
}
