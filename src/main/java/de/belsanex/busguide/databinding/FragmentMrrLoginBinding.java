/*
 * Binds the login layout: two TextInputEditText fields, tel and password, a login button, a
 * loading indicator and an included toolbar. inflate builds the view tree and passes its root to
 * bind. bind resolves the views in a fixed order and aborts with a NullPointerException naming the
 * first ID not found, so every public field of a returned binding is set. The root is a
 * LinearLayout exposed through getRoot.
 */
package de.belsanex.busguide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

import de.belsanex.busguide.R;
import de.belsanex.busguide.core.widgets.AppCompatProgressBar;

public final class FragmentMrrLoginBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final AppCompatProgressBar loading;

  public final Button login;

  public final TextInputEditText password;

  public final TextInputEditText tel;

  public final LayoutToolbarBinding toolbarLayout;

  private FragmentMrrLoginBinding(LinearLayout rootView,
      AppCompatProgressBar loading, Button login,
      TextInputEditText password, TextInputEditText tel,
      LayoutToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.loading = loading;
    this.login = login;
    this.password = password;
    this.tel = tel;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentMrrLoginBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentMrrLoginBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout parameters while the
    // call still returns the inflated layout. Attaching is a separate step.
    View root = inflater.inflate(R.layout.fragment_mrr_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentMrrLoginBinding bind(View rootView) {
    // Each missing view breaks out to the error below.
    int id;
    missingId: {
      // loading is looked up first, so if it and later views are absent, the exception names
      // loading.
      id = R.id.loading;
      AppCompatProgressBar loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.login;
      Button login = rootView.findViewById(id);
      if (login == null) {
        break missingId;
      }

      id = R.id.password;
      TextInputEditText password = rootView.findViewById(id);
      if (password == null) {
        break missingId;
      }

      id = R.id.tel;
      TextInputEditText tel = rootView.findViewById(id);
      if (tel == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // The toolbar include is bound into its own LayoutToolbarBinding, which this class stores
      // instead of the raw View.
      LayoutToolbarBinding binding_toolbarLayout = LayoutToolbarBinding.bind(toolbarLayout);

      return new FragmentMrrLoginBinding((LinearLayout) rootView, loading, login, password, tel,
          binding_toolbarLayout);
    }
    // id holds the ID of the failed lookup, and getResourceName turns it into a readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
