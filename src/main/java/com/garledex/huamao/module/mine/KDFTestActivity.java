/*
 * Test screen whose buttons each start a single action. One button opens PddSearchActivity and one
 * sends an ActionEvent through trackEvent. The other four first ask KdfManager whether the current
 * SdkSession user's uid is logged in, and only then open a KdfManager page: the query, user, help
 * or agreement page. Button ids and target pages do not line up by name, so follow the code, not
 * the id.
 */
package com.garledex.huamao.module.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.android.sdklibrary.model.KdfManager;
import com.android.sdklibrary.session.SdkSession;
import com.garledex.huamao.R;
import com.garledex.huamao.base.BaseActivity;
import com.garledex.huamao.data.network.ActionEvent;
import com.garledex.huamao.module.pdd.PddSearchActivity;

import java.util.ArrayList;

public class KDFTestActivity extends BaseActivity {
  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.hm_activity_kdf_test);

    findViewById(R.id.button_pdd).setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        startActivity(new Intent(KDFTestActivity.this, PddSearchActivity.class));
      }
    });

    findViewById(R.id.button_to_cardstore).setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // Builds an ActionEvent from empty strings, an empty list and true, then hands it to
        // trackEvent. The base activity decides where the event leads.
        ActionEvent event = new ActionEvent("", "", new ArrayList<>(), true, "");
        trackEvent("", "", event);
      }
    });

    findViewById(R.id.button_extract).setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // Does nothing when isLoggedInAs returns false: no login prompt, no message. The same
        // check guards each of the following three buttons.
        if(KdfManager.getInstance().isLoggedInAs(KDFTestActivity.this, SdkSession.userInfo.getUid())) {
          KdfManager.getInstance().openQueryPage(KDFTestActivity.this, null);
        }
      }
    });

    findViewById(R.id.button_order).setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        if(KdfManager.getInstance().isLoggedInAs(KDFTestActivity.this, SdkSession.userInfo.getUid())) {
          KdfManager.getInstance().openUserPage(KDFTestActivity.this, null);
        }
      }
    });

    findViewById(R.id.button_app_cardshop).setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        if(KdfManager.getInstance().isLoggedInAs(KDFTestActivity.this, SdkSession.userInfo.getUid())) {
          KdfManager.getInstance().openHelpPage(KDFTestActivity.this, null);
        }
      }
    });

    findViewById(R.id.button_mycard).setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        if(KdfManager.getInstance().isLoggedInAs(KDFTestActivity.this, SdkSession.userInfo.getUid())) {
          KdfManager.getInstance().openAgreementPage(KDFTestActivity.this, null);
        }
      }
    });
  }
}
