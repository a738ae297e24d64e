package group.deny.reader.config

/**
 * Reader option values.
 */
object OptionConfig {

    /** Script of the text: simplified or traditional Chinese. */
    enum class LANG { zh_CN, zh_TW }
}
