/*
 * Binds the message-of-the-day screen: a LinearLayout root with the toolbar include and a WebView.
 * inflate passes the new root to bind. bind finds the include, wraps it in LayoutToolbarBinding,
 * then finds the web view, and throws naming whichever view is absent.
 */
package de.belsanex.busguide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.belsanex.busguide.R;

/**
 * Binding for activity_message_of_the_day: the toolbar include above the web view with the message.
 */
public final class ActivityMessageOfTheDayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutToolbarBinding toolbarLayout;

  @NonNull
  public final WebView webView;

  private ActivityMessageOfTheDayBinding(@NonNull LinearLayout rootView, @NonNull LayoutToolbarBinding toolbarLayout, @NonNull WebView webView) {
    this.rootView = rootView;
    this.toolbarLayout = toolbarLayout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageOfTheDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageOfTheDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind always gets the layout's own root. A null parent is
    // allowed only when attachToParent is false.
    View root = inflater.inflate(R.layout.activity_message_of_the_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageOfTheDayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbarLayout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // The include is bound before the web view is looked up, so a view missing in the toolbar
      // layout is reported first.
      LayoutToolbarBinding binding_toolbarLayout = LayoutToolbarBinding.bind(toolbarLayout);

      id = R.id.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded. The cast needs a LinearLayout root.
      return new ActivityMessageOfTheDayBinding((LinearLayout) rootView, binding_toolbarLayout, webView);
    }
    // Resolves the id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
