package com.luck.picture.lib.listener;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * Stand-in for the picker library's result callback.
 */
public interface OnResultCallbackListener {
    void onResult(List<LocalMedia> result);
}
