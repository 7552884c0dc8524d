/*
 * Exposes the View returned by ViewModule.provideParentView() as a binding, throwing
 * NullPointerException if the module returns null. The factory keeps only the module, so each
 * get() asks it again for the View.
 */
package de.belsanex.busguide.core.di;

import android.view.View;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModule_ProvideParentViewFactory implements Factory<View> {
  private final ViewModule module;

  public ViewModule_ProvideParentViewFactory(ViewModule module) {
    this.module = module;
  }

  public static ViewModule_ProvideParentViewFactory create(ViewModule module) {
    return new ViewModule_ProvideParentViewFactory(module);
  }

  public static View provideParentView(ViewModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideParentView());
  }

  @Override
  public View get() {
    return provideParentView(module);
  }
}
