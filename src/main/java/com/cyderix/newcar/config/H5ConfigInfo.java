/*
 * H5 page addresses that /api/start/init gives (ConfigInfoPresenter fills them); the home, the
 * tabs and the header views open these pages. One instance is kept by YXCarLoanApp.
 */
package com.cyderix.newcar.config;

/**
 * Plain holder with no checks: every field starts null and stays null until set, so callers
 * opening a page must handle a null address.
 */
public class H5ConfigInfo {

    private String domain;
    private String initBndk;
    private String initYwdUrl;
    private String rentUrl;
    private String helpUrl;
    private String yiXinTyd;
    private String lease;
    private String leaseGuide;
    private String secretaryGuide;
    private String flagshipUrl;
    private String creditUrl;

    /**
     * Returned exactly as stored; nothing here joins it with the page addresses or adds a scheme.
     */
    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public String getInitBndk() {
        return initBndk;
    }

    public void setInitBndk(String initBndk) {
        this.initBndk = initBndk;
    }

    /**
     * No setter is declared for initYwdUrl, so on an instance filled through the setters this
     * getter returns null; flagshipUrl and creditUrl are the same.
     */
    public String getInitYwdUrl() {
        return initYwdUrl;
    }

    public String getRentUrl() {
        return rentUrl;
    }

    public void setRentUrl(String rentUrl) {
        this.rentUrl = rentUrl;
    }

    public String getHelpUrl() {
        return helpUrl;
    }

    public void setHelpUrl(String helpUrl) {
        this.helpUrl = helpUrl;
    }

    public String getYiXinTyd() {
        return yiXinTyd;
    }

    public void setYiXinTyd(String yiXinTyd) {
        this.yiXinTyd = yiXinTyd;
    }

    public String getLease() {
        return lease;
    }

    public void setLease(String lease) {
        this.lease = lease;
    }

    public String getLeaseGuide() {
        return leaseGuide;
    }

    public void setLeaseGuide(String leaseGuide) {
        this.leaseGuide = leaseGuide;
    }

    public String getSecretaryGuide() {
        return secretaryGuide;
    }

    public void setSecretaryGuide(String secretaryGuide) {
        this.secretaryGuide = secretaryGuide;
    }

    public String getFlagshipUrl() {
        return flagshipUrl;
    }

    /**
     * Read-only like getFlagshipUrl above: nothing in this class assigns creditUrl.
     */
    public String getCreditUrl() {
        return creditUrl;
    }
}
