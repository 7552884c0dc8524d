/*
 * Wraps the fifteen views of the route info layout in one object with a field for each view.
 * inflate places the layout directly into a required parent and binds that parent, so getRoot
 * returns the parent rather than a view of the layout. bind resolves every id in a fixed order. It
 * either builds the binding from all of them or throws a NullPointerException naming the first id
 * it could not find.
 */
package de.belsanex.busguide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import de.belsanex.busguide.R;
import de.belsanex.busguide.core.widgets.textview.DelayInfoTextView;
import de.belsanex.busguide.routeselection.list.InfoIcon;
import de.belsanex.busguide.routeselection.list.RouteBarView;
import de.belsanex.busguide.routeselection.list.WarningIcon;

import java.util.Objects;

import org.apmem.tools.layouts.FlowLayout;

public final class LayoutRouteInfoBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView arrivalDate;

  @NonNull
  public final DelayInfoTextView arrivalDelayInfo;

  @NonNull
  public final TextView changesTv;

  @NonNull
  public final TextView dateDivider;

  @NonNull
  public final TextView departureDate;

  @NonNull
  public final DelayInfoTextView departureDelayInfo;

  @NonNull
  public final TextView durationTv;

  /**
   * Typed with the FlowLayout class from the org.apmem library, so the view under this id must be
   * that class, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final InfoIcon infoIcon;

  /**
   * Shares the InfoIcon type with infoIcon but is a separate view, looked up under R.id.linkIcon.
   */
  @NonNull
  public final InfoIcon linkIcon;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final ImageView swipeArrow;

  @NonNull
  public final RouteBarView vrrPartialRoutesBar;

  @NonNull
  public final WarningIcon warningIcon;

  @NonNull
  public final LinearLayout warningInfo;

  /**
   * The arguments are positional: infoIcon and linkIcon share a type, as do the two
   * DelayInfoTextViews and the TextViews, so their order must match the field each one fills.
   */
  private LayoutRouteInfoBinding(@NonNull View rootView, @NonNull TextView arrivalDate,
      @NonNull DelayInfoTextView arrivalDelayInfo, @NonNull TextView changesTv,
      @NonNull TextView dateDivider, @NonNull TextView departureDate,
      @NonNull DelayInfoTextView departureDelayInfo, @NonNull TextView durationTv,
      @NonNull FlowLayout flowLayout, @NonNull InfoIcon infoIcon, @NonNull InfoIcon linkIcon,
      @NonNull TextView priceTv, @NonNull ImageView swipeArrow,
      @NonNull RouteBarView vrrPartialRoutesBar, @NonNull WarningIcon warningIcon,
      @NonNull LinearLayout warningInfo) {
    this.rootView = rootView;
    this.arrivalDate = arrivalDate;
    this.arrivalDelayInfo = arrivalDelayInfo;
    this.changesTv = changesTv;
    this.dateDivider = dateDivider;
    this.departureDate = departureDate;
    this.departureDelayInfo = departureDelayInfo;
    this.durationTv = durationTv;
    this.flowLayout = flowLayout;
    this.infoIcon = infoIcon;
    this.linkIcon = linkIcon;
    this.priceTv = priceTv;
    this.swipeArrow = swipeArrow;
    this.vrrPartialRoutesBar = vrrPartialRoutesBar;
    this.warningIcon = warningIcon;
    this.warningInfo = warningInfo;
  }

  @Override
  @NonNull
  public View getRoot() {
    // After inflate this is the parent, not a view declared by this layout.
    return rootView;
  }

  /**
   * Example: if R.id.priceTv is missing but every earlier view is present, ten lookups succeed and
   * the eleventh breaks out with id set to R.id.priceTv. The remaining four views are never
   * searched, and the exception names priceTv.
   */
  @NonNull
  public static LayoutRouteInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Any failed lookup breaks out of this block and skips the constructor, leaving id set to the
    // id that failed.
    missingId: {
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

      id = R.id.changesTv;
      TextView changesTv = rootView.findViewById(id);
      if (changesTv == null) {
        break missingId;
      }

      id = R.id.dateDivider;
      TextView dateDivider = rootView.findViewById(id);
      if (dateDivider == null) {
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

      id = R.id.durationTv;
      TextView durationTv = rootView.findViewById(id);
      if (durationTv == null) {
        break missingId;
      }

      id = R.id.flowLayout;
      FlowLayout flowLayout = rootView.findViewById(id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.infoIcon;
      InfoIcon infoIcon = rootView.findViewById(id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.linkIcon;
      InfoIcon linkIcon = rootView.findViewById(id);
      if (linkIcon == null) {
        break missingId;
      }

      id = R.id.priceTv;
      TextView priceTv = rootView.findViewById(id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.swipeArrow;
      ImageView swipeArrow = rootView.findViewById(id);
      if (swipeArrow == null) {
        break missingId;
      }

      id = R.id.vrrPartialRoutesBar;
      RouteBarView vrrPartialRoutesBar = rootView.findViewById(id);
      if (vrrPartialRoutesBar == null) {
        break missingId;
      }

      id = R.id.warningIcon;
      WarningIcon warningIcon = rootView.findViewById(id);
      if (warningIcon == null) {
        break missingId;
      }

      id = R.id.warningInfo;
      LinearLayout warningInfo = rootView.findViewById(id);
      if (warningInfo == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups found their view.
      return new LayoutRouteInfoBinding(rootView, arrivalDate, arrivalDelayInfo, changesTv,
          dateDivider, departureDate, departureDelayInfo, durationTv, flowLayout, infoIcon, linkIcon,
          priceTv, swipeArrow, vrrPartialRoutesBar, warningIcon, warningInfo);
    }
    // Resolves the failing id to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates into the parent and binds the parent, so lookups in bind cover the parent's whole
   * subtree.
   */
  @NonNull
  public static LayoutRouteInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front, with the message parent.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.layout_route_info, parent);
    return LayoutRouteInfoBinding.bind(parent);
  }
}
