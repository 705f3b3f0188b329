package com.telvonor.b.im.file.browser;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;

import com.telvonor.b.im.activity.ImListActivity;

import java.io.File;
import java.util.Arrays;

/**
 * 文件浏览：从存储根目录逐级进入文件夹，选中文件后把路径（EXTRA_DATA_PATH）返回
 */
public class FileBrowserActivity extends ImListActivity {
    private File root;
    private File dir;
    private File[] files;

    public static void startActivityForResult(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, FileBrowserActivity.class), requestCode);
    }

    @Override
    protected void initView() {
        initList("选择文件", position -> open(files[position]));
    }

    @Override
    protected void initData() {
        root = Environment.getExternalStorageDirectory();
        open(root);
    }

    /**
     * 文件夹在前，均按名称排序，不显示隐藏文件
     */
    private void open(File file) {
        if (file.isFile()) {
            setResult(RESULT_OK, new Intent().putExtra("EXTRA_DATA_PATH", file.getPath()));
            finish();
            return;
        }
        dir = file;
        File[] list = file.listFiles(f -> !f.getName().startsWith("."));
        files = list == null ? new File[0] : list;
        Arrays.sort(files, (a, b) -> a.isDirectory() != b.isDirectory() ? (a.isDirectory() ? -1 : 1) : a.getName().compareToIgnoreCase(b.getName()));
        adapter.clear();
        for (File f : files) {
            adapter.add(f.isDirectory() ? f.getName() + "/" : f.getName());
        }
    }

    @Override
    public void onBackPressed() {
        if (dir != null && !dir.equals(root)) {
            open(dir.getParentFile());
        } else {
            super.onBackPressed();
        }
    }
}
