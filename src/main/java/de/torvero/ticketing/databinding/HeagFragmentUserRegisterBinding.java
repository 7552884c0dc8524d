/*
 * Holds the views of the heag_fragment_user_register layout: the user detail include as a nested
 * HeagUserDetailBinding, two AppCompatEditText password inputs, two TextView links, and a toolbar
 * include bound as ToolBarWithProgressBinding. inflate creates the view tree and passes it to
 * bind. bind checks the six ids in the order detailLayout, password, passwordConfirm,
 * privacyStatementLink, termsLink, toolbarLayout and throws for the first one that is absent.
 */
package de.torvero.ticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import de.torvero.ticketing.R;

public final class HeagFragmentUserRegisterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same nested binding type as the detailLayout field of HeagFragmentUserDetailBinding.
   */
  @NonNull
  public final HeagUserDetailBinding detailLayout;

  /**
   * Declared as AppCompatEditText, so the XML element must be that class or a subclass. Otherwise
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatEditText password;

  @NonNull
  public final AppCompatEditText passwordConfirm;

  @NonNull
  public final TextView privacyStatementLink;

  @NonNull
  public final TextView termsLink;

  @NonNull
  public final ToolBarWithProgressBinding toolbarLayout;

  private HeagFragmentUserRegisterBinding(@NonNull LinearLayout rootView,
      @NonNull HeagUserDetailBinding detailLayout, @NonNull AppCompatEditText password,
      @NonNull AppCompatEditText passwordConfirm, @NonNull TextView privacyStatementLink,
      @NonNull TextView termsLink, @NonNull ToolBarWithProgressBinding toolbarLayout) {
    this.rootView = rootView;
    this.detailLayout = detailLayout;
    this.password = password;
    this.passwordConfirm = passwordConfirm;
    this.privacyStatementLink = privacyStatementLink;
    this.termsLink = termsLink;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeagFragmentUserRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeagFragmentUserRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false, so inflate returns this layout's root for bind and
    // never the parent.
    View root = inflater.inflate(R.layout.heag_fragment_user_register, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeagFragmentUserRegisterBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported below.
    int id;
    // Each step records its id before the lookup, so the break target reports the first gap. For
    // example, if both password and termsLink are absent, the exception names password.
    missingId: {
      id = R.id.detailLayout;
      View detailLayout = rootView.findViewById(id);
      if (detailLayout == null) {
        break missingId;
      }
      // Wrapping happens right after detailLayout is found, so any exception from
      // HeagUserDetailBinding.bind ends this method before the password fields are checked.
      HeagUserDetailBinding binding_detailLayout = HeagUserDetailBinding.bind(detailLayout);

      id = R.id.password;
      AppCompatEditText password = rootView.findViewById(id);
      if (password == null) {
        break missingId;
      }

      id = R.id.passwordConfirm;
      AppCompatEditText passwordConfirm = rootView.findViewById(id);
      if (passwordConfirm == null) {
        break missingId;
      }

      id = R.id.privacyStatementLink;
      TextView privacyStatementLink = rootView.findViewById(id);
      if (privacyStatementLink == null) {
        break missingId;
      }

      id = R.id.termsLink;
      TextView termsLink = rootView.findViewById(id);
      if (termsLink == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolBarWithProgressBinding binding_toolbarLayout = ToolBarWithProgressBinding.bind(toolbarLayout);

      return new HeagFragmentUserRegisterBinding((LinearLayout) rootView, binding_detailLayout,
          password, passwordConfirm, privacyStatementLink, termsLink, binding_toolbarLayout);
    }
    // The message carries the resource name of the id left in id by the last break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
