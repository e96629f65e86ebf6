// Stand-in for the Tencent COS SDK's PutObjectRequest: what to upload (local file) and where (bucket, path).
package com.tencent.cos.model;

public class PutObjectRequest {
    private String bucket;
    private String cosPath;
    private String srcPath;

    public String getBucket() {
        return bucket;
    }

    public void setBucket(String bucket) {
        this.bucket = bucket;
    }

    public String getCosPath() {
        return cosPath;
    }

    public void setCosPath(String cosPath) {
        this.cosPath = cosPath;
    }

    public String getSrcPath() {
        return srcPath;
    }

    public void setSrcPath(String srcPath) {
        this.srcPath = srcPath;
    }
}
