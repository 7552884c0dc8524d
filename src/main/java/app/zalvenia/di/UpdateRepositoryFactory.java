package app.zalvenia.di;

import de.belsanex.busaccess.api.update.UpdateRepository;
import de.belsanex.busaccess.api.update.UpdateRepositoryImpl;

import inject.internal.Preconditions;
import inject.internal.ProviderFactory;

import j.a.a;

@SuppressWarnings({"unchecked","rawtypes"})
public final class UpdateRepositoryFactory implements ProviderFactory<UpdateRepository> {
  private final a<UpdateRepositoryImpl> implProvider;

  public UpdateRepositoryFactory(a<UpdateRepositoryImpl> implProvider) {
    this.implProvider = implProvider;
  }

  @Override
  public UpdateRepository get() {
    return provideUpdateRepository(implProvider.get());
  }

  public static UpdateRepositoryFactory create(a<UpdateRepositoryImpl> implProvider) {
    return new UpdateRepositoryFactory(implProvider);
  }

  public static UpdateRepository provideUpdateRepository(UpdateRepositoryImpl impl) {
    return Preconditions.checkProvidesNotNull(BusAccessModule.provideUpdateRepository(impl));
  }
}
