/*
 * Binds the layout_bar_view layout, whose views are inflated straight into a caller-supplied
 * parent rather than under a root of their own. getRoot therefore returns whatever view was passed
 * to bind, which for inflate is the parent itself. The three children are found by searching that
 * parent's subtree.
 */
package de.belsanex.busguide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import de.belsanex.busguide.R;
import de.belsanex.busguide.routeselection.list.BarViewBackgroundView;

import java.util.Objects;

public final class LayoutBarViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final BarViewBackgroundView bar;

  @NonNull
  public final AppCompatTextView lineNumberTextView;

  @NonNull
  public final ImageView transportImageView;

  private LayoutBarViewBinding(@NonNull View rootView, @NonNull BarViewBackgroundView bar,
      @NonNull AppCompatTextView lineNumberTextView, @NonNull ImageView transportImageView) {
    this.rootView = rootView;
    this.bar = bar;
    this.lineNumberTextView = lineNumberTextView;
    this.transportImageView = transportImageView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBarViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is mandatory because the layout is inflated into it; a null parent throws
    // NullPointerException with the message "parent" before any inflation.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate with a non-null root attaches the inflated views to parent. bind
    // then searches parent, so an earlier child of parent with the same ID would be returned
    // instead.
    inflater.inflate(R.layout.layout_bar_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutBarViewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.bar;
      BarViewBackgroundView bar = rootView.findViewById(id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.lineNumberTextView;
      AppCompatTextView lineNumberTextView = rootView.findViewById(id);
      if (lineNumberTextView == null) {
        break missingId;
      }

      id = R.id.transportImageView;
      ImageView transportImageView = rootView.findViewById(id);
      if (transportImageView == null) {
        break missingId;
      }

      // No cast is needed because the root is kept as a plain View.
      return new LayoutBarViewBinding(rootView, bar, lineNumberTextView, transportImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
