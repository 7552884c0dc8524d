/*
 * Builds LineFilterPresenter objects from two filter repositories and a push setting repository.
 * get() pulls one value from each stored provider and hands them to newInstance, which calls the
 * presenter's constructor with the arguments in the same order.
 */
package de.belsanex.busguide.setting.app.push;

import de.belsanex.busguide.map.vehiclefilter.FilterRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LineFilterPresenter_Factory implements Factory<LineFilterPresenter> {
  /**
   * Both filter providers have the type Provider<FilterRepository>, so only their position tells
   * them apart: the vehicle one is always the first argument and the push one the second.
   */
  private final Provider<FilterRepository> vehicleFilterRepositoryProvider;

  private final Provider<FilterRepository> pushFilterRepositoryProvider;

  private final Provider<PushSettingRepository> pushSettingRepositoryProvider;

  public LineFilterPresenter_Factory(
      Provider<FilterRepository> vehicleFilterRepositoryProvider,
      Provider<FilterRepository> pushFilterRepositoryProvider,
      Provider<PushSettingRepository> pushSettingRepositoryProvider) {
    this.vehicleFilterRepositoryProvider = vehicleFilterRepositoryProvider;
    this.pushFilterRepositoryProvider = pushFilterRepositoryProvider;
    this.pushSettingRepositoryProvider = pushSettingRepositoryProvider;
  }

  public static LineFilterPresenter_Factory create(
      Provider<FilterRepository> vehicleFilterRepositoryProvider,
      Provider<FilterRepository> pushFilterRepositoryProvider,
      Provider<PushSettingRepository> pushSettingRepositoryProvider) {
    return new LineFilterPresenter_Factory(
        vehicleFilterRepositoryProvider,
        pushFilterRepositoryProvider,
        pushSettingRepositoryProvider);
  }

  /**
   * Swapping the two FilterRepository arguments still compiles, but it gives each repository to
   * the presenter in the other's role.
   */
  public static LineFilterPresenter newInstance(
      FilterRepository vehicleFilterRepository,
      FilterRepository pushFilterRepository,
      PushSettingRepository pushSettingRepository) {
    return new LineFilterPresenter(
        vehicleFilterRepository, pushFilterRepository, pushSettingRepository);
  }

  @Override
  public LineFilterPresenter get() {
    // Java evaluates these arguments left to right, so the vehicle, push and setting providers are
    // queried in that order; an exception from one means the later ones are never called.
    return newInstance(
        vehicleFilterRepositoryProvider.get(),
        pushFilterRepositoryProvider.get(),
        pushSettingRepositoryProvider.get());
  }
}
