/*
 * Binds the heag_fragment_user_detail layout, which here holds two nested bindings rather than
 * individual widgets. The detailLayout include is wrapped as a HeagUserDetailBinding and the
 * toolbarLayout include as a ToolBarWithProgressBinding. bind finds and wraps both before building
 * the instance, and throws NullPointerException naming any include it cannot find.
 */
package de.torvero.ticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.torvero.ticketing.R;

public final class HeagFragmentUserDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The detail include's children are reached through this nested binding.
   * HeagFragmentUserRegisterBinding uses the same type.
   */
  @NonNull
  public final HeagUserDetailBinding detailLayout;

  @NonNull
  public final ToolBarWithProgressBinding toolbarLayout;

  private HeagFragmentUserDetailBinding(@NonNull LinearLayout rootView,
      @NonNull HeagUserDetailBinding detailLayout,
      @NonNull ToolBarWithProgressBinding toolbarLayout) {
    this.rootView = rootView;
    this.detailLayout = detailLayout;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeagFragmentUserDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeagFragmentUserDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that bind always gets this layout's root. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.heag_fragment_user_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeagFragmentUserDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported below.
    int id;
    // detailLayout is checked and wrapped before toolbarLayout is looked up. A failure inside
    // HeagUserDetailBinding.bind therefore surfaces before a missing toolbar would be reported.
    missingId: {
      id = R.id.detailLayout;
      View detailLayout = rootView.findViewById(id);
      if (detailLayout == null) {
        break missingId;
      }
      HeagUserDetailBinding binding_detailLayout = HeagUserDetailBinding.bind(detailLayout);

      id = R.id.toolbarLayout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolBarWithProgressBinding binding_toolbarLayout = ToolBarWithProgressBinding.bind(toolbarLayout);

      return new HeagFragmentUserDetailBinding((LinearLayout) rootView, binding_detailLayout,
          binding_toolbarLayout);
    }
    // id still holds whichever of the two include ids was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
