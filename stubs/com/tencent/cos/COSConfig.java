// Stand-in for the Tencent COS SDK's COSConfig: only holds the end point that COSClient uploads to.
package com.tencent.cos;

public class COSConfig {
    private String endPoint;

    public void setEndPoint(String endPoint) {
        this.endPoint = endPoint;
    }

    public String getEndPoint() {
        return endPoint;
    }
}
