/*
 * Carries the dialog whose button was clicked and that button's index.
 */
package com.lorravo.yuki.util;

public class DialogHolder {
    /** 选择的对话框 */
    public com.flyco.dialog.widget.base.BaseDialog dialog;
    
    /** 选择的按钮 */
    public int choice;
}
