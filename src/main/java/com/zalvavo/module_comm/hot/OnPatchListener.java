/*
 * A callback that receives the local path of a downloaded patch file.
 */
package com.zalvavo.module_comm.hot;

public interface OnPatchListener {
    public void onDownloadSuccess(String path);

}
