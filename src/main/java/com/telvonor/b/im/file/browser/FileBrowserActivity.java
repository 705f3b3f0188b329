package com.telvonor.b.im.file.browser;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.telvonor.b.R;
import com.telvonor.b.common.BActivity;

import java.io.File;
import java.util.Arrays;

/**
 * 文件浏览：从存储根目录逐级进入文件夹，选中文件后把路径（EXTRA_DATA_PATH）返回
 */
public class FileBrowserActivity extends BActivity {
    private File root;
    private File dir;
    private File[] files;
    private ArrayAdapter<String> adapter;

    public static void startActivityForResult(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, FileBrowserActivity.class), requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_im_list;
    }

    @Override
    protected int getTitleId() {
        return R.id.tb_title;
    }

    @Override
    protected void initView() {
        setTitle("选择文件");
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        ListView listView = findViewById(R.id.lv_list);
        listView.setEmptyView(findViewById(R.id.tv_empty));
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> open(files[position]));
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
