/*
 * Binds the search_route_list_item_destination layout, a LinearLayout root holding a TextView used
 * as editButton and a nested RecyclerView. inflate loads the layout, optionally attaches it, and
 * returns bind's result. bind looks up editButton and then recyclerView and builds the binding
 * only when both exist. A missing view raises a NullPointerException naming its id, and if both
 * are absent it names the first one.
 */
package de.belsanex.busguide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import de.belsanex.busguide.R;

public final class SearchRouteListItemDestinationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView editButton;

  /**
   * The RecyclerView is a child found by id, so it must exist inside this layout rather than be
   * its root.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private SearchRouteListItemDestinationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView editButton, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.editButton = editButton;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchRouteListItemDestinationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchRouteListItemDestinationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_route_list_item_destination, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchRouteListItemDestinationBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the block with the id of the missing view.
    int id;
    // If editButton is absent the search stops at once and recyclerView is never looked up.
    missingId: {
      id = R.id.editButton;
      TextView editButton = rootView.findViewById(id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // Both children are non-null here, so callers can use editButton and recyclerView without
      // null checks.
      return new SearchRouteListItemDestinationBinding((LinearLayout) rootView, editButton,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
