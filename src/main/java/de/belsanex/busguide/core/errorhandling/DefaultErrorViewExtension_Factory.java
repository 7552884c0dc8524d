/*
 * Creates DefaultErrorViewExtension objects for dependency injection: the Resources provider is
 * kept until get(), which pulls resources and hands them to newInstance for a new extension each
 * time.
 */
package de.belsanex.busguide.core.errorhandling;

import android.content.res.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultErrorViewExtension_Factory implements Factory<DefaultErrorViewExtension> {
  private final Provider<Resources> resourcesProvider;

  public DefaultErrorViewExtension_Factory(Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  public static DefaultErrorViewExtension_Factory create(Provider<Resources> resourcesProvider) {
    return new DefaultErrorViewExtension_Factory(resourcesProvider);
  }

  /**
   * Direct construction path used by get(); callers that already hold Resources can use it too.
   */
  public static DefaultErrorViewExtension newInstance(Resources resources) {
    return new DefaultErrorViewExtension(resources);
  }

  @Override
  public DefaultErrorViewExtension get() {
    return newInstance(resourcesProvider.get());
  }
}
