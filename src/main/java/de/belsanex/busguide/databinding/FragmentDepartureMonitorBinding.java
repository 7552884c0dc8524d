/*
 * Inflates the departure monitor layout and binds its toolbar, empty view, list, swipe-to-refresh
 * container and an included search bar. Both inflate overloads finish in bind, which finds each
 * view by id in the order shown. If a view is missing, bind throws a NullPointerException naming
 * the first missing id. The search bar is exposed as a nested SearchBarBinding built from the
 * found view, so its children are reached through that object. The root must be a LinearLayout.
 */
package de.belsanex.busguide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;

import de.belsanex.busguide.R;
import de.belsanex.busguide.core.widgets.EmptyView;
import de.belsanex.busguide.core.widgets.topbar.AppToolbar;

public final class FragmentDepartureMonitorBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final AppToolbar appToolbar;

  public final EmptyView emptyView;

  public final RecyclerView recyclerView;

  /**
   * Holds the result of SearchBarBinding.bind on the view found under R.id.searchBarLayout, not
   * that view itself.
   */
  public final SearchBarBinding searchBarLayout;

  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentDepartureMonitorBinding(LinearLayout rootView,
      AppToolbar appToolbar, EmptyView emptyView,
      RecyclerView recyclerView, SearchBarBinding searchBarLayout,
      SwipeRefreshLayout swipeRefreshLayout) {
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

  public static FragmentDepartureMonitorBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentDepartureMonitorBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root, which bind needs. parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_departure_monitor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentDepartureMonitorBinding bind(View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.appToolbar;
      AppToolbar appToolbar = rootView.findViewById(id);
      if (appToolbar == null) {
        break missingId;
      }

      id = R.id.emptyView;
      EmptyView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchBarLayout;
      // Looked up as a plain View because it is handed whole to SearchBarBinding.bind. The null
      // check comes first, so a missing search bar is reported by this method's message.
      View searchBarLayout = rootView.findViewById(id);
      if (searchBarLayout == null) {
        break missingId;
      }
      // Runs before swipeRefreshLayout is checked, so this nested binding is built and then
      // discarded if that later lookup fails.
      SearchBarBinding binding_searchBarLayout = SearchBarBinding.bind(searchBarLayout);

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The cast requires the layout root to be a
      // LinearLayout.
      return new FragmentDepartureMonitorBinding((LinearLayout) rootView, appToolbar, emptyView,
          recyclerView, binding_searchBarLayout, swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
