package com.garledex.huamao.account;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;

import com.garledex.huamao.base.DeviceInfo;
import com.garledex.huamao.control.EventRouter;
import com.garledex.huamao.data.cache.LoginCache;
import com.garledex.huamao.data.network.ActionEvent;
import com.garledex.huamao.data.network.ApiClient;
import com.garledex.huamao.data.network.api.ApiConfig;
import com.garledex.huamao.testing.Await;
import com.garledex.huamao.testing.Backend;
import com.garledex.huamao.testing.Users;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.concurrent.Callable;


/**
 * Logs the sample user (phone 13800000001, user 10001) in the way LoginViewModel does (SMS code,
 * userLogin, LoginCache), once per JVM, and opens screens through EventRouter as the app does.
 */
final class AccountSession {
    static final String PHONE = "13800000001";
    private static String userId;
    private static String cookie;

    private AccountSession() {
    }

    static void login() {
        Backend.start();
        if (userId == null) {
            userId = Users.login(PHONE);
            cookie = DeviceInfo.getCookie();
        } else {
            DeviceInfo.setCookie(cookie);
        }
        LoginCache.getInstance().setUserId(userId);
    }

    /** Sends one request through the app's ApiClient and waits for its answer. */
    static <T extends ApiConfig.BaseResponse> T call(ApiConfig.BaseRequest request, Class<T> type) {
        return Await.first(ApiClient.getInstance().request(request, type));
    }

    /** Dispatches a server event as the app does and starts the activity the router asked for. */
    static <A extends Activity> A open(Class<A> type, String eventType, String arg, String... args) {
        Application app = RuntimeEnvironment.getApplication();
        ArrayList<String> list = new ArrayList<>();
        java.util.Collections.addAll(list, args);
        EventRouter.dispatchEvent(app, true, "", "", new ActionEvent(eventType, arg, list, false, ""));
        return startNext(type);
    }

    /** Starts the activity that the app last asked for, which must be of the given type. */
    static <A extends Activity> A startNext(Class<A> type) {
        Application app = RuntimeEnvironment.getApplication();
        waitFor("a started activity", () -> shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        if (!type.getName().equals(intent.getComponent().getClassName())) {
            fail("started " + intent.getComponent().getClassName() + " instead of " + type.getName());
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static <B extends ViewDataBinding> B binding(Activity activity) {
        return DataBindingUtil.findBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    static <B extends ViewDataBinding> B binding(Fragment fragment) {
        return DataBindingUtil.getBinding(fragment.getView());
    }

    /** The pager fragment of the given class whose argument under key is the given tab position. */
    static <F extends Fragment> F fragment(FragmentActivity activity, Class<F> type, String key, int position) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getArguments() != null && f.getArguments().getInt(key, -1) == position) {
                return type.cast(f);
            }
        }
        return null;
    }

    /** A private field of a screen class (view models are not exposed by the bindings). */
    @SuppressWarnings("unchecked")
    static <T> T field(Object owner, String name) {
        for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
            try {
                java.lang.reflect.Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return (T) f.get(owner);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("no field " + name + " in " + owner.getClass());
    }

    /** Waits for the condition (testing/Await), letting the main looper's clock run. */
    static void waitFor(String what, Callable<Boolean> condition) {
        boolean met = Await.until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return condition.call();
        });
        if (!met) fail("timed out waiting for " + what);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
