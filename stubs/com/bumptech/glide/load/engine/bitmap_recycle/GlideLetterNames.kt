// Glide's BitmapPool under the obfuscated name the code uses.
package com.bumptech.glide.load.engine.bitmap_recycle

typealias b_2 = BitmapPool
