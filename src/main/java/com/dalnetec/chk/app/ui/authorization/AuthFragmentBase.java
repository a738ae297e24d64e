/*
 * Abstract view model base for authorization screens, passing 0 to BaseViewModel.
 */
package com.dalnetec.chk.app.ui.authorization;

import com.dalnetec.chk.app.ui.BaseViewModel;

public abstract class AuthFragmentBase extends BaseViewModel {

    protected AuthFragmentBase() {
        super(0);
    }
}
