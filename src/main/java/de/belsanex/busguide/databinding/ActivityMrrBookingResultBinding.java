/*
 * Binds the ride-result screen: a LinearLayout root with texts for the bike number, price and
 * timer, and the toolbar include. inflate passes the new root to bind. bind finds the three texts
 * and then the include, which it wraps in LayoutToolbarBinding. It either returns the binding or
 * throws, naming the first missing view.
 */
package de.belsanex.busguide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import de.belsanex.busguide.R;

/**
 * Holds the views of the activity_mrr_booking_result layout: the returned bike, its ride time and price.
 * The toolbar include has the id toolbarLayout, since its own Toolbar already has the id toolbar.
 */
public final class ActivityMrrBookingResultBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView number;

  public final TextView price;

  public final TextView timer;

  /**
   * Holds the nested binding of the include, not a Toolbar view.
   */
  public final LayoutToolbarBinding toolbar;

  private ActivityMrrBookingResultBinding(LinearLayout rootView, TextView number, TextView price, TextView timer, LayoutToolbarBinding toolbar) {
    this.rootView = rootView;
    this.number = number;
    this.price = price;
    this.timer = timer;
    this.toolbar = toolbar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityMrrBookingResultBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityMrrBookingResultBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Not attached here, so bind receives the layout's own root. A parent is needed only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_mrr_booking_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityMrrBookingResultBinding bind(View rootView) {
    // The first view that is missing names its id in the exception below.
    int id;
    missingId: {
      id = R.id.number;
      TextView number = rootView.findViewById(id);
      if (number == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.timer;
      TextView timer = rootView.findViewById(id);
      if (timer == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

      // Needs a LinearLayout root for this cast. Every field is non-null at this point.
      return new ActivityMrrBookingResultBinding((LinearLayout) rootView, number, price, timer, binding_toolbar);
    }
    // Runs only after a break, with id set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
