package de.belsanex.busguide.netplan;

import android.content.Context;

import de.belsanex.busguide.core.rx.SchedulerProvider;

import inject.internal.b_2;

import j.a.a;

/**
 * Builds LinePlanRepositoryImpl from a Context, the LinePlanApi and a SchedulerProvider. All three
 * are resolved on each get() call.
 */
public final class LinePlanRepositoryImpl_Factory implements b_2<LinePlanRepositoryImpl> {
  private final a<Context> contextProvider;

  private final a<LinePlanApi> apiProvider;

  private final a<SchedulerProvider> schedulerProvider;

  public LinePlanRepositoryImpl_Factory(a<Context> contextProvider,
      a<LinePlanApi> apiProvider, a<SchedulerProvider> schedulerProvider) {
    this.contextProvider = contextProvider;
    this.apiProvider = apiProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public LinePlanRepositoryImpl get() {
    // Argument order must match the parameter order of LinePlanRepositoryImpl's constructor:
    // context, api, schedulers.
    return newInstance(contextProvider.get(), apiProvider.get(), schedulerProvider.get());
  }

  public static LinePlanRepositoryImpl_Factory create(a<Context> contextProvider,
      a<LinePlanApi> apiProvider, a<SchedulerProvider> schedulerProvider) {
    return new LinePlanRepositoryImpl_Factory(contextProvider, apiProvider, schedulerProvider);
  }

  public static LinePlanRepositoryImpl newInstance(Context context, LinePlanApi api,
      SchedulerProvider schedulerProvider) {
    return new LinePlanRepositoryImpl(context, api, schedulerProvider);
  }
}
