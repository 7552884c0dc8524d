/*
 * Renders a notice as a small HTML page that links styleHEAG.css. The three %s slots are filled in
 * order with the date, the title and the description.
 */
package de.belsanex.busguide.currentinfo

fun CurrentInfo.html(): String {
    return """<!doctype html> 
                     <html> 
                     <head> 
                     <link href='styleHEAG.css' rel='stylesheet' type='text/css'/> 
                     </head> 
                     <body> 
                     <div>%s</div> 
                     <h2>%s</h2> 
                     <div>%s</div> 
                     </body> 
                     </html>""".format(this.dateString(), this.title, this.description)
}
