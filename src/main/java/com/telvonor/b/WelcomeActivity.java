package com.telvonor.b;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.telvonor.b.ui.activity.my.CertificationActivity;

import java.util.List;

public class WelcomeActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alpha);
        openAct();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void finish() {
        super.finish();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void openAct() {
        Intent intent = getIntent();
        if (null != intent && intent.getData() != null) {
            //H5拉起原生APP在这接收数据和跳转页面
            //接收外链数据
            Uri uri = intent.getData();
            Log.e("uri-->","scheme->"+uri.getScheme()+" ---path->"+uri.getPath()+" ---host->"+uri.getHost());
            String host = uri.getHost();
            if (TextUtils.equals("resume", host)) {
                intent.putExtra("intent_type", "JUMP_RESUME");
                intent.setClass(WelcomeActivity.this, MainActivity.class);
                startActivity(intent);
            } else if (TextUtils.equals("face", host)) {
                intent.putExtra("intent_type", "FACE_ALI");
                intent.setClass(WelcomeActivity.this, CertificationActivity.class);
                startActivity(intent);
            }
        } else {
            if (!isLaunchedActivity(this, MainActivity.class)) {
                Intent mIntent = new Intent(WelcomeActivity.this, Welcome2Activity.class);
                startActivity(mIntent);
            }
        }

        finish();
    }


    public static boolean isLaunchedActivity(@NonNull Context context, Class<?> clz) {

        boolean isLaunch = false;
        Intent intent = new Intent(context, clz);
        ComponentName componentName = intent.resolveActivity(context.getPackageManager());
        if (componentName != null) {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

            List<ActivityManager.RunningTaskInfo> list = activityManager.getRunningTasks(10);
            for (ActivityManager.RunningTaskInfo info : list) {
                if (info.baseActivity.equals(componentName)) {
                    isLaunch = true;
                    break;
                }
            }
        }
        return isLaunch;
    }
}
