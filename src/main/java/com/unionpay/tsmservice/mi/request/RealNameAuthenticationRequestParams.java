/*
 * Mutable request bean for a real-name check: eleven string fields, each with a plain getter and
 * setter, on top of the extra params inherited from RequestParams. Nothing is validated or
 * defaulted here. Every field stays null until its setter is called, and any string, including an
 * empty one, is stored as given.
 */
package com.unionpay.tsmservice.mi.request;

/**
 * Real-name check of the wallet user: merchant, user, phone and SIM details, session and scene,
 * the real name and ID card number.
 */
public class RealNameAuthenticationRequestParams extends RequestParams {

    /**
     * Every field, rootFlag included, is a String, so callers must format booleans or numbers
     * themselves before setting them.
     */
    private String merchantId;
    private String userName;
    private String walletPhoneNo;
    private String simNum;
    private String simNo;
    private String simNo2;
    private String rootFlag;
    private String sessionId;
    /**
     * scene and sessionId are free-form strings here; no set of allowed values is enforced.
     */
    private String scene;
    private String userRealName;
    private String userIDCard;

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getWalletPhoneNo() {
        return walletPhoneNo;
    }

    public void setWalletPhoneNo(String walletPhoneNo) {
        this.walletPhoneNo = walletPhoneNo;
    }

    public String getSimNum() {
        return simNum;
    }

    public void setSimNum(String simNum) {
        this.simNum = simNum;
    }

    public String getSimNo() {
        return simNo;
    }

    public void setSimNo(String simNo) {
        this.simNo = simNo;
    }

    public String getSimNo2() {
        return simNo2;
    }

    public void setSimNo2(String simNo2) {
        this.simNo2 = simNo2;
    }

    public String getRootFlag() {
        return rootFlag;
    }

    public void setRootFlag(String rootFlag) {
        this.rootFlag = rootFlag;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getScene() {
        return scene;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    public String getUserRealName() {
        return userRealName;
    }

    public void setUserRealName(String userRealName) {
        this.userRealName = userRealName;
    }

    public String getUserIDCard() {
        return userIDCard;
    }

    /**
     * Stores the ID card number exactly as given; this class applies no masking and no format
     * check.
     */
    public void setUserIDCard(String userIDCard) {
        this.userIDCard = userIDCard;
    }
}
