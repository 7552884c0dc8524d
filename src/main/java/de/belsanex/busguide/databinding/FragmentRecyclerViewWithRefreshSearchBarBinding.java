/*
 * Binds the fragment_recycler_view_with_refresh_search_bar layout and holds its toolbar,
 * empty-state view, list, search bar and swipe-refresh container. inflate produces the tree,
 * optionally adds it to a parent, then delegates to bind. bind resolves five ids in a fixed order
 * and stops at the first one that is absent. It then throws with that id's resource name. The
 * search bar is a sub-layout, so its found view is passed to SearchBarBinding.bind, and the
 * resulting binding is stored in place of the raw view.
 */
package de.belsanex.busguide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import de.belsanex.busguide.R;

public final class FragmentRecyclerViewWithRefreshSearchBarBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final de.belsanex.busguide.core.widgets.topbar.AppToolbar appToolbar;

  public final de.belsanex.busguide.core.widgets.EmptyView emptyView;

  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * Holds a nested binding rather than a View; callers reach the search bar's own children through
   * it.
   */
  public final de.belsanex.busguide.databinding.SearchBarBinding searchBarLayout;

  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;

  private FragmentRecyclerViewWithRefreshSearchBarBinding(
      LinearLayout rootView,
      de.belsanex.busguide.core.widgets.topbar.AppToolbar appToolbar,
      de.belsanex.busguide.core.widgets.EmptyView emptyView,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      de.belsanex.busguide.databinding.SearchBarBinding searchBarLayout,
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.appToolbar = appToolbar;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.searchBarLayout = searchBarLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentRecyclerViewWithRefreshSearchBarBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentRecyclerViewWithRefreshSearchBarBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that bind receives the layout root; a true attachToParent
    // relies on parent being non-null for addView.
    View root = inflater.inflate(R.layout.fragment_recycler_view_with_refresh_search_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentRecyclerViewWithRefreshSearchBarBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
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

      // The raw view is first checked for null so that the nested bind runs only on a found view;
      // if it is absent, id is R.id.searchBarLayout and swipeRefreshLayout is never looked up.
      id = R.id.searchBarLayout;
      View searchBarLayout = rootView.findViewById(id);
      de.belsanex.busguide.databinding.SearchBarBinding binding_searchBarLayout;
      if (searchBarLayout == null) {
        break missingId;
      }
      // This runs before the swipeRefreshLayout lookup, so the nested binding is built even when
      // that later lookup then breaks out.
      binding_searchBarLayout = de.belsanex.busguide.databinding.SearchBarBinding.bind(searchBarLayout);

      id = R.id.swipeRefreshLayout;
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      return new FragmentRecyclerViewWithRefreshSearchBarBinding((LinearLayout) rootView,
          appToolbar, emptyView, recyclerView, binding_searchBarLayout, swipeRefreshLayout);
    }
    // getResources comes from the root view, so the name is resolved against the same resources
    // the layout was inflated with.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
