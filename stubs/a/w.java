// Obfuscated name of OkHttp 3 okhttp3.OkHttpClient (and its Builder as w.a_2), as the app imports it.
package a;

import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * okhttp3.OkHttpClient under the name the app uses. OkHttp only builds a configured client from
 * its own Builder (the constructor that takes one is package-private), so this is a real
 * OkHttpClient that hands its calls on to the client built by the real Builder; Retrofit takes it
 * as its client and creates every call through {@link #newCall}.
 */
public class w extends OkHttpClient {

    private final OkHttpClient client;

    w(OkHttpClient client) {
        this.client = client;
    }

    @Override
    public Call newCall(Request request) {
        return client.newCall(request);
    }

    @Override
    public WebSocket newWebSocket(Request request, WebSocketListener listener) {
        return client.newWebSocket(request, listener);
    }

    /** okhttp3.OkHttpClient.Builder (final in OkHttp, so it is wrapped). */
    public static class a_2 {

        private final OkHttpClient.Builder builder = new OkHttpClient.Builder();

        /** connectTimeout */
        public a_2 a(long timeout, TimeUnit unit) {
            builder.connectTimeout(timeout, unit);
            return this;
        }

        /** readTimeout */
        public a_2 b(long timeout, TimeUnit unit) {
            builder.readTimeout(timeout, unit);
            return this;
        }

        /** writeTimeout */
        public a_2 c(long timeout, TimeUnit unit) {
            builder.writeTimeout(timeout, unit);
            return this;
        }

        /** addInterceptor */
        public a_2 a(Interceptor interceptor) {
            builder.addInterceptor(interceptor);
            return this;
        }

        /** build */
        public w a() {
            return new w(builder.build());
        }
    }
}
