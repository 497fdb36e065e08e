/*
 * Gson maps the top-level ad configuration here: status, which is false when missing, and the
 * nested data object, which stays null when absent.
 */
package com.prinevex.christmascountdown.models;

import com.google.gson.annotations.SerializedName;

public class AdsModel {

    @SerializedName("status")
    private boolean status;

    @SerializedName("data")
    private AdsDataModel dataModel = null;

    public AdsDataModel getDataModel() {
        return dataModel;
    }

    public void setDataModel(AdsDataModel dataModel) {
        this.dataModel = dataModel;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
