/*
 * Binds the fragment_tier_scooter_list layout, which holds an empty-state view, a list inside a
 * swipe-to-refresh container, a toolbar, and a card with voucher title and action text. inflate
 * builds the tree, attaches it only when asked, and passes the root to bind. bind resolves the
 * seven children by ID, wraps the toolbar in its own binding, and constructs the instance; a
 * direct bind call on an existing root follows the same route. Once construction returns, every
 * public field is final and non-null.
 */
package de.belsanex.busguide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import de.belsanex.busguide.R;
import de.belsanex.busguide.core.widgets.EmptyView;

public final class FragmentTierScooterListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final TextView getVoucher;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final LayoutToolbarBinding toolbarLayout;

  @NonNull
  public final TextView voucherTitle;

  @NonNull
  public final CardView voucherView;

  private FragmentTierScooterListBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyView emptyView, @NonNull TextView getVoucher,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull LayoutToolbarBinding toolbarLayout, @NonNull TextView voucherTitle,
      @NonNull CardView voucherView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.getVoucher = getVoucher;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbarLayout = toolbarLayout;
    this.voucherTitle = voucherTitle;
    this.voucherView = voucherView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTierScooterListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is created detached and gets no layout parameters from a
    // container until someone adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTierScooterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root rather than the parent;
    // that root is always the view bind receives, whether or not it is attached afterwards.
    View root = inflater.inflate(R.layout.fragment_tier_scooter_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTierScooterListBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // For example, if emptyView and getVoucher are found but recyclerView is not, the break leaves
    // id equal to R.id.recyclerView and the exception names that view. swipeRefreshLayout and
    // every later view are never looked up.
    missingId: {
      id = R.id.emptyView;
      EmptyView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.getVoucher;
      TextView getVoucher = rootView.findViewById(id);
      if (getVoucher == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // The toolbar is bound before voucherTitle is checked, so an exception from the nested bind
      // surfaces ahead of any later missing view here.
      LayoutToolbarBinding binding_toolbarLayout = LayoutToolbarBinding.bind(toolbarLayout);

      id = R.id.voucherTitle;
      TextView voucherTitle = rootView.findViewById(id);
      if (voucherTitle == null) {
        break missingId;
      }

      id = R.id.voucherView;
      CardView voucherView = rootView.findViewById(id);
      if (voucherView == null) {
        break missingId;
      }

      return new FragmentTierScooterListBinding((LinearLayout) rootView, emptyView, getVoucher,
          recyclerView, swipeRefreshLayout, binding_toolbarLayout, voucherTitle, voucherView);
    }
    // getResourceName turns the integer ID into a readable name of the form package:id/entry for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
