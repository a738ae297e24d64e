// Glide's CustomTarget, under the name the code calls it by.
package target

typealias ImageLoadTarget<T> = com.bumptech.glide.request.target.CustomTarget<T>
