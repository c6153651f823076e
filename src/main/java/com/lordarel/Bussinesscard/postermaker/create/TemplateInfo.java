/*
 * A read-only pair of a template row's TEMPLATE_ID and THUMB_URI, built by
 * DatabaseHandler.getTemplateListDes from each cursor row.
 */
package com.lordarel.Bussinesscard.postermaker.create;

/**
 * A saved poster template: its id and the URI of its thumbnail.
 */
public class TemplateInfo {
    private int TEMPLATE_ID;
    private String THUMB_URI;

    public TemplateInfo(int templateId, String thumbUri) {
        TEMPLATE_ID = templateId;
        THUMB_URI = thumbUri;
    }

    public int getTEMPLATE_ID() {
        return TEMPLATE_ID;
    }

    public String getTHUMB_URI() {
        return THUMB_URI;
    }
}
