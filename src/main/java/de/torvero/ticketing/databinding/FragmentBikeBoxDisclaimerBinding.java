/*
 * Holds typed references to the fragment_bike_box_disclaimer layout, whose root is a
 * ConstraintLayout. The layout has accept and disclaimer buttons, a plain divider view, an info
 * text view and an included toolbar bound through ToolBarWithProgressBinding. bind looks them up
 * in the order accept, disclaimer, divider, info, toolbarLayout and builds the binding only if all
 * are found; otherwise it throws a NullPointerException naming the first missing id.
 */
package de.torvero.ticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import de.torvero.ticketing.R;

/**
 * Diese Klasse assoziiert die Views aus res/layout/fragment_bike_box_disclaimer.xml mit ihren
 * Namen und Typen.
 */
public final class FragmentBikeBoxDisclaimerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button accept;

  @NonNull
  public final Button disclaimer;

  /**
   * Typed only as View, so any view class with the divider id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView info;

  @NonNull
  public final ToolBarWithProgressBinding toolbarLayout;

  private FragmentBikeBoxDisclaimerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button accept, @NonNull Button disclaimer, @NonNull View divider,
      @NonNull TextView info, @NonNull ToolBarWithProgressBinding toolbarLayout) {
    this.rootView = rootView;
    this.accept = accept;
    this.disclaimer = disclaimer;
    this.divider = divider;
    this.info = info;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBikeBoxDisclaimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBikeBoxDisclaimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it. Attaching is done
    // by addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_bike_box_disclaimer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBikeBoxDisclaimerBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // A failed lookup breaks to the throw after this block with id holding the id just tried; for
    // example, a missing info view yields a message ending in the info resource name.
    missingId: {
      id = R.id.accept;
      Button accept = rootView.findViewById(id);
      if (accept == null) {
        break missingId;
      }

      id = R.id.disclaimer;
      Button disclaimer = rootView.findViewById(id);
      if (disclaimer == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = rootView.findViewById(id);
      if (info == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolBarWithProgressBinding binding_toolbarLayout = ToolBarWithProgressBinding.bind(toolbarLayout);

      // The cast needs the bound root to be a ConstraintLayout, not just any view.
      return new FragmentBikeBoxDisclaimerBinding((ConstraintLayout) rootView, accept, disclaimer,
          divider, info, binding_toolbarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
