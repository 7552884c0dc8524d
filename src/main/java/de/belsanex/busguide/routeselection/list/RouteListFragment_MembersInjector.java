/*
 * Injects six dependencies into fields of an already constructed RouteListFragment, among them its
 * presenter, vertical list adapter and preferences repository. Each field has its own Provider and
 * its own static inject method that only assigns the value. injectMembers asks every provider for
 * one value and sets the fields in a fixed order, presenter first and fabric last.
 */
package de.belsanex.busguide.routeselection.list;

import de.belsanex.busguide.core.domain.PreferencesRepository;
import de.belsanex.busguide.core.errorhandling.DefaultErrorPresenter;
import de.belsanex.busguide.core.widgets.LocationSettingPresenter;
import de.belsanex.busguide.fabric.FabricPresenter;
import de.belsanex.busguide.routeselection.list.vertical.RouteVerticalListAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RouteListFragment_MembersInjector implements MembersInjector<RouteListFragment> {
  private final Provider<RouteListPresenter> presenterProvider;
  private final Provider<DefaultErrorPresenter> errorPresenterProvider;
  private final Provider<LocationSettingPresenter> locationSettingPresenterProvider;
  private final Provider<PreferencesRepository> preferencesRepositoryProvider;
  private final Provider<RouteVerticalListAdapter> verticalListAdapterProvider;
  private final Provider<FabricPresenter> fabricProvider;

  /**
   * Stores the providers without calling them, so no dependency is built until injectMembers runs.
   */
  public RouteListFragment_MembersInjector(Provider<RouteListPresenter> presenterProvider,
      Provider<DefaultErrorPresenter> errorPresenterProvider,
      Provider<LocationSettingPresenter> locationSettingPresenterProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<RouteVerticalListAdapter> verticalListAdapterProvider,
      Provider<FabricPresenter> fabricProvider) {
    this.presenterProvider = presenterProvider;
    this.errorPresenterProvider = errorPresenterProvider;
    this.locationSettingPresenterProvider = locationSettingPresenterProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    this.verticalListAdapterProvider = verticalListAdapterProvider;
    this.fabricProvider = fabricProvider;
  }

  /**
   * Returns the interface type, so callers depend only on MembersInjector and not on this class.
   */
  public static MembersInjector<RouteListFragment> create(Provider<RouteListPresenter> presenterProvider,
      Provider<DefaultErrorPresenter> errorPresenterProvider,
      Provider<LocationSettingPresenter> locationSettingPresenterProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<RouteVerticalListAdapter> verticalListAdapterProvider,
      Provider<FabricPresenter> fabricProvider) {
    return new RouteListFragment_MembersInjector(presenterProvider, errorPresenterProvider, locationSettingPresenterProvider, preferencesRepositoryProvider, verticalListAdapterProvider, fabricProvider);
  }

  /**
   * The static inject methods let a component set a single field when it already has the value,
   * skipping the providers; each one assigns without any check.
   */
  public static void injectErrorPresenter(RouteListFragment instance,
      DefaultErrorPresenter errorPresenter) {
    instance.errorPresenter = errorPresenter;
  }

  public static void injectFabric(RouteListFragment instance, FabricPresenter fabric) {
    instance.fabric = fabric;
  }

  public static void injectLocationSettingPresenter(RouteListFragment instance,
      LocationSettingPresenter locationSettingPresenter) {
    instance.locationSettingPresenter = locationSettingPresenter;
  }

  public static void injectPreferencesRepository(RouteListFragment instance,
      PreferencesRepository preferencesRepository) {
    instance.preferencesRepository = preferencesRepository;
  }

  public static void injectPresenter(RouteListFragment instance, RouteListPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectVerticalListAdapter(RouteListFragment instance,
      RouteVerticalListAdapter verticalListAdapter) {
    instance.verticalListAdapter = verticalListAdapter;
  }

  /**
   * Six provider calls happen on each injection, one per field; a provider that throws leaves
   * every field after it unset, since the assignments run one by one in this order.
   */
  @Override
  public void injectMembers(RouteListFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectErrorPresenter(instance, errorPresenterProvider.get());
    injectLocationSettingPresenter(instance, locationSettingPresenterProvider.get());
    injectPreferencesRepository(instance, preferencesRepositoryProvider.get());
    // The adapter comes from its provider on every injection, so a fragment injected again can
    // receive a different adapter unless that provider returns the same object.
    injectVerticalListAdapter(instance, verticalListAdapterProvider.get());
    injectFabric(instance, fabricProvider.get());
  }
}
