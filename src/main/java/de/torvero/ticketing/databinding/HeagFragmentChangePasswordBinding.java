/*
 * Binds the password change form: three TextInputEditText fields for the current, new and
 * confirmed password, a change button, a ContentLoadingProgressBar and an included toolbar, all
 * under a LinearLayout root. inflate inflates the layout and calls bind. bind checks each id in
 * alphabetical field order, wraps the toolbar in ToolBarBinding last, and builds the binding only
 * when all six were found. The first id that resolves to null stops the lookup and is reported by
 * resource name in a NullPointerException.
 */
package de.torvero.ticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

import de.torvero.ticketing.R;

public final class HeagFragmentChangePasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button changePassword;

  @NonNull
  public final TextInputEditText confirmPassword;

  @NonNull
  public final TextInputEditText currentPassword;

  /**
   * Held as ContentLoadingProgressBar, so the layout's view with this id must be that class or a
   * subclass, or the lookup fails with ClassCastException.
   */
  @NonNull
  public final ContentLoadingProgressBar loadingProgressBar;

  @NonNull
  public final TextInputEditText newPassword;

  @NonNull
  public final ToolBarBinding toolbarLayout;

  private HeagFragmentChangePasswordBinding(@NonNull LinearLayout rootView,
      @NonNull Button changePassword, @NonNull TextInputEditText confirmPassword,
      @NonNull TextInputEditText currentPassword,
      @NonNull ContentLoadingProgressBar loadingProgressBar,
      @NonNull TextInputEditText newPassword, @NonNull ToolBarBinding toolbarLayout) {
    this.rootView = rootView;
    this.changePassword = changePassword;
    this.confirmPassword = confirmPassword;
    this.currentPassword = currentPassword;
    this.loadingProgressBar = loadingProgressBar;
    this.newPassword = newPassword;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeagFragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeagFragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; the addView below attaches it and requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.heag_fragment_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeagFragmentChangePasswordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this fixed order; if both confirmPassword and newPassword were missing, the
      // error would name confirmPassword, the earlier one.
      id = R.id.changePassword;
      Button changePassword = rootView.findViewById(id);
      if (changePassword == null) {
        break missingId;
      }

      id = R.id.confirmPassword;
      TextInputEditText confirmPassword = rootView.findViewById(id);
      if (confirmPassword == null) {
        break missingId;
      }

      id = R.id.currentPassword;
      TextInputEditText currentPassword = rootView.findViewById(id);
      if (currentPassword == null) {
        break missingId;
      }

      id = R.id.loadingProgressBar;
      ContentLoadingProgressBar loadingProgressBar = rootView.findViewById(id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      id = R.id.newPassword;
      TextInputEditText newPassword = rootView.findViewById(id);
      if (newPassword == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // Bound only after the five plain views resolved, so the toolbar's nested lookups never run
      // for an incomplete form.
      ToolBarBinding binding_toolbarLayout = ToolBarBinding.bind(toolbarLayout);

      return new HeagFragmentChangePasswordBinding((LinearLayout) rootView, changePassword,
          confirmPassword, currentPassword, loadingProgressBar, newPassword,
          binding_toolbarLayout);
    }
    // id holds the first failed lookup, which turns into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
