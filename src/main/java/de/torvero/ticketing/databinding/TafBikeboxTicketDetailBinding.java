/*
 * Holds typed references to the views of the taf_bikebox_ticket_detail layout: two buttons, an
 * info text, a web view and the toolbar include, which has its own binding. inflate builds the
 * view tree and hands its root to bind. bind looks up each child by id in a fixed order and binds
 * the toolbar include through its own binding class. It then either returns a binding holding all
 * of them or throws, naming the first id it did not find. The instance only stores references and
 * does not change after construction.
 */
package de.torvero.ticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import de.torvero.ticketing.R;

public final class TafBikeboxTicketDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button renew;

  @NonNull
  public final TextView renewInfo;

  @NonNull
  public final Button requireNewPin;

  @NonNull
  public final ToolBarWithProgressBinding toolbarLayout;

  @NonNull
  public final WebView webView;

  private TafBikeboxTicketDetailBinding(@NonNull LinearLayout rootView, @NonNull Button renew,
      @NonNull TextView renewInfo, @NonNull Button requireNewPin,
      @NonNull ToolBarWithProgressBinding toolbarLayout, @NonNull WebView webView) {
    this.rootView = rootView;
    this.renew = renew;
    this.renewInfo = renewInfo;
    this.requireNewPin = requireNewPin;
    this.toolbarLayout = toolbarLayout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TafBikeboxTicketDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TafBikeboxTicketDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater take layout params from parent while
    // still returning the root itself rather than parent, which bind needs.
    View root = inflater.inflate(R.layout.taf_bikebox_ticket_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TafBikeboxTicketDetailBinding bind(@NonNull View rootView) {
    // On a missing view the block is left with id set to that view's id.
    int id;
    missingId: {
      id = R.id.renew;
      Button renew = rootView.findViewById(id);
      if (renew == null) {
        break missingId;
      }

      id = R.id.renewInfo;
      TextView renewInfo = rootView.findViewById(id);
      if (renewInfo == null) {
        break missingId;
      }

      id = R.id.requireNewPin;
      Button requireNewPin = rootView.findViewById(id);
      if (requireNewPin == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // The toolbar is an included layout, so its view is wrapped in its own binding; any
      // exception from that bind propagates out of this one.
      ToolBarWithProgressBinding binding_toolbarLayout = ToolBarWithProgressBinding.bind(toolbarLayout);

      id = R.id.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      return new TafBikeboxTicketDetailBinding((LinearLayout) rootView, renew, renewInfo,
          requireNewPin, binding_toolbarLayout, webView);
    }
    // getResourceName yields a package:type/entry string, so a missing webView gives a message
    // ending in id/webView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
