/*
 * Dagger factory that builds UpdateRepositoryImpl from three Providers. Each get() call takes a
 * Context, an UpdateApi and a DownloadApi from the providers and hands them to newInstance. No
 * instance is cached here, so every get() constructs a new repository, and any scoping has to come
 * from whatever wraps this factory. The static create and newInstance methods let component code
 * obtain either the factory or a direct instance.
 */
package de.belsanex.busaccess.api.update;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateRepositoryImpl_Factory implements Factory<UpdateRepositoryImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<UpdateApi> updateApiProvider;

  private final Provider<DownloadApi> downloadApiProvider;

  public UpdateRepositoryImpl_Factory(
      Provider<Context> contextProvider,
      Provider<UpdateApi> updateApiProvider,
      Provider<DownloadApi> downloadApiProvider) {
    this.contextProvider = contextProvider;
    this.updateApiProvider = updateApiProvider;
    this.downloadApiProvider = downloadApiProvider;
  }

  public static UpdateRepositoryImpl_Factory create(Provider<Context> contextProvider,
      Provider<UpdateApi> updateApiProvider, Provider<DownloadApi> downloadApiProvider) {
    return new UpdateRepositoryImpl_Factory(contextProvider, updateApiProvider, downloadApiProvider);
  }

  public static UpdateRepositoryImpl newInstance(Context context, UpdateApi updateApi,
      DownloadApi downloadApi) {
    return new UpdateRepositoryImpl(context, updateApi, downloadApi);
  }

  @Override
  public UpdateRepositoryImpl get() {
    return newInstance(contextProvider.get(), updateApiProvider.get(), downloadApiProvider.get());
  }
}
