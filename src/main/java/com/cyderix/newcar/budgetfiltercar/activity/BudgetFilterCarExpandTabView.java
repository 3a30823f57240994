/*
 * Builds a filter tab header with four tabs: sort, price, brand and more filters. updateTabData
 * fills the header from a condition model and a map of preselected term ids, and appends one popup
 * content view each for sort, price and more filters to a list, in that order. Taps on those three
 * tabs go through popTabClick, which toggles one shared FixedPopWindow and swaps its content by
 * list index. The brand tab hands control straight to the callback instead. Choices made in the
 * popups return through the listener methods, which update the header text and colour, close the
 * popup and pass the term id to the BudgetTabCallBack.
 */
package com.cyderix.newcar.budgetfiltercar.activity;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyderix.newcar.R;
import com.cyderix.newcar.app.YXCarLoanApp;
import com.cyderix.newcar.budgetfiltercar.adapter.BudgetFilterCarPriceTabApdater;
import com.cyderix.newcar.budgetfiltercar.adapter.BudgetFilterCarSortTabAdapter;
import com.cyderix.newcar.budgetfiltercar.callback.BudgetTabCallBack;
import com.cyderix.newcar.budgetfiltercar.model.BudgetFilterCarConditionModel;
import com.cyderix.newcar.budgetfiltercar.view.BudgetFilterCarMoreFilterTabWrapper;
import com.cyderix.newcar.utils.StrUtil;
import com.cyderix.newcar.utils.YXMobclickUtil;
import com.cyderix.newcar.view.FixedPopWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 预算选车筛选Tab视图
 */
public class BudgetFilterCarExpandTabView extends LinearLayout implements View.OnClickListener, BudgetFilterCarPriceTabApdater.PriceClickListener, BudgetFilterCarSortTabAdapter.SortClickListener, BudgetFilterCarMoreFilterTabWrapper.MoreFilterClickListener {

    private static final String TAG = "BudgetCarExpandTabView";

    /**
     * PopupWindow
     */
    private FixedPopWindow popupWindow = null;

    /**
     * Tab布局View数组
     */
    private ArrayList<View> mPopViewArray = new ArrayList();

    /**
     * Tab布局View显示状态
     */
    private boolean mIsPopShowed = false;

    /**
     * 品牌Tab布局
     */
    @Bind(R.id.brand_layout)
    LinearLayout mBrandLayout;

    /**
     * 排序Tab布局
     */
    @Bind(R.id.sort_layout)
    LinearLayout mSortLayout;

    /**
     * 价格Tab布局
     */
    @Bind(R.id.price_layout)
    LinearLayout mPriceLayout;

    /**
     * 更多筛选Tab布局
     */
    @Bind(R.id.more_filter_layout)
    LinearLayout mMoreFilterLayout;

    /**
     * 记录每个条件是否选中了具体条件
     */
    private Map<String, Integer> mMoreFilterMarkMap = new HashMap<>();

    /**
     * 排序Tab文本
     */
    @Bind(R.id.sort_text)
    TextView mSortText;

    /**
     * 价格Tab文本
     */
    @Bind(R.id.price_text)
    TextView mPriceText;

    /**
     * 品牌Tab文本
     */
    @Bind(R.id.budget_brand_text)
    TextView mBrandText;

    /**
     * 更多筛选Tab文本
     */
    @Bind(R.id.more_filter_text)
    TextView mMoreFilterText;

    /**
     * 排序Tab图标
     */
    @Bind(R.id.sort_img)
    ImageView mSortImg;

    /**
     * 价格Tab图标
     */
    @Bind(R.id.price_img)
    ImageView mPriceImg;

    /**
     * 品牌Tab图标
     */
    @Bind(R.id.brand_img)
    ImageView mBrandImg;

    /**
     * 更多筛选Tab图标
     */
    @Bind(R.id.more_filter_img)
    ImageView mMoreFilterImg;

    /**
     * 价格Adapter
     */
    private BudgetFilterCarPriceTabApdater mPriceAdapter;

