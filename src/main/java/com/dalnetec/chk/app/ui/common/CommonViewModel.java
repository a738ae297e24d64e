/*
 * Holds two state objects, refreshState and errorState, each created once with the model.
 */
package com.dalnetec.chk.app.ui.common;

import androidx.lifecycle.p1_2;
import androidx.lifecycle.s0_2;

public final class CommonViewModel extends p1_2 {

    public final s0_2 refreshState = new s0_2();

    public final s0_2 errorState = new s0_2();
}
