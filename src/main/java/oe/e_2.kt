package oe

// A domain result of T; only seen as a cast target of the ranking/search function adapter.
open class e_2<T>
