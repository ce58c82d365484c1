package com.garledex.huamao.data.network;

import rx.Observable;

import com.garledex.huamao.data.network.api.ApiConfig;

/**
 * Sends one backend request and answers with its reply, already checked by
 * {@link ApiConfig.BaseResponse#toResult()}.
 */
public interface ApiCaller {

    <T extends ApiConfig.BaseResponse> Observable<T> request(ApiConfig.BaseRequest request, Class<T> responseClass);
}
