/*
 * Binds the layout_header_bus_function layout: three image buttons with three timer texts, plus
 * LinearLayouts under the doorSignalLayout and serviceLayout IDs. inflate adds the views directly
 * under the given parent, and bind searches that parent, so getRoot returns the container and not
 * a view of the layout itself. bind checks the eight IDs in declaration order and builds the
 * instance only when all of them are present.
 */
package de.belsanex.busguide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import de.belsanex.busguide.R;

import java.util.Objects;

public final class LayoutHeaderBusFunctionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView doorSignalButton;

  @NonNull
  public final LinearLayout doorSignalLayout;

  @NonNull
  public final TextView doorSignalTimer;

  @NonNull
  public final AppCompatImageView serviceButton;

  @NonNull
  public final LinearLayout serviceLayout;

  @NonNull
  public final TextView serviceTimer;

  @NonNull
  public final AppCompatImageView stopButton;

  @NonNull
  public final TextView stopTimer;

  private LayoutHeaderBusFunctionBinding(@NonNull View rootView,
      @NonNull AppCompatImageView doorSignalButton, @NonNull LinearLayout doorSignalLayout,
      @NonNull TextView doorSignalTimer, @NonNull AppCompatImageView serviceButton,
      @NonNull LinearLayout serviceLayout, @NonNull TextView serviceTimer,
      @NonNull AppCompatImageView stopButton, @NonNull TextView stopTimer) {
    this.rootView = rootView;
    this.doorSignalButton = doorSignalButton;
    this.doorSignalLayout = doorSignalLayout;
    this.doorSignalTimer = doorSignalTimer;
    this.serviceButton = serviceButton;
    this.serviceLayout = serviceLayout;
    this.serviceTimer = serviceTimer;
    this.stopButton = stopButton;
    this.stopTimer = stopTimer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeaderBusFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with the message "parent", because the layout has no root of its own to return.
    Objects.requireNonNull(parent, "parent");
    // With a non-null root, this inflate attaches the views to parent.
    inflater.inflate(R.layout.layout_header_bus_function, parent);
    // Binding the parent means lookups also cover the parent's other children, so a duplicate ID
    // elsewhere in it would be found first if it comes earlier.
    return bind(parent);
  }

  @NonNull
  public static LayoutHeaderBusFunctionBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // For example, with the first six views present and stopButton missing, id is R.id.stopButton
    // at the break and stopTimer is never searched.
    missingId: {
      id = R.id.doorSignalButton;
      AppCompatImageView doorSignalButton = rootView.findViewById(id);
      if (doorSignalButton == null) {
        break missingId;
      }

      id = R.id.doorSignalLayout;
      LinearLayout doorSignalLayout = rootView.findViewById(id);
      if (doorSignalLayout == null) {
        break missingId;
      }

      id = R.id.doorSignalTimer;
      TextView doorSignalTimer = rootView.findViewById(id);
      if (doorSignalTimer == null) {
        break missingId;
      }

      id = R.id.serviceButton;
      AppCompatImageView serviceButton = rootView.findViewById(id);
      if (serviceButton == null) {
        break missingId;
      }

      id = R.id.serviceLayout;
      LinearLayout serviceLayout = rootView.findViewById(id);
      if (serviceLayout == null) {
        break missingId;
      }

      id = R.id.serviceTimer;
      TextView serviceTimer = rootView.findViewById(id);
      if (serviceTimer == null) {
        break missingId;
      }

      id = R.id.stopButton;
      AppCompatImageView stopButton = rootView.findViewById(id);
      if (stopButton == null) {
        break missingId;
      }

      id = R.id.stopTimer;
      TextView stopTimer = rootView.findViewById(id);
      if (stopTimer == null) {
        break missingId;
      }

      // rootView is stored uncast, so any View subtree containing all eight IDs can be bound.
      return new LayoutHeaderBusFunctionBinding(rootView, doorSignalButton, doorSignalLayout,
          doorSignalTimer, serviceButton, serviceLayout, serviceTimer, stopButton, stopTimer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
