/*
 * Binds the fragment_recycler_view_with_refresh layout and holds its app toolbar, empty-state
 * view, list and swipe-refresh container. Each child is fetched directly by id, and none uses a
 * nested binding. inflate builds the tree, optionally adds it to a parent, and delegates to bind.
 * bind returns a full instance only when all four ids resolve under the given root. Otherwise it
 * throws with the resource name of the first one that did not resolve.
 */
package de.belsanex.busguide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import de.belsanex.busguide.R;

public final class FragmentRecyclerViewWithRefreshBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final de.belsanex.busguide.core.widgets.topbar.AppToolbar appToolbar;

  public final de.belsanex.busguide.core.widgets.EmptyView emptyView;

  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * Every field is final and set once in the private constructor, so an instance can only come
   * from bind.
   */
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;

  private FragmentRecyclerViewWithRefreshBinding(
      LinearLayout rootView,
      de.belsanex.busguide.core.widgets.topbar.AppToolbar appToolbar,
      de.belsanex.busguide.core.widgets.EmptyView emptyView,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.appToolbar = appToolbar;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentRecyclerViewWithRefreshBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentRecyclerViewWithRefreshBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the layout root as the return value; a true
    // attachToParent then adds it manually and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_recycler_view_with_refresh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentRecyclerViewWithRefreshBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // findViewById searches rootView and its descendants, so these children may sit at any
      // depth, for example the list inside the swipe-refresh container.
      id = R.id.appToolbar;
      de.belsanex.busguide.core.widgets.topbar.AppToolbar appToolbar = rootView.findViewById(id);
      if (appToolbar == null) {
        break missingId;
      }

      id = R.id.emptyView;
      de.belsanex.busguide.core.widgets.EmptyView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      androidx.recyclerview.widget.RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // If the first three views are found but swipeRefreshLayout is not, id is
      // R.id.swipeRefreshLayout at the break, and the message names it.
      id = R.id.swipeRefreshLayout;
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root throws
      // ClassCastException instead.
      return new FragmentRecyclerViewWithRefreshBinding((LinearLayout) rootView,
          appToolbar, emptyView, recyclerView, swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
