/*
 * Builds the HTML shown for a map object. A prebuilt html string is used as is; otherwise a small
 * page is assembled from the name, content and link fields.
 */
package de.belsanex.busguide.map.mapobjects

import android.text.TextUtils

fun MapObject?.html(): String {
    return if (this == null) {
        ""
    } else {
        // TextUtils.isEmpty treats null and "" alike, so an empty html also falls through to the
        // generated page.
        if (TextUtils.isEmpty(html)) {
            htmlWithTitle(name, content, externalLinkLabel, externalLink, additionalInfos)
        } else {
            html.orEmpty()
        }
    }
}

private fun htmlWithTitle(text: String?, title: String?, urlLabel: String?, url: String?, additionalInfos: String?): String {
    // additionalInfos goes into the page unescaped, as markup, while the other four values pass
    // through htmlEncode.
    val additionalInfosNonNull = if (TextUtils.isEmpty(additionalInfos)) "" else additionalInfos
    return String.format(
        "<!doctype html>" +
                "<html>" +
                "<head>" +
                "<link href='html/style.css' rel='stylesheet' type='text/css'/>" +
                "</head>" +
                "<body>" +
                "<h2>%s</h2>" +
                "<div>%s</div>" +
                "<a href=\"%s\">%s</a>" +
                "<div>%s</div>" +
                "</body>" +
                "</html>",
        htmlEncode(text),
        htmlEncode(title),
        htmlEncode(url),
        htmlEncode(urlLabel),
        additionalInfosNonNull)
}

private fun htmlEncode(value: String?): String? {
    return value?.let { TextUtils.htmlEncode(it) }
}
