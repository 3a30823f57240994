/*
 * Lets the user request a refund for one child order. Once the id is read from the intent or saved
 * state, initData asks a DrawbackPresenter for the refund reasons and order details. The presenter
 * calls back initViewData, which fills the reason spinner and the car, price, scheme and amount
 * fields. Choosing the "others" entry reveals and enables a free-text explanation, and the confirm
 * button submits either that text or the chosen reason through the presenter. When the presenter
 * calls hiden, the activity returns HANDLE_OK to its caller and closes.
 */
package com.cyderix.newcar.loanmanage.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyderix.newcar.R;
import com.cyderix.newcar.app.YXCarLoanApp;
import com.cyderix.newcar.loanmanage.contract.DrawbackContract;
import com.cyderix.newcar.loanmanage.data.DrawbackBean;
import com.cyderix.newcar.loanmanage.presenter.DrawbackPresenter;
import com.cyderix.newcar.main.base.BaseAppCompatActivity;
import com.cyderix.newcar.utils.Utils;
import com.cyderix.newcar.view.TitleView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 申请退款页
 */
public class DrawbackActivity extends BaseAppCompatActivity implements DrawbackContract.View {

    @Bind(R.id.title_view)
    TitleView mTitleView;
    @Bind(R.id.sdv_car_img)
    SimpleDraweeView sdv_car_img;
    @Bind(R.id.tv_drawback_name)
    TextView tv_drawback_name;
    @Bind(R.id.tv_drawback_quote)
    TextView tv_drawback_quote;
    @Bind(R.id.tv_scheme)
    TextView tv_scheme;
    @Bind(R.id.tv_drawback_money_tip)
    TextView tv_drawback_money_tip;
    @Bind(R.id.tv_drawback_money_reason)
    TextView tv_drawback_money_reason;
    @Bind(R.id.tv_drawback_money)
    TextView tv_drawback_money;
    @Bind(R.id.tv_drawback_money_introduce)
    TextView tv_drawback_money_introduce;
    @Bind(R.id.sp_reason)
    Spinner sp_reason;
    @Bind(R.id.et_introduce)
    EditText et_introduce;
    @Bind(R.id.bt_comfirm_pay)
    Button bt_comfirm_pay;
    @Bind(R.id.sdv_car_brand)
    SimpleDraweeView sdv_car_brand;
    @Bind(R.id.rl_show_area)
    RelativeLayout rl_show_area;


    /**
     * Request code passed to startActivityForResult, so the list and details screens can recognise
     * this activity's result.
     */
    public static final int START_DRAWBACK_ACTIVITY = 3;
    /**
     * Result code that hiden sets before closing.
     */
    public static final int HANDLE_OK = 10010;

    /**
     * These labels are resolved from the application context when the class first loads, so the
     * app context must already exist by then. They are compared with spinner items or used as
     * prefixes for detail texts.
     */
    private static final String REASON = YXCarLoanApp.getAppContext().getString(R.string.drawback_spinner_reason);
    private static final String OTHERS = YXCarLoanApp.getAppContext().getString(R.string.others);
    private static final String LOAN_METHOD = YXCarLoanApp.getAppContext().getString(R.string.loan_method);
    private static final String CAR_PRICE = YXCarLoanApp.getAppContext().getString(R.string.car_price);

    private DrawbackPresenter presenter;

    private SpannableString spanText;


    private String childOrderId;
    /**
     * Spinner entries: a placeholder prompt first, then every reason value from the server.
     */
    private ArrayList list;

