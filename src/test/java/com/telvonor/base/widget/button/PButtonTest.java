package com.telvonor.base.widget.button;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.telvonor.b.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PButtonTest {

    @Test
    public void statusFollowsSetStatus() {
        View screen = LayoutInflater.from(RuntimeEnvironment.getApplication())
                .inflate(R.layout.activity_update_pwd, null);
        PButton button = screen.findViewById(R.id.pb_next);
        View content = button.findViewById(R.id.rl_content);
        TextView text = button.findViewById(R.id.tv_text);
        View progress = button.findViewById(R.id.pb);

        assertFalse(content.isEnabled());
        assertEquals("确定", text.getText().toString());

        button.setStatus(1);
        assertTrue(content.isEnabled());
        assertEquals(View.GONE, progress.getVisibility());

        button.setStatus(2);
        assertFalse(content.isEnabled());
        assertEquals(View.VISIBLE, progress.getVisibility());
        assertEquals("提交中", text.getText().toString());
    }
}
