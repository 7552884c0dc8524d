/*
 * Holds direct references to every view of the ticket detail layout, so callers reach them without
 * repeated lookups. Either inflate overload produces the root view and hands it to bind. bind
 * resolves twenty-seven child ids in a fixed order and wraps the included toolbar in its own
 * ToolBarBinding. Only after all of that does it call the private constructor, so an instance
 * never exists with a missing view. The first id that cannot be found aborts the whole binding
 * with a NullPointerException naming that id's resource.
 */
package de.torvero.ticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import de.torvero.ticketing.R;
import de.torvero.ticketing.amcon.sale.view.ui.TicketBarcodeView;

public final class FragmentTicketDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TicketBarcodeView barcode;

  @NonNull
  public final TextView birthday;

  @NonNull
  public final ImageView companyLogo;

  @NonNull
  public final TextView errorReason;

  @NonNull
  public final TextView evaCode;

  @NonNull
  public final TextView from;

  @NonNull
  public final TextView fromId;

  @NonNull
  public final TableRow fromLayout;

  @NonNull
  public final TextView info1;

  @NonNull
  public final TextView info2;

  @NonNull
  public final LinearLayout logoLayout;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView priceLevel;

  @NonNull
  public final TextView purchasedDate;

  @NonNull
  public final TextView status;

  @NonNull
  public final ImageView tarifLogo;

  @NonNull
  public final TextView timer;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView to;

  @NonNull
  public final TextView toId;

  @NonNull
  public final TableRow toLayout;

  /**
   * Not a view but the nested binding for the included toolbar; the toolbar's own views are
   * reached through it, not through this class.
   */
  @NonNull
  public final ToolBarBinding toolbarLayout;

  @NonNull
  public final TextView validity;

  @NonNull
  public final TextView via;

  @NonNull
  public final TextView viaId;

  @NonNull
  public final TableRow viaLayout;

  /**
   * Private so that bind is the only way to build one; it stores each argument as given and checks
   * nothing itself, relying on bind having rejected every null lookup first.
   */
  private FragmentTicketDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TicketBarcodeView barcode, @NonNull TextView birthday,
      @NonNull ImageView companyLogo, @NonNull TextView errorReason, @NonNull TextView evaCode,
      @NonNull TextView from, @NonNull TextView fromId, @NonNull TableRow fromLayout,
      @NonNull TextView info1, @NonNull TextView info2, @NonNull LinearLayout logoLayout,
      @NonNull TextView name, @NonNull TextView price, @NonNull TextView priceLevel,
      @NonNull TextView purchasedDate, @NonNull TextView status, @NonNull ImageView tarifLogo,
      @NonNull TextView timer, @NonNull TextView title, @NonNull TextView to,
      @NonNull TextView toId, @NonNull TableRow toLayout, @NonNull ToolBarBinding toolbarLayout,
      @NonNull TextView validity, @NonNull TextView via, @NonNull TextView viaId,
      @NonNull TableRow viaLayout) {
    this.rootView = rootView;
    this.barcode = barcode;
    this.birthday = birthday;
    this.companyLogo = companyLogo;
    this.errorReason = errorReason;
    this.evaCode = evaCode;
    this.from = from;
    this.fromId = fromId;
    this.fromLayout = fromLayout;
    this.info1 = info1;
    this.info2 = info2;
    this.logoLayout = logoLayout;
    this.name = name;
    this.price = price;
    this.priceLevel = priceLevel;
    this.purchasedDate = purchasedDate;
    this.status = status;
    this.tarifLogo = tarifLogo;
    this.timer = timer;
    this.title = title;
    this.to = to;
    this.toId = toId;
    this.toLayout = toLayout;
    this.toolbarLayout = toolbarLayout;
    this.validity = validity;
    this.via = via;
    this.viaId = viaId;
    this.viaLayout = viaLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTicketDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and the layout parameters declared on
    // the layout's root element are not applied; the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTicketDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, so the parent only supplies layout
    // parameters here; attaching is done by the explicit addView below, which therefore needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_ticket_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws on any missing child, and a root already added to the parent above stays there
    // even though no binding is returned.
    return bind(root);
  }

  @NonNull
  public static FragmentTicketDetailBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up; each step overwrites it before its lookup, so after
    // a break it still names the view that was missing.
    int id;
    // Labeled block used as a single exit: any null lookup breaks to the error path after the
    // block, while success returns from inside it, so the code after the block runs only on
    // failure.
    missingId: {
      id = R.id.barcode;
      // findViewById searches rootView itself and its descendants, and the result is cast to the
      // declared type; a view with the right id but another class fails with ClassCastException
      // rather than the missing-view error.
      TicketBarcodeView barcode = rootView.findViewById(id);
      if (barcode == null) {
        break missingId;
      }

      id = R.id.birthday;
      TextView birthday = rootView.findViewById(id);
      if (birthday == null) {
        break missingId;
      }

      id = R.id.companyLogo;
      ImageView companyLogo = rootView.findViewById(id);
      if (companyLogo == null) {
        break missingId;
      }

      id = R.id.errorReason;
      TextView errorReason = rootView.findViewById(id);
      if (errorReason == null) {
        break missingId;
      }

      id = R.id.evaCode;
      TextView evaCode = rootView.findViewById(id);
      if (evaCode == null) {
        break missingId;
      }

      id = R.id.from;
      TextView from = rootView.findViewById(id);
      if (from == null) {
        break missingId;
      }

      id = R.id.fromId;
      TextView fromId = rootView.findViewById(id);
      if (fromId == null) {
        break missingId;
      }

      id = R.id.fromLayout;
      TableRow fromLayout = rootView.findViewById(id);
      if (fromLayout == null) {
        break missingId;
      }

      id = R.id.info1;
      TextView info1 = rootView.findViewById(id);
      if (info1 == null) {
        break missingId;
      }

      id = R.id.info2;
      TextView info2 = rootView.findViewById(id);
      if (info2 == null) {
        break missingId;
      }

      id = R.id.logoLayout;
      LinearLayout logoLayout = rootView.findViewById(id);
      if (logoLayout == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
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

      id = R.id.status;
      TextView status = rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      id = R.id.tarifLogo;
      ImageView tarifLogo = rootView.findViewById(id);
      if (tarifLogo == null) {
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

      id = R.id.toId;
      TextView toId = rootView.findViewById(id);
      if (toId == null) {
        break missingId;
      }

      id = R.id.toLayout;
      TableRow toLayout = rootView.findViewById(id);
      if (toLayout == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      // Looked up as a plain View because only the included layout's root is needed here; its
      // children are resolved by ToolBarBinding.bind on the next line.
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // Runs before validity, via, viaId and viaLayout are checked, so anything
      // ToolBarBinding.bind throws surfaces before those later ids are examined.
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

      id = R.id.viaId;
      TextView viaId = rootView.findViewById(id);
      if (viaId == null) {
        break missingId;
      }

      id = R.id.viaLayout;
      TableRow viaLayout = rootView.findViewById(id);
      if (viaLayout == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; another root type throws
      // ClassCastException here, only after every child was found.
      return new FragmentTicketDetailBinding((LinearLayout) rootView, barcode, birthday,
          companyLogo, errorReason, evaCode, from, fromId, fromLayout, info1, info2, logoLayout,
          name, price, priceLevel, purchasedDate, status, tarifLogo, timer, title, to, toId,
          toLayout, binding_toolbarLayout, validity, via, viaId, viaLayout);
    }
    // Reached only through a break; for example, if barcode and birthday resolve but companyLogo
    // is null, id still holds R.id.companyLogo and getResourceName turns it into that view's full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller gets an exception and never a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
