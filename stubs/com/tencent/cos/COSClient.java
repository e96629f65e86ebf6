// Stand-in for the Tencent COS SDK's COSClient: putObject really uploads the file by HTTP PUT to
// endPoint + "/" + bucket + cosPath (the backend stand-in stores and serves it) and answers that URL.
package com.tencent.cos;

import android.content.Context;

import com.tencent.cos.model.PutObjectRequest;
import com.tencent.cos.model.PutObjectResult;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;

public class COSClient {
    private final COSConfig config;

    public COSClient(Context context, String appid, COSConfig config, String persistenceId) {
        this.config = config;
    }

    // Synchronous: call it off the main thread.
    public PutObjectResult putObject(PutObjectRequest request) {
        PutObjectResult result = new PutObjectResult();
        String url = config.getEndPoint() + "/" + request.getBucket() + request.getCosPath();
        try {
            byte[] data = Files.readAllBytes(Paths.get(request.getSrcPath()));
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setRequestMethod("PUT");
            conn.setDoOutput(true);
            OutputStream os = conn.getOutputStream();
            os.write(data);
            os.close();
            int status = conn.getResponseCode();
            conn.disconnect();
            if (status >= 200 && status < 300) {
                result.code = 0;
                result.msg = "SUCCESS";
                result.access_url = url;
            } else {
                result.code = -1;
                result.msg = "HTTP " + status;
            }
        } catch (IOException e) {
            result.code = -1;
            result.msg = e.toString();
        }
        return result;
    }
}
