/*
 * Binds the BusRadarRepository interface by passing a BusRadarRepositoryImpl from its provider
 * into BusRadarDomainModule.provideBusRadarRepository and returning the module's result.
 * BusRadarPresenter_Factory asks for this interface type.
 */
package de.belsanex.busguide.radar;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BusRadarDomainModule_ProvideBusRadarRepositoryFactory implements Factory<BusRadarRepository> {
  private final BusRadarDomainModule module;

  /**
   * Yields the concrete implementation, which is the type BusRadarRepositoryImpl_Factory builds
   * from the bus repository, the route repository and a scheduler provider.
   */
  private final Provider<BusRadarRepositoryImpl> repositoryProvider;

  public BusRadarDomainModule_ProvideBusRadarRepositoryFactory(BusRadarDomainModule module,
      Provider<BusRadarRepositoryImpl> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public BusRadarRepository get() {
    return provideBusRadarRepository(module, repositoryProvider.get());
  }

  public static BusRadarDomainModule_ProvideBusRadarRepositoryFactory create(
      BusRadarDomainModule module, Provider<BusRadarRepositoryImpl> repositoryProvider) {
    return new BusRadarDomainModule_ProvideBusRadarRepositoryFactory(module, repositoryProvider);
  }

  /**
   * A null from the module ends in a NullPointerException raised by checkNotNullFromProvides.
   */
  public static BusRadarRepository provideBusRadarRepository(BusRadarDomainModule instance,
      BusRadarRepositoryImpl repository) {
    // The module's result is wrapped with Preconditions.checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(instance.provideBusRadarRepository(repository));
  }
}
