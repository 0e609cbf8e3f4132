package com.torritor.mixture.provider;

import android.support.v4.content.FileProvider;

/**
 * Declares no members, so every behaviour comes from FileProvider; its authority and shared paths
 * are configured outside this class.
 */
public class BuglyProvider extends FileProvider {

}
