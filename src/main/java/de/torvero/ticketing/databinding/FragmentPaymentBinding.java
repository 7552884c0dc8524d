/*
 * Wraps the fragment_payment layout so callers reach its views through typed final fields instead
 * of doing their own lookups. Both inflate overloads end in bind, which checks seven ids under the
 * root in a fixed order and builds the instance only once every one is found. Six of the fields
 * are bindings of included layouts, each built by handing the found view to that layout's own
 * bind, while list is kept as a plain LinearLayout. A missing id ends in a NullPointerException
 * naming it, so a half-filled instance is never returned.
 */
package de.torvero.ticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.torvero.ticketing.R;

public final class FragmentPaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FooterSaleBinding footer;

  @NonNull
  public final ListItemTicketHeaderBinding header;

  @NonNull
  public final LinearLayout list;

  @NonNull
  public final ListItemPaymentConfigBinding payment;

  @NonNull
  public final ToolBarBinding toolbarLayout;

  @NonNull
  public final ListItemVoucherBinding voucher;

  @NonNull
  public final ListItemVoucherHeaderBinding voucherHeader;

  private FragmentPaymentBinding(@NonNull LinearLayout rootView, @NonNull FooterSaleBinding footer,
      @NonNull ListItemTicketHeaderBinding header, @NonNull LinearLayout list,
      @NonNull ListItemPaymentConfigBinding payment, @NonNull ToolBarBinding toolbarLayout,
      @NonNull ListItemVoucherBinding voucher, @NonNull ListItemVoucherHeaderBinding voucherHeader) {
    this.rootView = rootView;
    this.footer = footer;
    this.header = header;
    this.list = list;
    this.payment = payment;
    this.toolbarLayout = toolbarLayout;
    this.voucher = voucher;
    this.voucherHeader = voucherHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root rather than the
    // parent; passing parent still lets it build layout params that suit that container.
    View root = inflater.inflate(R.layout.fragment_payment, parent, false);
    if (attachToParent) {
      // Because attaching happens here by hand, parent must be non-null whenever attachToParent is
      // true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so the first missing one can be reported.
    int id;
    missingId: {
      id = R.id.footer;
      View footer = rootView.findViewById(id);
      if (footer == null) {
        break missingId;
      }
      // Each included layout is bound as soon as it is found, so a view missing inside it fails in
      // FooterSaleBinding.bind before the later ids here are checked.
      FooterSaleBinding binding_footer = FooterSaleBinding.bind(footer);

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      ListItemTicketHeaderBinding binding_header = ListItemTicketHeaderBinding.bind(header);

      id = R.id.list;
      LinearLayout list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.payment;
      View payment = rootView.findViewById(id);
      if (payment == null) {
        break missingId;
      }
      ListItemPaymentConfigBinding binding_payment = ListItemPaymentConfigBinding.bind(payment);

      id = R.id.toolbarLayout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolBarBinding binding_toolbarLayout = ToolBarBinding.bind(toolbarLayout);

      id = R.id.voucher;
      View voucher = rootView.findViewById(id);
      if (voucher == null) {
        break missingId;
      }
      ListItemVoucherBinding binding_voucher = ListItemVoucherBinding.bind(voucher);

      id = R.id.voucherHeader;
      View voucherHeader = rootView.findViewById(id);
      if (voucherHeader == null) {
        break missingId;
      }
      ListItemVoucherHeaderBinding binding_voucherHeader = ListItemVoucherHeaderBinding.bind(voucherHeader);

      // The cast runs only after every lookup has passed; a root that is not a LinearLayout ends
      // in a ClassCastException instead of the missing-view error.
      return new FragmentPaymentBinding((LinearLayout) rootView, binding_footer, binding_header,
          list, binding_payment, binding_toolbarLayout, binding_voucher, binding_voucherHeader);
    }
    // Reached only through a break, with id still set to the failed lookup: if footer and header
    // are found but list is not, the message is the fixed prefix followed by the resource name of
    // R.id.list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
