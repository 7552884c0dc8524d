/*
 * Holds typed references to the views of the heag_fragment_ticket_detail layout, so callers can
 * reach them without repeated id lookups. A caller either inflates the layout through an inflate
 * method, which hands the new view tree to bind, or passes an already inflated tree straight to
 * bind. bind resolves all 25 ids in alphabetical order and wraps the toolbar include in its own
 * ToolBarBinding before it builds the instance. As a result an object of this class never exists
 * with an absent view, and any id that is not found makes bind throw instead of returning.
 */
package de.torvero.ticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.torvero.ticketing.R;
import de.torvero.ticketing.heag.sale.view.ui.widget.TicketAnimationView;
import de.torvero.ticketing.taf.ticket.view.ui.TicketBarcodeView;

public final class HeagFragmentTicketDetailBinding implements ViewBinding {
  /**
   * The top view of the layout, exposed only through getRoot. bind casts the given root to
   * LinearLayout, so a layout whose top element is any other type fails there with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TicketAnimationView animation;

  @NonNull
  public final TicketBarcodeView barcode;

  @NonNull
  public final TextView createDate;

  @NonNull
  public final TextView debug;

  @NonNull
  public final TextView from;

  @NonNull
  public final TextView identificationMedium;

  @NonNull
  public final TextView info;

  /**
   * Declared as FrameLayout, and the XML element must match this type. The assignment in bind
   * checks the type at runtime through the generic findViewById.
   */
  @NonNull
  public final FrameLayout loading;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView passenger;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView priceLevel;

  @NonNull
  public final TextView purchasedDate;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView startStation;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView ticketId;

  @NonNull
  public final TextView ticketIdTop;

  @NonNull
  public final TextView ticketInfo;

  @NonNull
  public final TextView timer;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView to;

  /**
   * This is the nested binding built from the toolbarLayout include, not a view, so the toolbar's
   * children are reached through this object. The include's own root view is not kept as a
   * separate field.
   */
  @NonNull
  public final ToolBarBinding toolbarLayout;

  @NonNull
  public final TextView validity;

  @NonNull
  public final TextView via;

