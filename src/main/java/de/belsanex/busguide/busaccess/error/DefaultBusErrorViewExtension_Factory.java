/*
 * Builds DefaultBusErrorViewExtension objects from Android Resources. The factory keeps the
 * Resources provider and consults it on each get(). newInstance passes the result to the
 * constructor, so each extension receives whatever Resources instance the provider returns at that
 * moment.
 */
package de.belsanex.busguide.busaccess.error;

import android.content.res.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultBusErrorViewExtension_Factory implements Factory<DefaultBusErrorViewExtension> {
  private final Provider<Resources> resourcesProvider;

  public DefaultBusErrorViewExtension_Factory(Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  public static DefaultBusErrorViewExtension_Factory create(Provider<Resources> resourcesProvider) {
    return new DefaultBusErrorViewExtension_Factory(resourcesProvider);
  }

  public static DefaultBusErrorViewExtension newInstance(Resources resources) {
    return new DefaultBusErrorViewExtension(resources);
  }

  /**
   * Each call creates a new extension.
   */
  @Override public DefaultBusErrorViewExtension get() {
    return newInstance(resourcesProvider.get());
  }
}
