/*
 * Shows a non-cancellable update prompt filled from a VersionEntity and downloads the APK on a
 * worker thread. The worker reports progress and completion through a Handler, which updates the
 * progress bar and then calls installApk to open the system installer. Because of that hand-off,
 * views are only touched from the Handler's thread. A package-added receiver is registered in
 * onStart and unregistered in dismiss, so each dismiss must follow an onStart. The close view is
 * hidden for forced updates, leaving the download as the only way forward.
 */
package com.cytaza.globalspeed.updatedownload;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.cytaza.globalspeed.R;
import com.cytaza.globalspeed.entity.VersionEntity;
import com.cytaza.globalspeed.util.MyFileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

public class UpdateTestDialog extends AlertDialog {

    /**
     * Handler message codes: PROGRESS carries a 0 to 100 percentage in obj, and DOWNLOAD_COMPLETE
     * makes the handler call installApk.
     */
    private static final int DOWNLOAD_COMPLETE = 200;
    private static final int INSTALL_PERMISS_CODE = 500;
    private static final int PROGRESS = 100;
    private static final int INSTALL_COMPLETE = 600;
    private Button btnDownInstall;
    private ProgressBar mProgressBar;
    private Context mContext;
    /**
     * Written by the download thread in downFile and read by installApk after DOWNLOAD_COMPLETE
     * arrives on the handler thread.
     */
    File file;
    private static int down; //完成进度
    /**
     * Static, so it is shared by every instance; each constructor overwrites it, and the link from
     * the most recently built dialog is the one downloaded.
     */
    private static String appDownloadUrl = "https://download.example/update/app.apk";
    private TextView mTvProgress;
    private OnCloseListener mOnCloseListener;
    private VersionEntity mVersionEntity;
    private boolean isForced;
    private ImageView mIvClose;
    private TextView mTvStartDownload;
    private TextView mTvHint;

