package retained

import androidx.lifecycle.ViewModel

/** A view model that only outlives configuration changes; it holds nothing itself. */
class RetainedViewModel : ViewModel()
