/*
 * Holds one partner session as plain mutable fields with getters and setters. Every String field
 * starts empty rather than null, so callers such as KdfManager can test them with
 * TextUtils.isEmpty without null checks. The only derived value is the server clock, worked out
 * from the two long fields.
 */
package com.android.sdklibrary.model;

/**
 * The partner session: who is logged in (uid, token), with which app key, and the server's clock
 * (validityMillis is the server time received at startTime, a local time).
 */
public class SessionInfo {
    private String accessKey = "";
    private String cipherText = "";
    private String token = "";
    private String uid = "";
    private String thirdPartyUid = "";
    private String sessionTicket = "";
    /**
     * This is the local System.currentTimeMillis() value taken when the server time arrived. Zero,
     * the default and what UserPrefs.loadUser gives when nothing is saved, means no server time
     * yet.
     */
    private long startTime;
    /**
     * Server time in milliseconds as received at startTime; getRemainingMillis adds the local time
     * elapsed since then.
     */
    private long validityMillis;
    private String extraData = "";
    private String nickname = "";
    private String email = "";
    private String mobile = "";
    private String address = "";
    private String remark = "";
    private String signature = "";

    /**
     * The server's time now, from its last reported time plus the local time since; -1 before the
     * server has reported one.
     */
    public long getRemainingMillis() {
        // Any startTime of zero or less counts as unset, so a loaded session with no saved time
        // also returns -1.
        if (startTime <= 0) return -1;
        // Example: validityMillis 1,000,000 received at local startTime 500 gives 1,000,000 +
        // (2,500 - 500) = 1,002,000 at local time 2,500. A local clock moved backwards makes the
        // elapsed part negative.
        return validityMillis + (System.currentTimeMillis() - startTime);
    }

    public String getAccessKey() { return accessKey; }
    public void setAccessKey(String accessKey) { this.accessKey = accessKey; }
    public String getCipherText() { return cipherText; }
    public void setCipherText(String cipherText) { this.cipherText = cipherText; }
    public String getToken() { return token; }
    public void setToken(String token) { this.token = token; }
    public String getUid() { return uid; }
    public void setUid(String uid) { this.uid = uid; }
    public String getThirdPartyUid() { return thirdPartyUid; }
    public void setThirdPartyUid(String thirdPartyUid) { this.thirdPartyUid = thirdPartyUid; }
    public String getSessionTicket() { return sessionTicket; }
    public long getStartTime() { return startTime; }
    public void setStartTime(long startTime) { this.startTime = startTime; }
    public long getValidityMillis() { return validityMillis; }
    public void setValidityMillis(long validityMillis) { this.validityMillis = validityMillis; }
    public String getExtraData() { return extraData; }
    public void setExtraData(String extraData) { this.extraData = extraData; }
    public String getNickname() { return nickname; }
    public void setNickname(String nickname) { this.nickname = nickname; }
    public String getEmail() { return email; }
    public void setEmail(String email) { this.email = email; }
    public String getMobile() { return mobile; }
    public void setMobile(String mobile) { this.mobile = mobile; }
    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
    public String getRemark() { return remark; }
    public void setRemark(String remark) { this.remark = remark; }
    public String getSignature() { return signature; }
}
