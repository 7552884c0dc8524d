/*
 * Binds a layout holding a RecyclerView and a nested toolbar binding. `inflate` builds the view
 * tree from the layout resource and passes its root to `bind`. `bind` resolves both children by
 * id, or throws naming the first one it cannot find.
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

public final class FragmentSimpleRecyclerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LayoutToolbarBinding toolbarLayout;

  private FragmentSimpleRecyclerViewBinding(@NonNull LinearLayout rootView,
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
  public static FragmentSimpleRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the caller to attach the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSimpleRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the explicit `addView` attaches the root and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_simple_recycler_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSimpleRecyclerViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // recyclerView is checked first, so a layout missing both views reports recyclerView.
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
      // The toolbar sub-tree is bound only after its root view is confirmed non-null, and it keeps
      // its own child references.
      LayoutToolbarBinding binding_toolbarLayout = LayoutToolbarBinding.bind(toolbarLayout);

      // The layout's root must be a LinearLayout, or this cast throws a ClassCastException.
      return new FragmentSimpleRecyclerViewBinding((LinearLayout) rootView, recyclerView,
          binding_toolbarLayout);
    }
    // Example: if recyclerView is found but toolbarLayout is not, id still holds
    // R.id.toolbarLayout, and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
