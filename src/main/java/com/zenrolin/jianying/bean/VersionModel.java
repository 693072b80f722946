/*
 * Holds version and listing details with plain getters and setters. isDownLoad derives a flag from
 * appVersion, and toString prints every field.
 */
package com.zenrolin.jianying.bean;

public class VersionModel {
    private int appmarkId;
    private String appmarkName;
    private String appmarkLogo;
    private String appmarkAddress;
    private String appmarkContent;
    private boolean status;
    /**
     * Kept as a String, so the check in isDownLoad is textual: a value with extra spaces or other
     * formatting does not match.
     */
    private String appVersion;

    public int getAppmarkId() {
        return appmarkId;
    }

    public void setAppmarkId(int appmarkId) {
        this.appmarkId = appmarkId;
    }

    public String getAppmarkName() {
        return appmarkName;
    }

    public void setAppmarkName(String appmarkName) {
        this.appmarkName = appmarkName;
    }

    public String getAppmarkLogo() {
        return appmarkLogo;
    }

    public void setAppmarkLogo(String appmarkLogo) {
        this.appmarkLogo = appmarkLogo;
    }

    public String getAppmarkAddress() {
        return appmarkAddress;
    }

    public void setAppmarkAddress(String appmarkAddress) {
        this.appmarkAddress = appmarkAddress;
    }

    public String getAppmarkContent() {
        return appmarkContent;
    }

    public void setAppmarkContent(String appmarkContent) {
        this.appmarkContent = appmarkContent;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    /**
     * True only when appVersion exactly equals the fixed string below. Calling equals on the
     * literal makes a null appVersion give false rather than throw.
     */
    public boolean isDownLoad() {
        if("1.8.9".equals(appVersion)) return true;
        else return false;
    }



    @Override
    public String toString() {
        // appVersion is printed without quotes, unlike the other string fields.
        return "VersionModel{" +
                "appmarkId=" + appmarkId +
                ", appmarkName='" + appmarkName + '\'' +
                ", appmarkLogo='" + appmarkLogo + '\'' +
                ", appmarkAddress='" + appmarkAddress + '\'' +
                ", appmarkContent='" + appmarkContent + '\'' +
                ", status=" + status +
                ", appVersion=" + appVersion +
                '}';
    }
}
