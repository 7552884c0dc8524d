/*
 * Wraps the map view pager list layout, whose only required view is a RecyclerView. inflate
 * creates the layout and delegates to bind, which returns a binding only if the list is found
 * under the given root.
 */
package de.belsanex.busguide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import de.belsanex.busguide.R;

public final class FragmentMapViewPagerListBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final RecyclerView list;

  private FragmentMapViewPagerListBinding(ConstraintLayout rootView,
      RecyclerView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentMapViewPagerListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentMapViewPagerListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_map_view_pager_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentMapViewPagerListBinding bind(View rootView) {
    // Each missing view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      // The cast runs only after the lookup succeeds. A root that holds the list but is not a
      // ConstraintLayout therefore fails with ClassCastException rather than with the missing-ID
      // error.
      return new FragmentMapViewPagerListBinding((ConstraintLayout) rootView, list);
    }
    // id still holds the one failed lookup, which here is the list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
