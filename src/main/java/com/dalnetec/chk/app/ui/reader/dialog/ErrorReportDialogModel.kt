package com.dalnetec.chk.app.ui.reader.dialog

import com.dalnetec.chk.app.ui.BaseViewModel

/**
 * View model of the chapter error report dialog.
 */
class ErrorReportDialogModel : BaseViewModel()
