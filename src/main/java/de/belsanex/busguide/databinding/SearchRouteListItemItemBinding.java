/*
 * Holds typed references to the eleven named child views of a search route list row. There are
 * departure, intermediate and destination groups, each made of a TextView, a LinearLayout and a
 * TripLine, plus a dwell time text and a favorite image. Both inflate overloads end in bind, which
 * looks up every child by ID under the root and throws before any binding is built if one is
 * absent.
 */
package de.belsanex.busguide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;

import de.belsanex.busguide.R;
import de.belsanex.busguide.routeselection.search.v3.widget.TripLine;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * After construction the binding is read-only: every field is final and set only in the private
 * constructor, which only bind calls.
 */
public final class SearchRouteListItemItemBinding implements ViewBinding {
  @NotNull
  private final LinearLayout rootView;

  @NotNull
  public final TextView departure;

  @NotNull
  public final LinearLayout departureLayout;

  @NotNull
  public final TripLine departureLine;

  @NotNull
  public final TextView destination;

  @NotNull
  public final LinearLayout destinationLayout;

  @NotNull
  public final TripLine destinationLine;

  @NotNull
  public final TextView dwellTime;

  @NotNull
  public final AppCompatImageView favorite;

  @NotNull
  public final TextView intermediate;

  @NotNull
  public final LinearLayout intermediateLayout;

  @NotNull
  public final TripLine intermediateLine;

  private SearchRouteListItemItemBinding(@NotNull LinearLayout rootView,
      @NotNull TextView departure, @NotNull LinearLayout departureLayout,
      @NotNull TripLine departureLine, @NotNull TextView destination,
      @NotNull LinearLayout destinationLayout, @NotNull TripLine destinationLine,
      @NotNull TextView dwellTime, @NotNull AppCompatImageView favorite,
      @NotNull TextView intermediate, @NotNull LinearLayout intermediateLayout,
      @NotNull TripLine intermediateLine) {
    this.rootView = rootView;
    this.departure = departure;
    this.departureLayout = departureLayout;
    this.departureLine = departureLine;
    this.destination = destination;
    this.destinationLayout = destinationLayout;
    this.destinationLine = destinationLine;
    this.dwellTime = dwellTime;
    this.favorite = favorite;
    this.intermediate = intermediate;
    this.intermediateLayout = intermediateLayout;
    this.intermediateLine = intermediateLine;
  }

  @Override
  @NotNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NotNull
  public static SearchRouteListItemItemBinding inflate(@NotNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NotNull
  public static SearchRouteListItemItemBinding inflate(@NotNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attachToRoot false yields parent-fitted layout params
    // without adding the view; addView then attaches it only on request, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.search_route_list_item_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NotNull
  public static SearchRouteListItemItemBinding bind(@NotNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // Any break jumps past the return to the error code below. Because id is reassigned before
    // every findViewById, it still holds the ID that failed. For example, if departure and
    // departureLayout are found but departureLine is not, id is R.id.departureLine at the break.
    // The order of these checks therefore decides which view is reported when several are missing.
    missingId: {
      id = R.id.departure;
      TextView departure = rootView.findViewById(id);
      if (departure == null) {
        break missingId;
      }
      id = R.id.departureLayout;
      LinearLayout departureLayout = rootView.findViewById(id);
      if (departureLayout == null) {
        break missingId;
      }
      id = R.id.departureLine;
      TripLine departureLine = rootView.findViewById(id);
      if (departureLine == null) {
        break missingId;
      }
      id = R.id.destination;
      TextView destination = rootView.findViewById(id);
      if (destination == null) {
        break missingId;
      }
      id = R.id.destinationLayout;
      LinearLayout destinationLayout = rootView.findViewById(id);
      if (destinationLayout == null) {
        break missingId;
      }
      id = R.id.destinationLine;
      TripLine destinationLine = rootView.findViewById(id);
      if (destinationLine == null) {
        break missingId;
      }
      id = R.id.dwellTime;
      TextView dwellTime = rootView.findViewById(id);
      if (dwellTime == null) {
        break missingId;
      }
      id = R.id.favorite;
      AppCompatImageView favorite = rootView.findViewById(id);
      if (favorite == null) {
        break missingId;
      }
      id = R.id.intermediate;
      TextView intermediate = rootView.findViewById(id);
      if (intermediate == null) {
        break missingId;
      }
      id = R.id.intermediateLayout;
      LinearLayout intermediateLayout = rootView.findViewById(id);
      if (intermediateLayout == null) {
        break missingId;
      }
      id = R.id.intermediateLine;
      TripLine intermediateLine = rootView.findViewById(id);
      if (intermediateLine == null) {
        break missingId;
      }
      // Reached only when all eleven lookups returned non-null. The root must itself be a
      // LinearLayout, or this cast throws a ClassCastException.
      return new SearchRouteListItemItemBinding((LinearLayout) rootView, departure,
          departureLayout, departureLine, destination, destinationLayout, destinationLine,
          dwellTime, favorite, intermediate, intermediateLayout, intermediateLine);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the message.
    // It throws Resources.NotFoundException if the ID has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child surfaces here as a NullPointerException naming it, instead of as a null
    // field that fails later at its first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
