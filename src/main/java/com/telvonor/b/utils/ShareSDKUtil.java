/*
 * Shares text, links and images to QQ, QQ Zone, WeChat chats and WeChat Moments through ShareSDK.
 * Each share method first checks that a matching client app is installed; if not, it shows a toast
 * and returns. Otherwise it sets the static type flag to "share", fills a ShareParams and hands it
 * to the platform along with the one shared mPlatformActionListener. That listener reads type to
 * choose between login and share messages, so type must be set before share is called.
 * Installation is probed through the package manager using MobSDK's context.
 */
package com.telvonor.b.utils;

import android.annotation.SuppressLint;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.util.Log;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.hjq.toast.ToastUtils;
import com.mob.MobSDK;
import com.telvonor.b.R;

import java.util.HashMap;

public class ShareSDKUtil {
    /**
     * Shared across all calls and read by the listener callbacks; if several shares overlap, the
     * last writer wins.
     */
    private static String type = "";

    /**
     * imageUrl is passed here as a local image path, not as a network URL.
     */
    public static void shareQzone(String title, String titleUrl, String content, String imageUrl) {
        if (!hasQQ()) {
            ToastUtils.show(R.string.string_share_no_qq);
            return;
        }
        type = "share";
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(title);
        sp.setTitleUrl(titleUrl); //QQ空间跳转链接
        sp.setText(content);
        sp.setImagePath(imageUrl);
        //分享到QQ空间
        Platform qzone = ShareSDK.getPlatform(QZone.NAME);
        qzone.setPlatformActionListener(mPlatformActionListener);
        qzone.share(sp);
    }

    public static void shareQQ(String title, String titleUrl, String content, String imageUrl) {
        if (!hasQQ()) {
            ToastUtils.show(R.string.string_share_no_qq);
            return;
        }
        type = "share";
        final Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(title);
        sp.setText(content);
        // A null link or image is left unset rather than passed on; imageUrl is sent here as a
        // network image.
        if (titleUrl != null) {
            //点击跳转链接
            sp.setTitleUrl(titleUrl);
        }
        if (imageUrl != null) {
            //网络图片
            sp.setImageUrl(imageUrl);
        }
        Platform qq = ShareSDK.getPlatform(QQ.NAME);
        qq.setPlatformActionListener(mPlatformActionListener); // 设置分享事件回调
        qq.share(sp); //执行分享
    }

    /**
     * Posts a web page to WeChat Moments; titleUrl serves as both the title link and the page URL,
     * and imageUrl is treated as a local image path.
     */
    public static void shareWXM(String title, String titleUrl, String contentText, String imageUrl) {
        if (!hasWeChat()) {
            ToastUtils.show(R.string.string_share_no_wx);
            return;
        }
        type = "share";
        Platform.ShareParams parmas = new Platform.ShareParams();
        parmas.setTitle(title);
        parmas.setText(contentText);
        if (titleUrl != null) {
            parmas.setTitleUrl(titleUrl); // 网友点进链接后，可以看到分享的详情
        }
        if (imageUrl != null) {
            parmas.setImagePath(imageUrl);
        }
        parmas.setShareType(Platform.SHARE_WEBPAGE);
        parmas.setUrl(titleUrl);
        Platform plat = ShareSDK.getPlatform(WechatMoments.NAME);
        plat.setPlatformActionListener(mPlatformActionListener); // 设置分享事件回调
        plat.share(parmas);
    }

    /**
     * Takes the same parameters as shareWXM but sends them to a WeChat chat instead of Moments.
     */
    public static void shareWX(String title, String titleUrl, String contentText, String imageUrl) {
        if (!hasWeChat()) {
            ToastUtils.show(R.string.string_share_no_wx);
            return;
        }
        type = "share";
        Platform.ShareParams parmas = new Platform.ShareParams();
        parmas.setTitle(title);
        parmas.setText(contentText);
        if (titleUrl != null) {
            parmas.setTitleUrl(titleUrl); // 网友点进链接后，可以看到分享的详情
        }
        if (imageUrl != null) {
            parmas.setImagePath(imageUrl);
        }
        parmas.setShareType(Platform.SHARE_WEBPAGE);
        parmas.setUrl(titleUrl);
        Platform plat = ShareSDK.getPlatform(Wechat.NAME);
        plat.setPlatformActionListener(mPlatformActionListener); // 设置分享事件回调
        plat.share(parmas);
    }

