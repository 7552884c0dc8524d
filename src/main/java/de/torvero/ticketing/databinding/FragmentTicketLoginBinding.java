/*
 * Binds the login screen layout. bind checks the email and password fields, the forgetPassword and
 * sendLink buttons, the login and register text views and the included toolbar, then builds the
 * binding through the private constructor. The root itself serves as container, so that field and
 * getRoot return the same LinearLayout. The inflate overloads only produce the root and delegate
 * to bind; a missing id ends in a NullPointerException naming it.
 */
package de.torvero.ticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import androidx.viewbinding.ViewBinding;

import de.torvero.ticketing.R;

public final class FragmentTicketLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AppCompatEditText email;

  @NonNull
  public final Button forgetPassword;

  @NonNull
  public final TextView login;

  @NonNull
  public final AppCompatEditText password;

  @NonNull
  public final TextView register;

  @NonNull
  public final Button sendLink;

  /**
   * Nested binding of the included toolbar with progress; the toolbar's own views are reached
   * through it.
   */
  @NonNull
  public final ToolBarWithProgressBinding toolbarLayout;

  private FragmentTicketLoginBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull AppCompatEditText email,
      @NonNull Button forgetPassword, @NonNull TextView login, @NonNull AppCompatEditText password,
      @NonNull TextView register, @NonNull Button sendLink,
      @NonNull ToolBarWithProgressBinding toolbarLayout) {
    this.rootView = rootView;
    this.container = container;
    this.email = email;
    this.forgetPassword = forgetPassword;
    this.login = login;
    this.password = password;
    this.register = register;
    this.sendLink = sendLink;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTicketLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTicketLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the parent only supplies layout parameters, and a true
    // attachToParent with a null parent fails at addView below.
    View root = inflater.inflate(R.layout.fragment_ticket_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTicketLoginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException before email is checked, and container needs no id lookup of its own.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.email;
      AppCompatEditText email = rootView.findViewById(id);
      if (email == null) {
        break missingId;
      }

      id = R.id.forgetPassword;
      Button forgetPassword = rootView.findViewById(id);
      if (forgetPassword == null) {
        break missingId;
      }

      id = R.id.login;
      TextView login = rootView.findViewById(id);
      if (login == null) {
        break missingId;
      }

      id = R.id.password;
      AppCompatEditText password = rootView.findViewById(id);
      if (password == null) {
        break missingId;
      }

      id = R.id.register;
      TextView register = rootView.findViewById(id);
      if (register == null) {
        break missingId;
      }

      id = R.id.sendLink;
      Button sendLink = rootView.findViewById(id);
      if (sendLink == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // Bound last, so the nested binding's own lookups run only once all the plain views here
      // were found.
      ToolBarWithProgressBinding binding_toolbarLayout = ToolBarWithProgressBinding.bind(toolbarLayout);

      return new FragmentTicketLoginBinding((LinearLayout) rootView, container, email,
          forgetPassword, login, password, register, sendLink, binding_toolbarLayout);
    }
    // The id left from the failed step selects the message; for example, a null sendLink yields
    // the resource name of R.id.sendLink.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
