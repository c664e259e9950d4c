/*
 * Shows a MineFragment inside the mContainer view of the activity_mine_user_info layout, and adds
 * no listeners of its own.
 */
package com.ixvador.qijianghelp.activity.mine;

import com.example.miaoyin.R;
import com.ixvador.qijianghelp.base.BaseActivity;
import com.ixvador.qijianghelp.fragment.MineFragment;

/**
 * The user's full profile page (MineFragment).
 */
public class MineUserInfoActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_user_info;
    }

    @Override
    protected void initView() {
        // replace leaves only this fragment in the container. commit applies it asynchronously,
        // not within initView.
        getSupportFragmentManager().beginTransaction().replace(R.id.mContainer, new MineFragment()).commit();
    }

    @Override
    protected void initListener() {
    }
}
