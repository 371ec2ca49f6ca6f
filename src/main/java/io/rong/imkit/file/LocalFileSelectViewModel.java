/*
 * Returns the chat file list from FileUtils.getAllChatFile for the given context, without changing
 * it.
 */
package io.rong.imkit.file;

import android.content.Context;

import com.zalvavo.module_base.BaseViewModel;

import io.rong.imkit.model.FileInfo;
import io.rong.imkit.utils.FileUtils;

import java.util.List;

public class LocalFileSelectViewModel extends BaseViewModel {

    /**
     * 获取本地文件
     */
    public List<FileInfo> getAllFile(Context context) {
        return FileUtils.getAllChatFile(context);
    }
}
