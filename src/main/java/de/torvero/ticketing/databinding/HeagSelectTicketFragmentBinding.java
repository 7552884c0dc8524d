/*
 * Binds the views of the heag_select_ticket_fragment layout, rooted at a LinearLayout, to typed
 * final fields so fragment code can reach them without repeated lookups. Both inflate overloads
 * inflate that layout and pass it to bind. bind resolves thirteen IDs in a fixed order and wraps
 * the included toolbar in its own ToolBarBinding. If an ID cannot be found, bind throws and names
 * the first missing one. Instances come only from bind through the private constructor, so a
 * returned binding has every field set.
 */
package de.torvero.ticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import de.torvero.ticketing.R;

public final class HeagSelectTicketFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton adult;

  @NonNull
  public final RadioButton child;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final Button otherTickets;

  @NonNull
  public final RadioGroup passengerType;

  @NonNull
  public final TextView productHeader;

  @NonNull
  public final Button showShoppingCart;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Unlike the other fields, this holds a nested binding rather than a view. ToolBarBinding.bind
   * builds it from the view found under R.id.toolbarLayout.
   */
  @NonNull
  public final ToolBarBinding toolbarLayout;

  @NonNull
  public final TextView viaHeader;

  @NonNull
  public final RecyclerView viaList;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Called only from bind, after every lookup has succeeded.
   */
  private HeagSelectTicketFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton adult, @NonNull RadioButton child, @NonNull LinearLayout container,
      @NonNull Button otherTickets, @NonNull RadioGroup passengerType,
      @NonNull TextView productHeader, @NonNull Button showShoppingCart,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TabLayout tabLayout,
      @NonNull ToolBarBinding toolbarLayout, @NonNull TextView viaHeader,
      @NonNull RecyclerView viaList, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.adult = adult;
    this.child = child;
    this.container = container;
    this.otherTickets = otherTickets;
    this.passengerType = passengerType;
    this.productHeader = productHeader;
    this.showShoppingCart = showShoppingCart;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tabLayout = tabLayout;
    this.toolbarLayout = toolbarLayout;
    this.viaHeader = viaHeader;
    this.viaList = viaList;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeagSelectTicketFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeagSelectTicketFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params for the root. Attaching
    // happens in the addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.heag_select_ticket_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeagSelectTicketFragmentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends the block
    // and its ID is reported.
    int id;
    missingId: {
      // If both adult and viewPager are absent, only adult is named, because the first failure
      // ends the block.
      id = R.id.adult;
      RadioButton adult = rootView.findViewById(id);
      if (adult == null) {
        break missingId;
      }

      id = R.id.child;
      RadioButton child = rootView.findViewById(id);
      if (child == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.otherTickets;
      Button otherTickets = rootView.findViewById(id);
      if (otherTickets == null) {
        break missingId;
      }

      id = R.id.passengerType;
      RadioGroup passengerType = rootView.findViewById(id);
      if (passengerType == null) {
        break missingId;
      }

      id = R.id.productHeader;
      TextView productHeader = rootView.findViewById(id);
      if (productHeader == null) {
        break missingId;
      }

      id = R.id.showShoppingCart;
      Button showShoppingCart = rootView.findViewById(id);
      if (showShoppingCart == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      // Looked up as a plain View, because only ToolBarBinding.bind below works with its children.
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // Runs only after the null check above, so ToolBarBinding.bind never receives null. Any
      // requirements on the toolbar's own children are left to that method.
      ToolBarBinding binding_toolbarLayout = ToolBarBinding.bind(toolbarLayout);

      id = R.id.viaHeader;
      TextView viaHeader = rootView.findViewById(id);
      if (viaHeader == null) {
        break missingId;
      }

      id = R.id.viaList;
      RecyclerView viaList = rootView.findViewById(id);
      if (viaList == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast runs after all lookups have passed, so a root of any other type throws
      // ClassCastException here instead of a missing-view error.
      return new HeagSelectTicketFragmentBinding((LinearLayout) rootView, adult, child, container,
          otherTickets, passengerType, productHeader, showShoppingCart, swipeRefreshLayout,
          tabLayout, binding_toolbarLayout, viaHeader, viaList, viewPager);
    }
    // Reached only through a break, with id naming the failed lookup, for example
    // "de.torvero.ticketing:id/swipeRefreshLayout" when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
