/*
 * Starts the salesman's list requests through SalesmanModel, each with an OnSuccessAndFaultSub
 * around a listener that forwards only to a currently attached view. It also draws the logged-in
 * user's id as a QR bitmap and keeps that bitmap. shareWeixin sends the kept bitmap, so
 * creatPromotionCode must run before a share.
 */
package com.dorvivex.myt.presenter;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.dorvivex.myt.app.App;
import com.dorvivex.myt.base.BaseIView;
import com.dorvivex.myt.base.BasePresenter;
import com.dorvivex.myt.constants.Constants;
import com.dorvivex.myt.model.SalesmanModel;
import com.dorvivex.myt.net.base.OnSuccessAndFaultListener;
import com.dorvivex.myt.net.base.OnSuccessAndFaultSub;

/**
 * Shop, order and commission lists, and the promotion code.
 */
public class SalesmanPresenter extends BasePresenter<BaseIView> {
    /**
     * Edge of the square code in pixels; 400 by 400 needs 160,000 ints in the pixel array.
     */
    private static final int CODE_SIZE = 400;
    private Bitmap promotionCode;

    public void getShopList(int type) {
        // The argument is sent as text, e.g. type 1 becomes "1".
        SalesmanModel.getShopList(new OnSuccessAndFaultSub(toView()), type + "");
    }

    public void getOrderList(int page) {
        SalesmanModel.getOrderList(new OnSuccessAndFaultSub(toView()), page + "");
    }

    public void getCommissionList(int page) {
        SalesmanModel.getCommissionList(new OnSuccessAndFaultSub(toView()), page + "");
    }

    /**
     * Each request gets a fresh listener that checks getView() only when the answer arrives, so an
     * answer after detachView is dropped.
     */
    private OnSuccessAndFaultListener toView() {
        return new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(Object o) {
                if (getView() != null) {
                    getView().onSuccess(o);
                }
            }

            @Override
            public void onFault(String error) {
                if (getView() != null) {
                    getView().onFault(error);
                }
            }
        };
    }

    //生成推广码: a QR code of the logged-in user's id
    public void creatPromotionCode(ImageView imageView) {
        try {
            // Constants.user must already be set, as a login does and LoginTest checks; if it is
            // null, this line throws before anything is encoded.
            BitMatrix matrix = new QRCodeWriter().encode(String.valueOf(Constants.user.getId()),
                    BarcodeFormat.QR_CODE, CODE_SIZE, CODE_SIZE);
            int[] pixels = new int[CODE_SIZE * CODE_SIZE];
            for (int y = 0; y < CODE_SIZE; y++) {
                for (int x = 0; x < CODE_SIZE; x++) {
                    // Row-major fill: cell (x=3, y=1) lands at index 1*400+3 = 403. Set cells
                    // become black and the rest white.
                    pixels[y * CODE_SIZE + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            // Replaces any earlier code; shareWeixin sends whichever bitmap is held at that time.
            promotionCode = Bitmap.createBitmap(pixels, CODE_SIZE, CODE_SIZE, Bitmap.Config.ARGB_8888);
            imageView.setImageBitmap(promotionCode);
        } catch (WriterException e) {
            if (getView() != null) {
                getView().onFault("生成推广码失败");
            }
        }
    }

    //分享推广码到微信
    public void shareWeixin(String title, String description) {
        // Wraps the bitmap kept by creatPromotionCode; nothing here checks that one has been made.
        WXMediaMessage msg = new WXMediaMessage(new WXImageObject(promotionCode));
        msg.title = title;
        msg.description = description;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds gives each request its own transaction tag.
        req.transaction = "img" + System.currentTimeMillis();
        req.message = msg;
        // WXSceneSession sends the image to a chat rather than to a timeline.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        // mWxApi is a field on the app object, so a test can replace it, as Jobs.weChatInstalled
        // does.
        App.getContext().mWxApi.sendReq(req);
    }
}
