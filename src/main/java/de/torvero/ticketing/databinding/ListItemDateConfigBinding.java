/*
 * Wraps the list_item_date_config layout. bind finds a SingleDateAndTimePicker and a dateTv
 * TextView by id under a LinearLayout root, and throws naming the first missing id. Both inflate
 * overloads go through bind, so every instance has both views set.
 */
package de.torvero.ticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker;

import de.torvero.ticketing.R;

public final class ListItemDateConfigBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the picker class from the singledateandtimepicker library; a view with this id of
   * another class would fail the assignment with ClassCastException.
   */
  @NonNull
  public final SingleDateAndTimePicker datePicker;

  @NonNull
  public final TextView dateTv;

  private ListItemDateConfigBinding(@NonNull LinearLayout rootView,
      @NonNull SingleDateAndTimePicker datePicker, @NonNull TextView dateTv) {
    this.rootView = rootView;
    this.datePicker = datePicker;
    this.dateTv = dateTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDateConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDateConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching applies the parent's layout params to the root
    // and returns the root itself. addView attaches it. attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.list_item_date_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDateConfigBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // datePicker is checked before dateTv, so if both are missing the error names datePicker.
      id = R.id.datePicker;
      SingleDateAndTimePicker datePicker = rootView.findViewById(id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.dateTv;
      TextView dateTv = rootView.findViewById(id);
      if (dateTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ListItemDateConfigBinding((LinearLayout) rootView, datePicker, dateTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
