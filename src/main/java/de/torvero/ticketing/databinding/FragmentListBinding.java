/*
 * Inflates or wraps the fragment_list layout and collects its RecyclerView and the nested toolbar
 * binding under a LinearLayout root. bind checks the list first and the toolbar second. The first
 * one that is absent ends the search with a NullPointerException naming that ID, so callers can
 * rely on every public field being set.
 */
package de.torvero.ticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import de.torvero.ticketing.R;

/**
 * Typed references for fragment_list: the toolbar with progress above a list.
 */
public final class FragmentListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ToolBarWithProgressBinding toolbarLayout;

  private FragmentListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView list, @NonNull ToolBarWithProgressBinding toolbarLayout) {
    this.rootView = rootView;
    this.list = list;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates without a parent, so the root gets no layout parameters from
    // any container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolBarWithProgressBinding binding_toolbarLayout = ToolBarWithProgressBinding.bind(toolbarLayout);

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // a ClassCastException, after all children were found.
      return new FragmentListBinding((LinearLayout) rootView, list, binding_toolbarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
