/*
 * Holds typed references to the fragment_change_password layout: the current, new and confirm
 * password input fields, the change password button, a ContentLoadingProgressBar and an included
 * toolbar wrapped in a ToolBarBinding. bind resolves them in alphabetical id order
 * (changePassword, confirmPassword, currentPassword, loadingProgressBar, newPassword,
 * toolbarLayout). It returns a binding only when all six are found.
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

/**
 * Diese Klasse assoziiert die Views aus res/layout/fragment_change_password.xml mit ihren
 * Namen und Typen.
 */
public final class FragmentChangePasswordBinding implements ViewBinding {
  /**
   * The root is kept private and exposed only through getRoot, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button changePassword;

  @NonNull
  public final TextInputEditText confirmPassword;

  @NonNull
  public final TextInputEditText currentPassword;

  @NonNull
  public final ContentLoadingProgressBar loadingProgressBar;

  @NonNull
  public final TextInputEditText newPassword;

  @NonNull
  public final ToolBarBinding toolbarLayout;

  private FragmentChangePasswordBinding(@NonNull LinearLayout rootView,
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
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument overload inflates without a parent, leaving attachment and layout params
    // to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; when attachToParent is true the root is added by
    // addView, so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangePasswordBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // Each null lookup breaks to the throw below. Because id is assigned before each lookup, the
    // message names exactly the view that failed, for example newPassword when the first four
    // lookups succeed and it is absent.
    missingId: {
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
      // The toolbar is bound last, so every other view has already been found when
      // ToolBarBinding.bind runs.
      ToolBarBinding binding_toolbarLayout = ToolBarBinding.bind(toolbarLayout);

      // The cast requires the view given to bind to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentChangePasswordBinding((LinearLayout) rootView, changePassword,
          confirmPassword, currentPassword, loadingProgressBar, newPassword,
          binding_toolbarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
