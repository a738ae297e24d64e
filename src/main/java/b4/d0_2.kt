package b4

/** The login screen's history click under the name R8 gave it: DispatchingClickListener (type 3). */
typealias d0_2 = app.bookstore.adapter.DispatchingClickListener
