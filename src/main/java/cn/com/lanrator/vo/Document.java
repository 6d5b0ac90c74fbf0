/*
 * A mutable bean holding a document's name, paths, type, page, checked flag, upload status and
 * percentage. The adapters read the name, status, percentage and checked flag; the other fields
 * have only setters.
 */
package cn.com.lanrator.vo;

/** A document file of the meeting: where it is, its upload status (0 none, 1 uploading, 2 changed, 3 done, 4 failed). */
public class Document {
    private String fileName;
    private String filePath;
    private String fileType;
    private String localPath;
    /**
     * DocumentServerListAdapter shows 1 or 2 as the percentage, 3 and 4 as done and failed labels,
     * and any other value as no suffix.
     */
    private int status;
    /**
     * Stored as given, with no range check.
     */
    private int upload_percentage;
    private int nCurPage;
    /**
     * Drives the check mark of DocumentSearchAdapter rows.
     */
    private boolean checked;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getUpload_percentage() {
        return upload_percentage;
    }

    public void setUpload_percentage(int upload_percentage) {
        this.upload_percentage = upload_percentage;
    }

    public void setnCurPage(int nCurPage) {
        this.nCurPage = nCurPage;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
