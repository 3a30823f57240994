/*
 * Shows the first-run guide as a ViewPager with one page per entry in the image id array, a row of
 * dot indicators, and buttons that leave the guide. Every exit saves jump_to_guide_page_key as
 * false and opens MainActivity, in some cases with guide type 2001 or 2002, then finishes this
 * activity. onCreate binds views with ButterKnife before building the pages, because the page
 * builders use the bound fields. onDestroy unbinds them.
 */
package com.cyderix.newcar.module.main.main_splash.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyderix.newcar.R;
import com.cyderix.newcar.module.main.main_home.ui.MainActivity;
import com.cyderix.newcar.utils.PreferenceUtil;
import com.cyderix.newcar.utils.Utils;
import com.cyderix.newcar.utils.YXMobclickUtil;

import java.util.ArrayList;

public class GuideActivity extends Activity {

    //使用butterknife进行view控件绑定
    @Bind(R.id.guide_viewpager)
    ViewPager mGuideViewPager;

    @Bind(R.id.splash_indicator)
    LinearLayout indicator;

    @Bind(R.id.guide_go_home)
    TextView goHome;

    /**
     * One page is built per id. The index-2 branch in initGuideViewPager and the
     * GUIDE_ITEM_IMAGE_ID[2] read in initGuideEndView are reached only when the array has at least
     * three entries.
     */
    private int[] GUIDE_ITEM_IMAGE_ID = {R.mipmap.guide_new_car};
    /**
     * The capacity of 4 only sizes the list; it grows to one view per image id.
     */
    private ArrayList<View> mPageViews = new ArrayList<>(4);

    /**
     * Index of the page whose dot is currently drawn as selected; the scroll callback updates it
     * each time it fires.
     */
    private int circleIndex = 0;

    public static void open(final Context context) {
        Intent intent = new Intent(context, GuideActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_guide);

        // Binding has to happen before initGuideViewPager, which reads mGuideViewPager, indicator
        // and goHome.
        ButterKnife.bind(this);

        initGuideViewPager();
    }

