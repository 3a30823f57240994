/*
 * Screen for editing a nickname, launched for a result through openActivity with the current value
 * stored under the "name" key. onCreateBundle restores that value from saved state or the Intent,
 * and initView shows it in the edit field under a title bar. Saving validates the text and returns
 * it with RESULT_OK only when it passes. Otherwise a toast explains the problem and the screen
 * stays open. Back simply finishes without calling setResult.
 */
package com.cyderix.newcar.module.user.user_personal_info.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import butterknife.Bind;

import com.cyderix.newcar.R;
import com.cyderix.newcar.main.base.BaseAppCompatActivity;
import com.cyderix.newcar.utils.StrUtil;
import com.cyderix.newcar.view.MyEditText;
import com.cyderix.newcar.view.TitleView;

public class UpdateNameActivity extends BaseAppCompatActivity {
    private String name = "";
    /**
     * Request code for startActivityForResult, distinct from the address screen's 101, so a caller
     * launching both can tell the results apart.
     */
    public static final int OPEN_UPDATE_NAME = 102;
    @Bind(R.id.title_view)
    TitleView mTitleView;
    @Bind(R.id.edit_text)
    MyEditText editText;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_name;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        mTitleView.setLayoutFlag(TitleView.TITLE_STYLE3);
        mTitleView.setCenterTitleText(getString(R.string.name));
        mTitleView.setRightViewText("保存");
        mTitleView.setRightTitleTextColor(getResources().getColor(R.color.color_font_golden));
        mTitleView.setRightViewClickEvent(new OnSaveClickListener());
        mTitleView.setLeftViewClickEvent(new OnBackClickListener());
        mTitleView.setLeftImgBackground(R.mipmap.back);
        editText.setText(name);
        editText.setSelection(editText.getText().length());
    }

    @Override
    protected void onCreateBundle(Bundle mBundle) {
        if (mBundle != null) {
            name = mBundle.getString("name", "");
        } else {
            name = getIntent().getExtras().getString("name", "");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("name", name);
    }

    /**
     * The second parameter, whatever its name, is put under "name", the key onCreateBundle reads.
     */
    public static void openActivity(Activity mActivity, String address) {
        Intent intent = new Intent(mActivity, UpdateNameActivity.class);
        intent.putExtra("name", address);
        mActivity.startActivityForResult(intent, OPEN_UPDATE_NAME);
    }

    private class OnSaveClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
              // Accepts only non-empty text that StrUtil.isName approves and whose
              // StrUtil.String_length is between 4 and 16 inclusive. A length of 10 that fails
              // isName reaches the format toast below. A length of 3 or 17 falls through to the
              // range toast, whether or not the name format is valid.
              if(!TextUtils.isEmpty(editText.getText().toString()) &&  StrUtil.isName(editText.getText().toString()) && StrUtil.String_length(editText.getText().toString())<=16 && StrUtil.String_length(editText.getText().toString())>=4){
                  Bundle bundle = new Bundle();
                  bundle.putString("name", editText.getText().toString());
                  Intent intent = new Intent();
                  intent.putExtras(bundle);
                  setResult(RESULT_OK, intent);
                  finish();
              }else if(StrUtil.String_length(editText.getText().toString())<=16 && StrUtil.String_length(editText.getText().toString())>=4){
                    Toast.makeText(UpdateNameActivity.this,"昵称格式不正确",Toast.LENGTH_LONG).show();
              }else{
                   Toast.makeText(UpdateNameActivity.this,"请输入4-16个字符作为昵称",Toast.LENGTH_LONG).show();
              }
        }
    }

    private class OnBackClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            finish();
        }
    }
}
