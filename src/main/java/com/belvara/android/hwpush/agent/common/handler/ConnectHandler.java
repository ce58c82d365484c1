package com.belvara.android.hwpush.agent.common.handler;

/**
 * Result of HMSAgent.connect.
 */
public interface ConnectHandler {
    /**
     * @param rst HMSAgent.AgentResultCode value, 0 on success
     */
    void onConnect(int rst);
}
