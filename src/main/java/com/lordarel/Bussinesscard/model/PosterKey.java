/*
 * Gson-parsed response of poster/key, which carries a single key string.
 */
package com.lordarel.Bussinesscard.model;

public class PosterKey {
    private String key;

    public String getKey() {
        return key;
    }
}
