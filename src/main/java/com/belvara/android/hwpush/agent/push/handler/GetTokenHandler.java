package com.belvara.android.hwpush.agent.push.handler;

import com.huawei.hms.support.api.push.TokenResult;

/**
 * Result of HMSAgent.Push.getToken. The token itself arrives at the app's PushReceiver.
 */
public interface GetTokenHandler {
    /**
     * @param retCode HMSAgent.AgentResultCode value, 0 on success
     */
    void onResult(int retCode, TokenResult result);
}
