/*
 * Pairs one uploaded multipart part's number with the ETag S3 returned for it, as a bean-style
 * holder.
 */
package com.welvitro.zephyrscale.model.migration.zsma;

/**
 * The ETag S3 returned for one uploaded part (part of multipart)
 */
public class S3ZsmaEtagWithPartNumber {

    /**
     * S3 numbers parts from 1; the value is kept unchecked.
     */
    private int partNumber;

    private String etag;

    /**
     * With setters, lets bean-style mappers build the object.
     */
    public S3ZsmaEtagWithPartNumber() {
    }

    public S3ZsmaEtagWithPartNumber(int partNumber, String etag) {
        this.partNumber = partNumber;
        this.etag = etag;
    }

    public int getPartNumber() {
        return partNumber;
    }

    public void setPartNumber(int partNumber) {
        this.partNumber = partNumber;
    }

    public String getEtag() {
        return etag;
    }

    public void setEtag(String etag) {
        this.etag = etag;
    }
}
