// Stand-ins for Epoxy classes under the obfuscated names the code uses; each is the real class.
package com.airbnb.epoxy

/** Epoxy's EpoxyControllerAdapter. */
typealias w_2 = EpoxyControllerAdapter

/** Epoxy's EpoxyController. */
typealias v_2 = EpoxyController

/** Epoxy's CarouselModel_ (the carousel model that the payment page fills with channel items). */
open class k0_2 : CarouselModel_()
