/*
 * Binds the fragment_route layout and holds its bus service view, header view, loading container,
 * list and route toolbar. inflate builds the tree and delegates to bind. bind resolves five ids in
 * a fixed order and stops at the first one absent, throwing with its resource name. The toolbar is
 * a sub-layout, so its view is wrapped in LayoutToolbarRouteBinding and that binding is stored.
 * Unlike the other toolbar layouts, this one uses LayoutToolbarRouteBinding rather than
 * LayoutToolbarBinding.
 */
package de.belsanex.busguide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import de.belsanex.busguide.R;

public final class FragmentRouteBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final de.belsanex.busguide.radar.BusServiceView busServiceView;

  /**
   * Although named emptyView after its id, the field is typed RouteDetailsListHeaderWithFinished;
   * the view at R.id.emptyView must be of that type.
   */
  public final de.belsanex.busguide.navigation.RouteDetailsListHeaderWithFinished emptyView;

  /**
   * A plain FrameLayout, as in the other loading layouts.
   */
  public final FrameLayout loading;

  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  public final de.belsanex.busguide.databinding.LayoutToolbarRouteBinding toolbarLayout;

  private FragmentRouteBinding(LinearLayout rootView,
      de.belsanex.busguide.radar.BusServiceView busServiceView,
      de.belsanex.busguide.navigation.RouteDetailsListHeaderWithFinished emptyView,
      FrameLayout loading,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      de.belsanex.busguide.databinding.LayoutToolbarRouteBinding toolbarLayout) {
    this.rootView = rootView;
    this.busServiceView = busServiceView;
    this.emptyView = emptyView;
    this.loading = loading;
    this.recyclerView = recyclerView;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentRouteBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentRouteBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the returned view is the layout root; attachToParent
    // true adds it manually and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_route, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentRouteBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // busServiceView is checked first; if it is absent, the remaining four ids are never looked
      // up, and the message names busServiceView.
      id = R.id.busServiceView;
      de.belsanex.busguide.radar.BusServiceView busServiceView = rootView.findViewById(id);
      if (busServiceView == null) {
        break missingId;
      }

      id = R.id.emptyView;
      de.belsanex.busguide.navigation.RouteDetailsListHeaderWithFinished emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.loading;
      FrameLayout loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      androidx.recyclerview.widget.RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // If the first four views resolve but toolbarLayout does not, id is R.id.toolbarLayout when
      // the block is left.
      id = R.id.toolbarLayout;
      View toolbarLayout = rootView.findViewById(id);
      de.belsanex.busguide.databinding.LayoutToolbarRouteBinding binding_toolbarLayout;
      if (toolbarLayout == null) {
        break missingId;
      }
      // Wraps the found sub-layout so that its own children are resolved by the nested binding's
      // bind.
      binding_toolbarLayout = de.belsanex.busguide.databinding.LayoutToolbarRouteBinding.bind(toolbarLayout);

      return new FragmentRouteBinding((LinearLayout) rootView,
          busServiceView, emptyView, loading, recyclerView, binding_toolbarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
