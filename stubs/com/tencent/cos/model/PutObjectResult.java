// Stand-in for the Tencent COS SDK's PutObjectResult: code 0 on success, with the URL that serves the file.
package com.tencent.cos.model;

public class PutObjectResult {
    public int code;
    public String msg;
    public String access_url;
}
