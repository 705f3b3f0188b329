// Stand-in for ShareSDK (cn.sharesdk, not served; the sharing service cannot be reached): only the members the app calls.
package cn.sharesdk.framework;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

/** A share target. With no sharing service here, a share ends as the SDK ends it when the target app is missing. */
public class Platform {
    public static final int SHARE_IMAGE = 2;
    public static final int SHARE_WEBPAGE = 4;
    public static final int ACTION_SHARE = 9;

    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
    }

    public PlatformDb getDb() {
        return db;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void share(ShareParams params) {
        String client = name.startsWith("Wechat") ? "Wechat" : "QQ";
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onError(this, ACTION_SHARE, new Throwable(client + "ClientNotExistException"));
            }
        });
    }

    /** What to share: no share gets as far as reading it. */
    public static class ShareParams {
        public void setTitle(String title) {}

        public void setTitleUrl(String titleUrl) {}

        public void setText(String text) {}

        public void setUrl(String url) {}

        public void setImagePath(String imagePath) {}

        public void setImageUrl(String imageUrl) {}

        public void setImageData(Bitmap imageData) {}

        public void setShareType(int shareType) {}
    }
}
