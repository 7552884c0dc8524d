/*
 * Binds a layout made of a RecyclerView and an included toolbar under a LinearLayout root. inflate
 * creates the view tree and passes it to bind, which looks up the list and then the toolbar and
 * throws a NullPointerException naming whichever is missing first. The toolbar View is wrapped in
 * a LayoutToolbarBinding.
 */
package de.belsanex.busguide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import de.belsanex.busguide.R;

public final class FragmentRecyclerViewBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RecyclerView recyclerView;

  public final LayoutToolbarBinding toolbarLayout;

  private FragmentRecyclerViewBinding(LinearLayout rootView,
      RecyclerView recyclerView, LayoutToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentRecyclerViewBinding inflate(LayoutInflater inflater) {
    // This overload uses no parent, so the root is neither attached nor given layout parameters
    // from a container.
    return inflate(inflater, null, false);
  }

  public static FragmentRecyclerViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_recycler_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentRecyclerViewBinding bind(View rootView) {
    // Each missing view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_toolbarLayout = LayoutToolbarBinding.bind(toolbarLayout);

      // The root is cast only after both lookups succeed, so a root that is not a LinearLayout
      // surfaces as ClassCastException.
      return new FragmentRecyclerViewBinding((LinearLayout) rootView, recyclerView,
          binding_toolbarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
