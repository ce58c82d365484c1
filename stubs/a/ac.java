// Obfuscated name of OkHttp 3 okhttp3.ResponseBody, as the app imports it: hands on to ResponseBody.
package a;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * okhttp3.ResponseBody under the name the app uses ({@code string()} and the other members keep
 * their real names). It is a real ResponseBody holding the whole (buffered) body of a reply.
 * Retrofit's built-in converter only serves the exact type okhttp3.ResponseBody, so a Retrofit
 * whose services return {@code Call<ac>} adds {@link #converterFactory()}.
 */
public class ac extends ResponseBody {

    private final ResponseBody body;

    ac(ResponseBody body) {
        this.body = body;
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() {
        return body.contentLength();
    }

    @Override
    public BufferedSource source() {
        return body.source();
    }

    /** Converts Retrofit's raw replies to {@code ac}, reading each body fully as Retrofit does. */
    public static Converter.Factory converterFactory() {
        return new Converter.Factory() {
            @Override
            public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
                if (type != ac.class) {
                    return null;
                }
                return new Converter<ResponseBody, ac>() {
                    @Override
                    public ac convert(ResponseBody value) throws IOException {
                        try {
                            Buffer buffer = new Buffer();
                            value.source().readAll(buffer);
                            return new ac(ResponseBody.create(value.contentType(), value.contentLength(), buffer));
                        } finally {
                            value.close();
                        }
                    }
                };
            }
        };
    }
}
