/*
 * Supplies FareCategoryRepositoryImpl instances through Dagger's Factory interface: create always
 * hands back one shared factory object, while each get call builds a fresh repository that needs
 * no dependencies.
 */
package de.belsanex.busguide.routeselection.fare;

import dagger.internal.Factory;

public final class FareCategoryRepositoryImpl_Factory implements Factory<FareCategoryRepositoryImpl> {
  @Override
  public FareCategoryRepositoryImpl get() {
    return newInstance();
  }

  public static FareCategoryRepositoryImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FareCategoryRepositoryImpl newInstance() {
    return new FareCategoryRepositoryImpl();
  }

  private static final class InstanceHolder {
    private static final FareCategoryRepositoryImpl_Factory INSTANCE = new FareCategoryRepositoryImpl_Factory();
  }
}
