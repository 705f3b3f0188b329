/*
 * Feedback screen where the user writes text, optionally picks up to four images, and submits.
 * initData fetches an OSS token and builds the upload client on a background thread. save() checks
 * the text, shows a loader, and either submits the text alone or goes through sendWithPic.
 * sendWithPic gets server-assigned file names, uploads each image and, once every upload has
 * succeeded, submits the text with the comma-joined image URLs. selectList is shared by the grid
 * adapter, the picture selector and the upload step, while count and ossToken are fields shared
 * across the async callbacks.
 */
package com.telvonor.b.ui.activity.my;

import android.content.Intent;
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
import com.luck.picture.lib.config.PictureConfig;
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
import com.telvonor.b.utils.FullyGridLayoutManager;
import com.telvonor.b.utils.GlideEngine;
import com.telvonor.b.utils.OssManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * @desc 反馈和帮助
 */
public class FeedbackActivity extends BActivity {
    private static final String TAG = "FeedbackActivity";
    @BindView(R.id.tb_et_title)
    TitleBar tbEtTitle;
    @BindView(R.id.et_text)
    EditText etText;
    @BindView(R.id.tv_size)
    TextView tvSize;  // 字数限制
    @BindView(R.id.recycler)
    RecyclerView recyclerView;  // 显示图片九宫格的列表
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.ll_content)
    LinearLayout llContent;


    @OnTextChanged(R.id.et_text)
    void onChange(CharSequence s) {
        String content = s.toString();
        tvSize.setVisibility(View.VISIBLE);
        tvSize.setText(content.length() + "/" + (500));

    }

    /**
     * Passed to both the grid adapter and the picture selector, so the two agree on the limit.
     */
    private int maxSelectNum = 4;  // 最大显示图片的数量
    /**
     * The adapter holds this list by reference until onActivityResult replaces it, so the new list
     * must be handed to the adapter again after each reassignment.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private GridImageAdapter adapter;

    @Override
    protected void initView() {
        // Three-column vertical grid for the picked images.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);

        // The adapter's add tile calls onAddPicClickListener, which opens the picture selector
        // defined at the bottom of the class.
        adapter = new GridImageAdapter(this, onAddPicClickListener);
        adapter.setList(selectList);
        adapter.setSelectMax(maxSelectNum);

        recyclerView.setAdapter(adapter);

    }

    @Override
    protected void initData() {
        ApiUtil.getOssToken().enqueue(new BSaveCallBack<BaseBean<OssToken>>() {
            @Override
            public void onSuccessful(BaseBean<OssToken> ossTokenBaseBean) {
                // Kept in a field so onDestroy can reach the same client again to cancel uploads.
                ossToken = ossTokenBaseBean.getresult();
                // The OSS client is built off the main thread; the return value is not kept here,
                // and later code reaches the client again through OssManager.getInstance().
                new Thread(() -> {
                    OssManager.getInstance().getOSS(FeedbackActivity.this, ossToken);
                }).start();
            }

            @Override
            public void onComplete() {

            }
        });

    }

    @OnClick(R.id.tv_send)
    public void onViewClicked(View view) {
        // Only the send button is bound to this handler, and the id check keeps any other view
        // from triggering save.
        if (view.getId() == R.id.tv_send) {
            save();
        }
    }

    private void save() {
        String content = etText.getText().toString();
        // Empty text returns before the loader is shown, so there is nothing to dismiss.
        if (content.length() == 0) {
            toast("请将表单填写完整，才可以提交哦");
            return;
        }
        showLoading("正在提交");

        // With no images the feedback is sent with a null image string and no upload step.
        if (selectList.size() == 0) {
            sendServer(content, null);
            return;
        }
        sendWithPic(content);
    }

    // 先上传图片，全部上传成功后再提交反馈
    private void sendWithPic(String content) {
        // Indexed by selection position, so the final order matches the picked order even though
        // uploads can finish in any order.
        String[] urls = new String[selectList.size()];
        //获取某个bucket文件名集合
        ApiUtil.getOssPreFileInfo(selectList.size(), "HELP_REPORT")
                .enqueue(new BSaveCallBack<BaseBean<FilePreBean>>() {

                    @Override
                    public void onSuccessful(BaseBean<FilePreBean> response) {
                        // Reset for each file-name response, then incremented by each successful
                        // upload callback.
                        count = 0;
                        FilePreBean filePre = response.getresult();
                        if (filePre.getFileNames().size() > 0) {
                            for (int i = 0; i < filePre.getFileNames().size(); i++) {
                                int fileIndex = i;
                                // The i-th server file name is paired with the i-th selected
                                // image's compressed file and stored under dir/name.
                                OssManager.getInstance()
                                        .upload(FeedbackActivity.this, fileIndex, "HELP_REPORT",
                                                selectList.get(fileIndex).getCompressPath(),
                                                filePre.getDir() + "/"
                                                        + filePre.getFileNames().get(fileIndex),
                                                new OssManager.OnUploadListener() {
                                                    @Override
                                                    public void onSuccess(int fileIndex, String objectKey,
                                                                          String fileUrl) {
                                                        count++;
                                                        log("-----帮助反馈 图片上传成功--" + fileIndex + "---" + objectKey + "-----------" + fileUrl);
                                                        urls[fileIndex] = fileUrl;
                                                        // Submits once the success count reaches the number
                                                        // of selected images. For example, two uploads
                                                        // giving URLs a and b build ",a,b", and substring(1)
                                                        // drops the leading comma to give "a,b".
                                                        if (count == selectList.size()) {
                                                            String joinStr = "";
                                                            for (int j = 0; j < urls.length; j++) {
                                                                joinStr += "," + urls[j];
                                                            }
                                                            String imgs = joinStr.substring(1);
                                                            sendServer(content, imgs);
                                                        }

                                                    }

                                                    @Override
                                                    public void onFailure(int fileIndex, ClientException clientException,
                                                                          ServiceException serviceException) {
                                                        log("---------帮助和反馈 图片上传失败---" + (clientException != null ? clientException.getMessage() : serviceException));
                                                        // A failed upload only dismisses the loader;
                                                        // sendServer is not called from this path.
                                                        showComplete();
                                                    }

                                                    @Override
                                                    public void onProgress(int fileIndex, long currentSize, long totalSize) {

                                                    }
                                                });
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseBean<FilePreBean>> call, Throwable t) {
                        // If the file names cannot be fetched, uploads in progress are cancelled
                        // and the loader is dismissed.
                        OssManager.getInstance().cancel();
                        showComplete();
                    }

                    @Override
                    public void onComplete() {

                    }

                });
    }

    private void sendServer(String content, String imageUrls) {
        ApiUtil.sendFeedback(content, imageUrls).enqueue(new BSaveCallBack<BaseBean<String>>() {
            @Override
            public void onSuccessful(BaseBean<String> response) {
                showSuccessIconToast("已提交，感谢您的反馈");
                // finish() is scheduled through postAtTime with 1000L rather than called directly.
                postAtTime(() -> finish(), 1000L);
            }

            @Override
            public void onComplete() {
                // Dismisses the loader that save() showed.
                showComplete();
            }
        });


    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected int getTitleId() {
        return R.id.tb_et_title;
    }


    /**
     * Opens the gallery for multiple images only, with no camera, crop or preview, and with
     * compression on and minimumCompressSize 100. The current selection is preselected and the
     * count is capped at maxSelectNum; request code 188 is matched in onActivityResult.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = () -> PictureSelector.create(FeedbackActivity.this)
            .openGallery(PictureMimeType.ofImage())
            .selectionMode(PictureConfig.MULTIPLE)
            .previewImage(false)
            .isCamera(false)
            .isDragFrame(false)
            .enableCrop(false)
            .minimumCompressSize(100)
            .withAspectRatio(1, 1)
            .compress(true)
            .selectionMedia(selectList)
            .loadImageEngine(GlideEngine.createGlideEngine())
            .maxSelectNum(maxSelectNum)
            .forResult(188);

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 图片选择结果回调
        if (resultCode == RESULT_OK && requestCode == 188) {
            // The returned selection replaces the old list object, so the adapter is given the new
            // reference before it refreshes.
            selectList = PictureSelector.obtainMultipleResult(data);
            adapter.setList(selectList);
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * Set by the token callback in initData, and stays null if that request does not succeed.
     */
    OssToken ossToken;
    /**
     * Counts successful uploads for the current sendWithPic run.
     */
    int count = 0;

    @Override
    protected void onDestroy() {
        // Uploads are cancelled only when a token was obtained and OssManager returns a client for
        // it.
        if (ossToken != null && OssManager.getInstance().getOSS(this, ossToken) != null) {
            OssManager.getInstance().cancel();
        }
        super.onDestroy();
    }
}
