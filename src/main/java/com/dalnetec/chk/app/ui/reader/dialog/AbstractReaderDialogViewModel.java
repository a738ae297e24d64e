/*
 * Abstract reader-dialog view model that only passes 0 to the BaseViewModel constructor.
 */
package com.dalnetec.chk.app.ui.reader.dialog;

import com.dalnetec.chk.app.ui.BaseViewModel;

public abstract class AbstractReaderDialogViewModel extends BaseViewModel {
    protected AbstractReaderDialogViewModel() {
        super(0);
    }
}
