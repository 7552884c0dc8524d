/*
 * Fills the presenter field of a DestinationDetailFragment: injectMembers asks the stored provider
 * for one presenter and hands it to the static injectPresenter, which writes it straight into the
 * fragment's field.
 */
package de.belsanex.busguide.routeselection.search.v3.destination;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DestinationDetailFragment_MembersInjector implements MembersInjector<DestinationDetailFragment> {
  private final Provider<DestinationDetailPresenter> presenterProvider;

  public DestinationDetailFragment_MembersInjector(Provider<DestinationDetailPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DestinationDetailFragment> create(
      Provider<DestinationDetailPresenter> presenterProvider) {
    return new DestinationDetailFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DestinationDetailFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(DestinationDetailFragment instance,
      DestinationDetailPresenter presenter) {
    // A direct field write, so the fragment's presenter field must stay non-private and visible
    // from this package, and a null argument leaves the field null.
    instance.presenter = presenter;
  }
}
