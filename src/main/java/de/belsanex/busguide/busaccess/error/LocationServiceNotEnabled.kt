/*
 * An IllegalStateException that handleScanError maps to the location-services message.
 */
package de.belsanex.busguide.busaccess.error

class LocationServiceNotEnabled : IllegalStateException()
