/*
 * Binds a refreshable list layout: an AppToolbar widget, a RecyclerView and a SwipeRefreshLayout
 * under a LinearLayout root. The toolbar is a widget reached directly rather than an include, so
 * no nested binding is built. inflate delegates to bind, which looks up the three IDs in order and
 * throws a NullPointerException naming the first one absent.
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
import de.belsanex.busguide.core.widgets.topbar.AppToolbar;

public final class FragmentRecyclerViewRefreshBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final AppToolbar appToolbar;

  public final RecyclerView recyclerView;

  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentRecyclerViewRefreshBinding(LinearLayout rootView,
      AppToolbar appToolbar, RecyclerView recyclerView,
      SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.appToolbar = appToolbar;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentRecyclerViewRefreshBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentRecyclerViewRefreshBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout parameters during inflation. attachToRoot is false, so
    // the inflated layout, not the parent, is returned.
    View root = inflater.inflate(R.layout.fragment_recycler_view_refresh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentRecyclerViewRefreshBinding bind(View rootView) {
    // Each missing view breaks out to the error below.
    int id;
    missingId: {
      // With the toolbar and the list both missing, id is left at the toolbar's ID when the block
      // is exited, so the message names the toolbar.
      id = R.id.appToolbar;
      AppToolbar appToolbar = rootView.findViewById(id);
      if (appToolbar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      return new FragmentRecyclerViewRefreshBinding((LinearLayout) rootView, appToolbar,
          recyclerView, swipeRefreshLayout);
    }
    // getResourceName gives the package:type/entry name of id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
