/*
 * Wraps the views of the list_item_accessibility layout. inflate builds the view tree and hands
 * its root to bind. bind finds seven child views by ID and stores them, with the LinearLayout
 * root, in final public fields that callers use in place of their own findViewById calls. An
 * instance exists only after every lookup succeeds, so no field of a live binding is null. A
 * missing ID ends in a NullPointerException that names it.
 */
package de.belsanex.busguide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.belsanex.busguide.R;

public final class ListItemAccessibilityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accessibilityDescription;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView lines;

  @NonNull
  public final TextView platformAccessibilityDescription;

  @NonNull
  public final TextView taktilDescription;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView vehicleAccessibilityDescription;

  /**
   * Private, so the only way to get an instance is bind, after each reference has been checked
   * non-null.
   */
  private ListItemAccessibilityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView accessibilityDescription, @NonNull ImageView icon, @NonNull TextView lines,
      @NonNull TextView platformAccessibilityDescription, @NonNull TextView taktilDescription,
      @NonNull TextView title, @NonNull TextView vehicleAccessibilityDescription) {
    this.rootView = rootView;
    this.accessibilityDescription = accessibilityDescription;
    this.icon = icon;
    this.lines = lines;
    this.platformAccessibilityDescription = platformAccessibilityDescription;
    this.taktilDescription = taktilDescription;
    this.title = title;
    this.vehicleAccessibilityDescription = vehicleAccessibilityDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAccessibilityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAccessibilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params that suit
    // parent, and leaves attaching to the step below. That step calls addView on parent, so parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_accessibility, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAccessibilityBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so after a break it still names the view that was not found.
    int id;
    // findViewById searches rootView and its descendants. The first null result breaks out of this
    // labeled block and skips the remaining lookups. Reaching the return means all seven views
    // were found.
    missingId: {
      id = R.id.accessibilityDescription;
      TextView accessibilityDescription = rootView.findViewById(id);
      if (accessibilityDescription == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.lines;
      TextView lines = rootView.findViewById(id);
      if (lines == null) {
        break missingId;
      }

      id = R.id.platformAccessibilityDescription;
      TextView platformAccessibilityDescription = rootView.findViewById(id);
      if (platformAccessibilityDescription == null) {
        break missingId;
      }

      id = R.id.taktilDescription;
      TextView taktilDescription = rootView.findViewById(id);
      if (taktilDescription == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.vehicleAccessibilityDescription;
      TextView vehicleAccessibilityDescription = rootView.findViewById(id);
      if (vehicleAccessibilityDescription == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ListItemAccessibilityBinding((LinearLayout) rootView, accessibilityDescription,
          icon, lines, platformAccessibilityDescription, taktilDescription, title,
          vehicleAccessibilityDescription);
    }
    // Turns the numeric ID into its resource name for the message. If icon is the first view
    // missing, the text is "Missing required view with ID: " followed by a name of the form
    // package:id/icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
