package com.garledex.huamao.data.network;

/**
 * Texts of one TFDialog: title, content and the two button labels.
 */
public class AlertDialogModel {

    public String title;
    public String content;
    public String cancelText;
    public String confirmText;

    public AlertDialogModel(String title, String content, String cancelText, String confirmText) {
        this.title = title;
        this.content = content;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
    }
}
