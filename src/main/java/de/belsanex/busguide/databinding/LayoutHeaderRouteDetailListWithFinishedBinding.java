/*
 * Binds the route detail list header variant that holds a single RouteDetailsListHeader view.
 * inflate requires a non-null parent, inflates the layout into it and binds the parent itself, so
 * getRoot returns that parent. bind throws, naming the id, if the header view is absent.
 */
package de.belsanex.busguide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import de.belsanex.busguide.R;
import de.belsanex.busguide.routeselection.detail.RouteDetailsListHeader;

import java.util.Objects;

public final class LayoutHeaderRouteDetailListWithFinishedBinding implements ViewBinding {
  private final View rootView;

  public final RouteDetailsListHeader header;

  private LayoutHeaderRouteDetailListWithFinishedBinding(View rootView,
      RouteDetailsListHeader header) {
    this.rootView = rootView;
    this.header = header;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static LayoutHeaderRouteDetailListWithFinishedBinding inflate(
      LayoutInflater inflater, ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // Inflating with a non-null parent attaches the layout immediately, which is why bind is
    // handed the parent rather than a separately inflated root.
    inflater.inflate(R.layout.layout_header_route_detail_list_with_finished, parent);
    return bind(parent);
  }

  public static LayoutHeaderRouteDetailListWithFinishedBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.header;
      RouteDetailsListHeader header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      return new LayoutHeaderRouteDetailListWithFinishedBinding(rootView, header);
    }
    // Reached only when the header lookup returned null; the message then ends in id/header.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
