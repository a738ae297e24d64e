package web

/** Hosts of the app's own web pages. */
object AgreementUrls {
    /** The H5 pages' host; its subdomains count as the same site. */
    const val H5_BASE_HOST = ".reader.example"

    /** The service terms and privacy policy pages. */
    const val SERVICE_TERMS = "https://www${H5_BASE_HOST}/terms.html"
    const val PRIVACY_POLICY = "https://www${H5_BASE_HOST}/privacy.html"
}
