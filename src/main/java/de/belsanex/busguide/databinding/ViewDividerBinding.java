/*
 * Wraps the divider layout with no named child views, holding only its root View. Both inflate
 * overloads build the view from the layout, and bind accepts any non-null View as the root without
 * a cast or lookup.
 */
package de.belsanex.busguide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import de.belsanex.busguide.R;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ViewDividerBinding implements ViewBinding {
  @NotNull
  private final View rootView;

  private ViewDividerBinding(@NotNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NotNull
  public View getRoot() {
    return rootView;
  }

  @NotNull
  public static ViewDividerBinding inflate(@NotNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NotNull
  public static ViewDividerBinding inflate(@NotNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only gives the root suitable layout params; addView attaches it when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NotNull
  public static ViewDividerBinding bind(@NotNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");

    // With no children to find and no cast, a non-null root is the only requirement for building
    // this binding.
    return new ViewDividerBinding(rootView);
  }
}
