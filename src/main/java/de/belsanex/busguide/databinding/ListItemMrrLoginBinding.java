/*
 * Binds list_item_mrr_login, a LinearLayout holding three buttons with IDs login, register and
 * registerEvag, to public fields. inflate inflates detached and passes the root to bind. bind
 * resolves the three IDs in order and either builds the binding or throws, naming the first one
 * that is absent.
 */
package de.belsanex.busguide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.belsanex.busguide.R;

public final class ListItemMrrLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button login;

  @NonNull
  public final Button register;

  @NonNull
  public final Button registerEvag;

  private ListItemMrrLoginBinding(@NonNull LinearLayout rootView, @NonNull Button login,
      @NonNull Button register, @NonNull Button registerEvag) {
    this.rootView = rootView;
    this.login = login;
    this.register = register;
    this.registerEvag = registerEvag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMrrLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMrrLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false stops the inflater from adding the view while still letting it
    // read the parent's layout parameters. The addView below requires parent to be non-null.
    View root = inflater.inflate(R.layout.list_item_mrr_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMrrLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    // Example: if register is missing, login is found, id becomes R.id.register, and the lookup of
    // registerEvag is skipped.
    missingId: {
      Button login = rootView.findViewById(R.id.login);
      if (login == null) {
        id = R.id.login;
        break missingId;
      }

      Button register = rootView.findViewById(R.id.register);
      if (register == null) {
        id = R.id.register;
        break missingId;
      }

      Button registerEvag = rootView.findViewById(R.id.registerEvag);
      if (registerEvag == null) {
        id = R.id.registerEvag;
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ListItemMrrLoginBinding((LinearLayout) rootView, login, register, registerEvag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
