/*
 * Inflates the route item list entry, whose root is a RouteInfoView, and keeps only that root,
 * since the binding has no child fields.
 */
package de.belsanex.busguide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.belsanex.busguide.R;
import de.belsanex.busguide.routeselection.list.RouteInfoView;

public final class ListItemRouteItemBinding implements ViewBinding {
  @NonNull
  private final RouteInfoView rootView;

  private ListItemRouteItemBinding(@NonNull RouteInfoView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RouteInfoView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemRouteItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemRouteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with the parent for layout parameters but not attached. Attaching happens only if
    // requested, and then a null parent makes addView throw.
    View root = inflater.inflate(R.layout.list_item_route_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemRouteItemBinding bind(@NonNull View rootView) {
    // Needed because the cast below accepts null; without this check a null root would be stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ListItemRouteItemBinding((RouteInfoView) rootView);
  }
}
