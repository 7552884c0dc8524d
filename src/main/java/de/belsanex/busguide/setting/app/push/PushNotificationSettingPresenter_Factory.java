/*
 * Produces PushNotificationSettingPresenter objects without any dependencies. create() always
 * returns the single factory kept in InstanceHolder, and every get() or newInstance() call
 * constructs a separate presenter.
 */
package de.belsanex.busguide.setting.app.push;

import dagger.internal.Factory;

public final class PushNotificationSettingPresenter_Factory implements Factory<PushNotificationSettingPresenter> {
  public static PushNotificationSettingPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PushNotificationSettingPresenter newInstance() {
    return new PushNotificationSettingPresenter();
  }

  @Override
  public PushNotificationSettingPresenter get() {
    return newInstance();
  }

  private static final class InstanceHolder {
    private static final PushNotificationSettingPresenter_Factory INSTANCE = new PushNotificationSettingPresenter_Factory();
  }
}
