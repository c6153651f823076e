/*
 * A Serializable wrapper around encoded image bytes. Its fixed serialVersionUID keeps stored files
 * readable across compatible changes to the class.
 */
package com.lordarel.Bussinesscard.postermaker.create;

import java.io.Serializable;

/**
 * A thumbnail's encoded image bytes, serialized into a "raw" file.
 */
public class BitmapDataObject implements Serializable {
    private static final long serialVersionUID = 1L;
    public byte[] imageByteArray;
}
