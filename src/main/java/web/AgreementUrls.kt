package web

/** Hosts of the app's own web pages. */
object AgreementUrls {
    /** The H5 pages' host; its subdomains count as the same site. */
    const val H5_BASE_HOST = ".reader.example"
}
