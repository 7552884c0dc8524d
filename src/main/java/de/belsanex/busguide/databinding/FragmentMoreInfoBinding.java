/*
 * Binds the more-info layout, which pairs an AppToolbar widget with a RecyclerView under a
 * LinearLayout root. The toolbar here is a widget found directly by ID rather than an included
 * layout, so no nested binding is created. inflate delegates to bind, which throws a
 * NullPointerException naming the first of the two IDs it cannot find, checking the toolbar before
 * the list.
 */
package de.belsanex.busguide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import de.belsanex.busguide.R;
import de.belsanex.busguide.core.widgets.topbar.AppToolbar;

public final class FragmentMoreInfoBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final AppToolbar appToolbar;

  public final RecyclerView recyclerView;

  private FragmentMoreInfoBinding(LinearLayout rootView, AppToolbar appToolbar,
      RecyclerView recyclerView) {
    this.rootView = rootView;
    this.appToolbar = appToolbar;
    this.recyclerView = recyclerView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentMoreInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentMoreInfoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the inflated layout. Attachment, if requested, is
    // done by addView below, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_more_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentMoreInfoBinding bind(View rootView) {
    // Each missing view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.appToolbar;
      AppToolbar appToolbar = rootView.findViewById(id);
      if (appToolbar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentMoreInfoBinding((LinearLayout) rootView, appToolbar, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
