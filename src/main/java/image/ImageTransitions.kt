package image

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

/**
 * The transition covers, banners and pictures appear with: a cross-fade. The callers know it
 * under several names (ImageLoadOptions.standard(), DefaultTransition.create(), ...), which all
 * give this one.
 */
object ImageTransitions {
    @JvmStatic
    fun defaultTransition(): DrawableTransitionOptions = DrawableTransitionOptions.withCrossFade()

    @JvmStatic
    fun standard(): DrawableTransitionOptions = defaultTransition()

    @JvmStatic
    fun create(): DrawableTransitionOptions = defaultTransition()

    @JvmStatic
    fun centerCrop(): DrawableTransitionOptions = defaultTransition()
}
