/*
 * Assigns three collaborators to a SearchDestinationFragment: a SearchStationPresenter, a
 * DefaultErrorPresenter and a DestinationStationPresenter. The constructor and create just store
 * the three providers. injectMembers later takes one object from each, in declaration order, and
 * passes it to the matching static setter, which writes the fragment field directly.
 */
package de.belsanex.busguide.routeselection.search.v3.destination;

import de.belsanex.busguide.core.errorhandling.DefaultErrorPresenter;
import de.belsanex.busguide.routeselection.search.SearchStationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchDestinationFragment_MembersInjector implements MembersInjector<SearchDestinationFragment> {
  private final Provider<SearchStationPresenter> searchStationPresenterProvider;

  private final Provider<DefaultErrorPresenter> errorPresenterProvider;

  private final Provider<DestinationStationPresenter> destinationStationPresenterProvider;

  /**
   * The providers are only stored here and none is called until injectMembers, so building the
   * injector never fails because of a dependency.
   */
  public SearchDestinationFragment_MembersInjector(
      Provider<SearchStationPresenter> searchStationPresenterProvider,
      Provider<DefaultErrorPresenter> errorPresenterProvider,
      Provider<DestinationStationPresenter> destinationStationPresenterProvider) {
    this.searchStationPresenterProvider = searchStationPresenterProvider;
    this.errorPresenterProvider = errorPresenterProvider;
    this.destinationStationPresenterProvider = destinationStationPresenterProvider;
  }

  public static MembersInjector<SearchDestinationFragment> create(
      Provider<SearchStationPresenter> searchStationPresenterProvider,
      Provider<DefaultErrorPresenter> errorPresenterProvider,
      Provider<DestinationStationPresenter> destinationStationPresenterProvider) {
    return new SearchDestinationFragment_MembersInjector(searchStationPresenterProvider, errorPresenterProvider, destinationStationPresenterProvider);
  }

  @Override
  public void injectMembers(SearchDestinationFragment instance) {
    // If a provider throws, the setters that already ran keep their effect and the remaining
    // fields hold whatever they held before.
    injectSearchStationPresenter(instance, searchStationPresenterProvider.get());
    injectErrorPresenter(instance, errorPresenterProvider.get());
    injectDestinationStationPresenter(instance, destinationStationPresenterProvider.get());
  }

  public static void injectSearchStationPresenter(SearchDestinationFragment instance,
      SearchStationPresenter searchStationPresenter) {
    instance.searchStationPresenter = searchStationPresenter;
  }

  public static void injectErrorPresenter(SearchDestinationFragment instance,
      DefaultErrorPresenter errorPresenter) {
    // This is the same DefaultErrorPresenter type that the map fragment's injector receives, and
    // no null check is made before the assignment.
    instance.errorPresenter = errorPresenter;
  }

  public static void injectDestinationStationPresenter(SearchDestinationFragment instance,
      DestinationStationPresenter destinationStationPresenter) {
    instance.destinationStationPresenter = destinationStationPresenter;
  }
}