    public UpdateTestDialog(@NonNull Context context, VersionEntity versionEntity, boolean isForced, OnCloseListener mOnCloseListener) {
        super(context);
        this.mContext = context;
        // versionEntity is dereferenced here and in initView, so it must not be null.
        appDownloadUrl = versionEntity.getDownloadLink();
        this.isForced = isForced;
        this.mVersionEntity = versionEntity;
        this.mOnCloseListener = mOnCloseListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_update);
        // Back and outside touches do nothing; the dialog only closes through the close view,
        // which forced updates hide.
        setCancelable(false);
        initView();
    }

    private void initView() {
        mTvStartDownload = findViewById(R.id.tv_start);
        mProgressBar = findViewById(R.id.progress_horizontal);
        mIvClose = findViewById(R.id.iv_close);
        TextView mTvFirstTitle = findViewById(R.id.tv_first_title);
        TextView mTvSecondTitle = findViewById(R.id.tv_second_title);
        TextView mTvContent = findViewById(R.id.tv_content);
        mTvHint = findViewById(R.id.tv_hint);
        // The renew notice is optional; when it is null the three texts keep whatever the layout
        // defines.
        if (mVersionEntity.getRenewNotice() != null) {
            mTvFirstTitle.setText(mVersionEntity.getRenewNotice().getHeading());
            mTvSecondTitle.setText(mVersionEntity.getRenewNotice().getSubtitle());
            // Turns paragraph markup into line breaks, e.g. "<p>a</p><p>b</p>" becomes "a\nb\n".
            // getContent must not be null once a notice exists.
            mTvContent.setText(mVersionEntity.getRenewNotice().getContent().replace("<p>","").replace("</p>","\n"));
        }
        if (isForced) {
            mIvClose.setVisibility(View.GONE);
        } else {
            mIvClose.setVisibility(View.VISIBLE);
        }
        mTvStartDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hiding the start button stops a second download from starting while one runs;
                // the IOException path shows it again.
                mProgressBar.setVisibility(View.VISIBLE);
                mTvHint.setVisibility(View.VISIBLE);
                mTvStartDownload.setVisibility(View.GONE);
                downFile(appDownloadUrl);
            }
        });
        // The listener is called before dismiss, and it must not be null.
        mIvClose.setOnClickListener(v -> {
            mOnCloseListener.close();
            dismiss();
        });
    }

    /**
     * The no-argument Handler binds to the looper of the thread that builds the dialog, so
     * handleMessage runs there and may change views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case PROGRESS:   // 更新进度
                    // Unboxes the Integer set in downFile.
                    int pro = (int) msg.obj;
                    mProgressBar.setProgress(pro);
                    break;
                case DOWNLOAD_COMPLETE:  //下载完毕
                    installApk();
                    break;
            }
        }
    };
    /**
     * Fires for any package-added broadcast, not only this app's APK, and forwards it as
     * INSTALL_COMPLETE.
     */
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {   //有应用安装完成
            Message message = handler.obtainMessage();
            message.what = INSTALL_COMPLETE;
            handler.sendMessage(message);
        }
    };

    // 下载APK 文件
    private File downFile(final String httpUrl) {
        // Network I/O runs off the UI thread; every result goes back through handler.
        new Thread(new Runnable() {
            @Override
            public void run() {
                URL url;
                try {
                    url = new URL(httpUrl);
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    conn.setRequestMethod("GET");
                    conn.setConnectTimeout(5000);
                    int code = conn.getResponseCode();
                    if (code == HttpURLConnection.HTTP_OK) {
                        InputStream inputStream = conn.getInputStream();
                        if (inputStream != null) {
                            int total = conn.getContentLength();
                            // The file name comes from the renew version, not from httpUrl.
                            file = getFile(httpUrl);
                            FileOutputStream fos = new FileOutputStream(file);
                            byte[] bytes = new byte[1024];
                            int len = 0;
                            int count = 0;
                            // One PROGRESS message is sent for every chunk of up to 1024 bytes
                            // read.
                            while ((len = inputStream.read(bytes)) != -1) {
                                fos.write(bytes, 0, len);
                                count += len;
                                // The long cast keeps count * 100 from overflowing int on files
                                // over about 21 MB; e.g. count 5242880 of total 10485760 gives 50.
                                int progress = (int) ((long) count * 100 / total);
                                Message mMessage = handler.obtainMessage();
                                mMessage.what = PROGRESS;
                                mMessage.obj = progress;
                                handler.sendMessage(mMessage);
                            }
                            fos.close();
                            fos.flush();
                        }
                        inputStream.close();
                    } else {
                        // Any non-200 status goes to the IOException branch, which restores the
                        // start button.
                        throw new IOException("HTTP " + code);
                    }
                    //下载结束后通知安装
                    Message mMessage = handler.obtainMessage();
                    // Sent only after the streams are closed, so installApk finds the complete
                    // file.
                    mMessage.what = DOWNLOAD_COMPLETE;
                    handler.sendMessage(mMessage);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                    // The start button comes back, so the download can be tried again.
                    handler.post(() -> {
                        mProgressBar.setVisibility(View.GONE);
                        mTvHint.setVisibility(View.GONE);
                        mTvStartDownload.setVisibility(View.VISIBLE);
                    });
                }
            }
        }).start();
        // The thread runs asynchronously, so this returns whatever file held when the thread
        // started; completion is signalled only by DOWNLOAD_COMPLETE.
        return file;
    }


    /*
     * 安装APK文件
     */
    private void installApk() {
        Intent intents = new Intent("android.intent.action.VIEW");
        if (file != null && file.exists()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intents.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Uri uri = MyFileProvider.getUriForFile(mContext, mContext.getPackageName() + ".my.fileProvider", file);
                intents.setDataAndType(uri, "application/vnd.android.package-archive");
            } else {
                intents.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                // NEW_TASK lets a non-Activity context start the installer.
                intents.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            // Starting is skipped when no activity can handle the intent, which avoids
            // ActivityNotFoundException.
            List<ResolveInfo> list = mContext.getPackageManager().queryIntentActivities(intents, 0);

            if (list.size() > 0) {
                mContext.startActivity(intents);
                // Resets the views to their start state, so the download can be run again if the
                // install is abandoned.
                mProgressBar.setVisibility(View.GONE);
                mTvHint.setVisibility(View.GONE);
                mTvStartDownload.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();           //注册广播
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
        intentFilter.addDataScheme("package");   //这个必须要有，否则获取不到广播
        // Registered on the outer context, so it stays active until dismiss unregisters it.
        mContext.registerReceiver(broadcastReceiver, intentFilter);
    }

    @Override
    public void dismiss() {
        super.dismiss();   //取消注册广播
        // unregisterReceiver throws IllegalArgumentException if this receiver is not registered,
        // so dismiss must not run before onStart or run twice without one.
        mContext.unregisterReceiver(broadcastReceiver);
    }

    private File getFile(String url) {
        // mkdir creates only this last level; it relies on the external cache directory already
        // existing.
        File dir = new File(mContext.getExternalCacheDir(), "download");
        if (!dir.exists()) {
            dir.mkdir();
        }
        // A renew version of "2.1.0" gives download/2.1.0.apk. A repeat download reuses that name,
        // and FileOutputStream overwrites the earlier file.
        String path = mVersionEntity.getRenewVersion()+".apk";
        return new File(dir, path);
    }

    private String getFilePath(String url) {
        return url.substring(url.lastIndexOf("/"), url.length());
    }

    @Override
    public void show() {
        super.show();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        getWindow().setAttributes(params);

        // Makes the dialog frame transparent so the layout's own background shapes the dialog.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }


    /**
     * Called by the close view just before the dialog dismisses itself.
     */
    public interface OnCloseListener {
        void close();
    }
}
