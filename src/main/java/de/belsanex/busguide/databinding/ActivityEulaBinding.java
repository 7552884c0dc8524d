/*
 * Binds the views of the EULA screen's layout to typed fields. inflate inflates the layout,
 * optionally adds it to a parent, then hands the root to bind. bind looks up each required view by
 * id and wraps the toolbar include in its own LayoutToolbarBinding. It either returns a complete
 * binding or throws, naming the first missing view.
 */
package de.belsanex.busguide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.belsanex.busguide.R;

/**
 * Binding for activity_eula: the toolbar include, the web view with the EULA page and the accept and
 * decline buttons.
 */
public final class ActivityEulaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button accept;

  @NonNull
  public final Button decline;

  @NonNull
  public final LayoutToolbarBinding toolbarLayout;

  @NonNull
  public final WebView webView;

  private ActivityEulaBinding(@NonNull LinearLayout rootView, @NonNull Button accept, @NonNull Button decline, @NonNull LayoutToolbarBinding toolbarLayout, @NonNull WebView webView) {
    this.rootView = rootView;
    this.accept = accept;
    this.decline = decline;
    this.toolbarLayout = toolbarLayout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEulaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEulaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding by hand keeps the layout's own root as what bind receives.
    // With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_eula, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEulaBinding bind(@NonNull View rootView) {
    int id;
    // Every break jumps past this block with id still holding the view that was not found.
    missingId: {
      id = R.id.accept;
      Button accept = rootView.findViewById(id);
      if (accept == null) {
        break missingId;
      }

      id = R.id.decline;
      Button decline = rootView.findViewById(id);
      if (decline == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // The include's views are bound here, so a view missing inside the toolbar layout fails from
      // its own bind.
      LayoutToolbarBinding binding_toolbarLayout = LayoutToolbarBinding.bind(toolbarLayout);

      id = R.id.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The cast relies on the layout's root being a LinearLayout.
      return new ActivityEulaBinding((LinearLayout) rootView, accept, decline, binding_toolbarLayout, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
