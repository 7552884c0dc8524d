/*
 * Binds the fragment_recycler_view_with_loading layout and holds its loading container and list.
 * inflate creates the tree and delegates to bind. bind finds both children by id, casts the root
 * to LinearLayout and builds the instance. If either child is absent, bind throws with that
 * child's resource name.
 */
package de.belsanex.busguide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import de.belsanex.busguide.R;

public final class FragmentRecyclerViewWithLoadingBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * The loading view is typed as a plain FrameLayout, so any overlay content inside it is reached
   * through it or its children.
   */
  public final FrameLayout loading;

  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  private FragmentRecyclerViewWithLoadingBinding(LinearLayout rootView,
      FrameLayout loading,
      androidx.recyclerview.widget.RecyclerView recyclerView) {
    this.rootView = rootView;
    this.loading = loading;
    this.recyclerView = recyclerView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentRecyclerViewWithLoadingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentRecyclerViewWithLoadingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; with attachToParent true the method calls
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_recycler_view_with_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentRecyclerViewWithLoadingBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // loading is checked before recyclerView, so a layout lacking both reports loading.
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

      return new FragmentRecyclerViewWithLoadingBinding((LinearLayout) rootView, loading,
          recyclerView);
    }
    // At this point id holds the id of the child whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
