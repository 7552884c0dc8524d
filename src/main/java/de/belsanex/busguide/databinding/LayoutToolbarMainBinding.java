/*
 * Holds typed references to two brand logos, the toolbar and its title, all inflated straight into
 * a caller-supplied parent. The views become direct children of that parent rather than of a root
 * of their own, so the parent serves as the binding root and bind searches its whole subtree.
 */
package de.belsanex.busguide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import androidx.viewbinding.ViewBinding;

import de.belsanex.busguide.R;
import de.belsanex.busguide.core.widgets.imageview.BrandLogoImageVIew;

public final class LayoutToolbarMainBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final BrandLogoImageVIew logoLeft;

  @NonNull
  public final BrandLogoImageVIew logoRight;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  private LayoutToolbarMainBinding(@NonNull View rootView, @NonNull BrandLogoImageVIew logoLeft,
      @NonNull BrandLogoImageVIew logoRight, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.logoLeft = logoLeft;
    this.logoRight = logoRight;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolbarMainBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is mandatory here, because the inflated children have nowhere else to go.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent and no attach flag, the inflater adds the children to parent; calling
    // this twice on one parent adds them twice.
    inflater.inflate(R.layout.layout_toolbar_main, parent);
    // bind receives the parent, not a returned child, so if the parent already holds another view
    // with one of these IDs, findViewById returns whichever match it reaches first.
    return bind(parent);
  }

  @NonNull
  public static LayoutToolbarMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.logoLeft;
      BrandLogoImageVIew logoLeft = rootView.findViewById(id);
      if (logoLeft == null) {
        break missingId;
      }

      id = R.id.logoRight;
      BrandLogoImageVIew logoRight = rootView.findViewById(id);
      if (logoRight == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new LayoutToolbarMainBinding(rootView, logoLeft, logoRight, toolbar, toolbarTitle);
    }
    // This line is reached only through a break. getResourceName turns the integer ID into its
    // resource name for the message; if the first lookup failed, that name ends in logoLeft.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
