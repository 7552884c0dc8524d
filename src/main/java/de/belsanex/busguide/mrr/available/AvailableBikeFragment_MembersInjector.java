/*
 * Assigns an AvailableBikePresenter and a DefaultErrorPresenter to an AvailableBikeFragment.
 * injectMembers reads each provider once and delegates to the static setters, which write the
 * fields directly and can be called one at a time.
 */
package de.belsanex.busguide.mrr.available;

import de.belsanex.busguide.core.errorhandling.DefaultErrorPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AvailableBikeFragment_MembersInjector implements MembersInjector<AvailableBikeFragment> {
  private final Provider<AvailableBikePresenter> presenterProvider;

  private final Provider<DefaultErrorPresenter> errorPresenterProvider;

  public AvailableBikeFragment_MembersInjector(
      Provider<AvailableBikePresenter> presenterProvider,
      Provider<DefaultErrorPresenter> errorPresenterProvider) {
    this.presenterProvider = presenterProvider;
    this.errorPresenterProvider = errorPresenterProvider;
  }

  public static MembersInjector<AvailableBikeFragment> create(
      Provider<AvailableBikePresenter> presenterProvider,
      Provider<DefaultErrorPresenter> errorPresenterProvider) {
    return new AvailableBikeFragment_MembersInjector(presenterProvider, errorPresenterProvider);
  }

  public static void injectErrorPresenter(AvailableBikeFragment instance,
      DefaultErrorPresenter errorPresenter) {
    // Neither argument is checked for null. A null instance fails here with NullPointerException.
    instance.errorPresenter = errorPresenter;
  }

  public static void injectPresenter(AvailableBikeFragment instance,
      AvailableBikePresenter presenter) {
    instance.presenter = presenter;
  }

  @Override
  public void injectMembers(AvailableBikeFragment instance) {
    // The presenter is set first and the error presenter second. If the presenter provider throws,
    // neither field is touched.
    injectPresenter(instance, presenterProvider.get());
    injectErrorPresenter(instance, errorPresenterProvider.get());
  }
}
