/*
 * Builds AppSettingAdapter objects for Dagger: get() fetches a BottomNavigationViewRepository from
 * the stored provider and passes it to the adapter's constructor.
 */
package de.belsanex.busguide.setting.app;

import de.belsanex.busguide.core.appnavigation.BottomNavigationViewRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class AppSettingAdapter_Factory implements Factory<AppSettingAdapter> {
  private final Provider<BottomNavigationViewRepository> viewRepositoryProvider;

  public AppSettingAdapter_Factory(Provider<BottomNavigationViewRepository> viewRepositoryProvider) {
    this.viewRepositoryProvider = viewRepositoryProvider;
  }

  public static AppSettingAdapter_Factory create(Provider<BottomNavigationViewRepository> viewRepositoryProvider) {
    return new AppSettingAdapter_Factory(viewRepositoryProvider);
  }

  /**
   * Builds an adapter from a repository that is already available, without going through a
   * provider; every call constructs a new adapter.
   */
  public static AppSettingAdapter newInstance(BottomNavigationViewRepository viewRepository) {
    return new AppSettingAdapter(viewRepository);
  }

  @Override
  public AppSettingAdapter get() {
    return newInstance(viewRepositoryProvider.get());
  }
}
