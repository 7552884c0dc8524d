/*
 * Supplies FcmTokenGenerator objects through one shared factory. create() always returns the same
 * holder instance, while get() and newInstance() build a new generator on each call.
 */
package de.belsanex.busguide.setting.app.push;

import dagger.internal.Factory;

public final class FcmTokenGenerator_Factory implements Factory<FcmTokenGenerator> {
  public static FcmTokenGenerator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FcmTokenGenerator newInstance() {
    return new FcmTokenGenerator();
  }

  @Override
  public FcmTokenGenerator get() {
    return newInstance();
  }

  /**
   * Delays building the shared factory until create() first touches this class; JVM class
   * initialization makes that creation happen exactly once.
   */
  private static final class InstanceHolder {
    private static final FcmTokenGenerator_Factory INSTANCE = new FcmTokenGenerator_Factory();
  }
}
