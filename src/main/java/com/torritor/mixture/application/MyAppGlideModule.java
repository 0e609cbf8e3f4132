package com.torritor.mixture.application;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * The app's Glide module: the glide compiler generates GlideApp, GlideRequests, GlideRequest and
 * GlideOptions in this package from it.
 */
@GlideModule
public final class MyAppGlideModule extends AppGlideModule {
}
