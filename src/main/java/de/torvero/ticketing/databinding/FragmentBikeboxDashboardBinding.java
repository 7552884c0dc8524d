/*
 * Holds typed references to the fragment_bikebox_dashboard layout: an info text view, a
 * RecyclerView list, the SwipeRefreshLayout and an included toolbar wrapped in a ToolBarBinding.
 * Both inflate overloads delegate to bind, which requires every one of these ids under the root.
 * It checks them in the order info, list, swipeRefreshLayout, toolbarLayout and otherwise throws
 * naming the first missing one.
 */
package de.torvero.ticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import de.torvero.ticketing.R;

/**
 * Diese Klasse assoziiert die Views aus res/layout/fragment_bikebox_dashboard.xml mit ihren
 * Namen und Typen.
 */
public final class FragmentBikeboxDashboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView info;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ToolBarBinding toolbarLayout;

  private FragmentBikeboxDashboardBinding(@NonNull LinearLayout rootView, @NonNull TextView info,
      @NonNull RecyclerView list, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull ToolBarBinding toolbarLayout) {
    this.rootView = rootView;
    this.info = info;
    this.list = list;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBikeboxDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is inflated on its own, so no layout params are generated from
    // its XML root, and the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBikeboxDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honored by addView after inflation; a true value with a null parent fails
    // at that call.
    View root = inflater.inflate(R.layout.fragment_bikebox_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBikeboxDashboardBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // Lookups search the whole subtree under rootView, so the list may sit inside the swipe
    // refresh layout and still be found by id.
    missingId: {
      id = R.id.info;
      TextView info = rootView.findViewById(id);
      if (info == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // The included toolbar's root view is handed to ToolBarBinding.bind to get its typed
      // binding.
      ToolBarBinding binding_toolbarLayout = ToolBarBinding.bind(toolbarLayout);

      return new FragmentBikeboxDashboardBinding((LinearLayout) rootView, info, list,
          swipeRefreshLayout, binding_toolbarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
