/*
 * Constructs ValidationRepositoryImpl for Dagger from a ValidationApi and a SchedulerProvider,
 * each pulled from its own Provider. get() resolves the API before the scheduler provider, then
 * calls newInstance, which only runs the constructor and can also be used directly with ready
 * objects.
 */
package de.belsanex.busguide.validation;

import de.belsanex.busguide.core.rx.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ValidationRepositoryImpl_Factory implements Factory<ValidationRepositoryImpl> {
  private final Provider<ValidationApi> apiProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public ValidationRepositoryImpl_Factory(Provider<ValidationApi> apiProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.apiProvider = apiProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public static ValidationRepositoryImpl_Factory create(Provider<ValidationApi> apiProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new ValidationRepositoryImpl_Factory(apiProvider, schedulerProvider);
  }

  public static ValidationRepositoryImpl newInstance(ValidationApi api,
      SchedulerProvider schedulerProvider) {
    return new ValidationRepositoryImpl(api, schedulerProvider);
  }

  @Override
  public ValidationRepositoryImpl get() {
    // Every call produces a new repository object; any sharing has to come from outside this
    // class.
    return newInstance(apiProvider.get(), schedulerProvider.get());
  }
}
