/*
 * Inflates the walkway ride setting list item and exposes its counter widget and its title text.
 * The inflate overloads produce the root view, and bind turns it into an instance after checking
 * that both children exist. Callers can therefore use counter and walkwayTitle without null
 * checks.
 */
package de.belsanex.busguide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.belsanex.busguide.R;
import de.belsanex.busguide.core.widgets.counter.Counter;

public final class ListItemRideSettingWalkwayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Counter counter;

  @NonNull
  public final TextView walkwayTitle;

  private ListItemRideSettingWalkwayBinding(@NonNull LinearLayout rootView,
      @NonNull Counter counter, @NonNull TextView walkwayTitle) {
    this.rootView = rootView;
    this.counter = counter;
    this.walkwayTitle = walkwayTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemRideSettingWalkwayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemRideSettingWalkwayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. Passing attachToParent true with a null parent
    // throws in addView.
    View root = inflater.inflate(R.layout.list_item_ride_setting_walkway, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemRideSettingWalkwayBinding bind(@NonNull View rootView) {
    // Set before each lookup so that the code after the labelled block knows which ID to report.
    // With counter present and walkwayTitle missing, it reports R.id.walkwayTitle.
    int id;
    missingId: {
      id = R.id.counter;
      Counter counter = rootView.findViewById(id);
      if (counter == null) {
        break missingId;
      }

      id = R.id.walkwayTitle;
      TextView walkwayTitle = rootView.findViewById(id);
      if (walkwayTitle == null) {
        break missingId;
      }

      return new ListItemRideSettingWalkwayBinding((LinearLayout) rootView, counter, walkwayTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
