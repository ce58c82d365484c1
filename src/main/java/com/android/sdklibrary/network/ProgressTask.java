/*
 * Base AsyncTask that can show a progress dialog while it runs and forwards a user cancel of that
 * dialog to onUserCancel. The dialog appears in onPreExecute only with a message or showDialog
 * set, and onResult or dismissDialog closes it.
 */
package com.android.sdklibrary.network;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.text.TextUtils;

public abstract class ProgressTask<T> extends AsyncTask implements DialogInterface.OnCancelListener {

	protected Context context;
	protected String message;
	protected ProgressDialog progressDialog;
	protected boolean showDialog = false;
	protected boolean cancelable = true;

	@Override
	protected void onPostExecute(Object value) {
		onResult((Void) value);
	}

	public ProgressTask(Context context, int messageId,
			boolean cancelable) {
		this.context = context;
		this.cancelable = cancelable;
		// A messageId of 0 means no message; a lookup that throws leaves an empty message, so no
		// dialog is shown for it unless showDialog is set.
		if (messageId != 0) {
			try {
				message = context.getString(messageId);
			}catch (Exception e){
				message = "";
			}
		}
	}

	public ProgressTask(Context context, int messageId) {
		this(context, messageId, false);
	}

	protected void dismissDialog() {
		try {
			if (progressDialog != null){
				progressDialog.dismiss();
			}
			// Drops the context and dialog references; any exception from dismissing is ignored.
			context = null;
			progressDialog = null;
		} catch (Exception e) {
		}
	}

	protected void onResult(Void result) {
		try {
			if (progressDialog != null) {
				progressDialog.dismiss();
			}
		} catch (Exception e) {
		}
	}

	@Override
	protected void onPreExecute() {

		if (!TextUtils.isEmpty(message) || showDialog) {
			progressDialog = new ProgressDialog(context);
			if (!TextUtils.isEmpty(message))
				progressDialog.setMessage(message);
			progressDialog.setCanceledOnTouchOutside(cancelable);
			progressDialog.setOnCancelListener(this);
			progressDialog.show();
		}

	}

	@Override
	public void onCancel(DialogInterface dialog) {
		onUserCancel();
	}

	protected abstract void onUserCancel();
}
