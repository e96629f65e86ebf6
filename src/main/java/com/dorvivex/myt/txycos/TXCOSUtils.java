package com.dorvivex.myt.txycos;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.cos.COSClient;
import com.tencent.cos.COSConfig;
import com.tencent.cos.model.PutObjectRequest;
import com.tencent.cos.model.PutObjectResult;
import com.dorvivex.myt.net.base.HttpMethods;

import java.io.File;

/**
 * 腾讯云存储: uploads a photo through the COS client and reports, on the main thread, code 0 and
 * the photo's URL, or another code on failure.
 */
public class TXCOSUtils {
    private static final String APP_ID = "";
    private static final String BUCKET = "myt";

    private COSConfig config = new COSConfig();
    private COSClient cos;
    private Handler handler = new Handler(Looper.getMainLooper());

    public TXCOSUtils(Context context) {
        cos = new COSClient(context, APP_ID, config, "myt_cos");
    }

    public void uploadCover(final String path, final OnUploadListener listener) {
        // The photos are stored beside the backend, read at each upload as requests read it.
        config.setEndPoint(HttpMethods.getBaseUrl() + "cos");
        final PutObjectRequest request = new PutObjectRequest();
        request.setBucket(BUCKET);
        request.setCosPath("/cover/" + new File(path).getName());
        request.setSrcPath(path);
        new Thread(new Runnable() {
            @Override
            public void run() {
                final PutObjectResult result = cos.putObject(request);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onUploadResult(result.code, result.access_url);
                    }
                });
            }
        }).start();
    }

    public interface OnUploadListener {
        void onUploadResult(int code, String url);
    }
}
