/* Stand-in for EasyPhotos (com.huantansheng.easyphotos, which no registry serves): a chosen photo. */
package com.huantansheng.easyphotos.models.album.entity;

public class Photo {
    public String path;
    /** name: the file name */
    public String b;

    public Photo(String name, String path) {
        this.b = name;
        this.path = path;
    }
}
