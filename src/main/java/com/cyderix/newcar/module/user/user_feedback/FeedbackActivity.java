/*
 * Screen where the user types feedback of up to 200 characters and submits it. initData creates a
 * FeedbackPresenter and attaches this activity as its view. initView sets up the title bar, the
 * length limit, a live character counter and the submit button. On submit, the trimmed text either
 * goes to presenter.submitFeedback or a prompt toast is shown. The presenter later calls stop,
 * which shows a success toast and closes the screen.
 */
package com.cyderix.newcar.module.user.user_feedback;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import com.cyderix.newcar.R;
import com.cyderix.newcar.main.base.BaseAppCompatActivity;
import com.cyderix.newcar.utils.ToastUtils;
import com.cyderix.newcar.utils.Utils;
import com.cyderix.newcar.view.TitleView;

public class FeedbackActivity extends BaseAppCompatActivity implements FeedbackContract.View {

    @Bind(R.id.title_view)
    TitleView mTitleView;
    @Bind(R.id.et_feedback)
    EditText et_feedback;
    @Bind(R.id.tv_number)
    TextView tv_number;
    @Bind(R.id.ok)
    Button ok;
    /**
     * Character count of the text after the latest edit, shown in tv_number.
     */
    int length;

    private FeedbackPresenter presenter;
    /**
     * Starts this screen from the given activity with no extras.
     */
    public static void openActivity(Activity activity) {
        activity.startActivity(new Intent(activity, FeedbackActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initData() {
        presenter = new FeedbackPresenter();
        // Attaching this activity lets the presenter reach it through getBaseView for its Context
        // and for the stop callback.
        presenter.attachView(this);
    }

    @Override
    protected void initView() {
        mTitleView.setLayoutFlag(TitleView.TITLE_STYLE4);
        mTitleView.setCenterTitleText(getString(R.string.save_feedback_title));
        mTitleView.setLeftViewClickEvent(new OnBackClickListener());
        mTitleView.setLeftImgBackground(R.mipmap.back);
        mTitleView.setRightTitleTextSize(15);
        // The counter starts at zero to match the empty field; afterTextChanged keeps it current.
        tv_number.setText("0/200");
        // LengthFilter caps the text entered into the field at 200 characters.
        et_feedback.setFilters(new InputFilter[]{new InputFilter.LengthFilter(200)});
        et_feedback.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                length = s.length();
                // A second guard against text longer than 200 characters: the excess from index
                // 200 to the end is deleted.
                if (length > 200) {
                    s.delete(200, s.length());
                }
                // For example, after typing "hello" the counter reads 5/200.
                tv_number.setText(length + "/200");
            }
        });
        ok.setOnClickListener(new OnSaveClickListener());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The back arrow in the title bar only finishes the activity.
     */
    private class OnBackClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            finish();
        }
    }

    private class OnSaveClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // The trimmed text is checked with Utils.isStringNull; text that passes goes to the
            // presenter, otherwise a centered prompt toast appears and nothing is sent.
            String feedback = et_feedback.getText().toString().trim();
            if (!Utils.isStringNull(feedback)) {
                presenter.submitFeedback(feedback);
            } else {
                ToastUtils.showCenter(FeedbackActivity.this, getString(R.string.user_feedback_begin));
            }
        }
    }

    /**
     * Called by the presenter once the submit request completes. It shows a centered success
     * toast, then closes the screen.
     */
    @Override
    public void stop() {
        ToastUtils.showCenter(FeedbackActivity.this, getString(R.string.user_feedback_success));
        this.finish();
    }

    @Override
    protected void onCreateBundle(Bundle state) {
    }

    /**
     * Supplies the Context the presenter passes to its ProgressSubscriber.
     */
    @Override
    public Context getContext() {
        return this;
    }
}
