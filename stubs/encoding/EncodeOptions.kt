// Stand-in for Glide's Options, under the name the code calls it by.
package encoding

typealias EncodeOptions = com.bumptech.glide.load.Options
