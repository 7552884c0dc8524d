/*
 * Binds the layout_header_intermadiate_station_list layout and exposes its five views as final
 * fields. inflate produces the tree, attaches it if asked, and hands the root to bind. bind
 * resolves the views in field order and constructs the binding only after the last one is found;
 * otherwise it throws.
 */
package de.belsanex.busguide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import de.belsanex.busguide.R;
import de.belsanex.busguide.core.widgets.imageview.TransportTypeImageView;
import de.belsanex.busguide.routeselection.detail.WarningInfoTextView;

public final class LayoutHeaderIntermadiateStationListBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TransportTypeImageView image;

  public final LinearLayout informationLayout;

  public final LinearLayout showRadar;

  public final TextView title;

  public final WarningInfoTextView warningInfo;

  private LayoutHeaderIntermadiateStationListBinding(LinearLayout rootView,
      TransportTypeImageView image, LinearLayout informationLayout,
      LinearLayout showRadar, TextView title,
      WarningInfoTextView warningInfo) {
    this.rootView = rootView;
    this.image = image;
    this.informationLayout = informationLayout;
    this.showRadar = showRadar;
    this.title = title;
    this.warningInfo = warningInfo;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutHeaderIntermadiateStationListBinding inflate(
      LayoutInflater inflater) {
    // Delegates with a null parent and false, so the addView branch cannot run and no container is
    // needed.
    return inflate(inflater, null, false);
  }

  public static LayoutHeaderIntermadiateStationListBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_header_intermadiate_station_list, parent, false);
    // When attachToParent is false, the root is returned unattached, even though parent was used
    // to build its layout params.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutHeaderIntermadiateStationListBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.image;
      TransportTypeImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.informationLayout;
      LinearLayout informationLayout = rootView.findViewById(id);
      if (informationLayout == null) {
        break missingId;
      }

      id = R.id.showRadar;
      LinearLayout showRadar = rootView.findViewById(id);
      if (showRadar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.warningInfo;
      WarningInfoTextView warningInfo = rootView.findViewById(id);
      if (warningInfo == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a LinearLayout; findViewById also checks the root
      // view itself, not only its descendants.
      return new LayoutHeaderIntermadiateStationListBinding((LinearLayout) rootView, image,
          informationLayout, showRadar, title, warningInfo);
    }
    // This is reached only through a break. getResourceName turns the recorded id into a full name
    // of the form package:type/entry, for example one ending in id/warningInfo when only that last
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
