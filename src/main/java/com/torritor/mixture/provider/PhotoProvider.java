package com.torritor.mixture.provider;

import android.support.v4.content.FileProvider;

/**
 * Declares no members, so it behaves exactly as FileProvider; a separate subclass gives it its own
 * manifest entry and authority.
 */
public class PhotoProvider extends FileProvider {
}
