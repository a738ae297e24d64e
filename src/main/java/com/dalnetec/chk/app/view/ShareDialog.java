/*
 * Dialog subclass whose only constructor is protected and passes a null context.
 */
package com.dalnetec.chk.app.view;

import android.app.Dialog;

public class ShareDialog extends Dialog {

  protected ShareDialog() {
    super(null);
  }
}
