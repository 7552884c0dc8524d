/*
 * Gives the route search screen typed access to its start, destination and date rows, the station
 * and date selectors inside them, the swap control and the search button. inflate places the
 * layout's views straight into a required parent and binds that parent, so the binding's root is
 * the caller's view group. bind looks up all eight ids in order. It either constructs the binding
 * or throws a NullPointerException with the resource name of the first id not found.
 */
package de.belsanex.busguide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import de.belsanex.busguide.R;
import de.belsanex.busguide.routeselection.search.DateSelectionButton;
import de.belsanex.busguide.routeselection.search.StationSelectionButton;

import java.util.Objects;

public final class LayoutSearchRouteBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * A TableRow, not the selector itself; the DateSelectionButton lives in dateTv.
   */
  @NonNull
  public final TableRow dateButton;

  @NonNull
  public final DateSelectionButton dateTv;

  @NonNull
  public final TableRow destinationButton;

  @NonNull
  public final StationSelectionButton destinationStationButton;

  @NonNull
  public final Button searchRouteButton;

  /**
   * A TableRow; the station selector for the start is startStationButton.
   */
  @NonNull
  public final TableRow startButton;

  @NonNull
  public final StationSelectionButton startStationButton;

  @NonNull
  public final AppCompatImageView swapDestinationsButton;

  /**
   * destinationStationButton and startStationButton share a type, as do the three TableRows.
   * Positional order is the only thing that keeps start and destination apart.
   */
  private LayoutSearchRouteBinding(@NonNull View rootView, @NonNull TableRow dateButton,
      @NonNull DateSelectionButton dateTv, @NonNull TableRow destinationButton,
      @NonNull StationSelectionButton destinationStationButton, @NonNull Button searchRouteButton,
      @NonNull TableRow startButton, @NonNull StationSelectionButton startStationButton,
      @NonNull AppCompatImageView swapDestinationsButton) {
    this.rootView = rootView;
    this.dateButton = dateButton;
    this.dateTv = dateTv;
    this.destinationButton = destinationButton;
    this.destinationStationButton = destinationStationButton;
    this.searchRouteButton = searchRouteButton;
    this.startButton = startButton;
    this.startStationButton = startStationButton;
    this.swapDestinationsButton = swapDestinationsButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    // After inflate this is the parent view group passed by the caller.
    return rootView;
  }

  /**
   * Attaches the layout to parent, then delegates to bind, which searches parent's whole subtree.
   */
  @NonNull
  public static LayoutSearchRouteBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message parent, before anything is inflated.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.layout_search_route, parent);
    return LayoutSearchRouteBinding.bind(parent);
  }

  /**
   * Example: if only swapDestinationsButton is missing, seven lookups succeed and the eighth
   * breaks out, so the exception names R.id.swapDestinationsButton. A view whose class does not
   * match its local's type fails with ClassCastException instead.
   */
  @NonNull
  public static LayoutSearchRouteBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // A failed lookup leaves the block with id still set, so the code after it knows which view is
    // missing.
    missingId: {
      id = R.id.dateButton;
      TableRow dateButton = rootView.findViewById(id);
      if (dateButton == null) {
        break missingId;
      }

      id = R.id.dateTv;
      DateSelectionButton dateTv = rootView.findViewById(id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.destinationButton;
      TableRow destinationButton = rootView.findViewById(id);
      if (destinationButton == null) {
        break missingId;
      }

      id = R.id.destinationStationButton;
      StationSelectionButton destinationStationButton = rootView.findViewById(id);
      if (destinationStationButton == null) {
        break missingId;
      }

      id = R.id.searchRouteButton;
      Button searchRouteButton = rootView.findViewById(id);
      if (searchRouteButton == null) {
        break missingId;
      }

      id = R.id.startButton;
      TableRow startButton = rootView.findViewById(id);
      if (startButton == null) {
        break missingId;
      }

      id = R.id.startStationButton;
      StationSelectionButton startStationButton = rootView.findViewById(id);
      if (startStationButton == null) {
        break missingId;
      }

      id = R.id.swapDestinationsButton;
      AppCompatImageView swapDestinationsButton = rootView.findViewById(id);
      if (swapDestinationsButton == null) {
        break missingId;
      }

      // Reached only when all eight views were found.
      return new LayoutSearchRouteBinding(rootView, dateButton, dateTv, destinationButton,
          destinationStationButton, searchRouteButton, startButton, startStationButton,
          swapDestinationsButton);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
