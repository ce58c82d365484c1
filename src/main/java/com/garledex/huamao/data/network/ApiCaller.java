package com.garledex.huamao.data.network;

import c.c_2;

import com.garledex.huamao.data.network.api.ApiConfig;

/**
 * Sends one backend request and answers with its reply, already checked by
 * {@link ApiConfig.BaseResponse#toResult()}.
 */
public interface ApiCaller {

    <T extends ApiConfig.BaseResponse> c_2<T> request(ApiConfig.BaseRequest request, Class<T> responseClass);
}
