/*
 * Binds the user-detail form: a LinearLayout root holding name, email, phone and address edit
 * fields, a calling-code label, male and female radio buttons, and a birthday display with its
 * date picker and container. bind looks up the thirteen children by ID in alphabetical order and
 * stops at the first one missing, reporting its resource name. inflate builds the layout,
 * optionally adds it to a parent, and defers to bind. The constructor is private, so instances
 * come only from bind.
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

public final class UserDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Text view showing the birthday, separate from the picker used to choose it.
   */
  @NonNull
  public final TextView birthday;

  /**
   * A date-and-time picker from an external library. The layout element must be that class for the
   * typed lookup to succeed.
   */
  @NonNull
  public final SingleDateAndTimePicker birthdayPicker;

  /**
   * Container grouping the birthday views, bound as a LinearLayout.
   */
  @NonNull
  public final LinearLayout birthdayView;

  /**
   * Plain text, not editable, unlike telephoneNumber.
   */
  @NonNull
  public final TextView callingCode;

  @NonNull
  public final AppCompatEditText city;

  @NonNull
  public final AppCompatEditText email;

  /**
   * Female and male are bound as separate radio buttons; this binding does not link them as a
   * group.
   */
  @NonNull
  public final RadioButton female;

  @NonNull
  public final AppCompatEditText firstName;

  @NonNull
  public final AppCompatEditText lastName;

  @NonNull
  public final RadioButton male;

  @NonNull
  public final AppCompatEditText postCode;

  @NonNull
  public final AppCompatEditText streetAddress;

  /**
   * Edit field for the number, shown beside the calling-code label.
   */
  @NonNull
  public final AppCompatEditText telephoneNumber;

  private UserDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView birthday,
      @NonNull SingleDateAndTimePicker birthdayPicker, @NonNull LinearLayout birthdayView,
      @NonNull TextView callingCode, @NonNull AppCompatEditText city,
      @NonNull AppCompatEditText email, @NonNull RadioButton female,
      @NonNull AppCompatEditText firstName, @NonNull AppCompatEditText lastName,
      @NonNull RadioButton male, @NonNull AppCompatEditText postCode,
      @NonNull AppCompatEditText streetAddress, @NonNull AppCompatEditText telephoneNumber) {
    this.rootView = rootView;
    this.birthday = birthday;
    this.birthdayPicker = birthdayPicker;
    this.birthdayView = birthdayView;
    this.callingCode = callingCode;
    this.city = city;
    this.email = email;
    this.female = female;
    this.firstName = firstName;
    this.lastName = lastName;
    this.male = male;
    this.postCode = postCode;
    this.streetAddress = streetAddress;
    this.telephoneNumber = telephoneNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no parent layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach off makes the inflater return the LinearLayout root itself. Attaching then needs a
    // non-null parent, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.user_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserDetailBinding bind(@NonNull View rootView) {
    // The order of lookups decides which ID is reported when several are missing. Only the first
    // absent view is named, so fixing it may reveal the next one on a later bind.
    int id;
    missingId: {
      id = R.id.birthday;
      TextView birthday = rootView.findViewById(id);
      if (birthday == null) {
        break missingId;
      }

      id = R.id.birthdayPicker;
      SingleDateAndTimePicker birthdayPicker = rootView.findViewById(id);
      if (birthdayPicker == null) {
        break missingId;
      }

      id = R.id.birthdayView;
      LinearLayout birthdayView = rootView.findViewById(id);
      if (birthdayView == null) {
        break missingId;
      }

      // Trace: if callingCode were absent, birthday, birthdayPicker and birthdayView would be
      // found, id would be left at R.id.callingCode, and control would jump to the exception. The
      // nine later lookups would not run.
      id = R.id.callingCode;
      TextView callingCode = rootView.findViewById(id);
      if (callingCode == null) {
        break missingId;
      }

      id = R.id.city;
      AppCompatEditText city = rootView.findViewById(id);
      if (city == null) {
        break missingId;
      }

      id = R.id.email;
      AppCompatEditText email = rootView.findViewById(id);
      if (email == null) {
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

      id = R.id.streetAddress;
      AppCompatEditText streetAddress = rootView.findViewById(id);
      if (streetAddress == null) {
        break missingId;
      }

      id = R.id.telephoneNumber;
      AppCompatEditText telephoneNumber = rootView.findViewById(id);
      if (telephoneNumber == null) {
        break missingId;
      }

      // The root is cast only after all thirteen children are found; a root that is not a
      // LinearLayout throws ClassCastException here.
      return new UserDetailBinding((LinearLayout) rootView, birthday, birthdayPicker, birthdayView,
          callingCode, city, email, female, firstName, lastName, male, postCode, streetAddress,
          telephoneNumber);
    }
    // getResourceName turns the stored int into a full package:id/entry name for the message,
    // which makes an ID missing from the layout easy to locate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
