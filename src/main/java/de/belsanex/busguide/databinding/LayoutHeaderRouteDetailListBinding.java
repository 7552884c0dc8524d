/*
 * Binds the route detail list header, whose layout is inflated directly into a parent supplied by
 * the caller. inflate attaches the layout to that parent and then binds the parent itself, so
 * getRoot returns the container that was passed in, not a view this class created. bind looks up
 * thirteen views by id and builds the instance only when all are present; otherwise it throws,
 * naming the first id that is missing.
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
import de.belsanex.busguide.routeselection.detail.WarningInfoTextView;
import de.belsanex.busguide.routeselection.list.RouteInfoView;

import java.util.Objects;

public final class LayoutHeaderRouteDetailListBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever bind receives, which after inflate is the caller's
   * parent. No cast is applied, so any view type can serve as the root.
   */
  private final View rootView;

  public final TextView arrivalTextView;

  public final ImageView arrow;

  public final LinearLayout buyBikeTicketButton;

  public final TextView buyBikeTicketTv;

  public final LinearLayout buyBusOnDemandButton;

  public final TextView buyBusOnDemandTV;

  public final LinearLayout buyCarSharingButton;

  public final LinearLayout buyTicketButton;

  public final TextView buyTicketTv;

  public final TextView changesTv;

  public final TextView departureTextView;

  public final RouteInfoView routeInfo;

  public final WarningInfoTextView warningInfo;

  private LayoutHeaderRouteDetailListBinding(View rootView,
      TextView arrivalTextView, ImageView arrow,
      LinearLayout buyBikeTicketButton, TextView buyBikeTicketTv,
      LinearLayout buyBusOnDemandButton, TextView buyBusOnDemandTV,
      LinearLayout buyCarSharingButton, LinearLayout buyTicketButton,
      TextView buyTicketTv, TextView changesTv,
      TextView departureTextView, RouteInfoView routeInfo,
      WarningInfoTextView warningInfo) {
    this.rootView = rootView;
    this.arrivalTextView = arrivalTextView;
    this.arrow = arrow;
    this.buyBikeTicketButton = buyBikeTicketButton;
    this.buyBikeTicketTv = buyBikeTicketTv;
    this.buyBusOnDemandButton = buyBusOnDemandButton;
    this.buyBusOnDemandTV = buyBusOnDemandTV;
    this.buyCarSharingButton = buyCarSharingButton;
    this.buyTicketButton = buyTicketButton;
    this.buyTicketTv = buyTicketTv;
    this.changesTv = changesTv;
    this.departureTextView = departureTextView;
    this.routeInfo = routeInfo;
    this.warningInfo = warningInfo;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no overload without a parent and no attach flag, so this layout can only be inflated
   * into an existing container. requireNonNull fails before inflation, with the message parent.
   */
  public static LayoutHeaderRouteDetailListBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the result to a non-null parent, so the lookups below run
    // on parent. Inflating twice into one parent adds the views twice, and bind then picks up only
    // one view per id.
    inflater.inflate(R.layout.layout_header_route_detail_list, parent);
    return bind(parent);
  }

  public static LayoutHeaderRouteDetailListBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in field order, so the id reported is the earliest missing one. With both
    // buyTicketButton and routeInfo absent, the exception names buyTicketButton.
    missingId: {
      id = R.id.arrivalTextView;
      TextView arrivalTextView = rootView.findViewById(id);
      if (arrivalTextView == null) {
        break missingId;
      }

      id = R.id.arrow;
      ImageView arrow = rootView.findViewById(id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.buyBikeTicketButton;
      LinearLayout buyBikeTicketButton = rootView.findViewById(id);
      if (buyBikeTicketButton == null) {
        break missingId;
      }

      id = R.id.buyBikeTicketTv;
      TextView buyBikeTicketTv = rootView.findViewById(id);
      if (buyBikeTicketTv == null) {
        break missingId;
      }

      id = R.id.buyBusOnDemandButton;
      LinearLayout buyBusOnDemandButton = rootView.findViewById(id);
      if (buyBusOnDemandButton == null) {
        break missingId;
      }

      id = R.id.buyBusOnDemandTV;
      TextView buyBusOnDemandTV = rootView.findViewById(id);
      if (buyBusOnDemandTV == null) {
        break missingId;
      }

      id = R.id.buyCarSharingButton;
      LinearLayout buyCarSharingButton = rootView.findViewById(id);
      if (buyCarSharingButton == null) {
        break missingId;
      }

      id = R.id.buyTicketButton;
      LinearLayout buyTicketButton = rootView.findViewById(id);
      if (buyTicketButton == null) {
        break missingId;
      }

      id = R.id.buyTicketTv;
      TextView buyTicketTv = rootView.findViewById(id);
      if (buyTicketTv == null) {
        break missingId;
      }

      id = R.id.changesTv;
      TextView changesTv = rootView.findViewById(id);
      if (changesTv == null) {
        break missingId;
      }

      id = R.id.departureTextView;
      TextView departureTextView = rootView.findViewById(id);
      if (departureTextView == null) {
        break missingId;
      }

      id = R.id.routeInfo;
      RouteInfoView routeInfo = rootView.findViewById(id);
      if (routeInfo == null) {
        break missingId;
      }

      id = R.id.warningInfo;
      WarningInfoTextView warningInfo = rootView.findViewById(id);
      if (warningInfo == null) {
        break missingId;
      }

      // rootView is passed through uncast, so getRoot returns exactly the view that bind received.
      return new LayoutHeaderRouteDetailListBinding(rootView, arrivalTextView, arrow,
          buyBikeTicketButton, buyBikeTicketTv, buyBusOnDemandButton, buyBusOnDemandTV,
          buyCarSharingButton, buyTicketButton, buyTicketTv, changesTv, departureTextView, routeInfo,
          warningInfo);
    }
    // A layout edit that removes or renames any of these thirteen ids surfaces here as a
    // NullPointerException at bind, naming that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
