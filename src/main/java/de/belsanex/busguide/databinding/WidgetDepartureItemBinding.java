/*
 * Wraps one inflated departure-row layout, whose root is a LinearLayout, and exposes its child
 * views as typed final fields. Both inflate overloads end in bind, which resolves every child by
 * id and throws if any is absent; callers may also call bind directly on an existing view. After
 * construction the object only holds references and does no further lookups.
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

public final class WidgetDepartureItemBinding implements ViewBinding {
  /**
   * Root of the row, returned by getRoot and also exposed publicly as widgetItemContainer.
   */
  private final LinearLayout rootView;

  public final TextView delayInfo;

  public final TextView departureDate;

  public final TextView destination;

  public final ImageView icon;

  public final TextView name;

  public final TextView platform;

  public final ImageView warning;

  /**
   * Same object as the root, not a separate child: bind casts the root view itself into this
   * field.
   */
  public final LinearLayout widgetItemContainer;

  private WidgetDepartureItemBinding(LinearLayout rootView, TextView delayInfo,
      TextView departureDate, TextView destination, ImageView icon,
      TextView name, TextView platform, ImageView warning,
      LinearLayout widgetItemContainer) {
    this.rootView = rootView;
    this.delayInfo = delayInfo;
    this.departureDate = departureDate;
    this.destination = destination;
    this.icon = icon;
    this.name = name;
    this.platform = platform;
    this.warning = warning;
    this.widgetItemContainer = widgetItemContainer;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static WidgetDepartureItemBinding inflate(LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so the view gets no parent layout parameters
    // and is never added anywhere.
    return inflate(inflater, null, false);
  }

  public static WidgetDepartureItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; when attaching is wanted the view is added manually
    // below. If attachToParent is true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.widget_departure_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static WidgetDepartureItemBinding bind(View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.delayInfo;
      TextView delayInfo = rootView.findViewById(id);
      if (delayInfo == null) {
        break missingId;
      }

      id = R.id.departureDate;
      TextView departureDate = rootView.findViewById(id);
      if (departureDate == null) {
        break missingId;
      }

      id = R.id.destination;
      TextView destination = rootView.findViewById(id);
      if (destination == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.platform;
      TextView platform = rootView.findViewById(id);
      if (platform == null) {
        break missingId;
      }

      id = R.id.warning;
      ImageView warning = rootView.findViewById(id);
      if (warning == null) {
        break missingId;
      }

      // No lookup is needed because the container is the root; this cast throws ClassCastException
      // if bind gets a root that is not a LinearLayout.
      LinearLayout widgetItemContainer = (LinearLayout) rootView;

      return new WidgetDepartureItemBinding((LinearLayout) rootView, delayInfo, departureDate,
          destination, icon, name, platform, warning, widgetItemContainer);
    }
    // Reached only by a break, so id still holds the last lookup tried: if name and every earlier
    // view exist but platform is missing, the message names the platform id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
