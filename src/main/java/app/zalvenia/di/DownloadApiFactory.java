package app.zalvenia.di;

import de.belsanex.busaccess.api.update.DownloadApi;

import inject.internal.Preconditions;
import inject.internal.ProviderFactory;

import j.a.a;

import retrofit2.Retrofit;

@SuppressWarnings({"unchecked","rawtypes"})
public final class DownloadApiFactory implements ProviderFactory<DownloadApi> {
  private final ApiModule module;

  private final a<Retrofit> retrofitProvider;

  public DownloadApiFactory(ApiModule module, a<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DownloadApi get() {
    return provideDownloadApi(module, retrofitProvider.get());
  }

  public static DownloadApiFactory create(ApiModule module, a<Retrofit> retrofitProvider) {
    return new DownloadApiFactory(module, retrofitProvider);
  }

  public static DownloadApi provideDownloadApi(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkProvidesNotNull(instance.provideDownloadApi(retrofit));
  }
}
