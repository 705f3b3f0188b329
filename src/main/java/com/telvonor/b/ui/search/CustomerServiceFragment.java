/*
 * A lazy fragment for SearchDesignerListActivity that only supplies its layout. It returns 0 as
 * its title id and does nothing when set up.
 */
package com.telvonor.b.ui.search;

import com.telvonor.b.R;
import com.telvonor.b.common.BLazyFragment;

public class CustomerServiceFragment extends BLazyFragment<SearchDesignerListActivity> {
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_customer_service;
    }

    @Override
    protected int getTitleId() {
        return 0;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }
}
