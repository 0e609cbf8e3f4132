/*
 * Parsed holder with a getter only; the list may be null when the reply omits it.
 */
package com.torritor.mixture.entity.logo;

import java.util.List;

/**
 * The pictures of the home logo, shown in turn when the show type is "1".
 */
public class LogoPics {

    private List<DetailImages> detail_images;

    public List<DetailImages> getDetail_images() {
        return detail_images;
    }
}
