/*
 * Builds FabricPresenter objects for Dagger from two providers, an Android Context and a
 * PreferencesRepository. get() resolves both on every call and passes them, in that order, to the
 * presenter's constructor via newInstance. Nothing is cached here, so whether a presenter is
 * reused depends on how this factory is bound.
 */
package de.belsanex.busguide.fabric;

import android.content.Context;

import de.belsanex.busguide.core.domain.PreferencesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FabricPresenter_Factory implements Factory<FabricPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  public FabricPresenter_Factory(Provider<Context> contextProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  }

  @Override
  public FabricPresenter get() {
    return newInstance(contextProvider.get(), preferencesRepositoryProvider.get());
  }

  public static FabricPresenter_Factory create(Provider<Context> contextProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    return new FabricPresenter_Factory(contextProvider, preferencesRepositoryProvider);
  }

  /**
   * Direct constructor call for callers that already hold a Context and a preferences repository.
   */
  public static FabricPresenter newInstance(Context context,
      PreferencesRepository preferencesRepository) {
    return new FabricPresenter(context, preferencesRepository);
  }
}
