/*
 * Supplies a DestinationStationSelectFragment with two presenters: the SelectStationPresenter from
 * the search package and the DestinationStationPresenter. injectMembers fetches one object from
 * each provider, select presenter first, and hands them to the static setters, which assign the
 * fragment's fields directly.
 */
package de.belsanex.busguide.routeselection.search.v3.destination;

import de.belsanex.busguide.routeselection.search.SelectStationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DestinationStationSelectFragment_MembersInjector implements MembersInjector<DestinationStationSelectFragment> {
  private final Provider<SelectStationPresenter> selectStationPresenterProvider;

  private final Provider<DestinationStationPresenter> destinationStationPresenterProvider;

  /**
   * Both providers are kept for the injector's lifetime and asked again on every injectMembers
   * call, so injecting two fragments queries each provider twice.
   */
  public DestinationStationSelectFragment_MembersInjector(
      Provider<SelectStationPresenter> selectStationPresenterProvider,
      Provider<DestinationStationPresenter> destinationStationPresenterProvider) {
    this.selectStationPresenterProvider = selectStationPresenterProvider;
    this.destinationStationPresenterProvider = destinationStationPresenterProvider;
  }

  public static MembersInjector<DestinationStationSelectFragment> create(
      Provider<SelectStationPresenter> selectStationPresenterProvider,
      Provider<DestinationStationPresenter> destinationStationPresenterProvider) {
    return new DestinationStationSelectFragment_MembersInjector(selectStationPresenterProvider, destinationStationPresenterProvider);
  }

  @Override
  public void injectMembers(DestinationStationSelectFragment instance) {
    injectSelectStationPresenter(instance, selectStationPresenterProvider.get());
    injectDestinationStationPresenter(instance, destinationStationPresenterProvider.get());
  }

  /**
   * This is a plain field assignment with no check; the target fields must stay non-private for
   * this class to compile.
   */
  public static void injectSelectStationPresenter(DestinationStationSelectFragment instance,
      SelectStationPresenter selectStationPresenter) {
    instance.selectStationPresenter = selectStationPresenter;
  }

  public static void injectDestinationStationPresenter(DestinationStationSelectFragment instance,
      DestinationStationPresenter destinationStationPresenter) {
    instance.destinationStationPresenter = destinationStationPresenter;
  }
}
