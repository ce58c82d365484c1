/*
 * Holds the latest MineResponse in an ObservableField that MineActivity observes to rebuild its
 * list. loadProfile sends a MineRequest through RequestHelper and stores each response. It also
 * hides the activity's progress when the request completes or fails, and shows an error dialog on
 * failure. As a lifecycle listener, on each resume it starts UserSessionManager if the stored
 * profile has a user, and otherwise stops it.
 */
package com.garledex.huamao.module.mine;

import android.databinding.ObservableField;
import android.support.annotation.NonNull;

import com.garledex.huamao.base.BaseActivity;
import com.garledex.huamao.base.RequestHelper;
import com.garledex.huamao.base.lifecycle.LifecycleEvent;
import com.garledex.huamao.base.lifecycle.LifecycleListener;
import com.garledex.huamao.data.network.ApiClient;
import com.garledex.huamao.data.network.api.MinePage;
import com.garledex.huamao.log.UserSessionManager;

import rx.Subscriber;

public class MineViewModel extends RequestHelper implements LifecycleListener {

  public ObservableField<MinePage.MineResponse> profile = new ObservableField<>();

  private BaseActivity activity;

  public MineViewModel(BaseActivity activity) {
    // The activity's mobile page is passed to RequestHelper alongside the shared ApiClient.
    super(ApiClient.getInstance(), activity.getMobilePage());
    this.activity = activity;
  }

  public void loadProfile() {
    addSubscription(request(new MinePage.MineRequest(), MinePage.MineResponse.class).subscribe(
        new Subscriber<MinePage.MineResponse>() {
          public void onResponse(MinePage.MineResponse response) {
            // setProfile updates the observable field, which triggers MineActivity's rebuild
            // callback.
            setProfile(response);
          }

          @Override public void onCompleted() {
            activity.hideProgress();
          }

          @Override public void onError(Throwable e) {
            // Progress is hidden on errors as well as on completion, so the spinner never stays up
            // after a failed load.
            activity.hideProgress();
            activity.showErrorDialog(e.getMessage());
          }

          @Override public void onNext(MinePage.MineResponse response) {
            onResponse(response);
          }
        }));
  }

  public void setProfile(@NonNull MinePage.MineResponse profile) {
    this.profile.set(profile);
  }

  @Override public void onLifecycleEvent(LifecycleEvent event) {
    if (LifecycleEvent.ON_RESUME == event) {
      //start user session manger
      if (profile.get() == null || profile.get().userInfo== null) {
        if (UserSessionManager.getInstance().running) {
          UserSessionManager.getInstance().stop();
        }
        return;
      }
      UserSessionManager.getInstance().start();
    }
  }
}
