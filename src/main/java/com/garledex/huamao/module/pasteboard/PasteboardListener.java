/*
 * Callbacks for the pasteboard dialog's confirm, cancel and dismiss actions, bound into its
 * layout.
 */
package com.garledex.huamao.module.pasteboard;

public interface PasteboardListener {

    void onConfirm();

    void onCancel();

    void onDismiss();

}
