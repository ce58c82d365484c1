/*
 * Transparent pass-through screen that reads a jump parameter from the launching intent, hands it
 * to a BCViewModel, and lets that model open the target page. An empty parameter finishes the
 * screen at once. Otherwise touches on the container are swallowed and the login check begins;
 * hideDialog then either starts the model directly or first logs in through BaichuanHelper.
 */
package com.garledex.huamao.module.bc;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.garledex.huamao.R;
import com.garledex.huamao.base.BaseTransparentActicity;
import com.garledex.huamao.databinding.TfActivityBcBinding;
import com.garledex.huamao.module.login.LoginCallback;
import com.garledex.huamao.sdk.util.ValidationUtils;

/**
 * 跳转到阿里百川SDK的中间页
 */
public class BCActivity extends BaseTransparentActicity {

    private TfActivityBcBinding binding;
    private BCViewModel presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.tf_activity_bc);
        String fromPage = getIntent().getStringExtra("__ACTIVITY_ROUTE_PATH__");
        String jumpParameter = getIntent().getStringExtra("skipParameter");
        showProgress();
        // With no parameter there is nothing to request, so presenter stays null and onDestroy
        // skips clearing it.
        if (ValidationUtils.isEmpty(jumpParameter)) {
            finish();
        } else {
            presenter = new BCViewModel(this, fromPage, jumpParameter, "");
            binding.setViewModel(presenter);
            resetScroll();
            checkLoginAndRun();
        }
    }

    @Override
    protected void hideDialog() {
        super.hideDialog();
        // Only an existing session, or a successful login with a non-null result, starts the
        // model; any other login outcome closes the screen.
        if (BaichuanHelper.isLoggedIn()) {
            presenter.start();
        } else {
            BaichuanHelper.login(new LoginCallback() {
                @Override
                public void onFailure(int code, String message) {
                    finish();
                }

                @Override
                public void onSuccess(LoginCallback.LoginResult result) {
                    if (result != null) {
                        presenter.start();
                    } else {
                        finish();
                    }
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.clearSubscriptions();
        }
    }

    private void resetScroll() {
        View bcContainer = findViewById(R.id.fl_bc_container);
        // Returning true consumes every touch on the container, so gestures never reach the views
        // beneath this transparent page.
        bcContainer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

}
