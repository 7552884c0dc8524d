/*
 * Supplies ValidationApi instances to Dagger by asking ValidationDomainModule to build one from a
 * Retrofit taken from retrofitProvider. get() fetches the Retrofit and delegates to the static
 * provideValidationApi, which can also be called directly with a ready module and Retrofit.
 */
package de.belsanex.busguide.validation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ValidationDomainModule_ProvideValidationApiFactory implements Factory<ValidationApi> {
  private final ValidationDomainModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ValidationDomainModule_ProvideValidationApiFactory(ValidationDomainModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static ValidationDomainModule_ProvideValidationApiFactory create(ValidationDomainModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ValidationDomainModule_ProvideValidationApiFactory(module, retrofitProvider);
  }

  public static ValidationApi provideValidationApi(ValidationDomainModule instance,
      Retrofit retrofit) {
    // The module's result is passed through Preconditions.checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(instance.provideValidationApi(retrofit));
  }

  @Override
  public ValidationApi get() {
    // This class caches nothing, so whether one ValidationApi is shared depends on the provider
    // and the module.
    return provideValidationApi(module, retrofitProvider.get());
  }
}
