// Replacement for FlycoDialog's base dialog: a plain Android Dialog without a title bar.
package com.flyco.dialog.widget.base;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

public class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }
}
