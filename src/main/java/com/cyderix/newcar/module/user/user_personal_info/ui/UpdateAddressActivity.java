/*
 * Screen for editing an address. openActivity starts it for a result, with the current address as
 * an extra. onCreateBundle reads that value back, from saved state after recreation and otherwise
 * from the Intent. initView then puts it into the edit field, below a title bar with save and back
 * actions. Save returns the edited text under the same key with RESULT_OK, while back returns
 * RESULT_CANCELED with no data.
 */
package com.cyderix.newcar.module.user.user_personal_info.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;

import com.cyderix.newcar.R;
import com.cyderix.newcar.main.base.BaseAppCompatActivity;
import com.cyderix.newcar.view.TitleView;

/**
 * 客户地址修改界面
 */

public class UpdateAddressActivity extends BaseAppCompatActivity {

    /**
     * Request code the caller's onActivityResult should match to recognise this screen's result.
     */
    public static final int OPEN_UPDATE_ADDRESS = 101;
    private String address = "";
    @Bind(R.id.title_view)
    TitleView mTitleView;
    @Bind(R.id.edit_text)
    EditText editText;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        mTitleView.setLayoutFlag(TitleView.TITLE_STYLE3);
        mTitleView.setCenterTitleText(getString(R.string.address));
        mTitleView.setRightViewText("保存");
        mTitleView.setRightTitleTextColor(getResources().getColor(R.color.color_font_golden));
        mTitleView.setRightViewClickEvent(new OnSaveClickListener());
        mTitleView.setLeftViewClickEvent(new OnBackClickListener());
        mTitleView.setLeftImgBackground(R.mipmap.back);
        editText.setText(address);
        // Puts the cursor after the last character, so typing appends to the prefilled address.
        editText.setSelection(editText.getText().length());
    }

    @Override
    protected void onCreateBundle(Bundle mBundle) {
        if (mBundle != null) {
            address = mBundle.getString("address", "");
        } else {
            // Expects the launching Intent to carry extras, as openActivity supplies; a missing
            // key yields an empty string.
            address = getIntent().getExtras().getString("address", "");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("address",address);
    }

    public static void openActivity(Activity mActivity,String address){
        Intent intent = new Intent(mActivity,UpdateAddressActivity.class);
        intent.putExtra("address",address);
        mActivity.startActivityForResult(intent,OPEN_UPDATE_ADDRESS);
    }

    private class OnSaveClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            Bundle bundle = new Bundle();
            // The key matches the one openActivity uses, so the caller reads the result under
            // "address".
            bundle.putString("address",editText.getText().toString());
            Intent intent = new Intent();
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    private class OnBackClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            setResult(RESULT_CANCELED);
            finish();
        }
    }
}
