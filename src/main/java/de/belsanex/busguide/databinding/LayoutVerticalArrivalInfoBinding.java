/*
 * Binds a date text view and a DelayInfoTextView that are inflated straight into a caller's
 * container, which becomes the root. Field for field it matches the departure-info binding and
 * differs only in the layout it inflates.
 */
package de.belsanex.busguide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;

import de.belsanex.busguide.R;
import de.belsanex.busguide.core.widgets.textview.DelayInfoTextView;

public final class LayoutVerticalArrivalInfoBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView date;

  @NonNull
  public final DelayInfoTextView delay;

  private LayoutVerticalArrivalInfoBinding(@NonNull View rootView,
      @NonNull AppCompatTextView date, @NonNull DelayInfoTextView delay) {
    this.rootView = rootView;
    this.date = date;
    this.delay = delay;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVerticalArrivalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check throws a NullPointerException named parent before the inflater is ever
    // reached.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_vertical_arrival_info, parent);
    // The returned binding's getRoot is the same object as parent.
    return bind(parent);
  }

  @NonNull
  public static LayoutVerticalArrivalInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If date is missing, delay is never looked up and the message names date.
      id = R.id.date;
      AppCompatTextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.delay;
      DelayInfoTextView delay = rootView.findViewById(id);
      if (delay == null) {
        break missingId;
      }

      return new LayoutVerticalArrivalInfoBinding(rootView, date, delay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
