/*
 * Binds a toolbar field named appBar and a SearchView that are inflated directly into a parent
 * container, which then acts as the binding's root. inflate requires the parent and hands it to
 * bind, which finds both views anywhere beneath it.
 */
package de.belsanex.busguide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import androidx.viewbinding.ViewBinding;

import de.belsanex.busguide.R;

public final class LayoutToolbarSearchBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Toolbar appBar;

  @NonNull
  public final SearchView searchView;

  private LayoutToolbarSearchBinding(@NonNull View rootView, @NonNull Toolbar appBar,
      @NonNull SearchView searchView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolbarSearchBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Passing parent to the two-argument inflate attaches the layout's children to it, so bind
    // receives the parent, not a new view.
    inflater.inflate(R.layout.layout_toolbar_search, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutToolbarSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appBar;
      Toolbar appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = rootView.findViewById(id);
      if (searchView == null) {
        break missingId;
      }

      // rootView is kept uncast as a plain View, because for this layout the root is whatever
      // container the caller supplied.
      return new LayoutToolbarSearchBinding(rootView, appBar, searchView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
