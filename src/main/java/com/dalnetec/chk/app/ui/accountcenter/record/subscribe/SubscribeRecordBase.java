/*
 * Declares an abstract class with no members, usable only as a supertype.
 */
package com.dalnetec.chk.app.ui.accountcenter.record.subscribe;

public abstract class SubscribeRecordBase {
}
