package com.dalnetec.chk.app.ui.account.email

/** The step an email screen shows: entering the address, entering the code, or binding. */
enum class EmailState {
    INPUT_EMAIL,
    VERIFY_CODE,
    BIND_EMAIL
}
