/*
 * Wraps the route-list layout so callers reach its child views through fields instead of repeated
 * lookups. `inflate` turns the layout resource into a view tree and then calls `bind`. `bind`
 * finds each required child by id, wraps the toolbar sub-tree in its own binding, and hands
 * everything, with the root cast to LinearLayout, to the private constructor. A binding comes into
 * being only when all six ids are found; otherwise `bind` throws before any instance exists.
 */
package de.belsanex.busguide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import de.belsanex.busguide.R;
import de.belsanex.busguide.core.widgets.EmptyView;
import de.belsanex.busguide.routeselection.list.vertical.TwoDScrollView;

public final class FragmentRouteListBinding implements ViewBinding {
  /**
   * Kept private and exposed only through `getRoot`, which returns it with its LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final RecyclerView recyclerViewHorizontal;

  @NonNull
  public final RecyclerView recyclerViewVertical;

  @NonNull
  public final TwoDScrollView scrollViewHorizontal;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Holds a nested binding rather than a View; its root is the view found under the toolbarLayout
   * id.
   */
  @NonNull
  public final LayoutToolbarBinding toolbarLayout;

  private FragmentRouteListBinding(@NonNull LinearLayout rootView, @NonNull EmptyView emptyView,
      @NonNull RecyclerView recyclerViewHorizontal, @NonNull RecyclerView recyclerViewVertical,
      @NonNull TwoDScrollView scrollViewHorizontal, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull LayoutToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.recyclerViewHorizontal = recyclerViewHorizontal;
    this.recyclerViewVertical = recyclerViewVertical;
    this.scrollViewHorizontal = scrollViewHorizontal;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRouteListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params from a parent and is not
    // attached, so the caller must add it to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRouteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so that the root gets layout params that fit it;
    // passing false keeps the inflater from attaching it. When attachToParent is true, parent must
    // be non-null or `addView` throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_route_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The binding is always built from the inflated root itself, never from the parent, whether or
    // not the root was attached.
    return bind(root);
  }

  @NonNull
  public static FragmentRouteListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each `findViewById` searches the root and all its descendants, and the return inside the
    // block is the only way out of this method without an exception.
    missingId: {
      id = R.id.emptyView;
      EmptyView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.recyclerViewHorizontal;
      RecyclerView recyclerViewHorizontal = rootView.findViewById(id);
      if (recyclerViewHorizontal == null) {
        break missingId;
      }

      id = R.id.recyclerViewVertical;
      RecyclerView recyclerViewVertical = rootView.findViewById(id);
      if (recyclerViewVertical == null) {
        break missingId;
      }

      id = R.id.scrollViewHorizontal;
      TwoDScrollView scrollViewHorizontal = rootView.findViewById(id);
      if (scrollViewHorizontal == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      // The toolbar is looked up as a plain View, and `LayoutToolbarBinding.bind` then does its
      // own lookups inside that sub-tree.
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_toolbarLayout = LayoutToolbarBinding.bind(toolbarLayout);

      // The cast requires the layout's root to be a LinearLayout; any other root fails here with a
      // ClassCastException, after every lookup has passed.
      return new FragmentRouteListBinding((LinearLayout) rootView, emptyView,
          recyclerViewHorizontal, recyclerViewVertical, scrollViewHorizontal, swipeRefreshLayout,
          binding_toolbarLayout);
    }
    // Example: if emptyView and recyclerViewHorizontal are found but recyclerViewVertical is not,
    // id still holds R.id.recyclerViewVertical, and the message ends with that id's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning a partial binding keeps every public field of a built binding
    // non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
