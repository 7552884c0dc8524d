/*
 * Builds OriginalResponseRepositoryImpl objects through Dagger's Factory interface. The class
 * needs no constructor arguments, so get() makes a fresh repository on every call, while create()
 * always returns the same factory object.
 */
package de.belsanex.busguide.routeselection.route;

import dagger.internal.Factory;

public final class OriginalResponseRepositoryImpl_Factory implements Factory<OriginalResponseRepositoryImpl> {
  @Override
  public OriginalResponseRepositoryImpl get() {
    return newInstance();
  }

  public static OriginalResponseRepositoryImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OriginalResponseRepositoryImpl newInstance() {
    return new OriginalResponseRepositoryImpl();
  }

  private static final class InstanceHolder {
    /**
     * The holder class is initialised by the JVM only when create() first reads INSTANCE, so the
     * factory is built once and no explicit locking is needed.
     */
    private static final OriginalResponseRepositoryImpl_Factory INSTANCE = new OriginalResponseRepositoryImpl_Factory();
  }
}
