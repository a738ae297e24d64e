// Stand-in for emoji2's EmojiSpan, under the obfuscated name the code looks spans up by.
package b1

abstract class y_2 : android.text.style.ReplacementSpan()
