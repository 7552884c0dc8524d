/*
 * Creates DefaultBusErrorPresenter objects, each wrapping a DefaultBusErrorViewExtension taken
 * from the stored provider. get() resolves the extension and delegates to newInstance. newInstance
 * can also be called directly when an extension is already at hand.
 */
package de.belsanex.busguide.busaccess.error;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultBusErrorPresenter_Factory implements Factory<DefaultBusErrorPresenter> {
  private final Provider<DefaultBusErrorViewExtension> errorViewExtensionProvider;

  public DefaultBusErrorPresenter_Factory(Provider<DefaultBusErrorViewExtension> errorViewExtensionProvider) {
    this.errorViewExtensionProvider = errorViewExtensionProvider;
  }

  public static DefaultBusErrorPresenter_Factory create(Provider<DefaultBusErrorViewExtension> errorViewExtensionProvider) {
    return new DefaultBusErrorPresenter_Factory(errorViewExtensionProvider);
  }

  public static DefaultBusErrorPresenter newInstance(DefaultBusErrorViewExtension errorViewExtension) {
    return new DefaultBusErrorPresenter(errorViewExtension);
  }

  /**
   * Every call yields a new presenter object.
   */
  @Override public DefaultBusErrorPresenter get() {
    return newInstance(errorViewExtensionProvider.get());
  }
}
