/*
 * Binds the fragment_recycler_view_search_toolbar layout and holds its empty-state view, progress
 * widget, list and search toolbar. All four children are looked up directly by id, with no nested
 * bindings. The inflate overloads inflate the layout and may attach it, then delegate to bind.
 * bind either returns a complete instance or throws, naming the first id it could not find.
 */
package de.belsanex.busguide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import de.belsanex.busguide.R;

public final class FragmentRecyclerViewSearchToolbarBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final de.belsanex.busguide.core.widgets.EmptyView emptyView;

  public final de.belsanex.busguide.core.widgets.AppCompatProgressBar loading;

  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  public final de.belsanex.busguide.core.widgets.topbar.SearchToolBar searchToolbar;

  private FragmentRecyclerViewSearchToolbarBinding(
      LinearLayout rootView,
      de.belsanex.busguide.core.widgets.EmptyView emptyView,
      de.belsanex.busguide.core.widgets.AppCompatProgressBar loading,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      de.belsanex.busguide.core.widgets.topbar.SearchToolBar searchToolbar) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.loading = loading;
    this.recyclerView = recyclerView;
    this.searchToolbar = searchToolbar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentRecyclerViewSearchToolbarBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentRecyclerViewSearchToolbarBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that root is the inflated layout itself; when attachToParent
    // is true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.fragment_recycler_view_search_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentRecyclerViewSearchToolbarBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in a fixed order: if both emptyView and loading were absent, id would still be
      // R.id.emptyView at the break, so only that one is reported.
      id = R.id.emptyView;
      de.belsanex.busguide.core.widgets.EmptyView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.loading;
      de.belsanex.busguide.core.widgets.AppCompatProgressBar loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      androidx.recyclerview.widget.RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchToolbar;
      de.belsanex.busguide.core.widgets.topbar.SearchToolBar searchToolbar = rootView.findViewById(id);
      if (searchToolbar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here instead of the NullPointerException below.
      return new FragmentRecyclerViewSearchToolbarBinding((LinearLayout) rootView,
          emptyView, loading, recyclerView, searchToolbar);
    }
    // getResourceName returns the package-qualified name, so the message reads "Missing required
    // view with ID: " followed by something like "<package>:id/searchToolbar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
