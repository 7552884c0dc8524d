/*
 * Binds the fragment_ride_settings layout and holds its list and toolbar. inflate produces the
 * tree and delegates to bind. bind finds the list, then the toolbar sub-layout, which it wraps in
 * a LayoutToolbarBinding, and casts the root to LinearLayout. If either id is absent, bind throws
 * with that id's resource name.
 */
package de.belsanex.busguide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import de.belsanex.busguide.R;

public final class FragmentRideSettingsBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * A nested binding for the toolbar sub-layout; toolbar children are reached through it.
   */
  public final de.belsanex.busguide.databinding.LayoutToolbarBinding toolbarLayout;

  private FragmentRideSettingsBinding(LinearLayout rootView,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      de.belsanex.busguide.databinding.LayoutToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentRideSettingsBinding inflate(LayoutInflater inflater) {
    // Passes a null parent and false, so the tree is built detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  public static FragmentRideSettingsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; the addView below does so only on request, and it
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_ride_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentRideSettingsBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.recyclerView;
      androidx.recyclerview.widget.RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // If recyclerView resolves but toolbarLayout does not, id is R.id.toolbarLayout at the
      // break, and the exception names it.
      id = R.id.toolbarLayout;
      View toolbarLayout = rootView.findViewById(id);
      de.belsanex.busguide.databinding.LayoutToolbarBinding binding_toolbarLayout;
      if (toolbarLayout == null) {
        break missingId;
      }
      binding_toolbarLayout = de.belsanex.busguide.databinding.LayoutToolbarBinding.bind(toolbarLayout);

      return new FragmentRideSettingsBinding((LinearLayout) rootView,
          recyclerView, binding_toolbarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // This is the only exception bind throws itself; a non-LinearLayout root would instead fail at
    // the cast above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
