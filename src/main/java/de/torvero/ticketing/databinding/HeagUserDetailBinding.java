/*
 * Gives typed access to the sixteen child views of the heag_user_detail layout, rooted at a
 * LinearLayout. They are eight AppCompatEditText inputs, two RadioButtons, a
 * SingleDateAndTimePicker, three TextViews and two LinearLayouts. inflate builds the layout and
 * hands it to bind, and bind may also be called directly on a view inflated elsewhere. bind looks
 * up every ID in alphabetical order of the field names. It either returns a fully populated
 * binding or throws naming the first missing ID, so callers never receive a partly filled
 * instance.
 */
package de.torvero.ticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker;

import de.torvero.ticketing.R;

public final class HeagUserDetailBinding implements ViewBinding {
  /**
   * Root of the form layout, exposed through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView birthday;

  @NonNull
  public final SingleDateAndTimePicker birthdayPicker;

  @NonNull
  public final LinearLayout birthdayView;

  @NonNull
  public final TextView callingCode;

  @NonNull
  public final AppCompatEditText city;

  @NonNull
  public final AppCompatEditText email;

  @NonNull
  public final TextView emailHeader;

  @NonNull
  public final RadioButton female;

  @NonNull
  public final AppCompatEditText firstName;

  @NonNull
  public final AppCompatEditText houseNumber;

  @NonNull
  public final AppCompatEditText lastName;

  @NonNull
  public final RadioButton male;

  @NonNull
  public final AppCompatEditText postCode;

  @NonNull
  public final AppCompatEditText street;

  @NonNull
  public final LinearLayout telLayout;

  @NonNull
  public final AppCompatEditText telephoneNumber;

  /**
   * Private, so instances are created only by bind with views that are already known to be
   * non-null.
   */
  private HeagUserDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView birthday,
      @NonNull SingleDateAndTimePicker birthdayPicker, @NonNull LinearLayout birthdayView,
      @NonNull TextView callingCode, @NonNull AppCompatEditText city,
      @NonNull AppCompatEditText email, @NonNull TextView emailHeader, @NonNull RadioButton female,
      @NonNull AppCompatEditText firstName, @NonNull AppCompatEditText houseNumber,
      @NonNull AppCompatEditText lastName, @NonNull RadioButton male,
      @NonNull AppCompatEditText postCode, @NonNull AppCompatEditText street,
      @NonNull LinearLayout telLayout, @NonNull AppCompatEditText telephoneNumber) {
    this.rootView = rootView;
    this.birthday = birthday;
    this.birthdayPicker = birthdayPicker;
    this.birthdayView = birthdayView;
    this.callingCode = callingCode;
    this.city = city;
    this.email = email;
    this.emailHeader = emailHeader;
    this.female = female;
    this.firstName = firstName;
    this.houseNumber = houseNumber;
    this.lastName = lastName;
    this.male = male;
    this.postCode = postCode;
    this.street = street;
    this.telLayout = telLayout;
    this.telephoneNumber = telephoneNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeagUserDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeagUserDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so the inflater only uses the parent for layout params.
    // Attaching happens through addView, which requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.heag_user_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeagUserDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends the block
    // and its ID is reported.
    int id;
    missingId: {
      // The order below decides what is reported: if birthday and telephoneNumber are both absent,
      // only birthday is named.
      id = R.id.birthday;
      TextView birthday = rootView.findViewById(id);
      if (birthday == null) {
        break missingId;
      }

      id = R.id.birthdayPicker;
      // The generic findViewById result is cast to SingleDateAndTimePicker on assignment. A view
      // of another class at this ID therefore throws ClassCastException rather than taking the
      // missing-view path.
      SingleDateAndTimePicker birthdayPicker = rootView.findViewById(id);
      if (birthdayPicker == null) {
        break missingId;
      }

      id = R.id.birthdayView;
      LinearLayout birthdayView = rootView.findViewById(id);
      if (birthdayView == null) {
        break missingId;
      }

      id = R.id.callingCode;
      TextView callingCode = rootView.findViewById(id);
      if (callingCode == null) {
        break missingId;
      }

      id = R.id.city;
      // The same cast rule applies to each AppCompatEditText lookup. A view at one of these IDs
      // that is not an AppCompatEditText fails on assignment.
      AppCompatEditText city = rootView.findViewById(id);
      if (city == null) {
        break missingId;
      }

      id = R.id.email;
      AppCompatEditText email = rootView.findViewById(id);
      if (email == null) {
        break missingId;
      }

      id = R.id.emailHeader;
      TextView emailHeader = rootView.findViewById(id);
      if (emailHeader == null) {
        break missingId;
      }

      id = R.id.female;
      RadioButton female = rootView.findViewById(id);
      if (female == null) {
        break missingId;
      }

      id = R.id.firstName;
      AppCompatEditText firstName = rootView.findViewById(id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.houseNumber;
      AppCompatEditText houseNumber = rootView.findViewById(id);
      if (houseNumber == null) {
        break missingId;
      }

      id = R.id.lastName;
      AppCompatEditText lastName = rootView.findViewById(id);
      if (lastName == null) {
        break missingId;
      }

      id = R.id.male;
      RadioButton male = rootView.findViewById(id);
      if (male == null) {
        break missingId;
      }

      id = R.id.postCode;
      AppCompatEditText postCode = rootView.findViewById(id);
      if (postCode == null) {
        break missingId;
      }

      id = R.id.street;
      AppCompatEditText street = rootView.findViewById(id);
      if (street == null) {
        break missingId;
      }

      id = R.id.telLayout;
      LinearLayout telLayout = rootView.findViewById(id);
      if (telLayout == null) {
        break missingId;
      }

      id = R.id.telephoneNumber;
      AppCompatEditText telephoneNumber = rootView.findViewById(id);
      if (telephoneNumber == null) {
        break missingId;
      }

      // All sixteen lookups have succeeded by this point, so the constructor receives no nulls.
      return new HeagUserDetailBinding((LinearLayout) rootView, birthday, birthdayPicker,
          birthdayView, callingCode, city, email, emailHeader, female, firstName, houseNumber,
          lastName, male, postCode, street, telLayout, telephoneNumber);
    }
    // id still holds the failed lookup, for example "de.torvero.ticketing:id/postCode" when only
    // that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
