/*
 * Has no getters; the fields only give the parse a shape to match.
 */
package com.torritor.mixture.entity;

/**
 * Reply of a refused login as JsonParser's login check reads it: a status and the text telling
 * why. The check only tries the parse, so nothing reads the fields.
 */
public class LoginError {

    private int status;
    private String info;
}
