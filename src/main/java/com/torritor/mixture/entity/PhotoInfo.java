/*
 * Describes a list of photo strings to show, along with a starting index, save and zoom switches,
 * and a background alpha. Values are set through either constructor and read back through getters,
 * and setters can change each one later.
 */
package com.torritor.mixture.entity;

import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class PhotoInfo {
    private List<String> photos;
    private boolean showSavePic;
    private boolean isZoomPic;
    private int picPos;
    /**
     * Stays 1f unless the five-argument constructor or setBgAlpha assigns another value.
     */
    private float bgAlpha = 1f;

    /**
     * The list is kept by reference, so later changes the caller makes to it show up here.
     */
    public PhotoInfo(@NonNull List<String> photos, boolean showSavePic, boolean isZoomPic, int picPos) {
        this.photos = photos;
        this.showSavePic = showSavePic;
        this.isZoomPic = isZoomPic;
        this.picPos = picPos;
    }

    public PhotoInfo(List<String> photos, boolean showSavePic, boolean isZoomPic, int picPos, float bgAlpha) {
        this.photos = photos;
        this.showSavePic = showSavePic;
        this.isZoomPic = isZoomPic;
        this.picPos = picPos;
        this.bgAlpha = bgAlpha;
    }

    public float getBgAlpha() {
        return bgAlpha;
    }

    /**
     * A null list yields a fresh empty ArrayList that is not stored, so anything added to it is
     * lost. Otherwise the stored list itself is returned.
     */
    public List<String> getPhotos() {
        if (photos == null) {
            return new ArrayList<>();
        }
        return photos;
    }

    /**
     * Not checked against the list size; callers keep it within range of getPhotos().
     */
    public int getPicPos() {
        return picPos;
    }

    public boolean isShowSavePic() {
        return showSavePic;
    }

    public boolean isZoomPic() {
        return isZoomPic;
    }

    public void setBgAlpha(float bgAlpha) {
        this.bgAlpha = bgAlpha;
    }

    public void setPhotos(List<String> photos) {
        this.photos = photos;
    }

    public void setPicPos(int picPos) {
        this.picPos = picPos;
    }

    public void setShowSavePic(boolean showSavePic) {
        this.showSavePic = showSavePic;
    }

    public void setZoomPic(boolean zoomPic) {
        isZoomPic = zoomPic;
    }
}
