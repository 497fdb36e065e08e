package com.prinevex.christmascountdown.models;

import h3.b_2;

/**
 * status is false and dataModel null until set. Check both before reading settings from
 * getDataModel().
 */
public class AdsModel {

    @b_2("status")
    private boolean status;

    @b_2("data")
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
