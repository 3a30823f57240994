/*
 * Displays one recorded HTTP request as a screen of labelled text lines. open packs the
 * HttpInformationDB record into the launching Intent under DATA, and onCreateBundle reads it back
 * into mInformationDB. initData then copies each of the record's fields into a bound TextView
 * through a labelled format string. Which of the response or error views get text depends on
 * whether the record holds an error message. The floating dragger is hidden while this screen is
 * in front and shown again when it pauses.
 */
package com.cyderix.newcar.monitor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.Bind;

import com.cyderix.newcar.R;
import com.cyderix.newcar.common.manager.FloatDraggerManager;
import com.cyderix.newcar.main.base.BaseAppCompatActivity;
import com.cyderix.sqllite.entity.HttpInformationDB;

/**
 * 诊断输入数据细节界面
 */
public class MonitorDetailActivity extends BaseAppCompatActivity {


    /**
     * Extra key shared by open, which writes the record, and onCreateBundle, which reads it.
     */
    public static final String DATA = "HttpInformationDB";


    /**
     * Starts the detail screen from act for one record; this is how the record that initData reads
     * gets into the Intent.
     */
    public static void open(Activity act, HttpInformationDB db) {

        Intent intent = new Intent(act, MonitorDetailActivity.class);
        intent.putExtra(DATA, db);
        act.startActivity(intent);
    }

    private HttpInformationDB mInformationDB;

    @Bind(R.id.tv_request_type)
    TextView mTvRequestType;
    @Bind(R.id.tv_request_url)
    TextView mTvRequestUrl;
    @Bind(R.id.tv_domain_ip)
    TextView mTvDomainIp;
    @Bind(R.id.tv_request_method)
    TextView mTvRequestMethod;
    @Bind(R.id.tv_response_code)
    TextView mTvResponseCode;
    @Bind(R.id.tv_time_consuming)
    TextView mTvTimeConsuming;
    @Bind(R.id.tv_request_header)
    TextView mTvRequestHeader;
    @Bind(R.id.tv_request_body)
    TextView mTvRequestBody;

    @Bind(R.id.tv_response_header)
    TextView mTvResponseHeader;
    @Bind(R.id.tv_response_body)
    TextView mTvResponseBody;
    @Bind(R.id.tv_request_error)
    TextView mTvRequestError;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_monitor_detail;
    }

    @Override
    protected void onCreateBundle(Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent != null) {
            // Set only when the Intent carries a record under DATA. initData reads fields from it
            // without a null check, so the screen must be opened with a record.
            mInformationDB = (HttpInformationDB) intent.getSerializableExtra(DATA);
            if (mInformationDB == null) return;
        }
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

        String requestType = mInformationDB.getRequest_type();
        mTvRequestType.setText(String.format("请求类型:%s", requestType));

        String requestUrl = mInformationDB.getRequest_url();
        mTvRequestUrl.setText(String.format("接口地址:%s", requestUrl));

        String domainIp = mInformationDB.getDomain_ip();
        mTvDomainIp.setText(String.format("接口ip:%s", domainIp));

        String requestMethod = mInformationDB.getRequest_method();
        mTvRequestMethod.setText(String.format("请求方式:%s", requestMethod));

        Integer responseStatus = mInformationDB.getResponse_code();
        // %d formats the boxed Integer; for example, a code of 404 becomes "状态码:404".
        mTvResponseCode.setText(String.format("状态码:%d", responseStatus));

        Long timeConsuming = mInformationDB.getRequest_finish_time();
        // The finish-time value is shown as a millisecond count; for example, 120 becomes
        // "耗时:120ms".
        mTvTimeConsuming.setText(String.format("耗时:%dms", timeConsuming));

        String requestHeader = mInformationDB.getRequest_header();
        mTvRequestHeader.setText(String.format("请求头:%s", requestHeader));

        String requestParam = mInformationDB.getRequest_body();
        mTvRequestBody.setText(String.format("请求参数:%s", requestParam));

        String errorMsg = mInformationDB.getRequest_error();

        // TextUtils.isEmpty treats both null and "" as no error, so a record with an empty error
        // string shows its response header and body, and the error view is left untouched.
        if (TextUtils.isEmpty(errorMsg)) {

            String header = mInformationDB.getResponse_header();
            mTvResponseHeader.setText(String.format("响应头:%s", header));

            String result = mInformationDB.getResponse_body();
            mTvResponseBody.setText(String.format("返回值:%s", result));
        } else {
            // With an error present, only the error line is set; the response header and body
            // views keep whatever text the layout gives them.
            mTvRequestError.setText(String.format("异常信息:%s", errorMsg));
        }


    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving this screen brings the floating dragger back, and onResume hides it again, so it
        // stays out of the way while the detail view is in front.
        FloatDraggerManager.getInstance().show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        FloatDraggerManager.getInstance().hide();
    }

}
