/*
 * Holds the profile record exchanged with the personal-info endpoints. Gson fills each field from
 * the JSON key named in its @SerializedName, UserService declares its getinfo payload as this
 * type, and the contract's View hands one back from getEditedUser. Every member is a plain getter
 * or setter over its field except isExistUserId, which derives a yes/no answer from loanUserId.
 * Numeric fields are ints, so a key missing from the JSON leaves them at 0 (setPwdTag excepted),
 * while missing string fields stay null.
 */
package com.cyderix.newcar.module.user.user_personal_info.data;

import com.google.gson.annotations.SerializedName;
import com.cyderix.newcar.utils.Utils;

public class User {
    /**
     * Ints such as this one read as 0 when the key is absent, which cannot be told apart from an
     * explicit 0 sent by the server.
     */
    @SerializedName("isQualification")
    private int isQualification;
    /**
     * The JSON key is loanUserID with a capital ID, while the field and its accessors use
     * loanUserId; changing the annotation would stop Gson from filling this field.
     */
    @SerializedName("loanUserID")
    private String loanUserId;
    @SerializedName("isAuth")
    private int isAuth;
    @SerializedName("nickName")
    private String nickName;
    @SerializedName("headPortrait")
    private String headPortrait;
    @SerializedName("address")
    private String address;
    /**
     * Read from the key cityID as an int, though the update form in UploadUserInfoService sends
     * cityID as the adCode string, so the two directions use different types for the same key.
     */
    @SerializedName("cityID")
    private int cityId;
    @SerializedName("cityName")
    private String cityName;
    @SerializedName("provinceId")
    private int provinceId;
    @SerializedName("provinceName")
    private String provinceName;
    @SerializedName("constellation")
    private String constellation;
    @SerializedName("birthday")
    private String birthday;
    @SerializedName("gender")
    private String gender;
    @SerializedName("realName")
    private String realName;
    @SerializedName("certificateType")
    private int certificateType;
    @SerializedName("certificateNumber")
    private String certificateNumber;
    /**
     * Starts at 1 rather than 0; because User has a no-argument constructor, Gson runs this
     * initializer, so a response without setPwdTag leaves the value at 1.
     */
    @SerializedName("setPwdTag")
    private int setPwdTag = 1;
    @SerializedName("pwd")
    private String pwd;
    @SerializedName("email")
    private String email;
    @SerializedName("telphone")
    private String telphone;
    @SerializedName("name")
    private String name;
    @SerializedName("weixinOpenID")
    private String weixinOpenID;
    @SerializedName("sinaOpenID")
    private String sinaOpenID;
    @SerializedName("qqOpenID")
    private String qqOpenID;
    @SerializedName("jdOpenID")
    private String jdOpenID;
    @SerializedName("creditCardNumber")
    private String creditCardNumber;
    @SerializedName("creditCardBankLogo")
    private String creditCardBankLogo;
    @SerializedName("creditCardBankName")
    private String creditCardBankName;
    /**
     * Key spellings such as certificateImgPlues and telphone must match the server's keys exactly;
     * correcting them here would break the mapping.
     */
    @SerializedName("certificateImgPlues")
    private String certificateImgPlues;
    @SerializedName("certificateImgMinus")
    private String certificateImgMinus;

    /**
     * Getters return the stored reference directly, so any string field absent from the JSON comes
     * back null and callers must handle that.
     */
    public String getAddress() {
        return address;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getCertificateImgMinus() {
        return certificateImgMinus;
    }

    public String getCertificateImgPlues() {
        return certificateImgPlues;
    }

    public String getCertificateNumber() {
        return certificateNumber;
    }

    public int getCertificateType() {
        return certificateType;
    }

    public int getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public String getConstellation() {
        return constellation;
    }

    public String getCreditCardBankLogo() {
        return creditCardBankLogo;
    }

    public String getCreditCardBankName() {
        return creditCardBankName;
    }

    public String getCreditCardNumber() {
        return creditCardNumber;
    }

    public String getEmail() {
        return email;
    }

    public String getGender() {
        return gender;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public int getIsAuth() {
        return isAuth;
    }

    public int getIsQualification() {
        return isQualification;
    }

    public String getJdOpenID() {
        return jdOpenID;
    }

    public String getLoanUserId() {
        return loanUserId;
    }

    public String getName() {
        return name;
    }

    public String getNickName() {
        return nickName;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getPwd() {
        return pwd;
    }

    public String getQqOpenID() {
        return qqOpenID;
    }

    public String getRealName() {
        return realName;
    }

    public int getSetPwdTag() {
        return setPwdTag;
    }

    public String getSinaOpenID() {
        return sinaOpenID;
    }

    public String getTelphone() {
        return telphone;
    }

    public String getWeixinOpenID() {
        return weixinOpenID;
    }

    /**
     * Returns false when Utils.isStringNull accepts loanUserId, or when the id is exactly "0". For
     * example, "0" gives false, and "1024" gives true if the helper passes it. The &&
     * short-circuits, so equals runs only after the helper returns false; a null id reaches equals
     * only if that helper lets null through.
     */
    public boolean isExistUserId() {
        return !Utils.isStringNull(loanUserId) && !loanUserId.equals("0");
    }

    /**
     * Setters store the value with no checks or trimming, so any validation of edited fields falls
     * to the caller before the values are sent.
     */
    public void setAddress(String address) {
        this.address = address;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCertificateImgMinus(String certificateImgMinus) {
        this.certificateImgMinus = certificateImgMinus;
    }

    public void setCertificateImgPlues(String certificateImgPlues) {
        this.certificateImgPlues = certificateImgPlues;
    }

    public void setCertificateNumber(String certificateNumber) {
        this.certificateNumber = certificateNumber;
    }

    public void setCertificateType(int certificateType) {
        this.certificateType = certificateType;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public void setCreditCardBankLogo(String creditCardBankLogo) {
        this.creditCardBankLogo = creditCardBankLogo;
    }

    public void setCreditCardBankName(String creditCardBankName) {
        this.creditCardBankName = creditCardBankName;
    }

    public void setCreditCardNumber(String creditCardNumber) {
        this.creditCardNumber = creditCardNumber;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public void setIsAuth(int isAuth) {
        this.isAuth = isAuth;
    }

    public void setIsQualification(int isQualification) {
        this.isQualification = isQualification;
    }

    public void setJdOpenID(String jdOpenID) {
        this.jdOpenID = jdOpenID;
    }

    /**
     * Changing loanUserId directly changes what isExistUserId reports; setting "0" makes it false.
     */
    public void setLoanUserId(String loanUserId) {
        this.loanUserId = loanUserId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public void setQqOpenID(String qqOpenID) {
        this.qqOpenID = qqOpenID;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setSetPwdTag(int setPwdTag) {
        this.setPwdTag = setPwdTag;
    }

    public void setSinaOpenID(String sinaOpenID) {
        this.sinaOpenID = sinaOpenID;
    }

    public void setTelphone(String telphone) {
        this.telphone = telphone;
    }

    public void setWeixinOpenID(String weixinOpenID) {
        this.weixinOpenID = weixinOpenID;
    }
}
