/*
 * Holds typed references to the seven views of the departure header layout. Both inflate overloads
 * build the view tree and pass its root to bind. bind looks up every view by id and calls the
 * private constructor only after all of them are found, so a returned instance never holds a null
 * view. bind also works on a tree that was inflated elsewhere.
 */
package de.belsanex.busguide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import de.belsanex.busguide.R;
import de.belsanex.busguide.routeselection.list.WarningIcon;

public final class LayoutHeaderDepartureBinding implements ViewBinding {
  /**
   * bind casts the view it receives to LinearLayout, so the layout's root must be a LinearLayout
   * or binding fails with a ClassCastException.
   */
  private final LinearLayout rootView;

  public final TextView accessibilityInfo;

  public final TextView date;

  public final LinearLayout dateLayout;

  public final ImageView icon;

  public final TextView locality;

  public final TextView name;

  public final WarningIcon warning;

  private LayoutHeaderDepartureBinding(LinearLayout rootView,
      TextView accessibilityInfo, TextView date,
      LinearLayout dateLayout, ImageView icon, TextView locality,
      TextView name, WarningIcon warning) {
    this.rootView = rootView;
    this.accessibilityInfo = accessibilityInfo;
    this.date = date;
    this.dateLayout = dateLayout;
    this.icon = icon;
    this.locality = locality;
    this.name = name;
    this.warning = warning;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutHeaderDepartureBinding inflate(LayoutInflater inflater) {
    // With no parent and no attachment, the returned root stays detached until the caller adds
    // getRoot() to a container.
    return inflate(inflater, null, false);
  }

  public static LayoutHeaderDepartureBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so parent only supplies layout params for the root. Attaching is
    // left to the addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_header_departure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutHeaderDepartureBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup jumps past the return. For example, if accessibilityInfo and date resolve
    // but dateLayout does not, id is left as R.id.dateLayout and the later lookups are skipped.
    missingId: {
      id = R.id.accessibilityInfo;
      TextView accessibilityInfo = rootView.findViewById(id);
      if (accessibilityInfo == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.dateLayout;
      LinearLayout dateLayout = rootView.findViewById(id);
      if (dateLayout == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.locality;
      TextView locality = rootView.findViewById(id);
      if (locality == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.warning;
      WarningIcon warning = rootView.findViewById(id);
      if (warning == null) {
        break missingId;
      }

      return new LayoutHeaderDepartureBinding((LinearLayout) rootView, accessibilityInfo, date,
          dateLayout, icon, locality, name, warning);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
