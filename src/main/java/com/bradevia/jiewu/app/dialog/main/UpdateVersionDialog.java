/*
 * Offers the latest app version from AppManager in a bottom-anchored dialog with a transparent
 * status bar, then downloads and installs it on request. Tapping update builds a cache path from
 * the package and version name and deletes any old file there. It then starts a FileDownloader
 * task whose listener swaps the buttons for a progress bar and tracks the percentage. On error the
 * listener restores the buttons; on completion it launches the package installer for the saved
 * file and dismisses. Later simply dismisses.
 */
package com.bradevia.jiewu.app.dialog.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.FileProvider;

import com.bradevia.jiewu.R;
import com.bradevia.jiewu.app.Element;
import com.bradevia.jiewu.app.layout.base.BaseLayoutActivity;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

import framework.core.MaxManager;

import com.bradevia.jiewu.biz.common.AppManager;
import com.bradevia.jiewu.data.model.AppVersionModel;

import java.io.File;
import java.lang.reflect.Field;

public class UpdateVersionDialog extends BaseLayoutActivity {
    Element ll_action_box;
    Element pbUpdate;
    Element tv_version;
    Element btn_later;
    Element btn_update;

    /**
     * Assigned in onCreate before the version is read.
     */
    AppManager appManager;

    public UpdateVersionDialog(MaxManager max) {
        super(max, R.style.CommonDialog);
    }

    public UpdateVersionDialog(Context context) {
        super(context, R.style.CommonDialog);
    }

    @Override
    protected int onLayout() {
        return R.layout.dialog_updater_version;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // All content setup, including view text and click handlers, happens inside this check, so
        // a dialog without a window gets no handlers.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            // On Lollipop and newer the window draws its own status bar background, made
            // transparent. From API 23 the status bar icons are switched to dark.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//实现状态栏透明
                if (Build.VERSION.SDK_INT >= 23) {
                    //设置白底黑字
                    window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                }
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
                // From API 24 the decor view's private semi-transparent status bar color is also
                // set to transparent through reflection. Any failure, such as the field not
                // existing, is ignored and setup continues.
                if (Build.VERSION.SDK_INT >= 24) {
                    //得到这个变量的对应类
                    try {
                        Class decorViewClazz = Class.forName("com.android.internal.policy.DecorView");
                        Field field = decorViewClazz.getDeclaredField("mSemiTransparentStatusBarColor");
                        //因为这个变量是私有的，所以要设置这个权限
                        field.setAccessible(true);
                        field.setInt(getWindow().getDecorView(), Color.TRANSPARENT);  //改为透明
                    } catch (Exception e) {
                    }

                }

            }
            appManager = AppManager.instance(max);
            final AppVersionModel version = appManager.getLatestVersion();

            // Shows, for example, V1.2.0 for version name 1.2.0. The dialog starts with the
            // buttons visible and the progress bar hidden.
            tv_version.text("V" + version.getVersionName());
            pbUpdate.visible(View.GONE);
            ll_action_box.visible(View.VISIBLE);

            btn_later.click(e -> dismiss());

            btn_update.click(e -> {
                // For package a.b and version 2.0 the path is <cache>/a.b_2.0.apk, so each version
                // gets its own file name.
                String finalPath = max.dirCache() + "/" + max.packageName() + "_" + version.getVersionName() + ".apk";
                File saveFile = new File(finalPath);
                // A leftover file at this path is removed first. If the delete fails, the user is
                // shown its location and no download starts.
                if (saveFile.exists() && saveFile.isFile()) {
                    boolean delete = saveFile.delete();
                    if (!delete) {
                        max.alert("抱歉，之前更新下载的文件删除失败，请手动删除！\n文件位置：" + finalPath);
                        return;
                    } else {
                        max.util().log().debug(UpdateVersionDialog.class, "之前更新下载的文件删除成功！");
                    }
                }
                FileDownloader.getImpl().create(version.getDownloadUrl())
                        .setPath(finalPath)
                        .setListener(new FileDownloadListener() {
                            // Before any data arrives, hides the buttons and resets the progress
                            // bar to 0 of 100.
                            @Override
                            protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                                ll_action_box.visible(View.GONE);
                                pbUpdate.visible(View.VISIBLE);
                                pbUpdate.progress(0, false);
                                pbUpdate.progressMax(100);
                            }

                            @Override
                            protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                                // Gives the fraction of bytes received, or 0 when the total is
                                // zero or unknown. For 512 of 2048 bytes this is 0.25, shown as
                                // 25.
                                float progress = totalBytes > 0 ? soFarBytes / (float) totalBytes : 0;
                                max.util().log().debug(UpdateVersionDialog.class, "progress " + progress);
                                pbUpdate.progress((int) (progress * 100), false);
                            }

                            @Override
                            protected void blockComplete(BaseDownloadTask task) {

                            }

                            @Override
                            protected void completed(BaseDownloadTask task) {
                                // Launches the installer before dismissing, using the finalPath
                                // captured by the click handler.
                                UpdateVersionDialog.this.install(finalPath);
                                UpdateVersionDialog.this.dismiss();
                                max.util().log().debug(UpdateVersionDialog.class, "completed");
                            }

                            @Override
                            protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                            }

                            @Override
                            protected void error(BaseDownloadTask task, Throwable e) {
                                // Brings the buttons back, so tapping update again restarts from
                                // the delete step.
                                max.util().log().debug(UpdateVersionDialog.class, "error");
                                pbUpdate.visible(View.GONE);
                                ll_action_box.visible(View.VISIBLE);
                                max.toast("下载失败，请重试");
                            }

                            @Override
                            protected void warn(BaseDownloadTask task) {
                                max.util().log().debug(UpdateVersionDialog.class, "warn");
                            }

                            @Override
                            protected void retry(BaseDownloadTask task, Throwable ex, int retryingTimes, int soFarBytes) {

                            }

                            @Override
                            protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
                                max.util().log().debug(UpdateVersionDialog.class, "connected");
                            }
                        })
                        .start();
            });

        }
    }

    /**
     * Opens the system viewer for the APK at path with the package-archive MIME type. From Android
     * N it uses a content URI from the app's FileProvider, whose authority is the package name
     * plus .fileprovider, and sets the read-permission flag. Older versions use a plain file URI.
     */
    private void install(String path) {
        File file = new File(path);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setAction(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setType("application/vnd.android.package-archive");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri data;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            data = FileProvider.getUriForFile(getContext(), max.packageName() + ".fileprovider", file);
            intent.setData(data);
        } else {
            data = Uri.fromFile(file);
            intent.setData(data);
        }
        // Sets data and type together, since setData clears a type set earlier and setType clears
        // the data.
        intent.setDataAndType(data, "application/vnd.android.package-archive");
        getContext().startActivity(intent);
    }
}
