package io.rong.imkit.model;

import java.io.Serializable;

/**
 * A local file offered for sending, with its selection state in the file picker. The picked
 * files are handed back in an intent, hence Serializable.
 */
public class FileInfo implements Serializable {
    private final String fileName;
    private final String filePath;
    private final long fileSize;
    private boolean isSelected;

    public FileInfo(String fileName, String filePath, long fileSize) {
        this.fileName = fileName;
        this.filePath = filePath;
        this.fileSize = fileSize;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public long getFileSize() {
        return fileSize;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
