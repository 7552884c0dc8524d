/*
 * Builds a small HTML page for one disruption: the formatted date, the title as a heading, then
 * the description, with a stylesheet linked by relative name.
 */
package de.belsanex.busguide.trafficinfo.disruption

fun TrafficDisruption.html(): String {
    // The three %s slots take date, title and description in that order; a null pubDate leaves the
    // first div empty.
    return String.format("<!doctype html> \n " +
                                 "                    <html> \n " +
                                 "                    <head> \n " +
                                 "                    <link href='styleHEAG.css' rel='stylesheet' type='text/css'/> \n " +
                                 "                    </head> \n " +
                                 "                    <body> \n " +
                                 "                    <div>%s</div> \n " +
                                 "                    <h2>%s</h2> \n " +
                                 "                    <div>%s</div> \n " +
                                 "                    </body> \n " +
                                 "                    </html>",
                         pubDate.toDisplayFormat(), title, description)
}
