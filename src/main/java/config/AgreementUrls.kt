package config

/** Web pages of the service terms and the privacy policy. */
object AgreementUrls {
    const val SERVICE_TERMS = "https://www.example.com/terms.html"
    const val PRIVACY_POLICY = "https://www.example.com/privacy.html"
}
