/*
 * Wraps the list_item_devalue_count layout. bind looks up a count TextView and a DevalueCounter
 * widget by id under a LinearLayout root, and throws with the resource name of whichever is
 * missing first. Both inflate overloads end in bind, so each instance carries both views non-null.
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

import de.torvero.ticketing.R;
import de.torvero.ticketing.core.widget.DevalueCounter;

public final class ListItemDevalueCountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView count;

  /**
   * Typed as the app's DevalueCounter class. A view with R.id.counter of another type throws
   * ClassCastException on assignment.
   */
  @NonNull
  public final DevalueCounter counter;

  private ListItemDevalueCountBinding(@NonNull LinearLayout rootView, @NonNull TextView count,
      @NonNull DevalueCounter counter) {
    this.rootView = rootView;
    this.count = count;
    this.counter = counter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDevalueCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDevalueCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the root take the parent's layout params and still be
    // the returned view. The root is then attached by hand. attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.list_item_devalue_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDevalueCountBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // count is resolved before counter. With both absent, the message names count.
      id = R.id.count;
      TextView count = rootView.findViewById(id);
      if (count == null) {
        break missingId;
      }

      id = R.id.counter;
      DevalueCounter counter = rootView.findViewById(id);
      if (counter == null) {
        break missingId;
      }

      // Cast to LinearLayout; a different root type throws ClassCastException.
      return new ListItemDevalueCountBinding((LinearLayout) rootView, count, counter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
