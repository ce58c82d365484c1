/*
 * Observable state for the pasteboard dialog, filled from a PasteboardResponse. The constructor
 * copies the title, paste text and content, and replaces the default button texts only with
 * non-empty server values. It also picks the checkbox mode from checkBoxType. submit, called when
 * the dialog is dismissed, acts only if the checkbox is still checked. It then either empties the
 * system clipboard or adds the paste text to the cached not-show-again titles for the current
 * version key.
 */
package com.garledex.huamao.module.pasteboard;

import android.content.Context;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;
import android.text.ClipboardManager;

import com.garledex.huamao.data.cache.ClipboardCache;
import com.garledex.huamao.data.network.StringSetPair;
import com.garledex.huamao.data.network.api.Pasteboard;
import com.garledex.huamao.log.VersionInfo;
import com.garledex.huamao.sdk.BaseApp;
import com.garledex.huamao.sdk.util.ValidationUtils;

import java.util.HashSet;

public class PasteboardInfoViewModel {

    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<String> subtitle = new ObservableField<>();
    public ObservableBoolean titleVisible = new ObservableBoolean(false);

    public ObservableField<String> content = new ObservableField<>();
    public ObservableField<String> footnote = new ObservableField<>();
    public ObservableBoolean subtitleVisible = new ObservableBoolean(false);

    public ObservableField<String> hintText = new ObservableField<>();
    public ObservableBoolean contentVisible = new ObservableBoolean(false);

    public ObservableField<String> extraInfo = new ObservableField<>();
    public ObservableBoolean cancelVisible = new ObservableBoolean(false);

    public ObservableField<String> extraLabel = new ObservableField<>();
    public ObservableBoolean confirmVisible = new ObservableBoolean(false);

    public ObservableField<CharSequence> message = new ObservableField<>();
    public ObservableBoolean checkBoxVisible = new ObservableBoolean(false);

    public ObservableField<String> cancelText = new ObservableField<>("再考虑下");
    public ObservableField<String> confirmText = new ObservableField<>("去看看");
    public ObservableField<String> checkBoxText = new ObservableField<>("清除口令");
    public ObservableField<String> pasteText = new ObservableField<>("");

    /**
     * Starts true, so dismissing without touching the checkbox still triggers submit's action.
     */
    public ObservableBoolean checked = new ObservableBoolean(true);

    private boolean clearClipboard;

    public PasteboardInfoViewModel(@NonNull Pasteboard.PasteboardResponse model) {
        title.set(model.title);
        pasteText.set(model.paste);
        content.set(model.content);
        if (ValidationUtils.isNotEmpty(model.cancel)) {
            cancelText.set(model.cancel);
        }
        if (ValidationUtils.isNotEmpty(model.confirm)) {
            confirmText.set(model.confirm);
        }
        // Clear mode is chosen unless checkBoxType equals "showAgain" ignoring case. For example
        // "SHOWAGAIN" gives false (save the title), while null, empty or any other value gives
        // true (clear the clipboard).
        clearClipboard = ValidationUtils.isEmpty(model.checkBoxType) ||
                !model.checkBoxType.equalsIgnoreCase("showAgain");
        // The checkbox label follows the same mode, so the text always matches what submit will
        // do.
        checkBoxText.set(clearClipboard ? "清除口令" : "今日不再识别此标题");
    }

    public void toggleChecked() {
        checked.set(!checked.get());
    }

    // 选中复选框，清空剪切板 或保存不再识别的口令
    public void submit() {
        // Unchecked means the user declined, so neither the clipboard nor the cache is touched.
        if (checked.get()) {
            if (clearClipboard) {
                // Uses android.text.ClipboardManager. Any exception from the service lookup or
                // setText is printed and swallowed, so dismiss still completes.
                try {
                    ClipboardManager clipboard = (ClipboardManager) BaseApp.getInstance()
                            .getSystemService(Context.CLIPBOARD_SERVICE);
                    if (clipboard != null) {
                        clipboard.setText("");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // 保存不再识别的口令
                StringSetPair saved = ClipboardCache.getInstance().getNotShowTitles();
                // A cached set is reused only while its key matches VersionInfo.getCurrentKey();
                // otherwise it is replaced by an empty one. For example, with titles saved under
                // key A and current key B, the new set holds just this paste text.
                if (saved == null || !VersionInfo.getCurrentKey().equals(saved.key)) {
                    saved = new StringSetPair(VersionInfo.getCurrentKey(), new HashSet<String>());
                }
                // HashSet ignores duplicates, so saving the same paste text twice leaves one
                // entry; the whole set is written back every time.
                saved.values.add(pasteText.get());
                ClipboardCache.getInstance().saveNotShowTitles(saved);
            }
        }
    }
}
