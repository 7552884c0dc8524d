/*
 * Binds the price detail layout, which holds a RecyclerView, a SwipeRefreshLayout and an included
 * toolbar under a LinearLayout root. inflate creates the views and forwards the root to bind. bind
 * checks the three IDs in order and throws a NullPointerException naming the first missing one, so
 * a returned binding never has a null field.
 */
package de.belsanex.busguide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;

import de.belsanex.busguide.R;

public final class FragmentPriceDetailBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RecyclerView recyclerView;

  public final SwipeRefreshLayout swipeRefreshLayout;

  public final LayoutToolbarBinding toolbarLayout;

  private FragmentPriceDetailBinding(LinearLayout rootView,
      RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout,
      LayoutToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentPriceDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentPriceDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here. When attachToParent is true, the new layout is added by addView
    // below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_price_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentPriceDetailBinding bind(View rootView) {
    // Each missing view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      View toolbarLayout = rootView.findViewById(id);
      // The include is looked up as a plain View, since only its nested binding is stored.
      if (toolbarLayout == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_toolbarLayout = LayoutToolbarBinding.bind(toolbarLayout);

      return new FragmentPriceDetailBinding((LinearLayout) rootView, recyclerView,
          swipeRefreshLayout, binding_toolbarLayout);
    }
    // This is reached only through a break, with id set to the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