    /**
     * 启动退款页面
     */
    public static void openActivity(Context context, String childOrderId) {
        Intent intent = new Intent(context, DrawbackActivity.class);
        intent.putExtra("childOrderId", childOrderId);
        // Only these two screens can open this page. With any other context the intent is built
        // but nothing is started.
        if (context instanceof LoanManageListActivity) {
            ((LoanManageListActivity) context).startActivityForResult(intent, START_DRAWBACK_ACTIVITY);
        } else if (context instanceof LoanManageDetailsActivity) {
            ((LoanManageDetailsActivity) context).startActivityForResult(intent, START_DRAWBACK_ACTIVITY);
        }

    }


    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_drawback;
    }

    @Override
    protected void initData() {

        // The list must exist before the presenter's callback reaches initViewData, which appends
        // to it.
        list = new ArrayList();
        presenter = new DrawbackPresenter();
        presenter.attachView(this);
        presenter.getDrawbackReason(childOrderId);

    }

    @Override
    protected void initView() {
        mTitleView.setLayoutFlag(TitleView.TITLE_STYLE4);
        mTitleView.setCenterTitleText(this.getString(R.string.drawback));
        mTitleView.setLeftImgBackground(R.mipmap.back);
        mTitleView.setLeftViewClickEvent(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The explanation box starts unfocusable, so it takes no input until "others" is selected.
        et_introduce.setFocusable(false);
        sp_reason.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Matching is by string equality with the resource text, so a server reason must
                // equal that text exactly to reveal the box.
                if (OTHERS.equals(sp_reason.getSelectedItem())) {
                    rl_show_area.setVisibility(View.VISIBLE);
                    // Rebuilds the label with a coloured asterisk in front of it.
                    tv_drawback_money_introduce.setText(Html.fromHtml("<font color=\"#ff6402\">*</font><font color=\"#000000\">退款说明:</font>"));
                    et_introduce.setFocusable(true);
                    et_introduce.setFocusableInTouchMode(true);
                } else {
                    // Any other choice hides the box and makes it unfocusable again, but any typed
                    // text stays in place.
                    rl_show_area.setVisibility(View.GONE);
                    et_introduce.setFocusable(false);
                    et_introduce.setFocusableInTouchMode(false);

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        CharSequence moneyCost = tv_drawback_money_tip.getText();
        CharSequence drawbackReason = tv_drawback_money_reason.getText();

        spanText = new SpannableString(moneyCost.toString());
        // Recolours the text black from index 1 to the end, so the first character keeps the
        // view's own colour. For example, a four-character tip gets black on characters 2 to 4.
        // The text needs at least one character for this range to be valid.
        spanText.setSpan(new ForegroundColorSpan(Color.BLACK), 1, moneyCost.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_drawback_money_tip.setText(spanText);

        spanText = new SpannableString(drawbackReason.toString());
        spanText.setSpan(new ForegroundColorSpan(Color.BLACK), 1, drawbackReason.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        tv_drawback_money_reason.setText(spanText);


        // Three cases: if the placeholder is still selected, only a toast appears. If "others" is
        // selected, the trimmed text must be non-blank and is sent as the reason. Any other entry
        // is sent as its own text.
        bt_comfirm_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String reason = (String) sp_reason.getSelectedItem();
                if (REASON.equals(reason)) {
                    Toast.makeText(DrawbackActivity.this, R.string.drawback_spinner_reason, Toast.LENGTH_LONG).show();
                } else if (OTHERS.equals(reason)) {
                    String text = et_introduce.getText().toString().trim();
                    if (!Utils.isStringNull(text)) {
                        presenter.submitDrawback(childOrderId, text);
                    } else {
                        Toast.makeText(DrawbackActivity.this, R.string.drawback_introduce_toast, Toast.LENGTH_LONG).show();
                    }
                } else {
                    presenter.submitDrawback(childOrderId, reason);
                }


            }
        });
    }

    @Override
    protected void onCreateBundle(Bundle bundle) {
        // Saved state takes priority over the launching intent, which must carry extras.
        if (bundle != null) {
            childOrderId = bundle.getString("childOrderId");
        } else {
            childOrderId = getIntent().getExtras().getString("childOrderId");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Uses the same key that onCreateBundle reads, so the id survives recreation.
        outState.putString("childOrderId", childOrderId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void initViewData(DrawbackBean data) {
        //退款原因
        list.add(REASON);
        // Each refund reason is a map, and all of its values are appended in iteration order. For
        // example, two maps with one entry each give a three-item spinner, with the placeholder at
        // index 0.
        int size = data.getRefundReason().size();
        for (int i = 0; i < size; i++) {
            // The cast assumes every element is a LinkedHashMap; an element of any other type
            // throws ClassCastException.
            LinkedHashMap map = (LinkedHashMap) data.getRefundReason().get(i);

            for (Object item : map.entrySet()) {
                Map.Entry entry = (Map.Entry) item;
                list.add(entry.getValue());
            }

        }

        // Spinner rows use the platform's single-line item layout and its text1 view.
        ArrayAdapter arrayAdapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1,
                android.R.id.text1, list);
        sp_reason.setAdapter(arrayAdapter);

        //车图
        if (!Utils.isStringNull(data.getOrderDetail().getCarImageUrl())) {
            // Images are loaded only for non-empty URLs; otherwise the view keeps its layout
            // default.
            sdv_car_img.setImageURI(Uri.parse(data.getOrderDetail().getCarImageUrl()));
        }
        //车品牌图
        if (!Utils.isStringNull(data.getOrderDetail().getCompanyLogoImage())) {
            sdv_car_brand.setImageURI(Uri.parse(data.getOrderDetail().getCompanyLogoImage()));
        }
        //车名
        if (!Utils.isStringNull(data.getOrderDetail().getCarFullName())) {
            tv_drawback_name.setText(data.getOrderDetail().getCarFullName());
        }
        //报价

        if (!Utils.isStringNull(data.getOrderDetail().getCarPriceText())) {
            // The price text is placed after the car price label.
            tv_drawback_quote.setText(CAR_PRICE + data.getOrderDetail().getCarPriceText());
        }
        //方案

        if (!Utils.isStringNull(data.getOrderDetail().getCompanyShortCName()) && !Utils.isStringNull(data.getOrderDetail().getPackageName())) {
            // The scheme is set only when both the company short name and the package name are
            // present, as label + company + "--" + package.
            tv_scheme.setText(LOAN_METHOD + data.getOrderDetail().getCompanyShortCName() + "--" + data.getOrderDetail().getPackageName());
        }

        //退款金额
        if (!Utils.isStringNull(data.getOrderDetail().getOrderAmountText())) {
            // As with the other fields, an empty value leaves the layout's default text in place.
            tv_drawback_money.setText(data.getOrderDetail().getOrderAmountText());
        }


    }


    @Override
    public void hiden() {

        // The result code is set before finish so that the caller started with
        // START_DRAWBACK_ACTIVITY receives HANDLE_OK.
        setResult(HANDLE_OK);
        finish();
    }


}
