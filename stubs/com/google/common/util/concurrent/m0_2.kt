// Stand-in for Guava's ListenableFuture under the obfuscated name the code uses.
package com.google.common.util.concurrent

/** Guava's ListenableFuture. */
typealias m0_2<V> = ListenableFuture<V>
