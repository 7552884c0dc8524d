/*
 * Binds the search-route layout by inflating it and resolving the app toolbar and the search-route
 * view by id. It passes both, with the LinearLayout root, to the private constructor. A missing
 * view ends `bind` with an exception naming its id, so a returned binding always holds both
 * children.
 */
package de.belsanex.busguide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.belsanex.busguide.R;
import de.belsanex.busguide.core.widgets.topbar.AppToolbar;
import de.belsanex.busguide.routeselection.search.SearchRouteView;

public final class FragmentSearchRouteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppToolbar appToolbar;

  @NonNull
  public final SearchRouteView searchRouteView;

  private FragmentSearchRouteBinding(@NonNull LinearLayout rootView,
      @NonNull AppToolbar appToolbar, @NonNull SearchRouteView searchRouteView) {
    this.rootView = rootView;
    this.appToolbar = appToolbar;
    this.searchRouteView = searchRouteView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchRouteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; any attaching is done by the explicit
    // `addView`, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_search_route, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchRouteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // appToolbar is checked before searchRouteView, so if both are absent the message names
    // appToolbar alone.
    missingId: {
      id = R.id.appToolbar;
      AppToolbar appToolbar = rootView.findViewById(id);
      if (appToolbar == null) {
        break missingId;
      }

      id = R.id.searchRouteView;
      SearchRouteView searchRouteView = rootView.findViewById(id);
      if (searchRouteView == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, or this cast throws a ClassCastException.
      return new FragmentSearchRouteBinding((LinearLayout) rootView, appToolbar, searchRouteView);
    }
    // `getResourceName` turns the int id left by the failed check into a readable resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
