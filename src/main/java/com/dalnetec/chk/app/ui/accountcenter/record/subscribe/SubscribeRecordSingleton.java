/*
 * Exposes one shared instance of an empty SubscribeRecordBase subclass through INSTANCE.
 */
package com.dalnetec.chk.app.ui.accountcenter.record.subscribe;

public final class SubscribeRecordSingleton extends SubscribeRecordBase {

  public static final SubscribeRecordSingleton INSTANCE = new SubscribeRecordSingleton();
}
