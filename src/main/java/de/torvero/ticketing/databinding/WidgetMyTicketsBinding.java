/*
 * Wraps the widget_my_tickets layout's views in typed, non-null fields. Both inflate overloads end
 * in bind, which looks up each child by ID in a fixed order and fails fast, naming the first ID it
 * cannot find. Only a successful bind calls the private constructor, so every field is set once.
 */
package de.torvero.ticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.torvero.ticketing.R;

public final class WidgetMyTicketsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView empty;

  @NonNull
  public final TextView widgetTicketLabel;

  @NonNull
  public final ListView widgetTicketListView;

  @NonNull
  public final ProgressBar widgetTicketLoading;

  @NonNull
  public final ImageView widgetTicketRefresh;

  private WidgetMyTicketsBinding(@NonNull LinearLayout rootView, @NonNull TextView empty,
      @NonNull TextView widgetTicketLabel, @NonNull ListView widgetTicketListView,
      @NonNull ProgressBar widgetTicketLoading, @NonNull ImageView widgetTicketRefresh) {
    this.rootView = rootView;
    this.empty = empty;
    this.widgetTicketLabel = widgetTicketLabel;
    this.widgetTicketListView = widgetTicketListView;
    this.widgetTicketLoading = widgetTicketLoading;
    this.widgetTicketRefresh = widgetTicketRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetMyTicketsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetMyTicketsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the parent only supplies layout params. The addView
    // below does the attaching, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.widget_my_tickets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetMyTicketsBinding bind(@NonNull View rootView) {
    // The ID is stored before each lookup, so an early exit from the block still knows which view
    // was missing.
    int id;
    missingId: {
      // The empty-state text uses the platform ID android.R.id.empty, not an app ID, so the layout
      // must declare it under that ID.
      id = android.R.id.empty;
      TextView empty = rootView.findViewById(android.R.id.empty);
      if (empty == null) {
        break missingId;
      }

      id = R.id.widgetTicketLabel;
      TextView widgetTicketLabel = rootView.findViewById(R.id.widgetTicketLabel);
      if (widgetTicketLabel == null) {
        break missingId;
      }

      id = R.id.widgetTicketListView;
      ListView widgetTicketListView = rootView.findViewById(R.id.widgetTicketListView);
      if (widgetTicketListView == null) {
        break missingId;
      }

      id = R.id.widgetTicketLoading;
      ProgressBar widgetTicketLoading = rootView.findViewById(R.id.widgetTicketLoading);
      if (widgetTicketLoading == null) {
        break missingId;
      }

      id = R.id.widgetTicketRefresh;
      ImageView widgetTicketRefresh = rootView.findViewById(R.id.widgetTicketRefresh);
      if (widgetTicketRefresh == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new WidgetMyTicketsBinding((LinearLayout) rootView, empty, widgetTicketLabel,
          widgetTicketListView, widgetTicketLoading, widgetTicketRefresh);
    }
    // Converts the numeric ID into its resource name for the message. For example, a layout
    // without the refresh image fails with a message ending in the widgetTicketRefresh name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
