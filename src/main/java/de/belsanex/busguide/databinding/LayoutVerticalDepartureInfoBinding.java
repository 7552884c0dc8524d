/*
 * Binds the departure-info pair, a date text view and a DelayInfoTextView, inflated directly into
 * a parent that then serves as the binding root. Its structure matches the arrival-info binding;
 * only the layout resource differs.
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

public final class LayoutVerticalDepartureInfoBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView date;

  @NonNull
  public final DelayInfoTextView delay;

  private LayoutVerticalDepartureInfoBinding(@NonNull View rootView,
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
  public static LayoutVerticalDepartureInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Each call appends a fresh copy of the layout's children to parent, so repeated calls on one
    // container leave duplicate IDs, and bind then returns whichever match it meets first.
    inflater.inflate(R.layout.layout_vertical_departure_info, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutVerticalDepartureInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      return new LayoutVerticalDepartureInfoBinding(rootView, date, delay);
    }
    // getResourceName turns the numeric ID into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
