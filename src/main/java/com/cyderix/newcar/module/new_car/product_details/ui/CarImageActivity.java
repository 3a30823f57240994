/*
 * Full-screen gallery of a car's images grouped into tabs, with a "1/N" counter and a label that
 * opens the finance-plan list. onCreateBundle reads the title, image URIs, tab names, per-tab
 * image counts and finance parameters from saved state or from the launching Intent. initView
 * styles the title bar and, 300 ms later on the main thread, builds the ViewPager and tabs. Page
 * changes select the tab whose range holds the page, and tab clicks jump to that tab's first image
 * unless the current page already lies inside it. The static openActivity methods write the same
 * keys that onSaveInstanceState uses.
 */
package com.cyderix.newcar.module.new_car.product_details.ui;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.cyderix.newcar.R;
import com.cyderix.newcar.main.base.BaseAppCompatActivity;
import com.cyderix.newcar.module.new_car.product_list.ui.FinancialInfoListActivity;
import com.cyderix.newcar.view.TitleView;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

public class CarImageActivity extends BaseAppCompatActivity {

    private static final String TAG = "CarImageActivity";
    //返回请求码
    public static final int BACK_OK = 1100;
    //参数
    private ArrayList<String> imageUriList, imageTabList;
    private Long carId;
    private String mTitle;
    private String dealerId;
    private int financeNumber;

    /**
     * onPageSelected and the tab listener treat these counts as consecutive runs of pages, e.g.
     * [3,2,4] means pages 0-2, 3-4 and 5-8.
     */
    private ArrayList<Integer> imageTabNumber; // 每个TAB对应的图片数量

    //返回按钮
    @Bind(R.id.title_view)
    TitleView mTitleView;
    //总金融方案事件
    @OnClick(R.id.car_image_total_finances)
    void OnTotalFinances() {
        // Forwards the loan figures received at launch; after the shorter openActivity these are
        // the 0.3 and 36 defaults and null strings.
        FinancialInfoListActivity.openFinancialInfoListActivity(this,carId,dealerId, mDownPaymentRate,
                mRepaymentPeriod, mDownPayment,mLoanMoney, mCarPrice,mSourceId);
    }

    //当前数
    @Bind(R.id.car_image_current_number)
    TextView mCurrentNumber;

    private float mDownPaymentRate;
    private int mRepaymentPeriod;
    private String mDownPayment;
    private String mLoanMoney;
    private String mCarPrice;
    private String mSourceId;

