/*
 * Binds the fragment_rental_bike_list layout and holds its empty-state view, list, swipe-refresh
 * container and toolbar. The list field and its lookup use the id R.id.list, not recyclerView.
 * inflate creates the tree and delegates to bind. bind checks four ids in order and either builds
 * an instance or throws naming the first one not found. The toolbar is a sub-layout, so bind wraps
 * its view in a LayoutToolbarBinding and stores that binding.
 */
package de.belsanex.busguide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import de.belsanex.busguide.R;

public final class FragmentRentalBikeListBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final de.belsanex.busguide.core.widgets.EmptyView emptyView;

  /**
   * The field is named after its id R.id.list, so code shared with the other list layouts must use
   * list here, not recyclerView.
   */
  public final androidx.recyclerview.widget.RecyclerView list;

  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;

  public final de.belsanex.busguide.databinding.LayoutToolbarBinding toolbarLayout;

  private FragmentRentalBikeListBinding(LinearLayout rootView,
      de.belsanex.busguide.core.widgets.EmptyView emptyView,
      androidx.recyclerview.widget.RecyclerView list,
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout,
      de.belsanex.busguide.databinding.LayoutToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.list = list;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentRentalBikeListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentRentalBikeListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned root is the LinearLayout that bind casts; with
    // attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_rental_bike_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentRentalBikeListBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // emptyView is looked up first, so when several children are absent the exception names
      // emptyView.
      id = R.id.emptyView;
      de.belsanex.busguide.core.widgets.EmptyView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.list;
      androidx.recyclerview.widget.RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      // The raw view is found first and wrapped only once it is known to be non-null;
      // LayoutToolbarBinding.bind then resolves the toolbar's own children.
      View toolbarLayout = rootView.findViewById(id);
      de.belsanex.busguide.databinding.LayoutToolbarBinding binding_toolbarLayout;
      if (toolbarLayout == null) {
        break missingId;
      }
      binding_toolbarLayout = de.belsanex.busguide.databinding.LayoutToolbarBinding.bind(toolbarLayout);

      // Reached only when all four lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new FragmentRentalBikeListBinding((LinearLayout) rootView,
          emptyView, list, swipeRefreshLayout, binding_toolbarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
