/*
 * Gives typed access to the five views of the fragment_search_list layout: an empty-state text, a
 * list, a loading progress bar, a search view and a toolbar. All five are looked up directly under
 * the root, with no included layouts, and the toolbar is held as a plain Toolbar rather than
 * wrapped in a ToolBarBinding. Both inflate forms end in bind, which returns a complete instance
 * or throws a NullPointerException naming the first id not found.
 */
package de.torvero.ticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import de.torvero.ticketing.R;

public final class FragmentSearchListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView empty;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ContentLoadingProgressBar loadingProgressBar;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final Toolbar toolbar;

  private FragmentSearchListBinding(@NonNull LinearLayout rootView, @NonNull TextView empty,
      @NonNull RecyclerView list, @NonNull ContentLoadingProgressBar loadingProgressBar,
      @NonNull SearchView searchView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.empty = empty;
    this.list = list;
    this.loadingProgressBar = loadingProgressBar;
    this.searchView = searchView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so the layout root is what comes back and gets bound.
    View root = inflater.inflate(R.layout.fragment_search_list, parent, false);
    // parent is dereferenced here, so it must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchListBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so the first missing one can be reported.
    int id;
    missingId: {
      id = R.id.empty;
      // The ids are checked in this fixed order, and the first one missing stops the lookups that
      // follow.
      TextView empty = rootView.findViewById(id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.loadingProgressBar;
      // The result is cast to ContentLoadingProgressBar; a view with this id of another class
      // throws ClassCastException instead of being reported as missing.
      ContentLoadingProgressBar loadingProgressBar = rootView.findViewById(id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = rootView.findViewById(id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all five views were found; the root must also be a LinearLayout for the
      // cast to succeed.
      return new FragmentSearchListBinding((LinearLayout) rootView, empty, list, loadingProgressBar,
          searchView, toolbar);
    }
    // If empty, list and loadingProgressBar are found but searchView is not, id holds
    // R.id.searchView, and its resource name follows the fixed prefix in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
