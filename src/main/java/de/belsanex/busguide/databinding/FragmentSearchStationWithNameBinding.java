/*
 * Binds the station-search-by-name layout: a search toolbar, a RecyclerView, an empty view and a
 * FrameLayout used as the loading container. `inflate` builds the tree from the layout resource
 * and passes the root to `bind`. `bind` resolves the four children in a fixed order and stores
 * them with the LinearLayout root. Any missing id stops `bind` with an exception naming that id,
 * so no binding is built with a null child.
 */
package de.belsanex.busguide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import de.belsanex.busguide.R;
import de.belsanex.busguide.core.widgets.EmptyView;
import de.belsanex.busguide.core.widgets.topbar.SearchToolBar;

public final class FragmentSearchStationWithNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmptyView emptyView;

  /**
   * Typed as a plain FrameLayout here, whereas the settings binding in this package stores its
   * loading view as an AppCompatProgressBar.
   */
  @NonNull
  public final FrameLayout loading;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as the app's SearchToolBar, not the AppToolbar used by the search-route bindings.
   */
  @NonNull
  public final SearchToolBar searchToolbar;

  private FragmentSearchStationWithNameBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyView emptyView, @NonNull FrameLayout loading,
      @NonNull RecyclerView recyclerView, @NonNull SearchToolBar searchToolbar) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.loading = loading;
    this.recyclerView = recyclerView;
    this.searchToolbar = searchToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchStationWithNameBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchStationWithNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; the explicit `addView` below does any attaching
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_search_station_with_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchStationWithNameBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run emptyView, loading, recyclerView, searchToolbar; only the first one that fails
    // is reported, even if later ones are also absent.
    missingId: {
      id = R.id.emptyView;
      EmptyView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.loading;
      FrameLayout loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchToolbar;
      SearchToolBar searchToolbar = rootView.findViewById(id);
      if (searchToolbar == null) {
        break missingId;
      }

      // The cast demands a LinearLayout root; any other root type throws a ClassCastException
      // after all lookups succeed.
      return new FragmentSearchStationWithNameBinding((LinearLayout) rootView, emptyView, loading,
          recyclerView, searchToolbar);
    }
    // Example: if emptyView and loading are found but recyclerView is not, the message names
    // recyclerView, even if searchToolbar is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
