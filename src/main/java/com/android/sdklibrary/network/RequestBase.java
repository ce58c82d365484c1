/*
 * Extends ListenerRegistry with NotifyingTask, a task whose constructor registers its listener
 * with the enclosing registry, so only listeners still registered there get the result. getQueue
 * ignores its context and returns the RequestQueue singleton.
 */
package com.android.sdklibrary.network;

import android.content.Context;

public abstract class RequestBase extends ListenerRegistry {
    public static RequestQueue getQueue(Context context) {
        return RequestQueue.getInstance();
    }

    /**
     * Inner class: every instance is bound to a registry, which must be supplied as the enclosing
     * instance.
     */
    protected abstract class NotifyingTask extends ProgressTask<Void> {
        protected String name;
        protected Object result;
        public ResponseListener listener;

        @Override
        protected Object doInBackground(Object[] params) {
            return runInBackground((Void[]) params);
        }

        @Override
        protected void onPostExecute(Object value) {
            onResult((Void) value);
        }

        public NotifyingTask(Context context, String name, Object result, ResponseListener listener) {
            // Message id 0, so a dialog is shown only when showDialog is set.
            super(context, 0);
            this.name = name;
            this.result = result;
            this.listener = listener;
            if (listener != null)
                addListener(listener);
        }

        @Override
        protected void dismissDialog() {
            super.dismissDialog();
            listener = null;
        }

        @Override
        protected void onUserCancel() {
            // A user cancel reports the current result, which is still the initial object if the
            // request has not finished, and then dismisses.
            if (listener != null && listener instanceof TaskListener)
                ((TaskListener) listener).onFinish(result);
            if (listener != null && result != null)
                notifyListener(listener, result);
            dismissDialog();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (listener instanceof TaskListener)
                ((TaskListener) listener).onStart(name);
        }

        protected Void runInBackground(Void... params) {
            return null;
        }

        @Override
        protected void onResult(Void result) {
            super.onResult(result);
            if (listener != null && listener instanceof TaskListener)
                ((TaskListener) listener).onFinish(this.result);
            if (listener != null) {
                // An empty object, such as the unchanged initial {} after a failed request, is
                // delivered as null.
                if ("{}".equals(this.result.toString())) {
                    notifyListener(listener, null);
                } else {
                    notifyListener(listener, this.result);
                }

            }
        }
    }
}
