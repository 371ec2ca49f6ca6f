package io.rong.imkit.model;

/**
 * A local file offered for sending, with its selection state in the file picker.
 */
public class FileInfo {
    private String fileName;
    private String filePath;
    private long fileSize;
    private long date;
    private boolean isSelected;

    public FileInfo(String fileName, String filePath, long fileSize, long date) {
        this.fileName = fileName;
        this.filePath = filePath;
        this.fileSize = fileSize;
        this.date = date;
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

    public long getDate() {
        return date;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