  /**
   * Private, so bind is the only path to an instance. The constructor only stores the references
   * and checks nothing itself, relying on bind having rejected every null.
   */
  private HeagFragmentTicketDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TicketAnimationView animation, @NonNull TicketBarcodeView barcode,
      @NonNull TextView createDate, @NonNull TextView debug, @NonNull TextView from,
      @NonNull TextView identificationMedium, @NonNull TextView info, @NonNull FrameLayout loading,
      @NonNull TextView name, @NonNull TextView passenger, @NonNull TextView price,
      @NonNull TextView priceLevel, @NonNull TextView purchasedDate, @NonNull ScrollView scrollView,
      @NonNull TextView startStation, @NonNull TextView status, @NonNull TextView ticketId,
      @NonNull TextView ticketIdTop, @NonNull TextView ticketInfo, @NonNull TextView timer,
      @NonNull TextView title, @NonNull TextView to, @NonNull ToolBarBinding toolbarLayout,
      @NonNull TextView validity, @NonNull TextView via) {
    this.rootView = rootView;
    this.animation = animation;
    this.barcode = barcode;
    this.createDate = createDate;
    this.debug = debug;
    this.from = from;
    this.identificationMedium = identificationMedium;
    this.info = info;
    this.loading = loading;
    this.name = name;
    this.passenger = passenger;
    this.price = price;
    this.priceLevel = priceLevel;
    this.purchasedDate = purchasedDate;
    this.scrollView = scrollView;
    this.startStation = startStation;
    this.status = status;
    this.ticketId = ticketId;
    this.ticketIdTop = ticketIdTop;
    this.ticketInfo = ticketInfo;
    this.timer = timer;
    this.title = title;
    this.to = to;
    this.toolbarLayout = toolbarLayout;
    this.validity = validity;
    this.via = via;
  }

  /**
   * Satisfies ViewBinding with a narrower return type, so callers get the LinearLayout without a
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeagFragmentTicketDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to generate layout parameters from. The root's
    // layout_ attributes from the XML are therefore not applied until the view is added to a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeagFragmentTicketDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build matching layout parameters. Attaching
    // is always left false here and done by hand below, because with attach set to true inflate
    // would return the parent instead of the layout's own root, which bind needs.
    View root = inflater.inflate(R.layout.heag_fragment_ticket_detail, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeagFragmentTicketDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported below.
    int id;
    // Each step stores its id in id before the lookup and breaks out of this block on a miss, so
    // after the block id names the absent view. Reaching the return means all 25 views were found.
    // Because the lookups run in alphabetical id order, a layout missing both barcode and via
    // reports barcode.
    missingId: {
      id = R.id.animation;
      // findViewById searches rootView and its descendants and is generic, so the declared type of
      // the local adds a runtime cast. A view with this id that is not a TicketAnimationView
      // raises ClassCastException here rather than the missing-view error.
      TicketAnimationView animation = rootView.findViewById(id);
      if (animation == null) {
        break missingId;
      }

      id = R.id.barcode;
      TicketBarcodeView barcode = rootView.findViewById(id);
      if (barcode == null) {
        break missingId;
      }

      id = R.id.createDate;
      TextView createDate = rootView.findViewById(id);
      if (createDate == null) {
        break missingId;
      }

      id = R.id.debug;
      TextView debug = rootView.findViewById(id);
      if (debug == null) {
        break missingId;
      }

      id = R.id.from;
      TextView from = rootView.findViewById(id);
      if (from == null) {
        break missingId;
      }

      id = R.id.identificationMedium;
      TextView identificationMedium = rootView.findViewById(id);
      if (identificationMedium == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = rootView.findViewById(id);
      if (info == null) {
        break missingId;
      }

      id = R.id.loading;
      FrameLayout loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.passenger;
      TextView passenger = rootView.findViewById(id);
      if (passenger == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.priceLevel;
      TextView priceLevel = rootView.findViewById(id);
      if (priceLevel == null) {
        break missingId;
      }

      id = R.id.purchasedDate;
      TextView purchasedDate = rootView.findViewById(id);
      if (purchasedDate == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.startStation;
      TextView startStation = rootView.findViewById(id);
      if (startStation == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      id = R.id.ticketId;
      TextView ticketId = rootView.findViewById(id);
      if (ticketId == null) {
        break missingId;
      }

      id = R.id.ticketIdTop;
      TextView ticketIdTop = rootView.findViewById(id);
      if (ticketIdTop == null) {
        break missingId;
      }

      id = R.id.ticketInfo;
      TextView ticketInfo = rootView.findViewById(id);
      if (ticketInfo == null) {
        break missingId;
      }

      id = R.id.timer;
      TextView timer = rootView.findViewById(id);
      if (timer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.to;
      TextView to = rootView.findViewById(id);
      if (to == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // The include's view is wrapped in its own binding before the remaining ids are checked.
      // Anything ToolBarBinding.bind throws therefore ends this method before validity and via are
      // looked up.
      ToolBarBinding binding_toolbarLayout = ToolBarBinding.bind(toolbarLayout);

      id = R.id.validity;
      TextView validity = rootView.findViewById(id);
      if (validity == null) {
        break missingId;
      }

      id = R.id.via;
      TextView via = rootView.findViewById(id);
      if (via == null) {
        break missingId;
      }

      // The cast assumes the root is the layout's LinearLayout. The fields are filled from the
      // locals in constructor order, so adding a view means extending both the lookup chain and
      // the parameter list.
      return new HeagFragmentTicketDetailBinding((LinearLayout) rootView, animation, barcode,
          createDate, debug, from, identificationMedium, info, loading, name, passenger, price,
          priceLevel, purchasedDate, scrollView, startStation, status, ticketId, ticketIdTop,
          ticketInfo, timer, title, to, binding_toolbarLayout, validity, via);
    }
    // Reached only through a break, so id holds the first absent id. getResourceName turns it into
    // a package:type/entry string, one ending in id/via for example, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying the resource name rather than
    // as a null return, so a binding returned from bind never needs a null check.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
