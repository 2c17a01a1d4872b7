/*
 * Wraps photo picking and compression for one Activity. pickPhoto first requests storage and
 * camera permissions. Once they are granted, it checks free space and the picture folder, then
 * opens the gallery picker, which reports the selected paths through the caller's callback. A
 * denial instead shows a dialog pointing to settings. Chosen files can then go to compressPic or
 * compressPictures, which write compressed copies into the same picture folder and report through
 * a Luban listener.
 */
package operation.wxzd.com.operation.global.photo;

import android.Manifest;
import android.app.Activity;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.yancy.gallerypick.config.GalleryConfig;
import com.yancy.gallerypick.config.GalleryPick;
import com.yancy.gallerypick.inter.IHandlerCallBack;

import java.io.File;
import java.util.List;

import operation.wxzd.com.operation.Constants;
import operation.wxzd.com.operation.R;
import operation.wxzd.com.operation.utils.PermissionUtil;
import operation.wxzd.com.operation.utils.SystemUtils;
import operation.wxzd.com.operation.utils.ToastUtil;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class TakePhoto {

    private Activity mActivity;

    public TakePhoto(Activity activity) {
        mActivity = activity;
    }

    /**
     * path pre-marks images already chosen and selectNum caps the selection; results arrive later
     * in iHandlerCallBack, not as a return value.
     */
    public void pickPhoto(IHandlerCallBack iHandlerCallBack, List<String> path, int selectNum) {
        String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        PermissionUtils.requestPermissions(mActivity, 0, permissions, new PermissionUtils.OnPermissionListener() {
            @Override
            public void onPermissionGranted() {
                // Stops when the value from SystemUtils.getSDFreeSize is under 5, so photos are
                // not written to a nearly full card.
                if (SystemUtils.getSDFreeSize() < 5) {
                    ToastUtil.showToast("内存不足,请清理内存");
                } else if (!FileUtils.createOrExistsDir(Constants.pictureFile)) {
                    // Reached when the picture folder neither exists nor can be created; the
                    // picker saves camera shots into that path.
                    ToastUtil.showToast("文件夹创建失败,无法获取照片");
                } else {
                    // The later multiSelect(true, selectNum) call leaves multi-select on, with
                    // selectNum as the limit; crop is off.
                    GalleryConfig galleryConfig = new GalleryConfig.Builder()
                            .imageLoader(new GlideImageLoader())    // ImageLoader 加载框架（必填）
                            .iHandlerCallBack(iHandlerCallBack)     // 监听接口（必填）
                            .provider("com.wxzd.operation.provider")   // provider (必填)
                            .pathList(path)                         // 记录已选的图片
                            .multiSelect(false)                      // 是否多选   默认：false
                            .multiSelect(true, selectNum)        // 配置是否多选的同时 配置多选数量   默认：false ， 9
                            .maxSize(selectNum)                       // 配置多选时 的多选数量。    默认：9
                            .crop(false)                             // 快捷开启裁剪功能，仅当单选 或直接开启相机时有效
                            .isShowCamera(true)                     // 是否现实相机按钮  默认：false
                            .filePath(Constants.pictureFilePath)          // 图片存放路径
                            .build();
                    GalleryPick.getInstance().setGalleryConfig(galleryConfig).open(mActivity);
                }
            }

            @Override
            public void onPermissionDenied(String[] deniedPermissions) {
                // Any denied permission leads to the settings dialog instead of a second request.
                getPermission();
            }
        }, null);

    }


    /**
     * 弹出缺少权限的提示框
     */
    public void getPermission() {
        PermissionUtil.showMissingPermissionDialog(mActivity, mActivity.getString(R.string.permission_title),
                mActivity.getString(R.string.photo_permission_content), mActivity.getString(R.string.cancel), mActivity.getString(R.string.goSetting));
    }

    /**
     * Luban compresses in the background and hands the result file to listener instead of
     * returning it.
     */
    public void compressPic(File file, OnCompressListener listener) {
        Luban.with(mActivity)
                .load(file)                     // 传入要压缩的图片
                .setTargetDir(Constants.pictureFilePath)        // 设置压缩后文件存储位置
                .setCompressListener(listener) //设置回调
                .launch();
    }

    /**
     * Compresses every path in strings into the picture folder, reporting results through the same
     * listener type as compressPic.
     */
    public void compressPictures(List<String> strings, OnCompressListener listener) {
        Luban.with(mActivity)
                .load(strings)                     // 传人要压缩的图片列表
                .setTargetDir(Constants.pictureFilePath)        // 设置压缩后文件存储位置
                .setCompressListener(listener) //设置回调
                .launch();
    }
}
