/*
 * Produces PartialRouteListAdapter, which needs no dependencies. One factory object is shared
 * through a holder class.
 */
package de.belsanex.busguide.routeselection.detail;

import dagger.internal.Factory;

public final class PartialRouteListAdapter_Factory implements Factory<PartialRouteListAdapter> {
  @Override
  public PartialRouteListAdapter get() {
    // Still returns a new adapter on every call; only the factory is shared.
    return new PartialRouteListAdapter();
  }

  public static PartialRouteListAdapter_Factory create() {
    // The holder class is initialised on first access, so the shared factory is created lazily and
    // only once.
    return InstanceHolder.INSTANCE;
  }

  public static PartialRouteListAdapter newInstance() {
    return new PartialRouteListAdapter();
  }

  private static final class InstanceHolder {
    private static final PartialRouteListAdapter_Factory INSTANCE = new PartialRouteListAdapter_Factory();
  }
}
