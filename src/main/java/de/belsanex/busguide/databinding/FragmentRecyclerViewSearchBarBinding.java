/*
 * Wraps the view tree inflated from the fragment_recycler_view_search_bar layout and exposes its
 * list, search bar and toolbar as typed final fields. Both inflate overloads end in bind. bind
 * looks up each required child by id and then either builds an instance or throws with the first
 * absent id. The search bar and toolbar are sub-layouts, so bind passes each found view to the
 * nested binding's bind and stores that binding, not the raw view.
 */
package de.belsanex.busguide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import de.belsanex.busguide.R;

public final class FragmentRecyclerViewSearchBarBinding implements ViewBinding {
  /**
   * Holds the layout's root, which bind casts to LinearLayout; getRoot hands it out so callers can
   * place the whole tree.
   */
  private final LinearLayout rootView;

  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  public final de.belsanex.busguide.databinding.SearchBarBinding searchBarLayout;

  public final de.belsanex.busguide.databinding.LayoutToolbarBinding toolbarLayout;

  private FragmentRecyclerViewSearchBarBinding(LinearLayout rootView,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      de.belsanex.busguide.databinding.SearchBarBinding searchBarLayout,
      de.belsanex.busguide.databinding.LayoutToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.searchBarLayout = searchBarLayout;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentRecyclerViewSearchBarBinding inflate(LayoutInflater inflater) {
    // With no parent, the root receives no layout params from a container and is attached to
    // nothing.
    return inflate(inflater, null, false);
  }

  public static FragmentRecyclerViewSearchBarBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout's own root, which bind
    // expects; attaching happens by hand below, and attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.fragment_recycler_view_search_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentRecyclerViewSearchBarBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.recyclerView;
      androidx.recyclerview.widget.RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // If recyclerView is found but searchBarLayout is not, the break leaves id at
      // R.id.searchBarLayout, so the exception names that id and toolbarLayout is never looked up.
      id = R.id.searchBarLayout;
      View searchBarLayout = rootView.findViewById(id);
      de.belsanex.busguide.databinding.SearchBarBinding binding_searchBarLayout;
      if (searchBarLayout == null) {
        break missingId;
      }
      binding_searchBarLayout = de.belsanex.busguide.databinding.SearchBarBinding.bind(searchBarLayout);

      id = R.id.toolbarLayout;
      View toolbarLayout = rootView.findViewById(id);
      de.belsanex.busguide.databinding.LayoutToolbarBinding binding_toolbarLayout;
      if (toolbarLayout == null) {
        break missingId;
      }
      binding_toolbarLayout = de.belsanex.busguide.databinding.LayoutToolbarBinding.bind(toolbarLayout);

      return new FragmentRecyclerViewSearchBarBinding((LinearLayout) rootView, recyclerView,
          binding_searchBarLayout, binding_toolbarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
