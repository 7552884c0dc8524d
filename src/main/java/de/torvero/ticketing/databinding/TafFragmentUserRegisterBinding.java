/*
 * Binds the taf_fragment_user_register layout, which combines two password fields and a header
 * text with three included layouts. Each include is wrapped in its own binding:
 * TafConditionsBinding, UserDetailBinding and ToolBarWithProgressBinding. bind resolves the ids in
 * order and binds each include as soon as its view is found. So a failure inside a nested bind,
 * such as a missing link in the conditions include, surfaces before the outer password lookups
 * run.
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

public final class TafFragmentUserRegisterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TafConditionsBinding conditionsLayout;

  @NonNull
  public final UserDetailBinding detailLayout;

  @NonNull
  public final AppCompatEditText password;

  @NonNull
  public final AppCompatEditText passwordConfirm;

  @NonNull
  public final TextView termsHeader;

  @NonNull
  public final ToolBarWithProgressBinding toolbarLayout;

  private TafFragmentUserRegisterBinding(@NonNull LinearLayout rootView,
      @NonNull TafConditionsBinding conditionsLayout, @NonNull UserDetailBinding detailLayout,
      @NonNull AppCompatEditText password, @NonNull AppCompatEditText passwordConfirm,
      @NonNull TextView termsHeader, @NonNull ToolBarWithProgressBinding toolbarLayout) {
    this.rootView = rootView;
    this.conditionsLayout = conditionsLayout;
    this.detailLayout = detailLayout;
    this.password = password;
    this.passwordConfirm = passwordConfirm;
    this.termsHeader = termsHeader;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TafFragmentUserRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TafFragmentUserRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.taf_fragment_user_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TafFragmentUserRegisterBinding bind(@NonNull View rootView) {
    // On a missing view the block is left with id set to that view's id.
    int id;
    missingId: {
      id = R.id.conditionsLayout;
      View conditionsLayout = rootView.findViewById(id);
      if (conditionsLayout == null) {
        break missingId;
      }
      // TafConditionsBinding.bind checks its own nine children and casts this view to
      // LinearLayout, so the included view must match that layout or its exception escapes from
      // here.
      TafConditionsBinding binding_conditionsLayout = TafConditionsBinding.bind(conditionsLayout);

      id = R.id.detailLayout;
      View detailLayout = rootView.findViewById(id);
      if (detailLayout == null) {
        break missingId;
      }
      // UserDetailBinding is bound the same way; whatever it throws is not caught here.
      UserDetailBinding binding_detailLayout = UserDetailBinding.bind(detailLayout);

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

      id = R.id.termsHeader;
      TextView termsHeader = rootView.findViewById(id);
      if (termsHeader == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // The toolbar include is last in id order, so its nested bind runs only after both password
      // fields and the header have been found.
      ToolBarWithProgressBinding binding_toolbarLayout = ToolBarWithProgressBinding.bind(toolbarLayout);

      // conditionsLayout and detailLayout are stored as bindings, not Views; their roots are
      // reachable through getRoot.
      return new TafFragmentUserRegisterBinding((LinearLayout) rootView,
          binding_conditionsLayout, binding_detailLayout, password, passwordConfirm, termsHeader,
          binding_toolbarLayout);
    }
    // Reached only for ids checked in this method; a missing child inside the conditions include
    // is reported by TafConditionsBinding.bind instead, naming that child's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
