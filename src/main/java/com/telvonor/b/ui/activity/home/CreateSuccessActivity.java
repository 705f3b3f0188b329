/*
 * Shows the page after a recruitment has been created and handles its three buttons. One button
 * opens a fixed web page, tvLook opens the new recruitment's detail in WebActivity and closes this
 * page, and tvSend goes back to the create screen that the "type" extra names. Both extras are
 * read in initData and used later in onViewClicked.
 */
package com.telvonor.b.ui.activity.home;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.TitleBar;
import com.telvonor.b.R;
import com.telvonor.b.common.BActivity;
import com.telvonor.b.ui.activity.web.WebActivity;

public class CreateSuccessActivity extends BActivity {
    @BindView(R.id.tb_title)
    TitleBar tbTitle;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.tv_look)
    TextView tvLook;

    /**
     * Either "post" or "custom"; it picks which create screen tvSend returns to.
     */
    String type;

    String recruitId = "";


    @Override
    protected void initData() {
        // The recruitment id comes from the "intent_type" extra, and it is passed on as "id" when
        // opening the detail.
        recruitId = getIntent().getStringExtra("intent_type");
        type = getIntent().getStringExtra("type");
    }

    @Override
    protected void initView() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_success;
    }

    @Override
    protected int getTitleId() {
        return R.id.tb_title;
    }

    @OnClick({R.id.iv_social_security_entrance, R.id.tv_look, R.id.tv_send})
    public void onViewClicked(View view) {

        // All three buttons share this handler and are told apart by view id.
        switch (view.getId()) {
            case R.id.iv_social_security_entrance:
                forward(WebActivity.class, "https://psa.recruit.example/intention?id=142&source_page=3");
                break;
            case R.id.tv_look:
                // Opens WebActivity on the "recruit_info" page for this recruitment, passing the
                // id as "id" and 0 as "open", then finishes this screen.
                Intent intent = new Intent();
                intent.putExtra("intent_type", "recruit_info");
                intent.putExtra("id", recruitId);
                intent.putExtra("open", 0);
                intent.setClass(getActivity(), WebActivity.class);
                startActivity(intent);
                finish();
                break;
            case R.id.tv_send:
                // Only "post" and "custom" lead anywhere; any other type does nothing and this
                // screen stays open.
                switch (type) {
                    case ("post"):
                        forwardFinish(PostRecruitmentActivity.class, "");
                        break;
                    case ("custom"):
                        forwardFinish(CreateRecruitCustomizedActivity.class, "");
                        break;
                }
                break;
        }

    }
}
