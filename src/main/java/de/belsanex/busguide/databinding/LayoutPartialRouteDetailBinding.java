/*
 * Holds typed references to the views of the partial route detail layout, so callers can reach
 * them without doing their own lookups. The layout goes straight into a parent supplied by the
 * caller. inflate requires a non-null parent, inflates the layout into it and hands that parent to
 * bind, so the parent becomes the root that getRoot returns. bind looks up twenty-six views by id
 * in a fixed order and builds the binding only when every one is found. For the first absent id it
 * throws a NullPointerException carrying that id's resource name.
 */
package de.belsanex.busguide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import de.belsanex.busguide.R;
import de.belsanex.busguide.core.widgets.imageview.TransportTypeImageView;
import de.belsanex.busguide.core.widgets.textview.DelayInfoTextView;
import de.belsanex.busguide.routeselection.detail.DashLine;
import de.belsanex.busguide.routeselection.detail.WalkingTypeView;
import de.belsanex.busguide.routeselection.list.InfoIcon;
import de.belsanex.busguide.routeselection.list.WarningIcon;

import java.util.Objects;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. Every view field is
 * final and set once in the private constructor, so a binding either holds all twenty-six views or
 * does not exist.
 */
public final class LayoutPartialRouteDetailBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever view bind received; after inflate that is the
   * caller's parent, not a view declared by this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView accessibilityIcon;

  @NonNull
  public final TextView accessibilityInfo;

  @NonNull
  public final LinearLayout accessibilityLayout;

  @NonNull
  public final TextView arrivalDate;

  /**
   * A separate view from delayArrivalInfo: this one is a DelayInfoTextView found under
   * R.id.arrivalDelayInfo, while the other is a plain TextView under its own id.
   */
  @NonNull
  public final DelayInfoTextView arrivalDelayInfo;

  @NonNull
  public final TextView arrivalPlatform;

  @NonNull
  public final TextView arrivalStation;

  @NonNull
  public final AppCompatImageView arrow;

  @NonNull
  public final DashLine dashLine;

  @NonNull
  public final TextView delayArrivalInfo;

  @NonNull
  public final TextView delayDepartureInfo;

  @NonNull
  public final TextView departureDate;

  @NonNull
  public final DelayInfoTextView departureDelayInfo;

  @NonNull
  public final TextView departurePlatform;

  @NonNull
  public final TextView departureStation;

  @NonNull
  public final TextView distance;

  @NonNull
  public final TransportTypeImageView image;

  @NonNull
  public final TextView interchangeDuration;

  @NonNull
  public final LinearLayout interchangeLayout;

  @NonNull
  public final WalkingTypeView interchangeType;

  @NonNull
  public final TextView lineChangeMessage;

  @NonNull
  public final TextView lineNumberInfoTextView;

  @NonNull
  public final AppCompatImageView link;

  @NonNull
  public final TableLayout routeLayout;

  @NonNull
  public final InfoIcon trafficReport;

  @NonNull
  public final WarningIcon warning;

  /**
   * Private, so bind is the only way to get an instance, and bind calls it only after every lookup
   * succeeded. The arguments are positional and many share the TextView type, so two swapped
   * arguments in bind's call would still compile but would fill the wrong fields.
   */
  private LayoutPartialRouteDetailBinding(@NonNull View rootView,
      @NonNull ImageView accessibilityIcon, @NonNull TextView accessibilityInfo,
      @NonNull LinearLayout accessibilityLayout, @NonNull TextView arrivalDate,
      @NonNull DelayInfoTextView arrivalDelayInfo, @NonNull TextView arrivalPlatform,
      @NonNull TextView arrivalStation, @NonNull AppCompatImageView arrow,
      @NonNull DashLine dashLine, @NonNull TextView delayArrivalInfo,
      @NonNull TextView delayDepartureInfo, @NonNull TextView departureDate,
      @NonNull DelayInfoTextView departureDelayInfo, @NonNull TextView departurePlatform,
      @NonNull TextView departureStation, @NonNull TextView distance,
      @NonNull TransportTypeImageView image, @NonNull TextView interchangeDuration,
      @NonNull LinearLayout interchangeLayout, @NonNull WalkingTypeView interchangeType,
      @NonNull TextView lineChangeMessage, @NonNull TextView lineNumberInfoTextView,
      @NonNull AppCompatImageView link, @NonNull TableLayout routeLayout,
      @NonNull InfoIcon trafficReport, @NonNull WarningIcon warning) {
    this.rootView = rootView;
    this.accessibilityIcon = accessibilityIcon;
    this.accessibilityInfo = accessibilityInfo;
    this.accessibilityLayout = accessibilityLayout;
    this.arrivalDate = arrivalDate;
    this.arrivalDelayInfo = arrivalDelayInfo;
    this.arrivalPlatform = arrivalPlatform;
    this.arrivalStation = arrivalStation;
    this.arrow = arrow;
    this.dashLine = dashLine;
    this.delayArrivalInfo = delayArrivalInfo;
    this.delayDepartureInfo = delayDepartureInfo;
    this.departureDate = departureDate;
    this.departureDelayInfo = departureDelayInfo;
    this.departurePlatform = departurePlatform;
    this.departureStation = departureStation;
    this.distance = distance;
    this.image = image;
    this.interchangeDuration = interchangeDuration;
    this.interchangeLayout = interchangeLayout;
    this.interchangeType = interchangeType;
    this.lineChangeMessage = lineChangeMessage;
    this.lineNumberInfoTextView = lineNumberInfoTextView;
    this.link = link;
    this.routeLayout = routeLayout;
    this.trafficReport = trafficReport;
    this.warning = warning;
  }

  /**
   * After inflate this is the parent, which may also hold children that do not belong to this
   * layout.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Each lookup searches the whole subtree of rootView, so if a parent holds other content, the
   * first view with a matching id is the one bound. A view whose actual class differs from the
   * declared local type fails with ClassCastException at the assignment. Order decides what is
   * reported: if both R.id.link and R.id.warning are absent, the method stops at link because link
   * is checked first, and warning is never looked up.
   */
  @NonNull
  public static LayoutPartialRouteDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the shared error
    // path below, with id still holding the id that failed.
    missingId: {
      // id is reassigned before each lookup so that any break names exactly the view that was just
      // searched for.
      id = R.id.accessibilityIcon;
      ImageView accessibilityIcon = rootView.findViewById(id);
      if (accessibilityIcon == null) {
        break missingId;
      }

      id = R.id.accessibilityInfo;
      TextView accessibilityInfo = rootView.findViewById(id);
      if (accessibilityInfo == null) {
        break missingId;
      }

      id = R.id.accessibilityLayout;
      LinearLayout accessibilityLayout = rootView.findViewById(id);
      if (accessibilityLayout == null) {
        break missingId;
      }

      id = R.id.arrivalDate;
      TextView arrivalDate = rootView.findViewById(id);
      if (arrivalDate == null) {
        break missingId;
      }

      id = R.id.arrivalDelayInfo;
      DelayInfoTextView arrivalDelayInfo = rootView.findViewById(id);
      if (arrivalDelayInfo == null) {
        break missingId;
      }

      id = R.id.arrivalPlatform;
      TextView arrivalPlatform = rootView.findViewById(id);
      if (arrivalPlatform == null) {
        break missingId;
      }

      id = R.id.arrivalStation;
      TextView arrivalStation = rootView.findViewById(id);
      if (arrivalStation == null) {
        break missingId;
      }

      id = R.id.arrow;
      AppCompatImageView arrow = rootView.findViewById(id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.dashLine;
      DashLine dashLine = rootView.findViewById(id);
      if (dashLine == null) {
        break missingId;
      }

      id = R.id.delayArrivalInfo;
      TextView delayArrivalInfo = rootView.findViewById(id);
      if (delayArrivalInfo == null) {
        break missingId;
      }

      id = R.id.delayDepartureInfo;
      TextView delayDepartureInfo = rootView.findViewById(id);
      if (delayDepartureInfo == null) {
        break missingId;
      }

      id = R.id.departureDate;
      TextView departureDate = rootView.findViewById(id);
      if (departureDate == null) {
        break missingId;
      }

      id = R.id.departureDelayInfo;
      DelayInfoTextView departureDelayInfo = rootView.findViewById(id);
      if (departureDelayInfo == null) {
        break missingId;
      }

      id = R.id.departurePlatform;
      TextView departurePlatform = rootView.findViewById(id);
      if (departurePlatform == null) {
        break missingId;
      }

      id = R.id.departureStation;
      TextView departureStation = rootView.findViewById(id);
      if (departureStation == null) {
        break missingId;
      }

      id = R.id.distance;
      TextView distance = rootView.findViewById(id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.image;
      TransportTypeImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.interchangeDuration;
      TextView interchangeDuration = rootView.findViewById(id);
      if (interchangeDuration == null) {
        break missingId;
      }

      id = R.id.interchangeLayout;
      LinearLayout interchangeLayout = rootView.findViewById(id);
      if (interchangeLayout == null) {
        break missingId;
      }

      id = R.id.interchangeType;
      WalkingTypeView interchangeType = rootView.findViewById(id);
      if (interchangeType == null) {
        break missingId;
      }

      id = R.id.lineChangeMessage;
      TextView lineChangeMessage = rootView.findViewById(id);
      if (lineChangeMessage == null) {
        break missingId;
      }

      id = R.id.lineNumberInfoTextView;
      TextView lineNumberInfoTextView = rootView.findViewById(id);
      if (lineNumberInfoTextView == null) {
        break missingId;
      }

      id = R.id.link;
      AppCompatImageView link = rootView.findViewById(id);
      if (link == null) {
        break missingId;
      }

      id = R.id.routeLayout;
      TableLayout routeLayout = rootView.findViewById(id);
      if (routeLayout == null) {
        break missingId;
      }

      id = R.id.trafficReport;
      InfoIcon trafficReport = rootView.findViewById(id);
      if (trafficReport == null) {
        break missingId;
      }

      id = R.id.warning;
      WarningIcon warning = rootView.findViewById(id);
      if (warning == null) {
        break missingId;
      }

      // Reached only when all twenty-six lookups returned non-null, which is what makes the
      // constructor's @NonNull parameters hold.
      return new LayoutPartialRouteDetailBinding(rootView, accessibilityIcon, accessibilityInfo,
          accessibilityLayout, arrivalDate, arrivalDelayInfo, arrivalPlatform, arrivalStation,
          arrow, dashLine, delayArrivalInfo, delayDepartureInfo, departureDate, departureDelayInfo,
          departurePlatform, departureStation, distance, image, interchangeDuration,
          interchangeLayout, interchangeType, lineChangeMessage, lineNumberInfoTextView, link,
          routeLayout, trafficReport, warning);
    }
    // Turns the numeric id into its resource name in the package:type/entry form that Resources
    // uses, so the message names the view instead of showing an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a half-filled binding, so a view removed from or
    // renamed in the layout must also be removed or renamed here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Only a variant that takes a parent exists, because the layout's views are added directly under
   * the parent rather than under a root of their own.
   */
  @NonNull
  public static LayoutPartialRouteDetailBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails here with the message parent before any inflation happens, instead of failing later
    // inside the inflater or in bind.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches to a non-null root, so after this call the layout's views
    // are children of parent.
    inflater.inflate(R.layout.layout_partial_route_detail, parent);
    // Binds the parent because that is where the views now live; the inflater would have returned
    // this same parent anyway, since it attached to it.
    return LayoutPartialRouteDetailBinding.bind(parent);
  }
}
