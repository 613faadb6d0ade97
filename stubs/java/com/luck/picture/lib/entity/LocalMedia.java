/*
 * Stand-in for PictureSelector 2.x's com.luck.picture.lib.entity.LocalMedia (not served): one
 * picked file. The stand-in picker does not recompress, so the "compressed" path is the picked
 * file itself when compression was asked for (and null otherwise, as in the library).
 */
package com.luck.picture.lib.entity;

import java.io.Serializable;

public class LocalMedia implements Serializable {

    private final String path;
    private final String compressPath;

    public LocalMedia(String path, boolean compressed) {
        this.path = path;
        this.compressPath = compressed ? path : null;
    }

    public String getCompressPath() {
        return compressPath;
    }
}
