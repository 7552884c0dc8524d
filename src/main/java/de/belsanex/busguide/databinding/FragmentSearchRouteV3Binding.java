/*
 * Binds the v3 search-route layout, which holds an app toolbar above a RecyclerView. `inflate`
 * builds the view tree and then calls `bind`. `bind` resolves both children by id, or throws
 * naming the first one it cannot find. A returned binding therefore never holds a null child.
 */
package de.belsanex.busguide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import de.belsanex.busguide.R;
import de.belsanex.busguide.core.widgets.topbar.AppToolbar;

public final class FragmentSearchRouteV3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppToolbar appToolbar;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentSearchRouteV3Binding(@NonNull LinearLayout rootView,
      @NonNull AppToolbar appToolbar, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.appToolbar = appToolbar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchRouteV3Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller gets a detached root and must attach it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchRouteV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; attaching happens in `addView`, which
    // throws on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_search_route_v3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchRouteV3Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The toolbar is looked up first, so a layout lacking both views is reported as missing
    // appToolbar.
    missingId: {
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

      // The cast requires a LinearLayout root; if the layout's root is any other type, it fails
      // with a ClassCastException.
      return new FragmentSearchRouteV3Binding((LinearLayout) rootView, appToolbar, recyclerView);
    }
    // Example: if appToolbar is found but recyclerView is not, id still holds R.id.recyclerView,
    // and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
