/*
 * Inflates the contact layout and binds three LinearLayout sections plus an included toolbar, held
 * as a nested LayoutToolbarBinding. Callers reach the views through public final fields. bind
 * fills those fields by looking up ids in the order shown. If one is missing, bind throws a
 * NullPointerException naming the first id it cannot find. The root itself must be a LinearLayout.
 */
package de.belsanex.busguide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import de.belsanex.busguide.R;

public final class FragmentHeagContactBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * otherContact, praiseAndCriticism and serviceTel share one type. Only the distinct ids in bind
   * and the constructor's argument order keep each field on its own view.
   */
  public final LinearLayout otherContact;

  public final LinearLayout praiseAndCriticism;

  public final LinearLayout serviceTel;

  public final LayoutToolbarBinding toolbarLayout;

  private FragmentHeagContactBinding(LinearLayout rootView,
      LinearLayout otherContact, LinearLayout praiseAndCriticism,
      LinearLayout serviceTel, LayoutToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.otherContact = otherContact;
    this.praiseAndCriticism = praiseAndCriticism;
    this.serviceTel = serviceTel;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the returned root is detached and the caller must add getRoot() to a
   * container.
   */
  public static FragmentHeagContactBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentHeagContactBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout's root, and addView attaches it
    // only when asked. parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_heag_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentHeagContactBinding bind(View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // Example: if serviceTel is absent, id holds R.id.serviceTel when the block is left, the
    // toolbar lookup never runs, and the message names serviceTel.
    missingId: {
      id = R.id.otherContact;
      LinearLayout otherContact = rootView.findViewById(id);
      if (otherContact == null) {
        break missingId;
      }

      id = R.id.praiseAndCriticism;
      LinearLayout praiseAndCriticism = rootView.findViewById(id);
      if (praiseAndCriticism == null) {
        break missingId;
      }

      id = R.id.serviceTel;
      LinearLayout serviceTel = rootView.findViewById(id);
      if (serviceTel == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // Built only once all three sections are found. The nested binding is what the toolbarLayout
      // field exposes.
      LayoutToolbarBinding binding_toolbarLayout = LayoutToolbarBinding.bind(toolbarLayout);

      return new FragmentHeagContactBinding((LinearLayout) rootView, otherContact,
          praiseAndCriticism, serviceTel, binding_toolbarLayout);
    }
    // Turns the int id into its package:type/entry name so the exception identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
