/*
 * Binds the DepartureWidgetRepository interface for Dagger by handing a
 * DepartureWidgetRepositoryImpl from repositoryProvider to DepartureWidgetModule. get() first
 * resolves the implementation, then calls the static helper, which invokes the module method and
 * checks its result. The $app_muensterRelease suffix is part of the method name this code calls,
 * so it has to match the module's method exactly or the call will not compile.
 */
package de.belsanex.busguide.widget.departure.di;

import de.belsanex.busguide.widget.departure.DepartureWidgetRepository;
import de.belsanex.busguide.widget.departure.DepartureWidgetRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DepartureWidgetModule_ProvideDepartureWidgetRepository$app_muensterReleaseFactory implements Factory<DepartureWidgetRepository> {
  /**
   * The module instance whose provide method decides which repository object is returned.
   */
  private final DepartureWidgetModule module;

  private final Provider<DepartureWidgetRepositoryImpl> repositoryProvider;

  public DepartureWidgetModule_ProvideDepartureWidgetRepository$app_muensterReleaseFactory(
      DepartureWidgetModule module,
      Provider<DepartureWidgetRepositoryImpl> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  public static DepartureWidgetModule_ProvideDepartureWidgetRepository$app_muensterReleaseFactory create(
      DepartureWidgetModule module,
      Provider<DepartureWidgetRepositoryImpl> repositoryProvider) {
    return new DepartureWidgetModule_ProvideDepartureWidgetRepository$app_muensterReleaseFactory(module, repositoryProvider);
  }

  public static DepartureWidgetRepository provideDepartureWidgetRepository$app_muensterRelease(
      DepartureWidgetModule instance, DepartureWidgetRepositoryImpl repository) {
    // The module method's return value passes through Preconditions.checkNotNullFromProvides before it is handed out.
    return Preconditions.checkNotNullFromProvides(instance.provideDepartureWidgetRepository$app_muensterRelease(repository));
  }

  @Override
  public DepartureWidgetRepository get() {
    return provideDepartureWidgetRepository$app_muensterRelease(module, repositoryProvider.get());
  }
}
