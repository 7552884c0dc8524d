/*
 * Fills the viewRepository and updateRepository fields of an existing MoreInfoFragment.
 * injectMembers resolves each provider and assigns the result through the static inject methods,
 * which write the fields directly, so those fields must be accessible from this package.
 */
package de.belsanex.busguide.core.appnavigation;

import de.belsanex.busaccess.api.update.UpdateRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MoreInfoFragment_MembersInjector implements MembersInjector<MoreInfoFragment> {
  private final Provider<BottomNavigationViewRepository> viewRepositoryProvider;

  private final Provider<UpdateRepository> updateRepositoryProvider;

  public MoreInfoFragment_MembersInjector(
      Provider<BottomNavigationViewRepository> viewRepositoryProvider,
      Provider<UpdateRepository> updateRepositoryProvider) {
    this.viewRepositoryProvider = viewRepositoryProvider;
    this.updateRepositoryProvider = updateRepositoryProvider;
  }

  public static MembersInjector<MoreInfoFragment> create(
      Provider<BottomNavigationViewRepository> viewRepositoryProvider,
      Provider<UpdateRepository> updateRepositoryProvider) {
    return new MoreInfoFragment_MembersInjector(viewRepositoryProvider, updateRepositoryProvider);
  }

  /**
   * Static so that a single field can be set without a full injector. It overwrites whatever value
   * the field already held.
   */
  public static void injectUpdateRepository(MoreInfoFragment instance, UpdateRepository updateRepository) {
    instance.updateRepository = updateRepository;
  }

  public static void injectViewRepository(MoreInfoFragment instance, BottomNavigationViewRepository viewRepository) {
    instance.viewRepository = viewRepository;
  }

  /**
   * The view repository is assigned before the update repository. Calling this again replaces both
   * fields with freshly resolved values.
   */
  public void injectMembers(MoreInfoFragment instance) {
    injectViewRepository(instance, viewRepositoryProvider.get());
    injectUpdateRepository(instance, updateRepositoryProvider.get());
  }
}