    private void addIndicator(int backgroundRes) {
        View view = new View(this);
        int width = Utils.dip2px(this, -2);
        int height = Utils.dip2px(this, 9);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width,
                height);
        // Each dot gets a 5 dp top margin and a 10 dp right margin, which spaces neighbouring dots
        // apart.
        params.topMargin = Utils.dip2px(this, 5);
        params.rightMargin = Utils.dip2px(this, 10);
        view.setLayoutParams(params);
        view.setBackgroundResource(backgroundRes);
        indicator.addView(view);
    }

    private void createIndicators(int count, ViewPager mViewPager) {
        // Clearing the container first lets this run again without doubling the dots.
        indicator.removeAllViews();
        // Dots are drawn only for two or more pages. With the current one-entry array the
        // indicator stays empty.
        if (count > 1) {
            int curIndex = mViewPager.getCurrentItem();
            for (int i = 0; i < count; i++) {
                if (curIndex == i) {
                    addIndicator(R.mipmap.select_splash);
                } else {
                    addIndicator(R.mipmap.splash_index);
                }
            }
        }
    }


    private View initGuideEndView() {
        // Inflating with attachToRoot set to false leaves it to the adapter's instantiateItem to
        // add the page to the pager.
        View guideEndView = getLayoutInflater().inflate(R.layout.layout_guide_item_end, mGuideViewPager, false);
        ImageView bgImageView = (ImageView) guideEndView.findViewById(R.id.guide_image);
        bgImageView.setImageResource(GUIDE_ITEM_IMAGE_ID[2]);

        TextView chooseCarView = (TextView) guideEndView.findViewById(R.id.guide_choose_car_view);
        chooseCarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The preference is saved before MainActivity opens and this activity finishes, so
                // the guide is recorded as completed first.
                PreferenceUtil.getInstance().saveBooleanPreference("jump_to_guide_page_key", false);
                MainActivity.openActivity(GuideActivity.this);
                GuideActivity.this.finish();
            }
        });

        return guideEndView;
    }

    private void initGuideViewPager() {
        // Keeps up to four pages on each side attached, so pages of a short guide are not removed
        // through destroyItem while the user swipes.
        mGuideViewPager.setOffscreenPageLimit(4);
        for (int i = 0; i < GUIDE_ITEM_IMAGE_ID.length; i++) {
            View view;
            if (i == 2) {
                view = initGuideEndView();
            } else {
                view = getLayoutInflater().inflate(R.layout.layout_guide_new_item, mGuideViewPager, false);
                SimpleDraweeView bgImageView = (SimpleDraweeView) view.findViewById(R.id.guide_image);
                bgImageView.setBackgroundResource(GUIDE_ITEM_IMAGE_ID[i]);

                // goHome is a single view in the activity layout, so this listener is set again
                // for every ordinary page. The last assignment wins, and every one does the same
                // thing.
                goHome.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PreferenceUtil.getInstance().saveBooleanPreference("jump_to_guide_page_key", false);
                        MainActivity.openActivity(GuideActivity.this);
                        GuideActivity.this.finish();
                    }
                });



                Button kzb = (Button) view.findViewById(R.id.btn_kaizouba);
                Button loan = (Button) view.findViewById(R.id.btn_loan);
                // The two buttons differ only in the analytics event they log and the guide type
                // passed to MainActivity: 2001 for kzb and 2002 for loan.
                kzb.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        YXMobclickUtil.MobclickEvent(GuideActivity.this, "guide_kaizou");
                        PreferenceUtil.getInstance().saveBooleanPreference("jump_to_guide_page_key", false);
                        MainActivity.openHomePageWithGuideType(GuideActivity.this, 2001);
                        GuideActivity.this.finish();
                    }
                });
                loan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        YXMobclickUtil.MobclickEvent(GuideActivity.this, "guide_loan");
                        PreferenceUtil.getInstance().saveBooleanPreference("jump_to_guide_page_key", false);
                        MainActivity.openHomePageWithGuideType(GuideActivity.this, 2002);
                        GuideActivity.this.finish();
                    }
                });

                Button skip = (Button) view.findViewById(R.id.btn_skip);

                // Skip logs guide_more and opens MainActivity without a guide type, like goHome.
                skip.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        YXMobclickUtil.MobclickEvent(GuideActivity.this, "guide_more");
                        PreferenceUtil.getInstance().saveBooleanPreference("jump_to_guide_page_key", false);
                        MainActivity.openActivity(GuideActivity.this);
                        GuideActivity.this.finish();
                    }
                });
            }
            mPageViews.add(view);
        }
        if (null != mGuideViewPager) {
            mGuideViewPager.setAdapter(new GuidePageAdapter());
            // Called after setAdapter so that getCurrentItem reports the first page, 0, when the
            // selected dot is chosen.
            createIndicators(GUIDE_ITEM_IMAGE_ID.length, mGuideViewPager);
            mGuideViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrollStateChanged(int state) {
                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    // Example: dragging from page 0 to page 1 reports position 0 until page 1
                    // takes over. Each callback resets the dot at circleIndex, selects the dot at
                    // position, and stores position. The modulo maps a position to a dot index.
                    // getChildAt returns null where there is no dot, as when none were created, so
                    // both null checks skip the change.
                    if (circleIndex >= 0) {
                        View oldIndicator = indicator.getChildAt(circleIndex
                                % GUIDE_ITEM_IMAGE_ID.length);
                        if (oldIndicator != null) {
                            oldIndicator
                                    .setBackgroundResource(R.mipmap.splash_index);
                        }
                    }
                    View view = indicator.getChildAt(position
                            % GUIDE_ITEM_IMAGE_ID.length);
                    if (view != null) {
                        view.setBackgroundResource(R.mipmap.select_splash);
                    }
                    circleIndex = position;
                }

                @Override
                public void onPageSelected(int position) {
                }

            });
        }
    }


    class GuidePageAdapter extends PagerAdapter {


        /**
         * The view is removed from the container but kept in mPageViews, so instantiateItem can
         * add the same instance back later.
         */
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(mPageViews.get(position));
        }


        public int getCount() {
            // PageView item count
            return mPageViews.size();
        }


        /**
         * The view itself is the page key, which isViewFromObject matches by identity.
         */
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(mPageViews.get(position));

            return mPageViews.get(position);
        }


        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }


        /**
         * Nothing is saved or restored; the pages are rebuilt from scratch in onCreate.
         */
        public void restoreState(Parcelable state, ClassLoader loader) {
        }


        public Parcelable saveState() {
            return null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        //解除butterknife的绑定
        ButterKnife.unbind(this);
    }

}
