// Stand-in for AndroidX lifecycle's CreationExtras and CreationExtras.Empty, under the names the
// code calls them by; they are the real ones.
package j1

import androidx.lifecycle.viewmodel.CreationExtras

/** CreationExtras */
typealias c_2 = CreationExtras

/** CreationExtras.Empty, as b. */
object a_2 {
    @JvmField val b: CreationExtras = CreationExtras.Empty
}
