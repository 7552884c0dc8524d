/*
 * Binds the bike-booking screen's layout to typed fields. These are texts for the bike number,
 * code, status, info and timer, buttons to open the lock, park and return, the lock row, a
 * swipe-refresh wrapper and the toolbar include. inflate hands the new root to bind, which finds
 * each view by id in turn and builds the binding only once all twelve are present. The fields
 * carry no nullness annotations, yet bind never passes a null view to the constructor.
 */
package de.belsanex.busguide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import de.belsanex.busguide.R;

/**
 * Holds the views of the activity_mrr_booking layout: the booked bike with its code, timer and actions.
 */
public final class ActivityMrrBookingBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView code;

  public final TextView codeTitle;

  public final TextView info;

  public final TextView number;

  public final Button openLock;

  public final LinearLayout openLockLayout;

  public final Button parking;

  public final Button returnBtn;

  public final TextView status;

  public final SwipeRefreshLayout swipeRefreshLayout;

  public final TextView timer;

  public final LayoutToolbarBinding toolbarLayout;

  /**
   * Private, so only bind creates instances, after every lookup has succeeded.
   */
  private ActivityMrrBookingBinding(LinearLayout rootView, TextView code, TextView codeTitle, TextView info, TextView number, Button openLock, LinearLayout openLockLayout, Button parking, Button returnBtn, TextView status, SwipeRefreshLayout swipeRefreshLayout, TextView timer, LayoutToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.code = code;
    this.codeTitle = codeTitle;
    this.info = info;
    this.number = number;
    this.openLock = openLock;
    this.openLockLayout = openLockLayout;
    this.parking = parking;
    this.returnBtn = returnBtn;
    this.status = status;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.timer = timer;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityMrrBookingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityMrrBookingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind gets the layout's own root. attachToParent true needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_mrr_booking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityMrrBookingBinding bind(View rootView) {
    // The first view that is missing names its id in the exception below.
    int id;
    // Leaving the block by break skips the constructor and goes straight to the exception.
    missingId: {
      id = R.id.code;
      TextView code = rootView.findViewById(id);
      if (code == null) {
        break missingId;
      }

      id = R.id.codeTitle;
      TextView codeTitle = rootView.findViewById(id);
      if (codeTitle == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = rootView.findViewById(id);
      if (info == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = rootView.findViewById(id);
      if (number == null) {
        break missingId;
      }

      id = R.id.openLock;
      Button openLock = rootView.findViewById(id);
      if (openLock == null) {
        break missingId;
      }

      id = R.id.openLockLayout;
      // The lookup's type is taken from the variable, so a view of another class under this id
      // throws a cast error, not the missing-view exception.
      LinearLayout openLockLayout = rootView.findViewById(id);
      if (openLockLayout == null) {
        break missingId;
      }

      id = R.id.parking;
      Button parking = rootView.findViewById(id);
      if (parking == null) {
        break missingId;
      }

      id = R.id.returnBtn;
      Button returnBtn = rootView.findViewById(id);
      if (returnBtn == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      // Like the others, this is searched for below rootView, so it is found wherever it sits in
      // the tree.
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.timer;
      TextView timer = rootView.findViewById(id);
      if (timer == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // The toolbar is looked up last and only then bound, so any earlier gap is reported before
      // the include is touched.
      LayoutToolbarBinding binding_toolbarLayout = LayoutToolbarBinding.bind(toolbarLayout);

      // The cast requires the layout's root to be a LinearLayout.
      return new ActivityMrrBookingBinding((LinearLayout) rootView, code, codeTitle, info, number, openLock, openLockLayout, parking, returnBtn, status, swipeRefreshLayout, timer, binding_toolbarLayout);
    }
    // getResourceName gives the id's package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
