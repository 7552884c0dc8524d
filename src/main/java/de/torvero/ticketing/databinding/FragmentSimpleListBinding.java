/*
 * Binds the fragment_simple_list layout, a LinearLayout root holding a RecyclerView and an
 * included toolbar. bind checks the list first and then the toolbar, wrapping the toolbar in
 * ToolBarBinding. It either returns both in a new instance or throws a NullPointerException naming
 * the first missing id.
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

public final class FragmentSimpleListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ToolBarBinding toolbarLayout;

  private FragmentSimpleListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView list,
      @NonNull ToolBarBinding toolbarLayout) {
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
  public static FragmentSimpleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSimpleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the layout root is returned; attaching happens by hand below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_simple_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSimpleListBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so the first missing one can be reported.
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
      // ToolBarBinding.bind checks the included layout's own ids and can throw before this
      // instance is built.
      ToolBarBinding binding_toolbarLayout = ToolBarBinding.bind(toolbarLayout);

      return new FragmentSimpleListBinding((LinearLayout) rootView, list, binding_toolbarLayout);
    }
    // For example, a root holding list but no toolbarLayout leaves id at R.id.toolbarLayout, so
    // the message is the fixed prefix plus that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
