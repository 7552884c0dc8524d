package de.belsanex.busguide.core.config

object AssetsConfig {
    private const val ASSETS_BASIC = "file:///android_asset/"
    const val HTML_PATH = ASSETS_BASIC + "html/"
    const val TIPS_HTML = HTML_PATH + "tipszumbusguide.html"
    const val IMPRINT_HTML = HTML_PATH + "impressum.html"
    const val DATA_PRIVACY = HTML_PATH + "datenschutz.html"
    const val EULA = HTML_PATH + "eula.html"
    /**
     * Both contact page URLs below are built from this subfolder prefix, so changing it moves both
     * pages.
     */
    private const val HEAG_CONTACT_PATH = HTML_PATH + "Kontakt/"
    const val HEAG_SERVICE_PHONE_HTML = "${HEAG_CONTACT_PATH}service_telefone.html"
    const val HEAG_VOR_ORT_HTML = "${HEAG_CONTACT_PATH}vor_ort.html"
    const val CONTRACT_HTML = HTML_PATH + "schlauenummer.html"
    const val MRR_TERM = HTML_PATH + "mrr-vorteil.html"
}
