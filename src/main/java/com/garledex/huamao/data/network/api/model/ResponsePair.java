/*
 * Carries response and response2 together as one object. The constructor only stores both
 * references, and nothing here checks either one for null.
 */
package com.garledex.huamao.data.network.api.model;

import com.garledex.huamao.data.network.api.SearchMiddlePageApi;
import com.garledex.huamao.data.network.api.TaobaoSearchCourseApi;

public class ResponsePair {
    public SearchMiddlePageApi.SearchMiddlePageResponse  response;
    public TaobaoSearchCourseApi.TaobaoSearchCourseResponse response2;

    public ResponsePair(SearchMiddlePageApi.SearchMiddlePageResponse response,
                        TaobaoSearchCourseApi.TaobaoSearchCourseResponse response2) {
        this.response = response;
        this.response2 = response2;
    }
}
