/*
 * Binds a station row of the search route list: a root LinearLayout with an add button, a nested
 * divider layout, a dwell time text, a handle image, a RouteLine and a title. Views come from
 * either inflate overload or an existing view passed to bind. bind resolves every child by ID and
 * throws with the resource name of the first one absent. The divider is held as its own binding
 * rather than as a plain View.
 */
package de.belsanex.busguide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;

import de.belsanex.busguide.R;
import de.belsanex.busguide.routeselection.search.v3.EditIntermediateButton;
import de.belsanex.busguide.routeselection.search.v3.widget.RouteLine;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SearchRouteListItemStationBinding implements ViewBinding {
  @NotNull
  private final LinearLayout rootView;

  @NotNull
  public final EditIntermediateButton add;

  /**
   * Binding object for the included divider layout, produced by DividerBinding.bind from the child
   * found under R.id.divider.
   */
  @NotNull
  public final DividerBinding divider;

  @NotNull
  public final TextView dwellTimeTv;

  @NotNull
  public final AppCompatImageView handle;

  @NotNull
  public final RouteLine line;

  @NotNull
  public final TextView title;

  private SearchRouteListItemStationBinding(@NotNull LinearLayout rootView,
      @NotNull EditIntermediateButton add, @NotNull DividerBinding divider,
      @NotNull TextView dwellTimeTv, @NotNull AppCompatImageView handle, @NotNull RouteLine line,
      @NotNull TextView title) {
    this.rootView = rootView;
    this.add = add;
    this.divider = divider;
    this.dwellTimeTv = dwellTimeTv;
    this.handle = handle;
    this.line = line;
    this.title = title;
  }

  @Override
  @NotNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NotNull
  public static SearchRouteListItemStationBinding inflate(@NotNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NotNull
  public static SearchRouteListItemStationBinding inflate(@NotNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the view is added to it by addView only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.search_route_list_item_station, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NotNull
  public static SearchRouteListItemStationBinding bind(@NotNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // id is set before each lookup so that, after a break, the code below reports the exact view
    // that was not found. With several views missing, the first in this order (add, divider,
    // dwellTimeTv, handle, line, title) is the one named.
    missingId: {
      id = R.id.add;
      EditIntermediateButton add = rootView.findViewById(id);
      if (add == null) {
        break missingId;
      }
      id = R.id.divider;
      View dividerView = rootView.findViewById(id);
      if (dividerView == null) {
        break missingId;
      }
      // The divider is checked for null before being wrapped, so DividerBinding.bind always
      // receives the view found under R.id.divider.
      DividerBinding divider = DividerBinding.bind(dividerView);
      id = R.id.dwellTimeTv;
      TextView dwellTimeTv = rootView.findViewById(id);
      if (dwellTimeTv == null) {
        break missingId;
      }
      id = R.id.handle;
      AppCompatImageView handle = rootView.findViewById(id);
      if (handle == null) {
        break missingId;
      }
      id = R.id.line;
      RouteLine line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      // Reached only when all six lookups succeeded; the root must be a LinearLayout, or this cast
      // throws a ClassCastException.
      return new SearchRouteListItemStationBinding((LinearLayout) rootView, add, divider,
          dwellTimeTv, handle, line, title);
    }
    // The numeric ID is turned into its resource name for the message; getResourceName throws
    // Resources.NotFoundException if the ID has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
