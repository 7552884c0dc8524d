/*
 * Binds the list_item_vertical_route_right_column layout, a LinearLayout root holding a
 * RightColumnView and a LinearLayout header. Both inflate overloads load the layout, optionally
 * attach it, and return bind's result. bind resolves the two ids in turn and builds the binding
 * only when both are present; otherwise it throws a NullPointerException carrying the resource
 * name of the first id it could not find.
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
import de.belsanex.busguide.routeselection.list.vertical.RightColumnView;

public final class ListItemVerticalRouteRightColumnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RightColumnView rightColumn;

  @NonNull
  public final LinearLayout rightHeader;

  private ListItemVerticalRouteRightColumnBinding(@NonNull LinearLayout rootView,
      @NonNull RightColumnView rightColumn, @NonNull LinearLayout rightHeader) {
    this.rootView = rootView;
    this.rightColumn = rightColumn;
    this.rightHeader = rightHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemVerticalRouteRightColumnBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument overload with no parent and no attaching, so the root gets no
    // parent layout parameters and the caller must add it to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemVerticalRouteRightColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_vertical_route_right_column, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemVerticalRouteRightColumnBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the block with the id of the missing view.
    int id;
    // If rightColumn exists but rightHeader does not, the second assignment has set id to
    // R.id.rightHeader before the break, and getResourceName below turns that id into the name
    // used in the message.
    missingId: {
      id = R.id.rightColumn;
      RightColumnView rightColumn = rootView.findViewById(id);
      if (rightColumn == null) {
        break missingId;
      }

      id = R.id.rightHeader;
      LinearLayout rightHeader = rootView.findViewById(id);
      if (rightHeader == null) {
        break missingId;
      }

      return new ListItemVerticalRouteRightColumnBinding((LinearLayout) rootView, rightColumn,
          rightHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
