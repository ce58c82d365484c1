/*
 * Full-height dialog, not cancelable by touching outside, that shows pasteboard info from a server
 * response. Callers use showInfo, which builds a PasteboardInfoViewModel, applies the content line
 * limit, binds the model and optional listener, then shows the dialog. The plain show() override
 * does nothing. On dismiss, the view model's submit applies the clear-clipboard or
 * do-not-show-again choice.
 */
package com.garledex.huamao.module.pasteboard;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;

import com.garledex.huamao.R;
import com.garledex.huamao.data.network.api.Pasteboard;
import com.garledex.huamao.databinding.PasteboardInfoDialogBinding;

public class PasteboardInfoDialog extends Dialog {

    private PasteboardInfoViewModel viewModel;

    private PasteboardInfoDialogBinding binding;

    public PasteboardInfoDialog(@NonNull Context context) {
        super(context, R.style.FullHeightDialog);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.tf_dialog_pasteboard_info, null, false);
        setContentView(binding.getRoot());
        setCanceledOnTouchOutside(false);
    }

    /**
     * Each call replaces the view model; a null listener leaves any previously bound listener in
     * place.
     */
    public void showInfo(@NonNull Pasteboard.PasteboardResponse response, PasteboardListener listener) {
        viewModel = new PasteboardInfoViewModel(response);
        // maxLines 属性是动态设置，而非xml中的静态设置
        binding.labelText.setMaxLines(response.getContentMaxLines());
        binding.setViewModel(viewModel);
        if (listener != null) {
            binding.setListener(listener);
        }
        super.show();
    }

    @Override
    public void dismiss() {
        // super.dismiss runs first, then submit; before any showInfo call viewModel is null and
        // nothing is submitted.
        super.dismiss();
        if (viewModel != null) {
            viewModel.submit();
        }
    }

    /**
     * Left empty, so the dialog appears only through showInfo, which calls super.show directly.
     */
    @Override
    public void show() {}
}
