package com.torritor.mixture.entity.logo;

/**
 * One picture in LogoPics.detail_images. The entries are the uploaded-file records StyleLogo
 * holds (file_url below the store's pics_path, caption, upload data), so it takes them from there.
 */
public class DetailImages extends StyleLogo {
}
