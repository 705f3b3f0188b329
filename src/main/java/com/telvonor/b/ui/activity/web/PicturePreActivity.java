/*
 * Full-screen image preview. initData reads the image address from the "intent_type" extra and
 * passes it to ImageUtils with both image views. A tap on the back icon or either image closes the
 * screen.
 */
package com.telvonor.b.ui.activity.web;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;
import com.telvonor.b.R;
import com.telvonor.b.common.BActivity;
import com.telvonor.b.utils.ImageUtils;

/**
 * 自定义 图片预览界面
 */
public class PicturePreActivity extends BActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.siv_pic)
    SubsamplingScaleImageView sIvPic;


    @SuppressLint("CheckResult")
    @Override
    protected void initView() {
        // Black status bar with dark text.
        ImmersionBar.with(this).statusBarDarkFont(true)
                .statusBarColorInt(getResources().getColor(R.color.black))
                .init();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_picture_pre;
    }


    @Override
    protected int getTitleId() {
        // Zero means this screen supplies no title bar id.
        return 0;
    }

    @Override
    protected void initData() {

        // May be null if the extra was not put on the intent; it is passed on unchanged.
        String url = getIntent().getStringExtra("intent_type");

        ImageUtils.loadImage(this, url, ivPic,sIvPic);


        log("图片----"+url);

    }


    @OnClick({R.id.iv_back, R.id.iv_pic, R.id.siv_pic})
    public void onViewClicked(View view) {
        // All three ids lead to the same result, so they share one case.
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.iv_pic:
            case R.id.siv_pic:
                finish();
                break;

        }
    }



}
