// Stand-in for GDCompress's GDConfig: which image to compress and the size it must fit in (either way round when changeWH is set).
package com.wgd.gdcp.gdcplibrary;

public class GDConfig {
    String path;
    boolean changeWH;
    int width = 1080;
    int height = 1920;

    public GDConfig setmPath(String path) {
        this.path = path;
        return this;
    }

    public GDConfig setChangeWH(boolean changeWH) {
        this.changeWH = changeWH;
        return this;
    }

    public GDConfig setWidth(int width) {
        this.width = width;
        return this;
    }

    public GDConfig setHeight(int height) {
        this.height = height;
        return this;
    }
}
