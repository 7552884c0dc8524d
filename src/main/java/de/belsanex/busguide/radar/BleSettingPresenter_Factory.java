package de.belsanex.busguide.radar;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates BleSettingPresenter with the instance that LocalBroadcastManager's provider yields. The field name
 * refers to it as a local broadcast manager.
 */
public final class BleSettingPresenter_Factory implements Factory<BleSettingPresenter> {
  private final Provider<LocalBroadcastManager> localBroadcastManagerProvider;

  public BleSettingPresenter_Factory(
      Provider<LocalBroadcastManager> localBroadcastManagerProvider) {
    this.localBroadcastManagerProvider = localBroadcastManagerProvider;
  }

  @Override
  public BleSettingPresenter get() {
    return newInstance(localBroadcastManagerProvider.get());
  }

  public static BleSettingPresenter_Factory create(
      Provider<LocalBroadcastManager> localBroadcastManagerProvider) {
    return new BleSettingPresenter_Factory(localBroadcastManagerProvider);
  }

  /**
   * Direct construction, for callers that already hold the LocalBroadcastManager instance.
   */
  public static BleSettingPresenter newInstance(
      LocalBroadcastManager localBroadcastManager) {
    return new BleSettingPresenter(localBroadcastManager);
  }
}
