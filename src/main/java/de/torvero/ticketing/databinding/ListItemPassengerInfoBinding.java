/*
 * Binds list_item_passenger_info, whose LinearLayout root must contain two EditText fields with
 * the IDs firstName and lastName. inflate creates the row and calls bind, and bind can also wrap a
 * row that already exists. bind looks up firstName before lastName and throws on the first one
 * missing.
 */
package de.torvero.ticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import de.torvero.ticketing.R;

/**
 * Typed references for list_item_passenger_info: the passenger's first and last name.
 */
public final class ListItemPassengerInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The binding gives no access to the text beyond the EditText itself; reading or watching input
   * is done on this view.
   */
  @NonNull
  public final EditText firstName;

  @NonNull
  public final EditText lastName;

  private ListItemPassengerInfoBinding(@NonNull LinearLayout rootView, @NonNull EditText firstName, @NonNull EditText lastName) {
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
  public static ListItemPassengerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPassengerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_passenger_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPassengerInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.firstName;
      // findViewById casts to EditText through its generic return type. A view with this ID but of
      // another class therefore throws a ClassCastException here rather than returning null.
      EditText firstName = rootView.findViewById(id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.lastName;
      EditText lastName = rootView.findViewById(id);
      if (lastName == null) {
        break missingId;
      }

      return new ListItemPassengerInfoBinding((LinearLayout) rootView, firstName, lastName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
