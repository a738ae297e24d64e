/*
 * Declares a final class with no members, so it carries no behavior.
 */
package com.dalnetec.chk.app.ui.account.email.view;

public final class EmailViewUtils {
}
