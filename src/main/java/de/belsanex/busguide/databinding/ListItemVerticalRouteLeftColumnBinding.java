/*
 * Binds the list_item_vertical_route_left_column layout, a LinearLayout root holding a
 * LeftColumnView and a LinearLayout header, which are found by id and kept as final fields. Both
 * inflate overloads load the layout, add it to a parent only when asked, and hand the root to
 * bind, so every path ends in the same id checks. bind assumes the root is a LinearLayout; a root
 * of any other type fails the cast with a ClassCastException.
 */
package de.belsanex.busguide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.belsanex.busguide.R;
import de.belsanex.busguide.routeselection.list.vertical.LeftColumnView;

public final class ListItemVerticalRouteLeftColumnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LeftColumnView leftColumn;

  @NonNull
  public final LinearLayout leftHeader;

  private ListItemVerticalRouteLeftColumnBinding(@NonNull LinearLayout rootView,
      @NonNull LeftColumnView leftColumn, @NonNull LinearLayout leftHeader) {
    this.rootView = rootView;
    this.leftColumn = leftColumn;
    this.leftHeader = leftHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemVerticalRouteLeftColumnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemVerticalRouteLeftColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keeps attaching under this method's control,
    // while the parent still supplies layout parameters to the inflated root.
    View root = inflater.inflate(R.layout.list_item_vertical_route_left_column, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemVerticalRouteLeftColumnBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the block with the id of the missing view.
    int id;
    // Lookups run in field order, leftColumn before leftHeader, so when both are absent the
    // exception names leftColumn.
    missingId: {
      id = R.id.leftColumn;
      LeftColumnView leftColumn = rootView.findViewById(id);
      if (leftColumn == null) {
        break missingId;
      }

      id = R.id.leftHeader;
      LinearLayout leftHeader = rootView.findViewById(id);
      if (leftHeader == null) {
        break missingId;
      }

      return new ListItemVerticalRouteLeftColumnBinding((LinearLayout) rootView, leftColumn,
          leftHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
