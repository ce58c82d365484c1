package com.garledex.huamao.data.network;

import com.garledex.huamao.data.network.api.ApiConfig;
import com.garledex.huamao.sdk.util.JsonUtils;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Writes a request object (any ApiConfig.BaseRequest) as the JSON body of the call, the
 * operationType inside. Other body types and every reply are left to the next factory.
 */
public class RequestConverterFactory extends Converter.Factory {

    private static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");

    public static RequestConverterFactory create() {
        return new RequestConverterFactory();
    }

    private RequestConverterFactory() {
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        if (type instanceof Class && ApiConfig.BaseRequest.class.isAssignableFrom((Class<?>) type)) {
            return new Converter<ApiConfig.BaseRequest, RequestBody>() {
                @Override
                public RequestBody convert(ApiConfig.BaseRequest value) {
                    return RequestBody.create(MEDIA_TYPE, JsonUtils.toJson(value));
                }
            };
        }
        return null;
    }
}