    /**
     * imageText is used as the local image path and imageUrl as the network image, both in one
     * image-only share; the missing-app message uses a plain Toast on MobSDK's context.
     */
    public static void shareQQImage(String imageText, String imageUrl) {
        if (!hasQQ()) {
            Toast.makeText(MobSDK.getContext(), R.string.string_share_no_qq, Toast.LENGTH_SHORT).show();
            return;
        }
        type = "share";
        Platform platform = ShareSDK.getPlatform(QQ.NAME);
        Platform.ShareParams params = new Platform.ShareParams();
        params.setImagePath(imageText);
        params.setImageUrl(imageUrl);
        platform.setPlatformActionListener(mPlatformActionListener); // 设置分享事件回调
        // 执行图文分享
        params.setShareType(Platform.SHARE_IMAGE);
        platform.share(params);
    }

    /**
     * Shares a single network image with a title and text to a WeChat chat.
     */
    public static void shareWxImage(String title, String text, String imageUrl) {
        if (!hasWeChat()) {
            Toast.makeText(MobSDK.getContext(), R.string.string_share_no_wx, Toast.LENGTH_SHORT).show();
            return;
        }
        type = "share";
        Platform platform = ShareSDK.getPlatform(Wechat.NAME);
        Platform.ShareParams params = new Platform.ShareParams();
        params.setTitle(title);
        params.setText(text);
        //网络图片
        params.setImageUrl(imageUrl);
        // 执行图文分享
        params.setShareType(Platform.SHARE_IMAGE);
        platform.setPlatformActionListener(mPlatformActionListener); // 设置分享事件回调
        platform.share(params);
    }

    /**
     * The local path, the network URL and the in-memory bitmap are all set, and the platform
     * chooses among them; the text is sent along with an image-only share.
     */
    public static void shareWxMImage(String text, String imageText, String imageUrl, Bitmap bitmap) {
        if (!hasWeChat()) {
            Toast.makeText(MobSDK.getContext(), R.string.string_share_no_wx, Toast.LENGTH_SHORT).show();
            return;
        }
        type = "share";
        Platform platform = ShareSDK.getPlatform(WechatMoments.NAME);
        Platform.ShareParams params = new Platform.ShareParams();
        params.setText(text);

        params.setImagePath(imageText);

        //网络图片
        params.setImageUrl(imageUrl);

        params.setImageData(bitmap);
        // 执行图文分享
        params.setShareType(Platform.SHARE_IMAGE);
        platform.setPlatformActionListener(mPlatformActionListener); // 设置分享事件回调
        platform.share(params);
    }

    /**
     * One listener instance is shared by every share call. For a share it shows a toast with the
     * result, while for type "login" it only logs the account id and name from the platform
     * database.
     */
    public static PlatformActionListener mPlatformActionListener = new PlatformActionListener() {
        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            if (type.equals("login")) {
                Log.e("onComplete", "登录成功");
                Log.e("openid", platform.getDb().getUserId());
                Log.e("username", platform.getDb().getUserName());
            } else {
                Log.e("onComplete", "分享成功");
                ToastUtils.show("已分享");
            }
        }

        @Override
        public void onError(Platform platform, int i, Throwable throwable) {
            // The error is logged for either type before the branch.
            Log.e("onError", throwable.toString() + "");
            if (type.equals("login")) {
                Log.e("onError", "登录失败" + throwable.toString());
            } else {
                Log.e("onError", "分享失败" + throwable.toString());
                ToastUtils.show("分享失败");
            }
        }

        @Override
        public void onCancel(Platform platform, int i) {
            if (type.equals("login")) {
                Log.e("onCancel", "登录取消");
            } else {
                Log.e("onCancel", "分享取消");
                ToastUtils.show("已取消分享");
            }
        }
    };

    /**
     * True if any of the listed QQ package names is installed.
     */
    private static boolean hasQQ() {

        return isValidClient(new String[]{
                "com.tencent.mobileqq", "com.tencent.mobileqqi",
                "com.tencent.qqlite", "com.tencent.minihd.qq",
                "com.tencent.tim"
        });
    }

    private static boolean hasWeChat() {
        return isValidClient("com.tencent.mm");
    }

    @SuppressLint("WrongConstant")
    public static boolean isValidClient(String pkgName) {
        try {
            PackageInfo pkgInfo = MobSDK.getContext().getPackageManager()
                    .getPackageInfo(pkgName, 64);
            return true;
        } catch (Throwable t) {
            return false;
        }
    }

    @SuppressLint("WrongConstant")
    public static boolean isValidClient(String[] pkgNameList) {
        // Returns on the first installed package; a null result or an exception moves on to the
        // next name, and an empty list gives false.
        for (String pkgName : pkgNameList) {
            try {
                PackageInfo pkgInfo = MobSDK.getContext().getPackageManager()
                        .getPackageInfo(pkgName, 64);
                if (pkgInfo == null) {
                    continue;
                }
                return true;
            } catch (Throwable t) {
                continue;
            }
        }

        return false;
    }
}
