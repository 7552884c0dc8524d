/*
 * Empty class with no fields or methods; it holds no state.
 */
package de.belsanex.busguide.map.livevehicles;

public class LiveVehiclePlaceholder { }
