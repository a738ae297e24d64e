// Stand-in for Moshi's Moshi class under the obfuscated name the code uses.
package com.squareup.moshi

/** Moshi's Moshi. */
typealias b0_2 = Moshi
