/*
 * Carries the transfer id, a label, and the planned per-part descriptions for one multipart
 * upload.
 */
package com.welvitro.zephyrscale.model.migration.zsma;

import java.util.List;

/**
 * Initiate s3 multipart upload request
 */
public class S3ZsmaCreateMultipartUploadRequest {

    private String transferId;

    private String label;

    /**
     * Stays null until setParts is called, because there is no constructor and no default value.
     */
    private List<S3ZsmaUploadFilePartRequest> parts;

    public String getTransferId() {
        return transferId;
    }

    public void setTransferId(String transferId) {
        this.transferId = transferId;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public List<S3ZsmaUploadFilePartRequest> getParts() {
        return parts;
    }

    public void setParts(List<S3ZsmaUploadFilePartRequest> parts) {
        this.parts = parts;
    }
}
