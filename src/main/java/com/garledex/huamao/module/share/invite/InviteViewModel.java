/*
 * Loads invite data once, when the view model is constructed, and exposes it as the observable
 * inviteInfo for the activity's pager and bindings. copyInviteLink copies the paste text, share
 * hands the screenshot work to ShareCallback.resetScroll, and goBack forwards a back press to the
 * activity.
 */
package com.garledex.huamao.module.share.invite;

import android.databinding.ObservableField;
import android.support.annotation.NonNull;

import rx.Subscriber;

import com.garledex.huamao.base.BaseActivity;
import com.garledex.huamao.base.RequestHelper;
import com.garledex.huamao.data.network.ApiClient;
import com.garledex.huamao.data.network.api.Invite;
import com.garledex.huamao.log.ClipboardUtils;

public class InviteViewModel extends RequestHelper {

    private BaseActivity activity;
    private ShareCallback callback;
    /**
     * Null until the first successful response arrives.
     */
    public ObservableField<Invite.InviteResponse> inviteInfo = new ObservableField<>();

    public InviteViewModel(@NonNull BaseActivity activity,ShareCallback callback) {
        super(ApiClient.getInstance(),activity.getMobilePage());
        this.activity = activity;
        this.callback = callback;
        // The request starts during construction, before the caller has the instance.
        loadInvite();
    }

    private void loadInvite(){
        Invite.InviteRequest inviteRequest = new Invite.InviteRequest();
        // No progress indicator is shown, and completion does nothing.
        addSubscription(request(inviteRequest, Invite.InviteResponse.class).subscribe(
                new Subscriber() {

                    @Override
                    public void onCompleted() {

                    }

                    // On error the message shows in a dialog, and inviteInfo keeps its previous value (null if nothing
                    // has loaded). copyInviteLink and share then do nothing.
                    @Override
                    public void onError(Throwable e) {
                        activity.showErrorDialog(e.getMessage());
                    }

                    @Override
                    public void onNext(Object object) {
                        handleResponse((Invite.InviteResponse) object);
                    }

                    public void handleResponse(Invite.InviteResponse response) {
                        setInvite(response);
                    }
                }
        ));
    }

    private void setInvite(Invite.InviteResponse response){
        this.inviteInfo.set(response);
    }

    public void goBack(){
        activity.onBackPressed();
    }

    public void copyInviteLink(){
        if(inviteInfo.get()!=null) {
            // Copies invitePasteboard, not inviteUrl, and shows a toast. Nothing happens while
            // inviteInfo is null.
            ClipboardUtils.copy(inviteInfo.get().invitePasteboard);
            activity.showToast("邀请链接已复制，您可直接进行粘贴");
        }
    }

    /**
     * Nothing happens when no callback was given. The capture and sharing take place in the
     * callback.
     */
    public void share(){
        if(callback!=null){
            callback.resetScroll();
        }
    }

    /**
     * InviteActivity implements this by saving the current poster page and sharing it.
     */
    public interface ShareCallback{
        void resetScroll();
    }

}
