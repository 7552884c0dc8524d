/*
 * Adapts ApiModule.provideCheckLineApi to the injection framework's Factory. Each get() call takes
 * a Retrofit from its provider and asks the module for a CheckLineApi. The static
 * provideCheckLineApi rejects a null result through Preconditions.checkNotNullFromProvides, so
 * get() either returns a value or throws.
 */
package app.zalvenia.di;

import de.belsanex.busaccess.api.scanner.checklines.CheckLineApi;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({"unchecked","rawtypes"})
public final class CheckLineApiFactory implements Factory<CheckLineApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public CheckLineApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CheckLineApi get() {
    return provideCheckLineApi(module, retrofitProvider.get());
  }

  public static CheckLineApiFactory create(ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new CheckLineApiFactory(module, retrofitProvider);
  }

  public static CheckLineApi provideCheckLineApi(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideCheckLineApi(retrofit));
  }
}
