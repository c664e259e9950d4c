package com.koloce.kulibrary.listener;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/** Stand-in for kulibrary's album listener: the pictures chosen for a request code. */
public interface OnOpenAlbumResultListener {
    void onResult(int requestCode, List<LocalMedia> result);
}
