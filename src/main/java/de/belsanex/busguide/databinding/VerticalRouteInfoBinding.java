/*
 * Binds a layout whose views are inflated directly into a caller-supplied parent, so the parent
 * itself serves as the binding's root. Unlike the other bindings, there is only one inflate
 * overload and it requires a parent. bind finds a VerticalRouteLineName and a LinearLayout by ID
 * under the given root, and throws with the resource name of whichever is missing first.
 */
package de.belsanex.busguide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import de.belsanex.busguide.R;
import de.belsanex.busguide.routeselection.list.vertical.VerticalRouteLineName;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;

public final class VerticalRouteInfoBinding implements ViewBinding {
  /**
   * Typed as a plain View because the root is whatever parent was passed to inflate, or whatever
   * view was passed to bind.
   */
  @NotNull
  private final View rootView;

  @NotNull
  public final VerticalRouteLineName lineNameContainer;

  @NotNull
  public final LinearLayout routeBarContainer;

  private VerticalRouteInfoBinding(@NotNull View rootView,
      @NotNull VerticalRouteLineName lineNameContainer,
      @NotNull LinearLayout routeBarContainer) {
    this.rootView = rootView;
    this.lineNameContainer = lineNameContainer;
    this.routeBarContainer = routeBarContainer;
  }

  @Override
  @NotNull
  public View getRoot() {
    return rootView;
  }

  @NotNull
  public static VerticalRouteInfoBinding inflate(@NotNull LayoutInflater inflater,
      @NotNull ViewGroup parent) {
    // A parent is mandatory here, since the inflated views have no root of their own to return
    // without one.
    Objects.requireNonNull(parent, "parent");
    // The layout's views are added straight into the parent, which then serves as the root.
    inflater.inflate(R.layout.vertical_route_info, parent);
    // The lookups in bind search the parent's whole subtree, which at this point contains the
    // views just added by the inflate call.
    return bind(parent);
  }

  @NotNull
  public static VerticalRouteInfoBinding bind(@NotNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // id holds the ID of the latest lookup, so a break reports that view; if lineNameContainer is
    // missing, routeBarContainer is never looked up.
    missingId: {
      id = R.id.lineNameContainer;
      VerticalRouteLineName lineNameContainer = rootView.findViewById(id);
      if (lineNameContainer == null) {
        break missingId;
      }
      id = R.id.routeBarContainer;
      LinearLayout routeBarContainer = rootView.findViewById(id);
      if (routeBarContainer == null) {
        break missingId;
      }
      // No cast is needed because the root is stored as a plain View, so any parent type is
      // accepted.
      return new VerticalRouteInfoBinding(rootView, lineNameContainer, routeBarContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
