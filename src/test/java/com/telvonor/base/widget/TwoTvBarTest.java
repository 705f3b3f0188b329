package com.telvonor.base.widget;

import static org.junit.Assert.assertEquals;

import android.view.LayoutInflater;
import android.widget.TextView;

import com.telvonor.b.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TwoTvBarTest {

    @Test
    public void showsTheTextsSetOnIt() {
        TwoTvBar bar = (TwoTvBar) LayoutInflater.from(RuntimeEnvironment.getApplication())
                .inflate(R.layout.item_statistics_group_b, null);
        bar.setLeftText("迟到").setRightText("2次");

        assertEquals("迟到", bar.getLeftView().getText().toString());
        assertEquals("2次", ((TextView) bar.findViewById(R.id.tv_setting_bar_right)).getText().toString());
        assertEquals("2次", bar.getRightText().toString());
    }
}
