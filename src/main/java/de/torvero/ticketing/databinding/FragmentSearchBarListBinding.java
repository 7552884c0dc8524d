/*
 * Exposes the fragment_search_bar_list layout as typed fields: a RecyclerView plus two included
 * layouts, a search bar and a toolbar with progress. inflate produces the view tree and bind
 * resolves the three ids in order, wrapping each included layout in its own binding class. The
 * instance is built only when every lookup succeeds; otherwise bind throws a NullPointerException
 * naming the first missing id.
 */
package de.torvero.ticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import de.torvero.ticketing.R;

public final class FragmentSearchBarListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SearchBarBinding searchBarLayout;

  @NonNull
  public final ToolBarWithProgressBinding toolbarLayout;

  private FragmentSearchBarListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView list,
      @NonNull SearchBarBinding searchBarLayout,
      @NonNull ToolBarWithProgressBinding toolbarLayout) {
    this.rootView = rootView;
    this.list = list;
    this.searchBarLayout = searchBarLayout;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBarListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, which keeps the returned view the layout root;
    // attaching happens below, and only then must parent be non-null.
    View root = inflater.inflate(R.layout.fragment_search_bar_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBarListBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so the first missing one can be reported.
    int id;
    missingId: {
      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.searchBarLayout;
      View searchBarLayout = rootView.findViewById(id);
      if (searchBarLayout == null) {
        break missingId;
      }
      // The search bar and the toolbar use two different binding types, and each one checks its
      // own inner ids when bind is called here.
      SearchBarBinding binding_searchBarLayout = SearchBarBinding.bind(searchBarLayout);

      id = R.id.toolbarLayout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // Bound before the outer instance exists, so an inner view missing from the toolbar layout
      // throws from ToolBarWithProgressBinding.bind.
      ToolBarWithProgressBinding binding_toolbarLayout = ToolBarWithProgressBinding.bind(toolbarLayout);

      // The root cast runs only after all three ids were found.
      return new FragmentSearchBarListBinding((LinearLayout) rootView, list, binding_searchBarLayout,
          binding_toolbarLayout);
    }
    // For example, a tree holding list and searchBarLayout but no toolbarLayout leaves id at
    // R.id.toolbarLayout, and that name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
