// Glide's Transition, under the name the code calls it by.
package transition

typealias ImageTransition<R> = com.bumptech.glide.request.transition.Transition<R>
