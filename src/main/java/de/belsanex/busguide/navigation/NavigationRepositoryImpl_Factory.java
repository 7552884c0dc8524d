/*
 * Supplies NavigationRepositoryImpl with no dependencies, so one shared factory object suffices.
 * get constructs a new repository on each call.
 */
package de.belsanex.busguide.navigation;

import dagger.internal.Factory;

public final class NavigationRepositoryImpl_Factory
    implements Factory<NavigationRepositoryImpl> {
  public static NavigationRepositoryImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NavigationRepositoryImpl newInstance() {
    return new NavigationRepositoryImpl();
  }

  @Override
  public NavigationRepositoryImpl get() {
    return newInstance();
  }

  /**
   * The factory singleton is created only when create first touches this holder.
   */
  private static final class InstanceHolder {
    private static final NavigationRepositoryImpl_Factory INSTANCE =
        new NavigationRepositoryImpl_Factory();
  }
}
