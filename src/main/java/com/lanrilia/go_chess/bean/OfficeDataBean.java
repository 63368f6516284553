package com.lanrilia.go_chess.bean;

/**
 * One lesson item of the content server: its name, click volume, cover image, video url
 * (materialContent) and page url (materialPreview).
 */
public class OfficeDataBean {
    private String materialName;
    private String materialClickVolume;
    private String materialCover;
    private String materialContent;
    private String materialPreview;

    public String getMaterialName() {
        return materialName;
    }

    public String getMaterialClickVolume() {
        return materialClickVolume;
    }

    public String getMaterialCover() {
        return materialCover;
    }

    public String getMaterialContent() {
        return materialContent;
    }

    public String getMaterialPreview() {
        return materialPreview;
    }
}
