/*
 * Renders a report as a full HTML page. The page holds the formatted validity date, the escaped
 * title, an optional row of line icons and the description, linked to the styleHEAG.css
 * stylesheet. escapeHtml turns markup characters in the title and line numbers into entities.
 */
package de.belsanex.busguide.trafficinfo.report.heag

import de.belsanex.busguide.trafficinfo.disruption.toDisplayFormat
import java.util.Locale

fun HeagTrafficReport.html(): String {
    val validity = if (date != null) HeagDateAdapter.fromJson(date).toDisplayFormat() else ""
    //html icons
    val iconFormat = "<div id=\"icon%d\" class=\"icon\">%s&nbsp;&nbsp;</div>"
    val htmlIcons: StringBuilder = StringBuilder()
    // When lines is null or empty, the whole "Betroffene Linien" block is left out and an empty
    // string is inserted.
    if (lines != null && lines.isNotEmpty()) {
        htmlIcons.append("<div>\nBetroffene Linien:&nbsp;")
        lines.forEach { (type, number) -> htmlIcons.append(String.format(Locale.US, iconFormat, type, escapeHtml(number))) }
        htmlIcons.append("</div>")
    }

    return String.format(
        """<!DOCTYPE HTML PUBLIC "-//W3C//DTD HTML 4.01//EN" "http://www.w3.org/TR/html4/strict.dtd">
<html xmlns="http://www.w3.org/1999/xhtml">
    <head>
        <link href="styleHEAG.css" rel="stylesheet" type="text/css"/>
        <title>Impressum</title>
    </head>
    <body>
<div>
%s
</div><h2>%s</h2>
%s
<div>
%s
</div>
</body>
</html>"""
            .trimIndent(),
        validity,
        escapeHtml(title),
        htmlIcons.toString(),
        description,
    )
}

/**
 * Replaces the five characters &, <, >, double quote and apostrophe with entities, so "A&B"
 * becomes "A&amp;B".
 */
private fun escapeHtml(text: String): String {
    val sb = StringBuilder(text.length)
    for (c in text) {
        when (c) {
            '&' -> sb.append("&amp;")
            '<' -> sb.append("&lt;")
            '>' -> sb.append("&gt;")
            '"' -> sb.append("&quot;")
            '\'' -> sb.append("&#39;")
            else -> sb.append(c)
        }
    }
    return sb.toString()
}
