package de.belsanex.busguide.radar;

import inject.internal.b_2;

import j.a.a;

/**
 * Creates BleSettingPresenter with the instance that b.p.a.a's provider yields. The field name
 * refers to it as a local broadcast manager.
 */
public final class BleSettingPresenter_Factory implements b_2<BleSettingPresenter> {
  private final a<b.p.a.a> localBroadcastManagerProvider;

  public BleSettingPresenter_Factory(
      a<b.p.a.a> localBroadcastManagerProvider) {
    this.localBroadcastManagerProvider = localBroadcastManagerProvider;
  }

  @Override
  public BleSettingPresenter get() {
    return newInstance(localBroadcastManagerProvider.get());
  }

  public static BleSettingPresenter_Factory create(
      a<b.p.a.a> localBroadcastManagerProvider) {
    return new BleSettingPresenter_Factory(localBroadcastManagerProvider);
  }

  /**
   * Direct construction, for callers that already hold the b.p.a.a instance.
   */
  public static BleSettingPresenter newInstance(
      b.p.a.a localBroadcastManager) {
    return new BleSettingPresenter(localBroadcastManager);
  }
}
