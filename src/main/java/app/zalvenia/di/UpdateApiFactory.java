/*
 * Adapts ApiModule.provideUpdateApi to the injection framework's Factory. Each get() call takes a
 * Retrofit from its provider and asks the module for an UpdateApi. A null result is rejected by
 * Preconditions.checkNotNullFromProvides, so get() either returns a value or throws.
 */
package app.zalvenia.di;

import de.belsanex.busaccess.api.update.UpdateApi;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({"unchecked","rawtypes"})
public final class UpdateApiFactory implements Factory<UpdateApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public UpdateApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UpdateApi get() {
    return provideUpdateApi(module, retrofitProvider.get());
  }

  public static UpdateApiFactory create(ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new UpdateApiFactory(module, retrofitProvider);
  }

  public static UpdateApi provideUpdateApi(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideUpdateApi(retrofit));
  }
}
