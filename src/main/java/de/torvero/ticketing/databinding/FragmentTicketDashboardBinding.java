/*
 * Gives typed access to the views of the fragment_ticket_dashboard layout: fourteen TextViews, two
 * LinearLayout containers named loggedInContent and loggedOutContent, and an included toolbar.
 * bind looks up all sixteen ids in a fixed order, and toolbarLayout is the one field wrapped in
 * its own binding class. Both inflate overloads end in bind, which either returns an instance with
 * every field set or throws a NullPointerException naming the first id it could not find. Any code
 * that shows or hides parts of the screen goes through these fields, and getRoot hands out the
 * root LinearLayout.
 */
package de.torvero.ticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.torvero.ticketing.R;

public final class FragmentTicketDashboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accountHeader;

  @NonNull
  public final TextView buyTickets;

  @NonNull
  public final TextView changedPassword;

  @NonNull
  public final TextView editAccount;

  @NonNull
  public final TextView heagContact;

  @NonNull
  public final TextView heagContactLogin;

  @NonNull
  public final TextView heagFavorite;

  @NonNull
  public final TextView heagHandyTicketInfo;

  @NonNull
  public final TextView heagHandyTicketInfoLogin;

  @NonNull
  public final LinearLayout loggedInContent;

  @NonNull
  public final LinearLayout loggedOutContent;

  @NonNull
  public final TextView login;

  @NonNull
  public final TextView myTickets;

  @NonNull
  public final TextView payments;

  @NonNull
  public final ToolBarBinding toolbarLayout;

  @NonNull
  public final TextView welcome;

  /**
   * Private, so every instance comes from bind, which has already checked that each of the
   * seventeen arguments is non-null.
   */
  private FragmentTicketDashboardBinding(@NonNull LinearLayout rootView,
      @NonNull TextView accountHeader, @NonNull TextView buyTickets,
      @NonNull TextView changedPassword, @NonNull TextView editAccount,
      @NonNull TextView heagContact, @NonNull TextView heagContactLogin,
      @NonNull TextView heagFavorite, @NonNull TextView heagHandyTicketInfo,
      @NonNull TextView heagHandyTicketInfoLogin, @NonNull LinearLayout loggedInContent,
      @NonNull LinearLayout loggedOutContent, @NonNull TextView login, @NonNull TextView myTickets,
      @NonNull TextView payments, @NonNull ToolBarBinding toolbarLayout,
      @NonNull TextView welcome) {
    this.rootView = rootView;
    this.accountHeader = accountHeader;
    this.buyTickets = buyTickets;
    this.changedPassword = changedPassword;
    this.editAccount = editAccount;
    this.heagContact = heagContact;
    this.heagContactLogin = heagContactLogin;
    this.heagFavorite = heagFavorite;
    this.heagHandyTicketInfo = heagHandyTicketInfo;
    this.heagHandyTicketInfoLogin = heagHandyTicketInfoLogin;
    this.loggedInContent = loggedInContent;
    this.loggedOutContent = loggedOutContent;
    this.login = login;
    this.myTickets = myTickets;
    this.payments = payments;
    this.toolbarLayout = toolbarLayout;
    this.welcome = welcome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTicketDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTicketDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so the layout root itself is returned and bound;
    // passing parent only shapes its layout params.
    View root = inflater.inflate(R.layout.fragment_ticket_dashboard, parent, false);
    // Attaching is done by hand here, which means parent must not be null when attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTicketDashboardBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so the first missing one can be reported.
    int id;
    missingId: {
      id = R.id.accountHeader;
      // Lookups run in declaration order and each failure exits at once, so only the first missing
      // view is reported even when several are absent.
      TextView accountHeader = rootView.findViewById(id);
      if (accountHeader == null) {
        break missingId;
      }

      id = R.id.buyTickets;
      TextView buyTickets = rootView.findViewById(id);
      if (buyTickets == null) {
        break missingId;
      }

      id = R.id.changedPassword;
      TextView changedPassword = rootView.findViewById(id);
      if (changedPassword == null) {
        break missingId;
      }

      id = R.id.editAccount;
      TextView editAccount = rootView.findViewById(id);
      if (editAccount == null) {
        break missingId;
      }

      id = R.id.heagContact;
      TextView heagContact = rootView.findViewById(id);
      if (heagContact == null) {
        break missingId;
      }

      id = R.id.heagContactLogin;
      TextView heagContactLogin = rootView.findViewById(id);
      if (heagContactLogin == null) {
        break missingId;
      }

      id = R.id.heagFavorite;
      TextView heagFavorite = rootView.findViewById(id);
      if (heagFavorite == null) {
        break missingId;
      }

      id = R.id.heagHandyTicketInfo;
      TextView heagHandyTicketInfo = rootView.findViewById(id);
      if (heagHandyTicketInfo == null) {
        break missingId;
      }

      id = R.id.heagHandyTicketInfoLogin;
      TextView heagHandyTicketInfoLogin = rootView.findViewById(id);
      if (heagHandyTicketInfoLogin == null) {
        break missingId;
      }

      id = R.id.loggedInContent;
      // Both content containers must be LinearLayouts; a view with this id of another class throws
      // ClassCastException rather than a missing-view error.
      LinearLayout loggedInContent = rootView.findViewById(id);
      if (loggedInContent == null) {
        break missingId;
      }

      id = R.id.loggedOutContent;
      LinearLayout loggedOutContent = rootView.findViewById(id);
      if (loggedOutContent == null) {
        break missingId;
      }

      id = R.id.login;
      TextView login = rootView.findViewById(id);
      if (login == null) {
        break missingId;
      }

      id = R.id.myTickets;
      TextView myTickets = rootView.findViewById(id);
      if (myTickets == null) {
        break missingId;
      }

      id = R.id.payments;
      TextView payments = rootView.findViewById(id);
      if (payments == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // The toolbar is the one included layout here, and ToolBarBinding.bind can throw on its own
      // inner ids before welcome is checked.
      ToolBarBinding binding_toolbarLayout = ToolBarBinding.bind(toolbarLayout);

      // welcome is checked after the toolbar has been bound, so a missing welcome still aborts the
      // whole bind and the toolbar binding is dropped.
      id = R.id.welcome;
      TextView welcome = rootView.findViewById(id);
      if (welcome == null) {
        break missingId;
      }

      // Runs only after all sixteen lookups have passed; the root must also be a LinearLayout for
      // the cast to work.
      return new FragmentTicketDashboardBinding((LinearLayout) rootView, accountHeader, buyTickets,
          changedPassword, editAccount, heagContact, heagContactLogin, heagFavorite,
          heagHandyTicketInfo, heagHandyTicketInfoLogin, loggedInContent, loggedOutContent, login,
          myTickets, payments, binding_toolbarLayout, welcome);
    }
    // For example, if every view up to loggedInContent is found but loggedOutContent is missing,
    // id still holds R.id.loggedOutContent and the message is the fixed prefix followed by that
    // id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
