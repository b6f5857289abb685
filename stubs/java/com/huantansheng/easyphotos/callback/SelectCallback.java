/* Stand-in for EasyPhotos (com.huantansheng.easyphotos, which no registry serves): the album result. */
package com.huantansheng.easyphotos.callback;

import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;

public abstract class SelectCallback {
    /** onResult */
    public abstract void b(ArrayList<Photo> photos, boolean isOriginal);

    /** onCancel */
    public abstract void a();
}
