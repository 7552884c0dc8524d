/*
 * Injects the single adapter field of an existing AppSettingsFragment. injectMembers asks the
 * stored provider for an AppSettingAdapter and assigns it directly, so that field must be visible
 * within this package.
 */
package de.belsanex.busguide.setting.app;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppSettingsFragment_MembersInjector implements MembersInjector<AppSettingsFragment> {
  private final Provider<AppSettingAdapter> adapterProvider;

  public AppSettingsFragment_MembersInjector(Provider<AppSettingAdapter> adapterProvider) {
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<AppSettingsFragment> create(
      Provider<AppSettingAdapter> adapterProvider) {
    return new AppSettingsFragment_MembersInjector(adapterProvider);
  }

  public static void injectAdapter(AppSettingsFragment instance, AppSettingAdapter adapter) {
    instance.adapter = adapter;
  }

  /**
   * Queries the provider on every injection, so the fragment receives whatever instance the
   * provider returns at that moment.
   */
  @Override
  public void injectMembers(AppSettingsFragment instance) {
    injectAdapter(instance, adapterProvider.get());
  }
}
