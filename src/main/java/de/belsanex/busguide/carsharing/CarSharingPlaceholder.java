/*
 * An empty class with no fields or methods, carrying no state.
 */
package de.belsanex.busguide.carsharing;

public class CarSharingPlaceholder {

}
