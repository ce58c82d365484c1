/*
 * Sends the partner SDK's broadcasts straight to a new KDFReceiver, with a JSON string in the
 * "data" extra, and checks the screens it starts in order. Before each test, the backend runs,
 * router state is reset and a KDFTestActivity is set up so routing has a screen to start from.
 */
package com.garledex.huamao.kdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import com.garledex.huamao.control.KDFReceiver;
import com.garledex.huamao.module.login.LoginActivity;
import com.garledex.huamao.module.main.MainActivity;
import com.garledex.huamao.module.mine.KDFTestActivity;
import com.garledex.huamao.module.share.kdf.KDFShareActivity;
import com.garledex.huamao.testing.Backend;
import com.garledex.huamao.testing.RouterState;
import com.garledex.huamao.testing.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The partner SDK's broadcasts to the app (extra "data": {"action": ...}), for a user not logged in. */
@RunWith(RobolectricTestRunner.class)
public class KdfReceiverTest {

    @Before
    public void setUp() {
        Backend.start();
        RouterState.reset();
        Robolectric.buildActivity(KDFTestActivity.class).setup().get();
    }

    private void broadcast(String data) {
        // onReceive is called directly on a fresh receiver with the application context; the
        // intent has only the data extra.
        new KDFReceiver().onReceive(RuntimeEnvironment.getApplication(), new Intent().putExtra("data", data));
    }

    /** Both actions in one test: the app's activity stack is kept per process, as on a device. */
    @Test
    public void shareOpensKdfShareWithItsParamAndLoginOpensMainThenTheLoginRoute() {
        broadcast("{\"action\":\"share\",\"param\":\"card-8888\"}");
        Intent share = Screens.nextStarted();
        assertEquals(KDFShareActivity.class.getName(), share.getComponent().getClassName());
        // The share action's param is passed to the share screen unchanged under key_extra_info.
        assertEquals("card-8888", share.getStringExtra("key_extra_info"));

        broadcast("{\"action\":\"login\"}");
        // The login action starts MainActivity first and then the login route's screen;
        // nextStarted returns them in that order, so the two checks cannot be swapped.
        assertEquals(MainActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
        Intent login = Screens.nextStarted();
        assertNotNull("the login route opened a screen", login);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
    }
}
