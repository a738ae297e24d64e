// Stand-ins for Epoxy adapter callbacks under the obfuscated names the code uses: d0_2 is the real
// BaseEpoxyAdapter; i0 carries a bound holder (c); e0_2 is told about a model (g); s_2 a finished build (e).
package com.airbnb.epoxy

typealias d0_2 = BaseEpoxyAdapter

interface i0 {
    fun c(): EpoxyViewHolder
}

interface e0_2 {
    fun g(adapter: d0_2, item: i0, position: Int)
}

interface s_2 {
    fun e()
}
