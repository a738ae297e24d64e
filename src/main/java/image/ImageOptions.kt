package image

import com.bumptech.glide.load.Option
import com.bumptech.glide.load.resource.gif.GifOptions
import com.bumptech.glide.request.RequestOptions

/** Glide request options the app applies to its images. */
object ImageOptions {
    /** Glide's defaults; placeholders and errors are added by the caller. */
    @JvmStatic
    fun defaults(): RequestOptions = RequestOptions()

    @JvmStatic
    fun defaultOptions(): RequestOptions = defaults()

    /** The flag set with dontAnimate() on avatars: GIFs are not animated. */
    @JvmField
    val flagOption: Option<Boolean> = GifOptions.DISABLE_ANIMATION
}