    /**
     * 排序Adapter
     */
    BudgetFilterCarSortTabAdapter mSortTabAdapter = null;

    /**
     * 条件视图回调
     */
    private BudgetTabCallBack mBudgetTabCallBack = null;

    /**
     * Used to inflate the header and popup views. It also picks the analytics event names:
     * "carlist_*" when it is a BudgetFilterCarActivity, "findlist_*" otherwise.
     */
    private Context mContext;

    /**
     * 当前显示筛选菜单的索引
     */
    private int mWindowPopedIndex = -1;

    /**
     * 更多筛选wrapper
     */
    BudgetFilterCarMoreFilterTabWrapper mBudgetFilterCarMoreFilterTabWrapper = null;

    /**
     * 更多筛选Mark
     */
    @Bind(R.id.more_filter_tab_mark_view)
    TextView mMoreFilterMarkView;


    /**
     * Both constructors inflate and bind the header straight away, so the bound fields are usable
     * once construction ends. The tab click listeners are attached only later, by updateTabData.
     */
    public BudgetFilterCarExpandTabView(Context context) {

        super(context);
        this.mContext = context;
        initView();
    }


    public BudgetFilterCarExpandTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initView();
    }

    /**
     * 获取当前筛选Mark总个数
     *
     * @return
     */
    private int getMoreFilterMarkTotal() {

        // Counts the more-filter keys whose stored value is not -1. For example, {a:-1, b:3, c:0}
        // gives 2, because -1 marks a condition with nothing chosen.
        int total = 0;
        if (mMoreFilterMarkMap != null) {

            for (Map.Entry<String, Integer> entry : mMoreFilterMarkMap.entrySet()) {

                if (entry.getValue() != -1) {

                    total += 1;
                }
            }
        }
        return total;
    }

    /**
     * 重置更多筛选Tab选中Mark
     */
    @Override
    public void resetMoreFilterMark() {

        // The map is cleared only when the mark view is bound, which keeps the count and the
        // hidden badge consistent with each other.
        if (mMoreFilterMarkView != null) {

            mMoreFilterMarkMap.clear();
            mMoreFilterMarkView.setVisibility(GONE);
        }
        if (mMoreFilterText != null) {

            mMoreFilterText.setTextColor(getResources().getColor(R.color.color_budget_condition_unselected_text));
        }
    }

    /**
     * 设置筛选Mark
     *
     * @param key
     * @param index
     */
    @Override
    public void setMoreFilterMark(String key, int index) {

        if (mMoreFilterMarkView != null) {

            // Putting an existing key replaces its value rather than adding a second entry, so the
            // badge counts conditions, not clicks. Setting a key back to -1 lowers the total and
            // can hide the badge.
            mMoreFilterMarkMap.put(key, index);
            //获得更多筛选Mark总个数
            int total = getMoreFilterMarkTotal();

            if (total > 0) {

                if (mMoreFilterMarkView.getVisibility() == GONE) {

                    mMoreFilterMarkView.setVisibility(VISIBLE);
                }
                mMoreFilterMarkView.setText(String.valueOf(total));
                if (mMoreFilterText != null) {

                    mMoreFilterText.setTextColor(getResources().getColor(R.color.color_orange));
                }
            } else {

                mMoreFilterMarkView.setVisibility(GONE);
                if (mMoreFilterText != null) {

                    mMoreFilterText.setTextColor(getResources().getColor(R.color.color_budget_condition_unselected_text));
                }
            }
        }
    }

    /**
     * 初始化品牌筛选视图
     *
     * @param brandInfoObj
     * @param termIds
     * @param outerBrandName
     */
    private void initBrandView(BudgetFilterCarConditionModel.BudgetFilterCarConditionObj brandInfoObj, Map<String, Integer> termIds, String outerBrandName) {

        // Brand state is read from key "8" of termIds. A value other than -1 means a brand is
        // chosen, and outerBrandName becomes the tab text. A missing key or -1 falls back to the
        // "all brands" string.
        boolean isBrandIdFind = false;
        //迭代品牌Map
        if (termIds.containsKey("8")) {

            //如果已选择品牌 设置品牌Tab名称
            if (termIds.get("8") != -1) {

                mBrandText.setText(outerBrandName);
                mBrandText.setTextColor(getResources().getColor(R.color.color_orange));
                isBrandIdFind = true;
            }
        }
        if (!isBrandIdFind) {
            mBrandText.setText(YXCarLoanApp.getAppContext().getString(R.string.all_brands));
        }
        //点击某一选项回调
        mBrandLayout.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                // The brand tab opens no popup here. It logs the analytics event and asks the
                // callback to handle brand choice, and does nothing when no callback is set.
                if (mBudgetTabCallBack != null) {
                    if (mContext instanceof BudgetFilterCarActivity) {
                        YXMobclickUtil.MobclickEvent(mContext, "carlist_brand");//预定义Lable化事件
                    } else {
                        YXMobclickUtil.MobclickEvent(mContext, "findlist_brand");//预定义Lable化事件
                    }
                    mBudgetTabCallBack.BudgetFilterBrandUpdated();
                }
            }
        });

    }

    /**
     * 初始化弹出的PopupWindow
     *
     * @param index
     */
    private void initPopWindow(int index) {

        // The window is created only once, with the view at the first index shown. Later calls
        // ignore index, and showPopup swaps the content instead.
        if (popupWindow == null) {
            popupWindow = new FixedPopWindow(mPopViewArray.get(index),
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setOutsideTouchable(true);
        }
    }

    /**
     * 初始化价格筛选视图
     *
     * @param priceInfoObj
     * @param termIds
     */
    private void initPriceView(BudgetFilterCarConditionModel.BudgetFilterCarConditionObj priceInfoObj, Map<String, Integer> termIds) {

        List<BudgetFilterCarConditionModel.BaseInfoObj> basePriceInfoList = priceInfoObj.getBaseInfoList();
        BudgetFilterCarConditionModel.BaseInfoObj baseInfoObj;

        if (basePriceInfoList != null) {

            if (basePriceInfoList.size() > 0) {

                for (int i = 0; i < basePriceInfoList.size(); i++) {

                    baseInfoObj = basePriceInfoList.get(i);

                    if (baseInfoObj != null) {

                        // Only the block with module id 2 drives the price tab. Its preselected
                        // term id is read from termIds under the key "2".
                        if (baseInfoObj.getModuleId() == 2) {

                            //若某个类型中存在默认Tab编号，则显示此Tab
                            if (termIds.containsKey(String.valueOf(baseInfoObj.getModuleId()))) {

                                List<BudgetFilterCarConditionModel.TermObj> termObjs = baseInfoObj.getTermObjList();
                                boolean isPriceIdFind = false;
                                for (int j = 0; j < termObjs.size(); j++) {

                                    for (Map.Entry<String, Integer> entry : termIds.entrySet()) {

                                        // Matches a term whose id equals the preselected value.
                                        // Its name becomes the tab text, and its position becomes
                                        // the adapter's selected row. Text turns orange unless
                                        // that term id is -1, the "no price limit" value in the
                                        // rest of this class.
                                        if (entry.getKey().equals(String.valueOf(baseInfoObj.getModuleId())) && termObjs.get(j).getTermId() == entry.getValue()) {

                                            mPriceText.setText(termObjs.get(j).getTermName());
                                            if (termObjs.get(j).getTermId() != -1) {
                                                mPriceText.setTextColor(getResources().getColor(R.color.color_orange));
                                            }
                                            setPriceView(baseInfoObj, j);
                                            isPriceIdFind = true;
                                            break;
                                        }
                                    }
                                }
                                // When no term matches the stored id, the first term is shown and
                                // selected. A preselected id that is absent from the list
                                // therefore shows as the first option.
                                if (!isPriceIdFind && termObjs.size() > 0) {

                                    mPriceText.setText(termObjs.get(0).getTermName());
                                    setPriceView(baseInfoObj, 0);
                                }
                            } else {

                                List<BudgetFilterCarConditionModel.TermObj> termObjs = baseInfoObj.getTermObjList();
                                if (termObjs != null) {

                                    if (termObjs.size() > 0) {

                                        mPriceText.setText(termObjs.get(0).getTermName());
                                        setPriceView(baseInfoObj, 0);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        //点击某一选项回调
        mPriceLayout.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mContext instanceof BudgetFilterCarActivity) {
                    YXMobclickUtil.MobclickEvent(mContext, "carlist_price");//预定义Lable化事件
                } else {
                    YXMobclickUtil.MobclickEvent(mContext, "findlist_price");//预定义Lable化事件
                }
                // Index 1 is the price popup's position in mPopViewArray. This holds because
                // initSortView appends the sort view at 0 before the price view.
                popTabClick(1);
            }
        });
    }

    /**
     * 初始化排序筛选视图
     *
     * @param sortInfoObj
     * @param sortIds
     */
    private void initSortView(BudgetFilterCarConditionModel.BudgetFilterCarConditionObj sortInfoObj, Map<String, Integer> sortIds) {

        List<BudgetFilterCarConditionModel.BaseInfoObj> baseSortInfoList = sortInfoObj.getBaseInfoList();
        BudgetFilterCarConditionModel.BaseInfoObj baseInfoObj;
        if (baseSortInfoList != null) {

            if (baseSortInfoList.size() > 0) {

                for (int i = 0; i < baseSortInfoList.size(); i++) {

                    baseInfoObj = baseSortInfoList.get(i);
                    if (baseInfoObj != null) {

                        // Only the first block with module id 1 is used. The break keeps a single
                        // sort view at index 0 of mPopViewArray.
                        if (baseInfoObj.getModuleId() == 1) {

                            mSortText.setText(baseInfoObj.getModuleName());
                            //设置排序Tab弹出框
                            setSortPopView(baseInfoObj);
                            break;
                        }
                    }
                }
            }
        }
        //点击某一选项回调
        mSortLayout.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mContext instanceof BudgetFilterCarActivity) {
                    YXMobclickUtil.MobclickEvent(mContext, "carlist_sort");//预定义Lable化事件
                } else {
                    YXMobclickUtil.MobclickEvent(mContext, "findlist_sort");//预定义Lable化事件
                }
                popTabClick(0);
            }
        });

    }

    /**
     * 条件筛选Tab头点击事件
     *
     * @param index
     */
    private void popTabClick(int index) {

        // Tapping the tab that is already open closes it. Tapping another tab while one is open
        // switches the content of the same window. Example: price open (index 1), tap price, hide;
        // tap sort, showPopup(0). The tapped index is recorded either way, for hidePopup calls
        // from callbacks.
        if (mIsPopShowed) {

            if (index == mWindowPopedIndex) {

                hidePopup(index);
                mIsPopShowed = false;
            } else {

                showPopup(index);
                mIsPopShowed = true;
            }
        } else {

            showPopup(index);
            mIsPopShowed = true;
        }
        mWindowPopedIndex = index;
    }

    /**
     * 根据选择条件设置条件Tab头
     *
     * @param index
     */
    private void resetTabView(int index) {

        // Before the arrows are reset, the tab's text colour is set from its current selection.
        // For sort, term id 0 counts as unselected and shows grey; for price, term id -1 does.
        switch (index) {
            case 0:

                if (mSortTabAdapter != null) {

                    BudgetFilterCarConditionModel.TermObj sortTerm = mSortTabAdapter.getSelectedSortTermObj();
                    if (sortTerm != null) {
                        mSortText.setTextColor(getResources().getColor(sortTerm.getTermId() == 0 ? R.color.color_budget_condition_unselected_text : R.color.color_orange));
                    }
                }
                break;
            case 1:

                if (mPriceAdapter != null) {

                    BudgetFilterCarConditionModel.TermObj priceTerm = mPriceAdapter.getSelectedPriceTermObj();
                    if (priceTerm != null) {
                        mPriceText.setTextColor(getResources().getColor(priceTerm.getTermId() == -1 ? R.color.color_budget_condition_unselected_text : R.color.color_orange));
                    }
                }
                mPriceImg.setBackgroundResource(R.mipmap.budget_expandtab_up);

                break;
            case 2:
                mMoreFilterImg.setBackgroundResource(R.mipmap.budget_expandtab_up);
                break;

        }

        // Every arrow ends pointing down, whatever the switch above set.
        mSortImg.setBackgroundResource(R.mipmap.budget_expandtab_down);
        mPriceImg.setBackgroundResource(R.mipmap.budget_expandtab_down);
        mBrandImg.setBackgroundResource(R.mipmap.budget_expandtab_down);
        mMoreFilterImg.setBackgroundResource(R.mipmap.budget_expandtab_down);

    }

    /**
     * 设置价格条件视图
     */
    private void setPriceView(BudgetFilterCarConditionModel.BaseInfoObj priceInfoObj, int index) {

        if (mContext == null) {
            return;
        }
        // The sort and price popups both inflate the same layout. setAlpha(100) on the background
        // drawable, on the 0 to 255 scale, makes the backdrop partly transparent.
        View priceView = LayoutInflater.from(mContext).inflate(R.layout.budget_filter_popup_sort, null);
        priceView.getBackground().setAlpha(100);
        RecyclerView mPriceTabRecyclerView = (RecyclerView) priceView.findViewById(R.id.item);
        mPriceTabRecyclerView.setLayoutManager(new LinearLayoutManager(YXCarLoanApp.getAppContext()));
        //点击背景排序框消失
        LinearLayout mPopLayout = (LinearLayout) priceView.findViewById(R.id.popup_layout);
        // A tap on the backdrop reaches onClick and closes the popup.
        mPopLayout.setOnClickListener(this);
        if (mPriceAdapter == null) {

            // The adapter gets this view as its PriceClickListener, so a row tap ends in
            // priceClicked. setSelectedPos marks the row chosen in initPriceView.
            mPriceAdapter = new BudgetFilterCarPriceTabApdater(priceInfoObj, this);
            //设置Tab点击文本颜色
            mPriceAdapter.setSelectedPos(index);
            //设置Adapter
            mPriceTabRecyclerView.setAdapter(mPriceAdapter);
        } else {

            mPriceAdapter.setSelectedPos(index);
            mPriceAdapter.notifyDataSetChanged();
        }
        // Appending keeps the list order equal to the call order: sort at 0, price at 1, more
        // filters at 2.
        mPopViewArray.add(priceView);

    }

    /**
     * 设置排序条件视图
     */
    private void setSortPopView(BudgetFilterCarConditionModel.BaseInfoObj sortInfoObj) {

        if (mContext == null) {
            return;

        }
        View sortView = LayoutInflater.from(mContext).inflate(R.layout.budget_filter_popup_sort, null);
        sortView.getBackground().setAlpha(100);

        RecyclerView mSortTabRecyclerView = (RecyclerView) sortView.findViewById(R.id.item);
        mSortTabRecyclerView.setLayoutManager(new LinearLayoutManager(YXCarLoanApp.getAppContext()));

        //点击背景排序框消失
        LinearLayout mPopLayout = (LinearLayout) sortView.findViewById(R.id.popup_layout);
        mPopLayout.setOnClickListener(this);

        if (mSortTabAdapter == null) {

            // The adapter reports choices back through sortClicked, since this view is passed as
            // its SortClickListener.
            mSortTabAdapter = new BudgetFilterCarSortTabAdapter(sortInfoObj, this);
            //设置Adapter
            mSortTabRecyclerView.setAdapter(mSortTabAdapter);
        } else {

            mSortTabAdapter.notifyDataSetChanged();
        }

        mPopViewArray.add(sortView);
    }

    /**
     * 条件Tab头效果设置
     *
     * @param index
     */
    private void setTabView(int index) {

        //1. 先对全部Tab头进行重置
        resetTabView(index);
        //2. 为选中Tab头，设置橙色，箭头向上
        switch (index) {

            case 0://排序
                mSortText.setTextColor(getResources().getColor(R.color.color_orange));
                mSortImg.setBackgroundResource(R.mipmap.budget_expandtab_up);

                break;

            case 1://价格
                mPriceText.setTextColor(getResources().getColor(R.color.color_orange));
                mPriceImg.setBackgroundResource(R.mipmap.budget_expandtab_up);

                break;

            // The more-filter tab gets an up arrow, but its text colour is not changed here. That
            // colour is managed by setMoreFilterMark and resetMoreFilterMark.
            case 2:

                mMoreFilterImg.setBackgroundResource(R.mipmap.budget_expandtab_up);
                break;

            default:
                break;
        }
    }

    /**
     * 设置界面
     */
    private void setView() {

        if (mContext == null) {
            return;
        }
        View mView = LayoutInflater.from(mContext).inflate(R.layout.layout_budget_car_expand_tab, null);
        // Binding must happen against the inflated subtree before any @Bind field is read, since
        // those fields stay null until then.
        ButterKnife.bind(this, mView);

        addView(mView);
    }

    /**
     * 筛选Tab头显示
     *
     * @param index
     */
    private void showPopup(int index) {

        //初始化PopupWindow(已存在时重用)
        initPopWindow(index);
        // Tab styling is applied before the window is shown.
        setTabView(index);
        if (popupWindow != null) {

            // PopupWindow ignores setContentView while it is showing. Dismissing first lets the
            // new tab's content take effect before showing again.
            popupWindow.dismiss();
        }
        //导入布局
        popupWindow.setContentView(mPopViewArray.get(index));
        //显示在Tab下方
        popupWindow.showAsDropDown(this);
    }

    /**
     * 清空Tab视图
     */
    public void clear() {

        // After this call the callback is null, so later tab choices update only the header and
        // notify nothing.
        if (mBudgetFilterCarMoreFilterTabWrapper != null) {

            mBudgetFilterCarMoreFilterTabWrapper.clear();
        }
        mBudgetTabCallBack = null;
    }

    /**
     * 筛选Tab头隐藏
     *
     * @param index
     */
    public void hidePopup(int index) {

        // Does nothing before the first popup has been shown, because the window is created
        // lazily.
        if (popupWindow != null) {

            popupWindow.dismiss();
            //筛选框隐藏，重置状态
            resetTabView(index);
            mIsPopShowed = false;
        }

    }

    public void initMoreFilterView(BudgetFilterCarConditionModel.BudgetFilterCarConditionObj budgetFilterCarConditionObj, Map<String, Integer> termIds) {
        // The wrapper holds this view as its MoreFilterClickListener. Its confirm and count
        // requests therefore arrive at moreFilterClick and requestTotalCountClick, and its marks
        // at setMoreFilterMark.
        mBudgetFilterCarMoreFilterTabWrapper = new BudgetFilterCarMoreFilterTabWrapper(termIds, this);
        mMoreFilterText.setText(YXCarLoanApp.getAppContext().getString(R.string.more_screening));
        mBudgetFilterCarMoreFilterTabWrapper.loadData(budgetFilterCarConditionObj, termIds);

        mMoreFilterLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mContext instanceof BudgetFilterCarActivity) {
                    YXMobclickUtil.MobclickEvent(mContext, "carlist_filter_more");//预定义Lable化事件
                } else {
                    YXMobclickUtil.MobclickEvent(mContext, "findlist_filter_more");//预定义Lable化事件
                }
                // Index 2 assumes the sort and price views were appended before this one, which is
                // the order updateTabData uses.
                popTabClick(2);
            }
        });
        ViewGroup moreFilterView = mBudgetFilterCarMoreFilterTabWrapper.getView();
        if (moreFilterView != null) {
            // The more-filter view joins the popup list only when the wrapper returns a view. Its
            // backdrop closes the popup like the other two.
            LinearLayout mPopLayout = (LinearLayout) moreFilterView.findViewById(R.id.popup_layout);
            mPopLayout.setOnClickListener(this);
            mPopViewArray.add(moreFilterView);
        }
    }

    /**
     * 初始化
     */
    public void initView() {

        setView();

    }

    /**
     * 更多筛选点击完成点击回调
     */

    @Override
    public void moreFilterClick() {
        // Closes whichever popup is open, then asks the callback to apply the more-filter choices.
        hidePopup(mWindowPopedIndex);
        if (mBudgetTabCallBack != null) {
            mBudgetTabCallBack.BudgetFilterMoreFilterUpdate();
        }
    }

    @Override
    public void onClick(View v) {

        // Only the popup backdrop id is handled. Every popup's backdrop closes the currently open
        // popup.
        switch (v.getId()) {
            case R.id.popup_layout:
                hidePopup(mWindowPopedIndex);
                break;

        }
    }

    /**
     * 价格点击回调
     *
     * @param termObj
     */
    @Override
    public void priceClicked(BudgetFilterCarConditionModel.TermObj termObj) {

        mPriceText.setText(termObj.getTermName());
        // A term id of -1 means no price chosen, so the text goes back to grey. The id itself is
        // still sent to the callback.
        mPriceText.setTextColor(getResources().getColor(termObj.getTermId() == -1 ? R.color.color_budget_condition_unselected_text : R.color.color_orange));
        hidePopup(mWindowPopedIndex);
        if (mBudgetTabCallBack != null) {

            mBudgetTabCallBack.BudgetFilterPriceUpdated(termObj.getTermId());
        }
    }

    /**
     * 排序点击回调
     *
     * @param termObj
     */
    @Override
    public void sortClicked(BudgetFilterCarConditionModel.TermObj termObj) {

        mSortText.setText(termObj.getTermName());
        // A term id of 0 is the default order and shows grey. Any other id shows orange.
        mSortText.setTextColor(getResources().getColor(termObj.getTermId() == 0 ? R.color.color_budget_condition_unselected_text : R.color.color_orange));
        hidePopup(mWindowPopedIndex);
        if (mBudgetTabCallBack != null) {

            mBudgetTabCallBack.BudgetFilterSortUpdated(termObj.getTermId());
        }
    }

    /**
     * 刷新Tab设置总数
     *
     * @param totalCount
     */
    public void refreshTotalCount(int totalCount) {

        // Passes the result count to the more-filter popup. Nothing happens until
        // initMoreFilterView has created the wrapper.
        if (mBudgetFilterCarMoreFilterTabWrapper != null) {

            mBudgetFilterCarMoreFilterTabWrapper.refreshTotalCount(totalCount);
        }
    }

    /**
     * 请求筛选结果总数
     */
    @Override
    public void requestTotalCountClick() {

        // Relays the wrapper's request for a result count to the callback, which can answer
        // through refreshTotalCount.
        if (mBudgetTabCallBack != null) {

            mBudgetTabCallBack.budgetFilterRequestTotalCount();
        }
    }

    public void setBrandText(int termId, String brandName) {

        // The colour follows termId (-1 is grey). An empty brandName leaves the current text
        // unchanged.
        mBrandText.setTextColor(getResources().getColor(termId == -1 ? R.color.color_budget_condition_unselected_text : R.color.color_orange));
        if (!StrUtil.isEmpty(brandName)) {

            mBrandText.setText(brandName);
        }
    }

    /**
     * 设置Tab回调
     *
     * @param callBack
     */
    public void setBudgetFilterTabCallback(BudgetTabCallBack callBack) {

        // The callback receives brand, price, sort and more-filter updates. Until it is set, those
        // tab actions only change the header.
        this.mBudgetTabCallBack = callBack;
    }

    /**
     * 更新Tab数据
     *
     * @param conditionData
     * @param termIds
     * @param outerBrandName
     */
    public void updateTabData(BudgetFilterCarConditionModel.BudgetFilterCarConditionObj conditionData, Map<String, Integer> termIds, String outerBrandName) {

        //1. 排序条件
        initSortView(conditionData, termIds);
        //2. 价格条件
        initPriceView(conditionData, termIds);
        //3. 品牌条件
        initBrandView(conditionData, termIds, outerBrandName);
        //4. 更多筛选条件
        initMoreFilterView(conditionData, termIds);
    }
}
