/*
 * Registration screen for a store: it gathers a shop name, contact name, phone, verification code,
 * location and shop photo, then passes them to a LoginPresenter. The photo comes from the camera
 * or the gallery and goes through the system crop action into a new file. The presenter uploads
 * the cropped file's path, and an upload result string that contains "http" becomes the stored
 * image address. Location, camera, gallery and crop results all return through onActivityResult,
 * told apart by their request codes. The header back button has its own handler, while the other
 * clicks share one switch.
 */
package com.dorvivex.myt.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.umeng.analytics.MobclickAgent;
import com.dorvivex.myt.R;
import com.dorvivex.myt.base.BaseActivity;
import com.dorvivex.myt.base.BaseIView;
import com.dorvivex.myt.constants.Constants;
import com.dorvivex.myt.presenter.LoginPresenter;
import com.dorvivex.myt.util.ActivityUtil;
import com.dorvivex.myt.util.TimerUtil;

import java.io.File;

public class RegistStoreActivity extends BaseActivity<BaseIView, LoginPresenter> implements BaseIView {
    @BindView(R.id.head_title_tv)
    TextView headTitleTv;

    @BindView(R.id.regist_activty_name)
    TextInputLayout registActivtyName;

    @BindView(R.id.regist_activty_phone_name)
    TextInputLayout registActivtyPhoneName;

    @BindView(R.id.regist_activty_adress_name)
    TextView registActivtyAdressNameEv;

    @BindView(R.id.textView5)
    TextView textView5;

    @BindView(R.id.regist_yw_mengtou_iv)
    ImageView registYwMengtouIv;

    @BindView(R.id.regist_activty_shop_name)
    TextInputLayout registActivtyShopName;

    @BindView(R.id.regist_activty_code_name)
    TextInputLayout registActivtyCodeName;

    /**
     * Replaced with a new timer each time a code request passes the phone check.
     */
    private TimerUtil timerUtil;

    /**
     * Request codes 1 to 4 must stay distinct, since onActivityResult picks its branch by them
     * alone.
     */
    private static final int CAPTURE_IMAGE_CAMERA = 1;//拍照
    private static final int IMAGE_STORE = 2;//图库
    private static final int CROP_CHOOSE = 3;
    private static final int LOCATION_CODE = 4;

    /**
     * File Uri that the camera writes to; onActivityResult reads it back to start the crop.
     */
    private Uri iconUrl;
    /**
     * Output file of the crop; its path is uploaded once the crop returns.
     */
    private Uri iconCrop;

