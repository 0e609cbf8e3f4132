/*
 * Declares an empty public class with no fields or methods.
 */
package com.torritor.mixture.net;

public class NetUtil {
}
