package com.evbetor.app.util

import android.text.Html

/**
 * A message's content with its HTML markup (links, emphasis, line breaks) turned into styled text;
 * links stay clickable once the text view has a link movement method.
 */
class ContentParser(private val content: String) {

    /** The object that shows the parsed text. */
    var listener: Any? = null

    private var parsed: CharSequence = content

    /** Parses the markup; until then the text is the content as given. */
    fun handleWithAllow() {
        parsed = Html.fromHtml(content, Html.FROM_HTML_MODE_LEGACY).trimEnd()
    }

    fun getExtendHtmlParsedText(): CharSequence = parsed
}
