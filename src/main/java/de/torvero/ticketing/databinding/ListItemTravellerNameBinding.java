/*
 * Binds the list_item_traveller_name layout, a LinearLayout root with two AppCompatEditText
 * children for the first and last name. inflate inflates the layout, optionally adds it to a
 * parent, and calls bind. bind finds the children by id in a fixed order and builds the holder
 * only if both exist, throwing a NullPointerException that names the first absent id otherwise.
 */
package de.torvero.ticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import de.torvero.ticketing.R;

public final class ListItemTravellerNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText firstName;

  @NonNull
  public final AppCompatEditText lastName;

  private ListItemTravellerNameBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText firstName, @NonNull AppCompatEditText lastName) {
    this.rootView = rootView;
    this.firstName = firstName;
    this.lastName = lastName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTravellerNameBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root's declared layout parameters are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTravellerNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the LinearLayout root rather than the parent, and bind
    // depends on receiving that root.
    View root = inflater.inflate(R.layout.list_item_traveller_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTravellerNameBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The firstName lookup runs first; for example, if firstName is present but lastName is not,
    // id holds R.id.lastName when the block is left, and that name appears in the exception.
    missingId: {
      id = R.id.firstName;
      AppCompatEditText firstName = rootView.findViewById(id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.lastName;
      // The lookup assigns to AppCompatEditText, so a view with this id of another type fails with
      // a ClassCastException rather than the missing-view error.
      AppCompatEditText lastName = rootView.findViewById(id);
      if (lastName == null) {
        break missingId;
      }

      // Both fields are non-null at this point, and the root must be a LinearLayout for the cast
      // to succeed.
      return new ListItemTravellerNameBinding((LinearLayout) rootView, firstName, lastName);
    }
    // getResourceName gives the full package:type/entry name of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