    /**
     * 金融方案
     */
    @Bind(R.id.car_image_total_finances)
    TextView mTotalFinances;
    //TAB栏
    @Bind(R.id.car_image_tabs)
    TabLayout mTablayout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_car_image;
    }

    @Override
    protected void initView() {
        mTitleView.setLayoutFlag(TitleView.TITLE_STYLE4);
        // Titles longer than 19 characters are cut to their first 19 plus "...", e.g. a
        // 25-character title shows 22 characters in all.
        if (!TextUtils.isEmpty(mTitle)) {
            if (mTitle.length()>19){
                mTitleView.setCenterTitleText(mTitle.substring(0,19)+"...");
            }else {
                mTitleView.setCenterTitleText(mTitle);
            }

        }
        mTitleView.setLeftViewClickEvent(new OnBackClickListener());
        mTitleView.setLeftImgBackground(R.mipmap.back_white);
        //标题字体颜色
        mTitleView.setCenterTitleTextColor(getResources().getColor(R.color.color_white));
        //设置背景色
        mTitleView.setBackgroundColor(getResources().getColor(R.color.color_black));
        //设置模块分割线的颜色
        mTitleView.setDividerLineColor(getResources().getColor(R.color.color_black));
        // A non-zero count is formatted into the car_image_total_finance string; zero falls back
        // to a fixed label.
        if (financeNumber != 0) {
            //字符串格式化显示
            String finance = getString(R.string.car_image_total_finance);
            mTotalFinances.setText(String.format(finance, financeNumber));
        } else {
            mTotalFinances.setText("查看金融方案");
        }
        // Must be created before initViewPager runs, because initTabLayout registers this listener
        // with the tab strip.
        onTabSelectedListener = new OnTabSelectedListener();
        // The pager and tabs are built 300 ms after initView, on the main thread. map is used only
        // for its side effect, and the null it returns goes to a subscribe with no handlers.
        Observable.timer((long) (300), TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .map(new Func1<Long, Object>() {
                    @Override
                    public String call(Long aLong) {
                        //初始化ViewPager
                        initViewPager();
                        return null;
                    }
                })
                .subscribe();

    }

    private OnTabSelectedListener onTabSelectedListener;

    @Override
    protected void initData() {
    }


    @Override
    protected void onCreateBundle(Bundle bundle) {
        // A non-null bundle is saved instance state and takes precedence over the Intent; both
        // carry the same keys, so either source fills the same fields.
        if (bundle != null) {
            mTitle = bundle.getString("title");
            carId = bundle.getLong("carId");
            dealerId = bundle.getString("dealerId");
            imageTabList = bundle.getStringArrayList("imageTabs");
            imageUriList = bundle.getStringArrayList("imageUris");
            financeNumber = bundle.getInt("financeNumber");
            imageTabNumber = bundle.getIntegerArrayList("imageTabNumber");
            // The defaults 0.3 and 36 apply when these keys are absent, as with the shorter
            // openActivity, which does not write them.
            mDownPaymentRate = bundle.getFloat("downpayment_rate_key", 0.3f);
            mRepaymentPeriod = bundle.getInt("repayment_period_key", 36);
            mDownPayment = bundle.getString("downpayment_key");
            mLoanMoney = bundle.getString("loan_money_key");
            mCarPrice = bundle.getString("car_price_key");
            mSourceId = bundle.getString("source_id_key");
        } else {
            Bundle bundle1 = getIntent().getExtras();
            mTitle = bundle1.getString("title");
            carId = bundle1.getLong("carId");
            dealerId = bundle1.getString("dealerId");
            imageUriList = bundle1.getStringArrayList("imageUris");
            imageTabList = bundle1.getStringArrayList("imageTabs");
            financeNumber = bundle1.getInt("financeNumber");
            imageTabNumber = bundle1.getIntegerArrayList("imageTabNumber");
            mDownPaymentRate = bundle1.getFloat("downpayment_rate_key", 0.3f);
            mRepaymentPeriod = bundle1.getInt("repayment_period_key", 36);
            mDownPayment = bundle1.getString("downpayment_key");
            mLoanMoney = bundle1.getString("loan_money_key");
            mCarPrice = bundle1.getString("car_price_key");
            mSourceId = bundle1.getString("source_id_key");

        }
        //赋值大图数量
        imgNumber = imageUriList.size();
    }

    /**
     * Assigned in initViewPager, so it stays null until the 300 ms timer has fired.
     */
    private ViewPager viewPager;
    //当前图片所在第几张
    private int currentItem;
    //图片数量
    private int imgNumber;

    //    初始化ViewPager属性
    private void initViewPager() {
        //ViewPager
        viewPager = (ViewPager) findViewById(R.id.car_image_viewpager);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getCount() {
                return initSize();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            //          ViewPager初始化的时候 同时填充SimpleDraweeView的数据和样式
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Each page inflates a fresh item view with no parent. destroyItem removes it
                // again, and isViewFromObject works because the returned key is that same view.
                View itemView = getLayoutInflater().inflate(R.layout.photo_view_item, null);
                SimpleDraweeView photoView = (SimpleDraweeView) itemView.findViewById(R.id.photo_item);
                // Images are stretched to fill the view and shown without a fade-in.
                photoView.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY);
                photoView.getHierarchy().setFadeDuration(0);
                String imageUri = imageUriList.get(position);
                if (photoView != null && !TextUtils.isEmpty(imageUri)) {
                    photoView.setImageURI(Uri.parse(!imageUri.contains("http:") && !imageUri.contains("https:") ? "http:"+imageUri : imageUri));
                }
                container.addView(itemView);
                return itemView;
            }
        });

        // Tabs are added only after the adapter is set; onPageSelected later looks them up by
        // index.
        initTabLayout();

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            //当前图片放在第几页 根据这个监听设置Tab的选中状态
            @Override
            public void onPageSelected(int position) {
                // The counter is one-based, e.g. position 4 of 9 images shows "5/9".
                mCurrentNumber.setText((position + 1) + "/" + imgNumber);

                // currentItem is updated before the tab is selected. onTabSelected, which fires
                // from select(), then sees the new page and does not jump back to the tab's first
                // image.
                currentItem = position;
                viewPager.setCurrentItem(position);
                // Walks the running total of per-tab counts until it exceeds position. With counts
                // [3,2,4] and position 4, temp goes 3 then 5, so tabIndex ends at 1.
                int temp = imageTabNumber.get(0);
                int tabIndex = 0;
                while (temp <= position) {
                    tabIndex++;
                    temp += imageTabNumber.get(tabIndex);
                }
                mTablayout.getTabAt(tabIndex).select();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        //两次初始化选中Tab为第一个Tab
        viewPager.setCurrentItem(1);
        // Returning to page 0 after page 1 is a page change, so onPageSelected runs for it and
        // fills the counter and the tab selection on first display.
        viewPager.setCurrentItem(0);
    }

    //    设置初始化的数量
    private int initSize() {
        int result;
        result = imageUriList.size();
        return result;
    }

    private void initTabLayout() {
        mTablayout.setTabMode(TabLayout.MODE_FIXED);
        mTablayout.setBackgroundColor(getResources().getColor(R.color.color_black));
        mTablayout.setOnTabSelectedListener(onTabSelectedListener);
        // Tab names are optional; a null or empty list adds no tabs.
        if (imageTabList != null && imageTabList.size() != 0) {
            for (int i = 0; i < imageTabList.size(); i++) {
                mTablayout.addTab(mTablayout.newTab().setText(imageTabList.get(i)));
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // Keys mirror those read in onCreateBundle and written by openActivity, so a restored
        // activity rebuilds the same state.
        savedInstanceState.putStringArrayList("imageTabs", imageTabList);
        savedInstanceState.putStringArrayList("imageUris", imageUriList);
        savedInstanceState.putInt("financeNumber", financeNumber);
        savedInstanceState.putLong("carId", carId);
        savedInstanceState.putString("title", mTitle);
        savedInstanceState.putString("dealerId",dealerId);
        savedInstanceState.putIntegerArrayList("imageTabNumber",imageTabNumber);
        savedInstanceState.putFloat("downpayment_rate_key", mDownPaymentRate);
        savedInstanceState.putInt("repayment_period_key", mRepaymentPeriod);
        savedInstanceState.putString("downpayment_key", mDownPayment);
        savedInstanceState.putString("loan_money_key", mLoanMoney);
        savedInstanceState.putString("car_price_key", mCarPrice);
        savedInstanceState.putString("source_id_key", mSourceId);
    }

    /**
     * Shorter launcher without loan figures; the activity then uses the defaults for rate and
     * period and null for the finance strings.
     */
    public static void openActivity(Context context, String title,
                                    ArrayList<String> imageTabs, ArrayList<String> imageUris,
                                    ArrayList<Integer> imageTabNumber, int financeCount, long carId, String dealerId, View v) {
        Intent intent = new Intent(context, CarImageActivity.class);
        intent.putExtra("title", title);
        intent.putStringArrayListExtra("imageTabs", imageTabs);
        intent.putStringArrayListExtra("imageUris", imageUris);
        intent.putExtra("carId", carId);
        intent.putExtra("dealerId",dealerId);
        intent.putExtra("financeNumber", financeCount);
        intent.putIntegerArrayListExtra("imageTabNumber",imageTabNumber);
        // From Lollipop on, v is shared with the new activity under the transition name
        // "shareNames"; the cast requires context to be an Activity.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            ActivityOptions options =
                    ActivityOptions.makeSceneTransitionAnimation((Activity) context, v, "shareNames");
            context.startActivity(intent,options.toBundle());
        }else {
            context.startActivity(intent);
        }
    }

    public static void openActivity(Context context, String title,
                                    ArrayList<String> imageTabs, ArrayList<String> imageUris,
                                    ArrayList<Integer> imageTabNumber, int financeCount, long carId,String dealerId, View v,
                                    float downPaymentRate,int repaymentPeriod, String downPayment,
                                    String loanMoney, String carPrice,String sourceId) {
        Intent intent = new Intent(context, CarImageActivity.class);
        intent.putExtra("title", title);
        intent.putStringArrayListExtra("imageTabs", imageTabs);
        intent.putStringArrayListExtra("imageUris", imageUris);
        intent.putExtra("carId", carId);
        intent.putExtra("dealerId",dealerId);
        intent.putExtra("financeNumber", financeCount);
        intent.putIntegerArrayListExtra("imageTabNumber",imageTabNumber);
        intent.putExtra("downpayment_rate_key",downPaymentRate);
        intent.putExtra("repayment_period_key",repaymentPeriod);
        intent.putExtra("downpayment_key",downPayment);
        intent.putExtra("loan_money_key",loanMoney);
        intent.putExtra("car_price_key",carPrice);
        intent.putExtra("source_id_key",sourceId);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            ActivityOptions options =
                    ActivityOptions.makeSceneTransitionAnimation((Activity) context, v, "shareNames");
            context.startActivity(intent,options.toBundle());
        }else {
            context.startActivity(intent);
        }

    }

    // 返回监听
    private class OnBackClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            setResult(BACK_OK);
            // Finishing after the transition lets a shared-element entry animate back to the
            // launching screen.
            ActivityCompat.finishAfterTransition(CarImageActivity.this);
        }
    }

    /**
     * Keeps tab clicks and page swipes in step without the two undoing each other.
     */
    private class OnTabSelectedListener implements TabLayout.OnTabSelectedListener {
        public void onTabSelected(TabLayout.Tab tab) {
            // start begins at -1 so that start + 1 is the first page of the selected tab; counts
            // [3,2,4] and tab 2 give start 4 and first page 5.
            int start = -1;
            int i;
            for (i = 0; i < tab.getPosition(); i++){
                start += imageTabNumber.get(i);
            }
            // If the current page lies inside the tab past its first page, nothing moves, e.g.
            // page 6 when tab 2 covers pages 5-8. Otherwise the pager goes to the tab's first
            // page, e.g. from page 2 to page 5.
            if (currentItem > start + 1 && currentItem < (start+1) + imageTabNumber.get(i)){

            }else {
                viewPager.setCurrentItem(start + 1);
            }

        }

        public void onTabUnselected(TabLayout.Tab tab) {
        }

        public void onTabReselected(TabLayout.Tab tab) {
        }
    }
}
