/*
 * Binds the fragment_bike_availability layout: a LinearLayout root with a RecyclerView and an
 * included toolbar. Both inflate overloads inflate detached, attach on request and call bind. bind
 * resolves recyclerView, then the toolbar's root view, which it hands to LayoutToolbarBinding.bind
 * so the toolbar's own views are reachable as a nested binding.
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

public final class FragmentBikeAvailabilityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LayoutToolbarBinding toolbarLayout;

  private FragmentBikeAvailabilityBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull LayoutToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBikeAvailabilityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBikeAvailabilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false uses parent only for layout parameters; the view is attached next, and only
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_bike_availability, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBikeAvailabilityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    missingId: {
      // Looked up first, so recyclerView is the id reported when both it and the toolbar are
      // absent.
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      // Found as a plain View since it is the root of another layout; the typed wrapper is built
      // on the next lines.
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // Exceptions thrown by the nested bind pass straight through, because only ids searched in
      // this method reach the labelled exit.
      LayoutToolbarBinding binding_toolbarLayout = LayoutToolbarBinding.bind(toolbarLayout);

      return new FragmentBikeAvailabilityBinding((LinearLayout) rootView, recyclerView,
          binding_toolbarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
