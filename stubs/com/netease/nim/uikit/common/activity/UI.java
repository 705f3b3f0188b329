// Stand-in for the NetEase NIM UIKit's base activity UI (not served).
package com.netease.nim.uikit.common.activity;

import androidx.appcompat.app.AppCompatActivity;

public class UI extends AppCompatActivity {
}
