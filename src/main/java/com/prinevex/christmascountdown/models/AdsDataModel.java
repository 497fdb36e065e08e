/*
 * Holds the nested data object of the ad configuration as Gson maps it: a record id and title,
 * string fields grouped by the admob_ and fb_ prefixes, links, a package name and an int
 * app_version. Gson fills the private fields by reflection from the matching SerializedName keys,
 * so the getters and setters serve only other code. Any key missing from the JSON leaves its
 * String field null and app_version at 0.
 */
package com.prinevex.christmascountdown.models;

import com.google.gson.annotations.SerializedName;

public class AdsDataModel {

    /**
     * Each SerializedName value equals its field name. Renaming a field without changing its
     * SerializedName string, or the reverse, breaks that match. add_status is a String here, unlike
     * the boolean status in AdsModel.
     */
    @SerializedName("add_status")
    private String add_status;

    /**
     * id is kept as a String, so a numeric id in the JSON is read as text rather than failing.
     */
    @SerializedName("id")
    private String id;

    @SerializedName("title")
    private String title;

    /**
     * Returns the raw status text with no conversion to a boolean, so callers must interpret its
     * values themselves.
     */
    public String getAdd_status() {
        return add_status;
    }

    public String getAdmob_add_banner() {
        return admob_add_banner;
    }

    public String getAdmob_appid() {
        return admob_appid;
    }

    public String getAdmob_full_screen() {
        return admob_full_screen;
    }

    public String getAdmob_native() {
        return admob_native;
    }

    public String getAdmob_reward() {
        return admob_reward;
    }

    /**
     * Returns 0 when the JSON lacks app_version, and a caller comparing versions cannot tell that
     * from a real 0.
     */
    public int getApp_version() {
        return app_version;
    }

    public String getDeveloper_acc_link() {
        return developer_acc_link;
    }

    public String getFb_add_banner() {
        return fb_add_banner;
    }

    public String getFb_full_screen() {
        return fb_full_screen;
    }

    public String getFb_native() {
        return fb_native;
    }

    public String getFb_rectangle_banner() {
        return fb_rectangle_banner;
    }

    public String getFb_reward() {
        return fb_reward;
    }

    public String getId() {
        return id;
    }

    public String getPackage_name() {
        return package_name;
    }

    public String getPrivacy_policy_link() {
        return privacy_policy_link;
    }

    public String getSamsung_developer_acc_link() {
        return samsung_developer_acc_link;
    }

    /**
     * Like every getter here, returns the stored reference as is, or null when Gson found no
     * matching key.
     */
    public String getTitle() {
        return title;
    }

    /**
     * Fields may sit after the accessors because Gson matches by annotation key, not by
     * declaration order.
     */
    @SerializedName("admob_appid")
    private String admob_appid;

    @SerializedName("privacy_policy_link")
    private String privacy_policy_link;

    @SerializedName("developer_acc_link")
    private String developer_acc_link;

    @SerializedName("package_name")
    private String package_name;

    @SerializedName("samsung_developer_acc_link")
    private String samsung_developer_acc_link;

    @SerializedName("fb_reward")
    private String fb_reward;

    @SerializedName("fb_native")
    private String fb_native;

    @SerializedName("fb_full_screen")
    private String fb_full_screen;

    @SerializedName("fb_add_banner")
    private String fb_add_banner;

    @SerializedName("fb_rectangle_banner")
    private String fb_rectangle_banner;

    @SerializedName("admob_reward")
    private String admob_reward;

    @SerializedName("admob_native")
    private String admob_native;

    @SerializedName("admob_full_screen")
    private String admob_full_screen;

    @SerializedName("admob_add_banner")
    private String admob_add_banner;

    /**
     * Setters only assign and none validates or trims, so null and empty strings pass through
     * unchanged.
     */
    public void setAdd_status(String add_status) {
        this.add_status = add_status;
    }

    public void setAdmob_add_banner(String admob_add_banner) {
        this.admob_add_banner = admob_add_banner;
    }

    public void setAdmob_appid(String admob_appid) {
        this.admob_appid = admob_appid;
    }

    public void setAdmob_full_screen(String admob_full_screen) {
        this.admob_full_screen = admob_full_screen;
    }

    public void setAdmob_native(String admob_native) {
        this.admob_native = admob_native;
    }

    public void setAdmob_reward(String admob_reward) {
        this.admob_reward = admob_reward;
    }

    public void setApp_version(int app_version) {
        this.app_version = app_version;
    }

    public void setDeveloper_acc_link(String developer_acc_link) {
        this.developer_acc_link = developer_acc_link;
    }

    public void setFb_add_banner(String fb_add_banner) {
        this.fb_add_banner = fb_add_banner;
    }

    public void setFb_full_screen(String fb_full_screen) {
        this.fb_full_screen = fb_full_screen;
    }

    public void setFb_native(String fb_native) {
        this.fb_native = fb_native;
    }

    public void setFb_rectangle_banner(String fb_rectangle_banner) {
        this.fb_rectangle_banner = fb_rectangle_banner;
    }

    public void setFb_reward(String fb_reward) {
        this.fb_reward = fb_reward;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPackage_name(String package_name) {
        this.package_name = package_name;
    }

    public void setPrivacy_policy_link(String privacy_policy_link) {
        this.privacy_policy_link = privacy_policy_link;
    }

    public void setSamsung_developer_acc_link(String samsung_developer_acc_link) {
        this.samsung_developer_acc_link = samsung_developer_acc_link;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Declared as int, so a JSON value that is not a number, or one outside int range, makes the
     * whole AdsDataModel parse fail with an exception.
     */
    @SerializedName("app_version")
    private int app_version;
}
