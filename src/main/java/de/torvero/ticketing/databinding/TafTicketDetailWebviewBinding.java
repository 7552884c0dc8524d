/*
 * Binds the ticket-detail screen: a LinearLayout root holding a swipe-to-refresh container, a web
 * view and an embedded toolbar. bind finds these three by ID and wraps the toolbar view in its own
 * ToolBarBinding, so callers reach the toolbar through toolbarLayout.toolbar. Any view that is
 * absent ends in a NullPointerException naming its resource.
 */
package de.torvero.ticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import de.torvero.ticketing.R;

public final class TafTicketDetailWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * A nested binding rather than a view, built by ToolBarBinding.bind from the included toolbar
   * root.
   */
  @NonNull
  public final ToolBarBinding toolbarLayout;

  @NonNull
  public final WebView webView;

  private TafTicketDetailWebviewBinding(@NonNull LinearLayout rootView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull ToolBarBinding toolbarLayout,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbarLayout = toolbarLayout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TafTicketDetailWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TafTicketDetailWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so the inflater returns this layout's LinearLayout root. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.taf_ticket_detail_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TafTicketDetailWebviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      // Found as a plain View because it is passed on to ToolBarBinding.bind, which casts it to
      // AppBarLayout itself.
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // The nested bind runs before the web view lookup. A toolbar missing from the included
      // layout throws from ToolBarBinding.bind with the inner ID, and the web view is not checked
      // at all in that case.
      ToolBarBinding binding_toolbarLayout = ToolBarBinding.bind(toolbarLayout);

      id = R.id.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      return new TafTicketDetailWebviewBinding((LinearLayout) rootView, swipeRefreshLayout,
          binding_toolbarLayout, webView);
    }
    // Reached only by a break, with id holding the outer view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
