/*
 * Declares a parameterless query that returns the search middle page as a list of Block entries.
 */
package com.garledex.huamao.data.network.api;

import com.garledex.huamao.data.network.api.model.Block;

import java.util.List;

/**
 * 搜索中间页的接口
 */
public class SearchMiddlePageApi {
    public static class SearchMiddlePageRequest extends ApiConfig.BaseRequest {
        public SearchMiddlePageRequest() {
            super("querySearchMiddlePage");
        }
    }

    public static class SearchMiddlePageResponse extends ApiConfig.BaseResponse {
        public List<Block> blockList;
    }
}
