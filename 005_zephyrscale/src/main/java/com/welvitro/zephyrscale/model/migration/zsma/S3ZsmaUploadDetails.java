/*
 * Mutable bean carrying what one S3 POST upload needs: the bucket URL for the form, the key
 * prefix, and the policy, credential, date and signature strings sent with it. Each field is a
 * plain String with a getter and setter. None is checked or derived here, so a caller reads back
 * exactly what was set, null included.
 */
package com.welvitro.zephyrscale.model.migration.zsma;

/**
 * What the backend hands out for one S3 POST upload: the bucket URL, the key prefix and the
 * signed policy fields sent with the form.
 */
public class S3ZsmaUploadDetails {

    private String bucketUrl;

    private String keyPrefix;

    private String policy;

    private String credential;

    /**
     * Held as a ready-formatted string; no date type or parsing is involved.
     */
    private String formattedDate;

    private String signature;

    public String getBucketUrl() {
        return bucketUrl;
    }

    public void setBucketUrl(String bucketUrl) {
        this.bucketUrl = bucketUrl;
    }

    public String getKeyPrefix() {
        return keyPrefix;
    }

    public void setKeyPrefix(String keyPrefix) {
        this.keyPrefix = keyPrefix;
    }

    public String getPolicy() {
        return policy;
    }

    public void setPolicy(String policy) {
        this.policy = policy;
    }

    public String getCredential() {
        return credential;
    }

    public void setCredential(String credential) {
        this.credential = credential;
    }

    public String getFormattedDate() {
        return formattedDate;
    }

    public void setFormattedDate(String formattedDate) {
        this.formattedDate = formattedDate;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }
}
