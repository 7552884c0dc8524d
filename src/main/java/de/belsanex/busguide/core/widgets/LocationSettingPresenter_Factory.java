/*
 * Creates LocationSettingPresenter objects around a LocalBroadcastManager taken from a provider.
 * get() resolves the manager and builds a new presenter per call. create() wraps a provider in a
 * factory, and newInstance skips the provider for callers that already hold a manager.
 */
package de.belsanex.busguide.core.widgets;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationSettingPresenter_Factory implements Factory<LocationSettingPresenter> {
  private final Provider<LocalBroadcastManager> localBroadcastManagerProvider;

  public LocationSettingPresenter_Factory(
      Provider<LocalBroadcastManager> localBroadcastManagerProvider) {
    this.localBroadcastManagerProvider = localBroadcastManagerProvider;
  }

  @Override
  public LocationSettingPresenter get() {
    // Each call yields a distinct presenter, while the manager is whatever the provider returns
    // and may be shared between them.
    return new LocationSettingPresenter(localBroadcastManagerProvider.get());
  }

  public static LocationSettingPresenter_Factory create(
      Provider<LocalBroadcastManager> localBroadcastManagerProvider) {
    return new LocationSettingPresenter_Factory(localBroadcastManagerProvider);
  }

  public static LocationSettingPresenter newInstance(
      LocalBroadcastManager localBroadcastManager) {
    return new LocationSettingPresenter(localBroadcastManager);
  }
}
