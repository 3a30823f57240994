/*
 * Shows one of six credit option lists held by the CreditIdentityModel singleton, chosen by a flag
 * from 1 to 6. It highlights the previously chosen entry and returns the tapped entry to the
 * caller. openActivity packs the current name, order number, flag and title into extras.
 * onCreateBundle reads them back, from saved state after recreation, and initView and initData
 * rely on those values. A tap puts the entry's order number, name and id in a result Intent and
 * closes the screen.
 */
package com.cyderix.newcar.module.user.user_qualify_credit_info.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;

import com.cyderix.newcar.R;
import com.cyderix.newcar.main.base.BaseAppCompatActivity;
import com.cyderix.newcar.module.user.user_qualify_credit_info.data.CreditBaseList;
import com.cyderix.newcar.module.user.user_qualify_credit_info.model.CreditIdentityModel;
import com.cyderix.newcar.view.TitleView;

import java.util.ArrayList;
import java.util.List;

public class CreditSelectListActivity extends BaseAppCompatActivity {

    @Bind(R.id.title_view)
    TitleView mTitleView;
    @Bind(R.id.credit_select_list)
    ListView mlistView;
    private CreditSelecltAdapter mAdapter;
    /**
     * Order number of the entry to highlight. It starts as the caller's value and becomes the
     * tapped entry's on a click.
     */
    private int selectOrderNumber;

    private String selectName, titleName;

    private List<CreditBaseList.CreditBaseInfo> creditBaseInfoList=new ArrayList<>();
    /**
     * Picks which model list is shown, and is also sent back as the result code.
     */
    private int flag;
    private int selectId;

    public static void openActivity(Activity context, String selectName, int selectOrderNumber, int flag, String titleName) {
        Intent intent = new Intent(context, CreditSelectListActivity.class);
        intent.putExtra("selectName", selectName);
        intent.putExtra("selectOrderNumber", selectOrderNumber);
        intent.putExtra("titleName", titleName);
        intent.putExtra("flag", flag);
        // The request code is always 1, so the list that was shown is told apart only by the
        // result code set in onListItemClick.
        context.startActivityForResult(intent, 1);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_credit_select;
    }

    /**
     * Creates the adapter on the first call and attaches it to the list. Later calls reuse it,
     * swapping in the new data and selection and redrawing.
     */
    public void initAdapter(List<CreditBaseList.CreditBaseInfo> creditBaseInfos){
        if (mAdapter == null) {
            mAdapter = new CreditSelecltAdapter(this, creditBaseInfos, selectOrderNumber);
            mlistView.setAdapter(mAdapter);
        } else {
            mAdapter.updateParam(creditBaseInfos,selectOrderNumber);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void initData() {
        // This assigns the model's own list reference, not a copy. A flag outside 1 to 6, such as
        // the fresh-start default 0, keeps the empty list set at construction, so the screen shows
        // no rows.
        switch (flag) {
            case 1://职业
                creditBaseInfoList=CreditIdentityModel.getInstance().careerList;
                break;
            case 2://保险
                creditBaseInfoList=CreditIdentityModel.getInstance().insuranceList;
                break;
            case 3://收入
                creditBaseInfoList=  CreditIdentityModel.getInstance().incomeList;
                break;
            case 4://公积金
                creditBaseInfoList=    CreditIdentityModel.getInstance().fundsList;
                break;
            case 5://信用卡
                creditBaseInfoList=   CreditIdentityModel.getInstance().creditList;
                break;
            case 6://住房状况
                creditBaseInfoList=   CreditIdentityModel.getInstance().houseStateList;
                break;
        }
        initAdapter(creditBaseInfoList);
    }

    @Override
    protected void initView() {
        mTitleView.setLayoutFlag(TitleView.TITLE_STYLE4);
        mTitleView.setCenterTitleText(titleName);
        mTitleView.setLeftViewClickEvent(new OnBackClickListener());
        mTitleView.setLeftImgBackground(R.mipmap.back);
        mlistView.setOnItemClickListener(new onListItemClick());
    }

    @Override
    protected void onCreateBundle(Bundle savedInstanceState) {
        // Keys missing from saved state fall back to 10000 here, while on a fresh start flag falls
        // back to 0 instead.
        if (savedInstanceState != null) {
            selectName = savedInstanceState.getString("selectName", "");
            selectOrderNumber = savedInstanceState.getInt("selectOrderNumber", 10000);
            flag = savedInstanceState.getInt("flag", 10000);
            titleName = savedInstanceState.getString("titleName", "");
        } else {
            Bundle bundle = getIntent().getExtras();
            selectName = bundle.getString("selectName", "");
            titleName = bundle.getString("titleName", "");
            selectOrderNumber = bundle.getInt("selectOrderNumber", 10000);
            flag = bundle.getInt("flag", 0);
        }
    }

    private class OnBackClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            CreditSelectListActivity.this.finish();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("selectName", selectName);
        outState.putString("titleName", titleName);
        outState.putInt("selectOrderNumber", selectOrderNumber);
        outState.putInt("flag", flag);
    }

    public class onListItemClick implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Position indexes creditBaseInfoList, the same list handed to the adapter, so the
            // tapped row and the entry read here match.
            selectOrderNumber = creditBaseInfoList.get(position).getOrderNum();
            selectName = creditBaseInfoList.get(position).getName();
            selectId=creditBaseInfoList.get(position).getId();
            mAdapter.updateParam(creditBaseInfoList, selectOrderNumber);
            mAdapter.notifyDataSetChanged();

            Intent intent = new Intent();
            intent.putExtra("selectName", selectName);
            intent.putExtra("selectOrderNumber", selectOrderNumber);
            intent.putExtra("selectId", selectId);
            // The result code is the flag, for example 3 when incomeList was shown. The extras
            // carry the chosen name, order number and id.
            setResult(flag, intent);
            CreditSelectListActivity.this.finish();
        }
    }
}
