/*
 * Account data for the signed-in user, which also implements AuthUser so auth code can read and
 * write its name and token. Gson fills the fields from JSON: token comes from the key apptoken and
 * username from actualname, while the other fields use their own names as keys. Most members are
 * plain getters and setters with no checks. toJsonForPersist produces a reduced text form that
 * carries only three fields.
 */
package com.lorravo.yuki.model;

import com.ethanhua.androidbase.auth.AuthUser;
import com.google.gson.annotations.SerializedName;

/**
 * Represents a logged in user's account information.
 */
public class AppAccount implements AuthUser {

    /**
     * getToken and setToken read and write this field for AuthUser. It is left out of
     * toJsonForPersist, so that text alone does not carry the token.
     */
    @SerializedName("apptoken")
    private String token;
    /**
     * getName, setName and setUsername all use this field, so the two setters have the same
     * effect.
     */
    @SerializedName("actualname")
    private String username;
    private String avatarimage;
    private String cellphone;

    private String studentno;
    private String studentauth;
    private String identityno;
    private String identityauth;

    private String usercode;
    private String createtime;
    private String updatetime;

    /**
     * Starts false, so an account built through the default constructor reads as not a freshman
     * when its JSON has no freshman key.
     */
    private boolean freshman = false;

    /**
     * The money and credit fields default to 0 and are stored as given; nothing here rounds or
     * validates them.
     */
    private double walletbalance;
    private double walletdeposit;
    private int creditscore;


    public String getAvatarimage() {
        return avatarimage;
    }

    public String getCellphone() {
        return cellphone;
    }

    public String getCreatetime() {
        return createtime;
    }

    public int getCreditscore() {
        return creditscore;
    }

    public String getIdentityauth() {
        return identityauth;
    }

    public String getIdentityno() {
        return identityno;
    }

    @Override
    public String getName() {
        return username;
    }

    public String getStudentauth() {
        return studentauth;
    }

    public String getStudentno() {
        return studentno;
    }

    @Override
    public String getToken() {
        return token;
    }

    public String getUpdatetime() {
        return updatetime;
    }

    public String getUsercode() {
        return usercode;
    }

    public double getWalletbalance() {
        return walletbalance;
    }

    public double getWalletdeposit() {
        return walletdeposit;
    }

    public boolean isFreshman() {
        return freshman;
    }

    public void setAvatarimage(String avatarimage) {
        this.avatarimage = avatarimage;
    }

    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setCreditscore(int creditscore) {
        this.creditscore = creditscore;
    }

    public void setFreshman(boolean freshman) {
        this.freshman = freshman;
    }

    public void setIdentityauth(String identityauth) {
        this.identityauth = identityauth;
    }

    public void setIdentityno(String identityno) {
        this.identityno = identityno;
    }

    @Override
    public void setName(String username) {
        this.username = username;
    }

    public void setStudentauth(String studentauth) {
        this.studentauth = studentauth;
    }

    public void setStudentno(String studentno) {
        this.studentno = studentno;
    }

    @Override
    public void setToken(String token) {
        this.token = token;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }

    public void setUsercode(String usercode) {
        this.usercode = usercode;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setWalletbalance(double walletbalance) {
        this.walletbalance = walletbalance;
    }

    public void setWalletdeposit(double walletdeposit) {
        this.walletdeposit = walletdeposit;
    }

    /**
     * Joins three fields into single-quoted text with no escaping. A null field prints as the word
     * null, so a null username gives 'username': 'null'.
     */
    @Override
    public String toJsonForPersist() {
        return "{ 'username': '" + username + "','avatarimage' :'"+ avatarimage+ "','cellphone': '" + cellphone + "'}";
    }

}
