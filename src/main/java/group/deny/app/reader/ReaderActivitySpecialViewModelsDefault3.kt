package group.deny.app.reader

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ReaderActivitySpecialViewModelsDefault3(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val thisViewModels: ComponentActivity
) : () -> CreationExtras {

    // Falls back to the activity's default extras when no producer is given or it yields null.
    override fun invoke(): CreationExtras {
        // A non-null producer is called on every invoke, so extras are never cached here.
        val extras = extrasProducer?.invoke()
        if (extras != null) {
            return extras
        }
        return thisViewModels.defaultViewModelCreationExtras
    }
}
