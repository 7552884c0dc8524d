/*
 * Adapts ApiModule.provideRemoteRequestApi to the injection framework's Factory. Each get() call
 * takes a Retrofit from its provider, and the module derives from it a new Retrofit whose base URL
 * comes from a system property. A null result is rejected by
 * Preconditions.checkNotNullFromProvides.
 */
package app.zalvenia.di;

import de.belsanex.busaccess.api.sender.webApi.RequestApi;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({"unchecked","rawtypes"})
public final class RemoteRequestApiFactory implements Factory<RequestApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RemoteRequestApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RequestApi get() {
    return provideRemoteRequestApi(module, retrofitProvider.get());
  }

  public static RemoteRequestApiFactory create(ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new RemoteRequestApiFactory(module, retrofitProvider);
  }

  public static RequestApi provideRemoteRequestApi(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideRemoteRequestApi(retrofit));
  }
}
