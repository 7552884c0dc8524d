/*
 * Both inflate overloads create the row and hand it to bind, which finds date first and then
 * title. It builds the binding only when both exist; the first absent id aborts with a
 * NullPointerException naming it.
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

/**
 * Binding for list_item_heag_disruption: a date and a title under a LinearLayout root.
 */
public final class ListItemHeagDisruptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView title;

  private ListItemHeagDisruptionBinding(@NonNull LinearLayout rootView, @NonNull TextView date, @NonNull TextView title) {
    this.rootView = rootView;
    this.date = date;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemHeagDisruptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemHeagDisruptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; with false the inflater returns the row itself,
    // and addView attaches it afterwards when asked.
    View root = inflater.inflate(R.layout.list_item_heag_disruption, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemHeagDisruptionBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order decides the error: with both views absent, the message names date, as it is
    // tried before title.
    missingId: {
      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // A root other than LinearLayout makes this cast throw ClassCastException.
      return new ListItemHeagDisruptionBinding((LinearLayout) rootView, date, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
