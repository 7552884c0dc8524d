package app.zalvenia.di;

import de.belsanex.busaccess.api.scanner.checklines.CheckLineApi;

import inject.internal.Preconditions;
import inject.internal.ProviderFactory;

import j.a.a;

import retrofit2.Retrofit;

@SuppressWarnings({"unchecked","rawtypes"})
public final class CheckLineApiFactory implements ProviderFactory<CheckLineApi> {
  private final ApiModule module;

  private final a<Retrofit> retrofitProvider;

  public CheckLineApiFactory(ApiModule module, a<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CheckLineApi get() {
    return provideCheckLineApi(module, retrofitProvider.get());
  }

  public static CheckLineApiFactory create(ApiModule module, a<Retrofit> retrofitProvider) {
    return new CheckLineApiFactory(module, retrofitProvider);
  }

  public static CheckLineApi provideCheckLineApi(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkProvidesNotNull(instance.provideCheckLineApi(retrofit));
  }
}
