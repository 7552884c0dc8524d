/*
 * Adapts ApiModule.provideDownloadApi to the injection framework's Factory. Each get() call takes
 * a Retrofit from its provider and asks the module for a DownloadApi. A null result is rejected by
 * Preconditions.checkNotNullFromProvides, so get() either returns a value or throws.
 */
package app.zalvenia.di;

import de.belsanex.busaccess.api.update.DownloadApi;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({"unchecked","rawtypes"})
public final class DownloadApiFactory implements Factory<DownloadApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public DownloadApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DownloadApi get() {
    return provideDownloadApi(module, retrofitProvider.get());
  }

  public static DownloadApiFactory create(ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new DownloadApiFactory(module, retrofitProvider);
  }

  public static DownloadApi provideDownloadApi(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideDownloadApi(retrofit));
  }
}
