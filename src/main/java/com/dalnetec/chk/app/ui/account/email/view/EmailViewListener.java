/*
 * Declares an empty interface with no methods, so implementing it adds no behavior.
 */
package com.dalnetec.chk.app.ui.account.email.view;

public interface EmailViewListener {
}
