/*
 * Holds the data for a sharing and invitation screen: share links, a QR code URL, an invitation
 * code, the share count and rate, the gained and available money, and a pending-withdrawal flag.
 * The share rules and logs are lists of string maps. The accessors only store and return values.
 */
package com.pj.myregistermain.bean;

import java.util.List;
import java.util.Map;

public class ShareInfo {

    /**
     * Two share links are kept, one for Wx and one for other channels, stored separately.
     */
    private String appShareLink4Wx;
    private String appShareLink4Other;
    private boolean hasUnfinishedWithdrawalLog;
    /**
     * The rate as a double. This class does not fix its unit or scale.
     */
    private double rate;
    private String qrcodeUrl;
    private String invitationCode;
    private int totalShareNum;
    /**
     * The rules and logs are lists of string maps, so nothing checks their keys here, and each
     * caller must know which keys to read.
     */
    private List<Map<String,String>> shareRules;
    /**
     * The total gained money and the available money are stored independently. Nothing here keeps
     * availableMoney at or below totalGainMoney.
     */
    private double totalGainMoney;
    private double availableMoney;
    private List<Map<String,String>> shareLogs;

    public String getAppShareLink4Wx() {
        return appShareLink4Wx;
    }

    public void setAppShareLink4Wx(String appShareLink4Wx) {
        this.appShareLink4Wx = appShareLink4Wx;
    }

    public String getAppShareLink4Other() {
        return appShareLink4Other;
    }

    public void setAppShareLink4Other(String appShareLink4Other) {
        this.appShareLink4Other = appShareLink4Other;
    }

    public boolean isHasUnfinishedWithdrawalLog() {
        return hasUnfinishedWithdrawalLog;
    }

    public void setHasUnfinishedWithdrawalLog(boolean hasUnfinishedWithdrawalLog) {
        this.hasUnfinishedWithdrawalLog = hasUnfinishedWithdrawalLog;
    }

    public double getRate() {
        return rate;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public String getQrcodeUrl() {
        return qrcodeUrl;
    }

    public void setQrcodeUrl(String qrcodeUrl) {
        this.qrcodeUrl = qrcodeUrl;
    }

    public String getInvitationCode() {
        return invitationCode;
    }

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }

    public int getTotalShareNum() {
        return totalShareNum;
    }

    public void setTotalShareNum(int totalShareNum) {
        this.totalShareNum = totalShareNum;
    }

    public List<Map<String, String>> getShareRules() {
        return shareRules;
    }

    public void setShareRules(List<Map<String, String>> shareRules) {
        this.shareRules = shareRules;
    }

    public double getTotalGainMoney() {
        return totalGainMoney;
    }

    public void setTotalGainMoney(double totalGainMoney) {
        this.totalGainMoney = totalGainMoney;
    }

    public double getAvailableMoney() {
        return availableMoney;
    }

    public void setAvailableMoney(double availableMoney) {
        this.availableMoney = availableMoney;
    }

    public List<Map<String, String>> getShareLogs() {
        return shareLogs;
    }

    public void setShareLogs(List<Map<String, String>> shareLogs) {
        this.shareLogs = shareLogs;
    }
}
