/*
 * Fills the settingController field of a RideSettingsFragment that already exists. injectMembers
 * gets a controller from the provider and hands it to the static injectSettingController, which
 * writes the field directly. That field must therefore be reachable from this package.
 */
package de.belsanex.busguide.setting.ride;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RideSettingsFragment_MembersInjector implements MembersInjector<RideSettingsFragment> {
  private final Provider<RideSettingController> settingControllerProvider;

  public RideSettingsFragment_MembersInjector(Provider<RideSettingController> settingControllerProvider) {
    this.settingControllerProvider = settingControllerProvider;
  }

  public static MembersInjector<RideSettingsFragment> create(Provider<RideSettingController> settingControllerProvider) {
    return new RideSettingsFragment_MembersInjector(settingControllerProvider);
  }

  @Override
  public void injectMembers(RideSettingsFragment instance) {
    // Each injection takes a value from the provider, so injecting the same fragment twice
    // replaces the controller it had before.
    injectSettingController(instance, settingControllerProvider.get());
  }

  public static void injectSettingController(RideSettingsFragment instance, RideSettingController settingController) {
    instance.settingController = settingController;
  }
}
