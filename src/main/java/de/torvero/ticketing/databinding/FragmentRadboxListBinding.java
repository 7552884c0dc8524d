/*
 * Binds the fragment_radbox_list layout, whose root is a LinearLayout, to typed fields for a list,
 * a search bar container, a swipe-refresh layout and an included toolbar. Both inflate forms end
 * in bind, which checks the four ids in order. It either returns a fully filled instance or throws
 * a NullPointerException naming the first id it could not find.
 */
package de.torvero.ticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import de.torvero.ticketing.R;

public final class FragmentRadboxListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final FrameLayout searchBar;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ToolBarBinding toolbarLayout;

  private FragmentRadboxListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView list,
      @NonNull FrameLayout searchBar, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull ToolBarBinding toolbarLayout) {
    this.rootView = rootView;
    this.list = list;
    this.searchBar = searchBar;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRadboxListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent and no attaching, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRadboxListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to the inflater, so the layout root comes back rather than
    // the parent.
    View root = inflater.inflate(R.layout.fragment_radbox_list, parent, false);
    // A true attachToParent with a null parent fails on the addView call below.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRadboxListBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so the first missing one can be reported.
    int id;
    missingId: {
      id = R.id.list;
      // findViewById checks the root and all of its descendants, so each view is found at any
      // depth below the root.
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.searchBar;
      FrameLayout searchBar = rootView.findViewById(id);
      if (searchBar == null) {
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
      // The toolbar view is handed to ToolBarBinding.bind, which checks the included layout's own
      // ids and may throw first.
      ToolBarBinding binding_toolbarLayout = ToolBarBinding.bind(toolbarLayout);

      // Reached only when all four lookups succeeded; the cast fails if the root is not a
      // LinearLayout.
      return new FragmentRadboxListBinding((LinearLayout) rootView, list, searchBar,
          swipeRefreshLayout, binding_toolbarLayout);
    }
    // If list and searchBar are found but swipeRefreshLayout is not, id still holds
    // R.id.swipeRefreshLayout, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
