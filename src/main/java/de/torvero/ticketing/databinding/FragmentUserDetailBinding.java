/*
 * Binds a layout made of two included layouts, a user detail block and a toolbar with progress,
 * under a LinearLayout root. bind finds each included root by id and hands it to that layout's own
 * binding, so the fields here are bindings rather than views. inflate only produces the root and
 * calls bind; a missing include id ends in a NullPointerException naming it.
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

public final class FragmentUserDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding; the detail views are reached through UserDetailBinding, not through this
   * class.
   */
  @NonNull
  public final UserDetailBinding detailLayout;

  @NonNull
  public final ToolBarWithProgressBinding toolbarLayout;

  private FragmentUserDetailBinding(@NonNull LinearLayout rootView,
      @NonNull UserDetailBinding detailLayout, @NonNull ToolBarWithProgressBinding toolbarLayout) {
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
  public static FragmentUserDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; addView below attaches and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_user_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.detailLayout;
      View detailLayout = rootView.findViewById(id);
      if (detailLayout == null) {
        break missingId;
      }
      // Runs before the toolbar id is even checked, so whatever UserDetailBinding.bind throws
      // surfaces first.
      UserDetailBinding binding_detailLayout = UserDetailBinding.bind(detailLayout);

      id = R.id.toolbarLayout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolBarWithProgressBinding binding_toolbarLayout = ToolBarWithProgressBinding.bind(toolbarLayout);

      return new FragmentUserDetailBinding((LinearLayout) rootView, binding_detailLayout,
          binding_toolbarLayout);
    }
    // Only the two include ids can reach this message; lookups inside the nested bindings are not
    // reported through this path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
