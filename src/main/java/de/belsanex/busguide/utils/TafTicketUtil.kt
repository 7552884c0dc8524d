/*
 * Declares an empty singleton object that holds no state and offers no functions.
 */
package de.belsanex.busguide.utils

object TafTicketUtil
