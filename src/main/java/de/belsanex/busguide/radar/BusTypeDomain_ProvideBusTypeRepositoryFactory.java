package de.belsanex.busguide.radar;

import inject.internal.b_2;
import inject.internal.d_2;

import j.a.a;

/**
 * Binds BusTypeRepository through the BusTypeDomain module, which receives a BusTypeRepositoryImpl
 * resolved from the provider.
 */
public final class BusTypeDomain_ProvideBusTypeRepositoryFactory implements b_2<BusTypeRepository> {
  private final BusTypeDomain module;

  private final a<BusTypeRepositoryImpl> repositoryProvider;

  public BusTypeDomain_ProvideBusTypeRepositoryFactory(BusTypeDomain module,
      a<BusTypeRepositoryImpl> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public BusTypeRepository get() {
    return provideBusTypeRepository(module, repositoryProvider.get());
  }

  public static BusTypeDomain_ProvideBusTypeRepositoryFactory create(BusTypeDomain module,
      a<BusTypeRepositoryImpl> repositoryProvider) {
    return new BusTypeDomain_ProvideBusTypeRepositoryFactory(module, repositoryProvider);
  }

  public static BusTypeRepository provideBusTypeRepository(BusTypeDomain instance,
      BusTypeRepositoryImpl repository) {
    // As with the other module bindings, the module's result passes through d_2.d before it is
    // returned.
    return d_2.d(instance.provideBusTypeRepository(repository));
  }
}