    /**
     * The coordinates stay 0.0 until a location is picked, and are then sent to the presenter as
     * text.
     */
    private double lat;
    private double lng;
    private String adress;
    /**
     * Remote image address from the upload; it stays null until an upload result arrives.
     */
    private String shopImg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_regist);
        // Binding must follow setContentView so that the ids resolve in this layout.
        ButterKnife.bind(this);
        MobclickAgent.onEvent(this, "tc_iou_info");
        initTitle();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initTitle() {
        headTitleTv.setText("注册");
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    public void onSuccess(Object result) {
        if (result instanceof String) {
            // A result containing "http" is taken as the uploaded image's address, kept for the
            // registration and loaded into the preview. Any other string is shown as a message.
            if (((String) result).contains("http")) {
                shopImg = (String) result;
                Glide.with(this).load(result).into(registYwMengtouIv);
            } else {
                ActivityUtil.show(this, (String) result);
            }
        }
    }

    @Override
    public void onFault(String error) {
        ActivityUtil.show(this, error);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick(R.id.head_left_bt)
    public void onBackHead(View v) {
        finish();
    }

    @OnClick({R.id.textView5, R.id.regist_yw_mengtou_iv, R.id.login_login_bt, R.id.regist_activty_adress_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.regist_yw_mengtou_iv:
                // The name "yw" becomes part of the image file name that createCoverUri builds.
                showPhotoDialog("yw");
                break;
            case R.id.textView5:
                // If the phone layout has its error state enabled, or the phone field is empty, no
                // code is sent and the error message is shown.
                if (registActivtyPhoneName.isErrorEnabled() || TextUtils.isEmpty(registActivtyPhoneName.getEditText().getText().toString())) {
                    onFault("请输入正确的手机号");
                } else {
                    presenter.sendCode(registActivtyPhoneName.getEditText().getText().toString());
                    // 60 * 1000 = 60000 ms in total with 1000 ms ticks, which is sixty one-second
                    // steps on the text view.
                    timerUtil = new TimerUtil(textView5, 60 * 1000, 1000);
                    timerUtil.start();
                }

                break;
            case R.id.login_login_bt:
                // The doubles become strings by concatenation; with no location picked, lat + ""
                // gives "0.0".
                presenter.registStore(registActivtyShopName, registActivtyName, registActivtyPhoneName, registActivtyCodeName,
                        adress, shopImg, lat + "", lng + "");
                break;
            case R.id.regist_activty_adress_name:
                startActivityForResult(new Intent(getActivity(), LocationActivity.class), LOCATION_CODE);
                break;
        }
    }

    /**
     * 选择相机或图库弹框
     */
    private void showPhotoDialog(final String name) {
        // The sheet offers gallery, camera or cancel, and each choice dismisses it.
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        View view = getLayoutInflater().inflate(R.layout.img_type_layout, null);

        view.findViewById(R.id.pic_lib).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPicFrom(IMAGE_STORE, name);
                bottomSheetDialog.dismiss();
            }
        });

        view.findViewById(R.id.chos_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPicFrom(CAPTURE_IMAGE_CAMERA, name);
                bottomSheetDialog.dismiss();
            }
        });

        view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });

        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.show();
    }

    /**
     * 通过文件来源1-相机，2-相册
     *
     * @param from    1-相机 2-相册
     */
    private void getPicFrom(int from, String urlName) {
        switch (from) {
            case CAPTURE_IMAGE_CAMERA:
                Intent intentPhoto = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);//跳转相机
                // The camera writes its picture to iconUrl, which is later handed to the crop
                // step. If storage permission is missing, createCoverUri returns null and the
                // camera is not opened.
                iconUrl = createCoverUri(urlName);
                if (iconUrl == null) {
                    break;
                }
                intentPhoto.putExtra(MediaStore.EXTRA_OUTPUT, iconUrl);
                startActivityForResult(intentPhoto, CAPTURE_IMAGE_CAMERA);
                break;
            case IMAGE_STORE:
                iconUrl = createCoverUri(urlName);
                // 选择图片库
                Intent intentAlbum = new Intent(Intent.ACTION_GET_CONTENT);
                intentAlbum.setType("image/*");
                // The Uri of the picked image comes back as the data of the result Intent.
                startActivityForResult(intentAlbum, IMAGE_STORE);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A canceled step stops the chain here: no crop, no upload and no location change.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case CAPTURE_IMAGE_CAMERA:
                // The camera picture is read from the file chosen before launch, not from the
                // result Intent.
                startPhotoZoom(iconUrl);
                break;
            case IMAGE_STORE:
                // The returned Uri goes to the crop as it is, since a content Uri's path is no file
                // path.
                startPhotoZoom(data.getData());
                break;
            case CROP_CHOOSE:
                // Uploads the cropped file by its file-system path; the result comes back through
                // onSuccess.
                presenter.pushImg(iconCrop.getPath());
                break;
            case LOCATION_CODE:
                Bundle bundle = data.getBundleExtra("location");
                // Missing keys keep the previous values, so a partial result does not reset the
                // coordinates or the address.
                lat = bundle.getDouble("lat", lat);
                lng = bundle.getDouble("lng", lng);
                adress = bundle.getString("adress", adress);
                registActivtyAdressNameEv.setText(adress);
                break;
        }
    }

    /**
     * 裁剪图片方法实现
     */
    public void startPhotoZoom(Uri uri) {
        // Each crop gets a new timestamped file, so earlier crops are not overwritten.
        iconCrop = createCoverUri("_icon_crop");
        // Without storage permission there is no file for the crop to write, so it is not started.
        if (iconCrop == null) {
            return;
        }
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");

        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 300);
        // The equal aspect values, 300 and 300, give a 1:1 square crop.
        intent.putExtra("aspectY", 300);

        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        // With return-data false, the crop writes to the EXTRA_OUTPUT file instead of returning
        // bitmap data in the Intent.
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, iconCrop);

        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        startActivityForResult(intent, CROP_CHOOSE);
    }

    /**
     * 创建一个用于拍照图片输出路径的Uri(这是一个特殊的封面文件名)
     */
    private Uri createCoverUri(String name) {
        // Example: at 1234 ms with the name "yw", the file is 1234_yw.jpg in the external storage
        // root.
        String filename = System.currentTimeMillis() + "_" + name + ".jpg";
        File outputImage = new File(Environment.getExternalStorageDirectory(), filename);
        //关键代码，在6.0上进行动态申请权限
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            // The permission answer arrives in onRequestPermissionsResult, not onActivityResult, so
            // its code does not clash with IMAGE_STORE. The current action gets null.
            ActivityCompat.requestPermissions(
                    getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, Constants.WRITE_PERMISSION_REQ_CODE);
            return null;
        }
        // Deleting an existing file of the same name gives the camera or the crop an empty target.
        if (outputImage.exists()) {
            outputImage.delete();
        }
        // A file Uri built from the file's path; the camera and the crop write to it.
        return Uri.fromFile(outputImage);
    }
}
