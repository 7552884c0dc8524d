/*
 * Holds typed references to the fragment_basket layout: a RecyclerView list plus two included
 * layouts, the footer wrapped in a FooterSaleBinding and the toolbar in a ToolBarBinding. bind
 * checks footerLayout, list and toolbarLayout in that order and throws naming the first one
 * missing.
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
 * Diese Klasse assoziiert die Views aus res/layout/fragment_basket.xml mit ihren Namen und Typen.
 */
public final class FragmentBasketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FooterSaleBinding footerLayout;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ToolBarBinding toolbarLayout;

  private FragmentBasketBinding(@NonNull LinearLayout rootView,
      @NonNull FooterSaleBinding footerLayout, @NonNull RecyclerView list,
      @NonNull ToolBarBinding toolbarLayout) {
    this.rootView = rootView;
    this.footerLayout = footerLayout;
    this.list = list;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBasketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBasketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only to build layout params; when attachToParent is true it must be non-null,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_basket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBasketBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.footerLayout;
      View footerLayout = rootView.findViewById(id);
      if (footerLayout == null) {
        break missingId;
      }
      // FooterSaleBinding.bind casts the footer view to LinearLayout and checks its seven
      // children. A footer lacking one of them throws from there, with that child's id, before
      // list and toolbar are examined.
      FooterSaleBinding binding_footerLayout = FooterSaleBinding.bind(footerLayout);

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
      ToolBarBinding binding_toolbarLayout = ToolBarBinding.bind(toolbarLayout);

      // The root must be a LinearLayout for this cast to succeed.
      return new FragmentBasketBinding((LinearLayout) rootView, binding_footerLayout, list,
          binding_toolbarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
