/*
 * Lets the user report an account with a text and one or more images. initData fetches an OSS
 * token and builds the upload client on a background thread. Images come from the gallery picker
 * and are held in selectList, which the grid adapter displays. On send, the screen asks the server
 * for one file name per image, uploads each image, and gathers the returned URLs by index; after
 * the last success, the report is posted and the form is swapped for a success panel. The shared
 * state is ossToken, selectList and the upload counter count.
 */
package com.telvonor.b.im.activity;

import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.hjq.bar.TitleBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.telvonor.b.R;
import com.telvonor.b.bean.BaseBean;
import com.telvonor.b.bean.FilePreBean;
import com.telvonor.b.bean.OssToken;
import com.telvonor.b.common.BActivity;
import com.telvonor.b.http.ApiUtil;
import com.telvonor.b.http.BSaveCallBack;
import com.telvonor.b.im.adapter.GridImageAdapter;
import com.telvonor.b.ui.activity.web.WebActivity;
import com.telvonor.b.utils.FullyGridLayoutManager;
import com.telvonor.b.utils.GlideEngine;
import com.telvonor.b.utils.OssManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

public class ReportActivity extends BActivity {
    private static final String TAG = "ReportActivity";
    @BindView(R.id.tb_et_title)
    TitleBar tbEtTitle;
    @BindView(R.id.et_text)
    EditText etText;
    @BindView(R.id.tv_size)
    TextView tvSize;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.ll_report_success)
    LinearLayout llSuccess;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    private GridImageAdapter adapter;
    /**
     * Set when initData's request succeeds; networkTask builds the client from it, and onDestroy
     * cancels uploads only when it is non-null.
     */
    OssToken ossToken;
    /**
     * Passed to the adapter as its selection limit.
     */
    private int maxSelectNum = 9;
    /**
     * Shared by the adapter, the picker's preselection, save and the upload indexes.
     * onActivityResult replaces this list instead of changing it, so each holder must be handed
     * the new reference.
     */
    private List<LocalMedia> selectList = new ArrayList<>();

    /**
     * Runs on the new thread started after the token arrives, so building the client stays off the
     * main thread.
     */
    Runnable networkTask = new Runnable() {
        @Override
        public void run() {
            OssManager.getInstance().getOSS(ReportActivity.this, ossToken);
        }
    };
    private String account;

    /**
     * Shows only the length against 120. For example, "hello" gives "5/120"; this method does not
     * cut the text.
     */
    @OnTextChanged(R.id.et_text)
    void onChange(CharSequence text) {
        String s = text.toString();
        tvSize.setVisibility(View.VISIBLE);
        tvSize.setText(s.length() + "/120");

    }

    @Override
    protected void initView() {
        // The reported account arrives under the "intent_type" key; when it is empty, a toast is
        // shown and the screen closes before any setup.
        account = getIntent().getStringExtra("intent_type");

        if (TextUtils.isEmpty(account)) {
            toast("传入的账号为空");
            finish();
            return;
        }
        // Builds the grey and blue tip text from HTML font spans.
        tvTip.setText(Html.fromHtml("<font color=\"#999999\">我们会尽快核实，并通过</font><font color=\"#507DB0\">【系统消息】</font><font color=\"#999999\">通知你审核结果。</font>"));
        // Lays the selected images out in a five-column vertical grid.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 5,
                GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        // The adapter calls onAddPicClickListener when its add tile is tapped, and it shares
        // selectList until a pick result replaces it.
        adapter = new GridImageAdapter(this, onAddPicClickListener);
        adapter.setList(selectList);

        adapter.setSelectMax(maxSelectNum);

        recyclerView.setAdapter(adapter);

    }

    @Override
    protected void initData() {
        ApiUtil.getOssToken().enqueue(new BSaveCallBack<BaseBean<OssToken>>() {
            @Override
            public void onSuccessful(BaseBean<OssToken> bean) {
                ossToken = bean.getresult();
                new Thread(networkTask).start();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Counts successful uploads in the current submission; save resets it when the file names
     * arrive.
     */
    int count = 0;

    /**
     * Opens the gallery for images only, in multi-select mode, compressing images of 100 KB and
     * above. It preselects the current list, so the result is the whole new selection. Request
     * code 188 must match the check in onActivityResult.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = () -> {
        // 进入相册
        PictureSelector.create(ReportActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(2)// 多选
                .previewImage(false)// 是否可预览图片 true or false
                .isCamera(false)// 是否显示拍照按钮 true or false
                .isDragFrame(false)// 是否可拖动裁剪框(固定)
                .enableCrop(false)// 是否裁剪 true or false
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .withAspectRatio(1, 1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .compress(true)// 是否压缩 true or false
                .selectionMedia(selectList)// 是否传入已选图片
                .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .forResult(188);

    };

    @OnClick({R.id.tv_send, R.id.tv_to_web, R.id.close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_to_web:
                // Opens a web page with reporting tips.
                forward(WebActivity.class, "https://service.example/static/webApp/tipsRepor.html");
                break;
            case R.id.tv_send:
                save();
                break;
            case R.id.close:
                finish();
                break;
        }
    }

    /**
     * Text and at least one image are both required; either missing gives the same toast and sends
     * nothing.
     */
    private void save() {
        if (etText.getText().toString().length() == 0) {
            toast("请将表单填写完整，才可以提交哦");
            return;
        }
        if (selectList.size() == 0) {
            toast("请将表单填写完整，才可以提交哦");
            return;
        }
        // Sized to the selection and filled by upload index, so URL order follows selectList
        // whatever order the uploads finish in.
        String[] urls = new String[selectList.size()];


        // The loading indicator is dismissed by showComplete on a request failure, on an upload
        // failure, or after the report call completes.
        showLoading();
        ApiUtil.getOssPreFileInfo(selectList.size(), "USER_REPORT").enqueue(new BSaveCallBack<BaseBean<FilePreBean>>() {
            @Override
            public void onComplete() {
            }


            @Override
            public void onFailure(Call<BaseBean<FilePreBean>> call, Throwable t) {
                showComplete();
            }

            @Override
            public void onSuccessful(BaseBean<FilePreBean> bean) {
                // Resetting here lets a retry after a failed upload count from zero again.
                count = 0;
                FilePreBean filePreBean = bean.getresult();


                if (filePreBean.getFileNames().size() > 0) {
                    for (int i = 0; i < filePreBean.getFileNames().size(); i++) {
                        // Image i is uploaded from its compressed path to dir + "/" + name i. For
                        // example, dir "d" and names ["a","b"] give "d/a" and "d/b".
                        OssManager.getInstance().upload(ReportActivity.this,
                                i,
                                "USER_REPORT"
                                , selectList.get(i).getCompressPath(),

                                filePreBean.getDir() + "/" + filePreBean.getFileNames().get(i),

                                new OssManager.OnUploadListener() {
                                    @Override
                                    public void onSuccess(int i, String authorDir, String url) {

                                        count++;

                                        log("-----举报图片上传成功--" + i + "---" + authorDir + "-----------" + url);
                                        urls[i] = url;
                                        // With three images, the third success, whatever its
                                        // index, brings count to 3 and posts the report once.
                                        if (count == selectList.size()) {
                                            uploadData(urls);
                                        }

                                    }

                                    @Override
                                    public void onProgress(int index, long currentSize, long totalSize) {

                                    }

                                    @Override
                                    public void onFailure(int i, ClientException e, ServiceException e1) {
                                        log("---------举报图片上传失败---" + (e != null ? e.getMessage() : e1));
                                        // One failure cancels the remaining uploads and hides the
                                        // loading indicator; the report is not posted.
                                        OssManager.getInstance().cancel();
                                        showComplete();
                                    }
                                });

                    }
                }


            }
        });

    }

    /**
     * Posts the reported account, the text and the URL array; only after success is the form
     * replaced.
     */
    private void uploadData(String[] urls) {


        HashMap<String, Object> params = new HashMap<>();
        params.put("byInformerId", account + "");
        params.put("reportContent", etText.getText().toString());
        params.put("reportUrl", urls);
        ApiUtil.report(params).enqueue(new BSaveCallBack<BaseBean>() {
            @Override
            public void onSuccessful(BaseBean bean) {
                // Switches to the UI thread before changing views.
                runOnUiThread(() -> {

                    // The title's left icon becomes a close icon while the form is hidden and the
                    // success panel is shown.
                    tbEtTitle.setLeftIcon(R.drawable.ic_close);
                    llContent.setVisibility(View.GONE);
                    llSuccess.setVisibility(View.VISIBLE);
                });
            }

            @Override
            public void onComplete() {
                showComplete();
            }
        });
    }


    /**
     * Only an OK result with request code 188 is used; the picker's list replaces selectList, and
     * the adapter is pointed at the new list and redrawn.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {

            if (requestCode == 188) {

                // 图片、视频、音频选择结果回调

                selectList = PictureSelector.obtainMultipleResult(data);

                adapter.setList(selectList);
                adapter.notifyDataSetChanged();
            }

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_report;
    }

    @Override
    protected int getTitleId() {
        return R.id.tb_et_title;
    }

    /**
     * Hides the loading indicator before leaving, so it is not left showing if the user exits
     * mid-upload.
     */
    @Override
    public void onBackPressed() {
        showComplete();
        super.onBackPressed();
    }

    @Override
    public void onLeftClick(View view) {
        showComplete();
        super.onLeftClick(view);
    }

    /**
     * When a token exists, any pending uploads are cancelled before the screen is destroyed.
     */
    @Override
    protected void onDestroy() {
        if (ossToken != null)
            if (OssManager.getInstance().getOSS(this, ossToken) != null) {
                OssManager.getInstance().cancel();
            }
        super.onDestroy();
    }
}
