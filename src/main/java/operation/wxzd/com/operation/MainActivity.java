/*
 * Opens the photo picker as soon as the activity is created and hands the picked paths to
 * compression. It then toasts the path of each compressed file, or the error message.
 */
package operation.wxzd.com.operation;

import android.app.Activity;
import android.os.Bundle;

import com.yancy.gallerypick.inter.IHandlerCallBack;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import operation.wxzd.com.operation.global.photo.TakePhoto;
import operation.wxzd.com.operation.utils.ToastUtil;

import top.zibin.luban.OnCompressListener;

public class MainActivity extends Activity implements IHandlerCallBack, OnCompressListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new TakePhoto(this).pickPhoto(this, new ArrayList<>(), 9);
    }

    @Override
    public void onSuccess(List<String> photoList) {
        // The activity is passed as the compression listener, so results come back to the two
        // methods below.
        new TakePhoto(this).compressPictures(photoList, this);
    }

    @Override
    public void onSuccess(File file) {
        ToastUtil.showToast(file.getPath());
    }

    @Override
    public void onError(Throwable e) {
        ToastUtil.showToast(e.getMessage());
    }
}
