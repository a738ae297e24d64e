package pe

import io.reactivex.Observable
import oe.SelectedItem

/** The boutique (editor's selection) page's data. */
interface BoutiqueRepository {
    fun getChkBoutique(page: Int): Observable<List<SelectedItem>>
}
