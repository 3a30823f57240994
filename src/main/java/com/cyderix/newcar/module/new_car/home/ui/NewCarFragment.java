/*
 * Home screen of the new-car section: a pull-to-refresh list whose adapter is handed a vertical
 * LinearLayout that is rebuilt whenever data arrives, always starting with the shared header view.
 * Pulling down asks NewCarPresenter for data, and the NewCarContract.View callbacks either push
 * parts into the header or rebuild the layout with hot-car rows, the like list and a baseline.
 * Error swaps in a reload panel instead. Scrolling fades the title bar background, tagged EventBus
 * events refresh the floating image and splash settings, and web pages opened from here get user,
 * token and city parameters.
 */
package com.cyderix.newcar.module.new_car.home.ui;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.cyderix.newcar.R;
import com.cyderix.newcar.baseframework.BaseResponseEvent;
import com.cyderix.newcar.city.model.CityListModel;
import com.cyderix.newcar.main.base.BaseFragment;
import com.cyderix.newcar.main.model.TokenModel;
import com.cyderix.newcar.module.main.main_home.ui.MainActivity;
import com.cyderix.newcar.module.main.main_splash.data.HomeDynamic;
import com.cyderix.newcar.module.main.main_splash.model.HomeDynamicModel;
import com.cyderix.newcar.module.new_car.home.contract.NewCarContract;
import com.cyderix.newcar.module.new_car.home.data.DriveAwayInfo;
import com.cyderix.newcar.module.new_car.home.data.HomeCondition;
import com.cyderix.newcar.module.new_car.home.data.HomeLike;
import com.cyderix.newcar.module.new_car.home.data.HomePageHeadImg;
import com.cyderix.newcar.module.new_car.home.data.NewCarProductInfo;
import com.cyderix.newcar.module.new_car.home.model.H5PushUserModel;
import com.cyderix.newcar.module.new_car.home.presenter.NewCarPresenter;
import com.cyderix.newcar.module.user.user_login.contract.UserLoginPasswordContract;
import com.cyderix.newcar.module.user.user_personal_info.model.UserModel;
import com.cyderix.newcar.module.user.user_setting_password.presenter.PushUserPresenter;
import com.cyderix.newcar.utils.AESUtil;
import com.cyderix.newcar.utils.DensityUtil;
import com.cyderix.newcar.utils.JSONUtils;
import com.cyderix.newcar.utils.PreferenceUtil;
import com.cyderix.newcar.utils.StrUtil;
import com.cyderix.newcar.utils.YXMobclickUtil;
import com.cyderix.newcar.view.BaselineView;
import com.cyderix.newcar.view.EndLoadListView;
import com.cyderix.newcar.view.webview.BridgeHandler;
import com.cyderix.newcar.view.webview.BridgeHanlderManger;
import com.cyderix.newcar.view.webview.CallBackFunction;

import java.util.List;
import java.util.ListIterator;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 新车首页
 */
public class NewCarFragment extends BaseFragment implements PullToRefreshBase.OnRefreshListener2<ListView>, NewCarContract.View, UserLoginPasswordContract.View {

    /**
     * View fields filled by the binder and nulled in unbind; they stay null until binding, which
     * update() checks for.
     */
    @Bind(R.id.list_view)
    EndLoadListView endLoadListView;
    @Bind(R.id.preferential_img)
    SimpleDraweeView mPreferentialImg;
    @Bind(R.id.left_text)
    TextView textView;
    @Bind(R.id.left_img)
    ImageView leftImg;
    @Bind(R.id.right_img)
    ImageView rightImg;
    @Bind(R.id.title_layout)
    LinearLayout titleLayout;
    @Bind(R.id.search_layout)
    LinearLayout searchLayout;
    @Bind(R.id.suspension)
    SimpleDraweeView suspension;
    /**
     * Created in initData, so onPullDownToRefresh and updateProductInfo depend on initData having
     * run first.
     */
    private NewCarPresenter presenter;
    private ListView mListView;
    /**
     * Created once in initView and reused as the first child of every layout built below.
     */
    private NewCarHeaderView headerView;
    private NewCarAdapter adapter;
    /**
     * Each rebuild empties the previous layout first, because a view can have only one parent and
     * re-adding headerView while it is still attached would throw.
     */
    private LinearLayout layout;
    private Shuang11View dialog;
    /**
     * Set by update() while the list is still unbound, so that initData starts the refresh
     * instead.
     */
    private boolean updateBoolean = false;
    /**
     * Records which side of the midpoint the title was last switched to; changeTitle(int) flips it
     * only when i crosses 127. It starts as true.
     */
    private boolean titleBoolean = true;
    /**
     * Click target for the floating image; an empty value means a click does nothing.
     */
    private String suspensionUrl = "";
    /**
     * Single like-list view reused across rebuilds: updateHomeLike fills it and updateProductInfo
     * places it in the layout.
     */
    private HomeLikeView homeLikeView;
    /**
     * Used by the pushUser bridge handler to log in with credentials sent from a web page.
     */
    private PushUserPresenter userPresenter;

    @Override
    protected int getLayoutId() {
        return  R.layout.fragment_new_car;
    }

    @Override
    protected void initView() {
        // Only pulling from the top is allowed and bottom loading is off, so onPullUpToRefresh is
        // never the path for data.
        endLoadListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);//设置 设备可以向下拉动
        endLoadListView.setEndLoadEnable(false);//关闭底部加载更多
        endLoadListView.setOnRefreshListener(this);
        // The inner ListView receives the adapter and the scroll listener; the wrapper only
        // handles pulling.
        mListView = endLoadListView.getRefreshableView();
        headerView = new NewCarHeaderView(getActivity());
        adapter = new NewCarAdapter(getActivity());
        mListView.setAdapter(adapter);

        dialog = new Shuang11View(getActivity(), R.style.TransparentDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);//去掉dialog的标题,需在setContentView前调用
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);//居中显示
        window.setWindowAnimations(R.style.headDlgStyle);//设置窗口弹出动画
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Recomputed on every scroll callback, so the title alpha follows the finger
                // continuously.
                changeTitle(getScrollY());
            }
        });
        // The header must already exist from the line above, and the adapter is non-null here, so
        // it receives the header-only layout right away.
        initHeaderView();
        if (HomeDynamicModel.getInstance().isExist()) {
            // Passing null is fine because updateHomeDynamic never reads its event argument; this
            // applies cached config without waiting for an event.
            updateHomeDynamic(null);
        }
        homeLikeView = new HomeLikeView(getContext());
    }

    @Override
    protected void initData() {
        presenter = new NewCarPresenter();
        presenter.attachView(this);
        userPresenter=new PushUserPresenter();
        userPresenter.attachView(this);
        // Carries out a refresh that update() had to defer because the list was not yet bound.
        if (updateBoolean) {
            endLoadListView.setRefreshing();
        }
    }

    @Override
    protected void onCreateBundle(Bundle bundle) {
        // Paired with the unregister in onDestroyView.
        EventBus.getDefault().register(this);
    }

    /**
     * 修改城市
     *
     * @param cityName
     */
    public void updateCityTitle(String cityName) {
        // Shows the new city name and reloads data, or defers the reload through update() if the
        // list is not bound yet.
        textView.setText(cityName);
        update();
    }

    public void updateInitBndk(){
        // Forwards to the header view, which only exists after initView.
        headerView.updateInitBndk();
    }

    /**
     * 城市列表没有权限后关闭页面的回调
     *
     * @param response
     */
    @Subscribe(tag = "city_activity_no_permissions_back", threadMode = ThreadMode.MainThread)
    public void cityListClose(BaseResponseEvent response) {
        // Starting a refresh reloads home data after the city screen closes without permission.
        endLoadListView.setRefreshing();
    }

    /**
     * 首页有权限更新数据的回调
     *
     * @param response
     */
    @Subscribe(tag = "event_home_dynamic_tag", threadMode = ThreadMode.MainThread)
    public void updateHomeDynamic(BaseResponseEvent response) {

        // Entries 206 and 207 are processed only inside this null check, so if entry 200 is
        // missing, the splash preferences and the coupon view are left untouched.
        HomeDynamic homeDynamic = HomeDynamicModel.getInstance().getHomeDynamic(200);

        if (null != homeDynamic) {

            // When the switch is on, the floating image shows resUrl and its likeUrl becomes the
            // click target; when it is off, the image is hidden and the URL cleared.
            if (homeDynamic.isTagSwitch()) {
                suspension.setVisibility(View.VISIBLE);
                suspension.setImageURI(Uri.parse(homeDynamic.getResUrl()));
                suspensionUrl = homeDynamic.getLikeUrl();
            } else {
                suspension.setVisibility(View.GONE);
                suspensionUrl = "";
            }
            HomeDynamic splashDynamic = HomeDynamicModel.getInstance().getHomeDynamic(206);
            // Splash display is enabled only for a switched-on entry that has an image URL. A
            // missing click URL is saved as an empty string so that any older value is
            // overwritten.
            if (null != splashDynamic && splashDynamic.isTagSwitch() && !StrUtil.isEmpty(splashDynamic.getResUrl())) {
                PreferenceUtil.getInstance().saveBooleanPreference("splash_ad_display_state", true);
                PreferenceUtil.getInstance().savePreference("splash_ad_image_url", splashDynamic.getResUrl());
                if (!StrUtil.isEmpty(splashDynamic.getLikeUrl())) {
                    PreferenceUtil.getInstance().savePreference("splash_add_click_web_url", splashDynamic.getLikeUrl());
                } else {
                    PreferenceUtil.getInstance().savePreference("splash_add_click_web_url", "");
                }
            } else {
                PreferenceUtil.getInstance().saveBooleanPreference("splash_ad_display_state", false);
            }

            HomeDynamic couponDynamic = HomeDynamicModel.getInstance().getHomeDynamic(207);
            // The header's coupon view changes only for a switched-on entry with a non-empty link;
            // otherwise it keeps its current state.
            if (null != couponDynamic && couponDynamic.isTagSwitch() && !StrUtil.isEmpty(couponDynamic.getLikeUrl())) {
                if (headerView != null) {
                    headerView.updateCouponView(couponDynamic.getLikeUrl());
                }
            }

        }
    }

    /**
     * 网络请求失败
     *
     * @param isSuccess
     */
    @Override
    public void Error(boolean isSuccess) {

        // The refresh indicator always stops here; with isSuccess true the current content is left
        // as it is.
        if (null != endLoadListView) {
            endLoadListView.onRefreshComplete();
        }
        if (!isSuccess) {
            // Emptying the old layout detaches headerView so it can be added to the new one below.
            if (layout != null) {
                layout.removeAllViews();
            }
            // No replacement views are built when the fragment has no activity.
            if (getActivity() != null) {
                layout = new LinearLayout(getActivity());
                layout.setOrientation(LinearLayout.VERTICAL);
                layout.addView(headerView);
                LinearLayout linearLayout1 = new LinearLayout(getActivity());
                LinearLayout linearLayout2 = new LinearLayout(getActivity());
                // Both spacers share these params; the height of 60 is in pixels, not dp.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 60);
                linearLayout1.setLayoutParams(layoutParams);
                linearLayout2.setLayoutParams(layoutParams);
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_new_car_err, null);
                TextView textView = (TextView) view.findViewById(R.id.reload);
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Starting a refresh goes back through the list's refresh listener to
                        // onPullDownToRefresh, which repeats the request.
                        endLoadListView.setRefreshing();
                    }
                });
                layout.addView(linearLayout1);
                layout.addView(view);
                layout.addView(linearLayout2);
                adapter.updateView(layout);
                adapter.notifyDataSetChanged();
            }
        }
    }


    /**
     * 初始化列表头部
     *
     */
    private void initHeaderView() {

        // Gives the adapter a layout holding only the header, which is what shows before any data
        // arrives.
        if (layout != null) {
            layout.removeAllViews();
        }
        layout = new LinearLayout(getActivity());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(headerView);

        // If this runs before the adapter exists, the layout is built but not handed over.
        if (null != adapter) {
            adapter.updateView(layout);
            adapter.notifyDataSetChanged();
        }
    }


    @OnClick(R.id.search_layout)
    void OnSearchCick() {
        // Logs the event first, then opens search only when hosted by MainActivity.
        YXMobclickUtil.MobclickEvent(getContext(),"home_search");
        if (getActivity() != null && getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).openSearch();
        }
    }

    @OnClick(R.id.suspension)
    void OnSuspensionCick() {
        // The click is logged even when suspensionUrl is empty and no page opens.
        YXMobclickUtil.MobclickEvent(getContext(),"home_hover_dialog");
        if (!TextUtils.isEmpty(suspensionUrl)) {
            openWebPage(suspensionUrl);
        }
    }

    @OnClick(R.id.left_layout)
    void OnCityCick() {

        // The city screen opens only inside MainActivity; in any other host the click does
        // nothing.
        if (getActivity() != null && getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).openCity();
        }

    }

    @Override
    public void getDataCompleted() {

        // Null checks let this run safely after views are unbound; it stops the refresh and
        // redraws the current layout without rebuilding it.
        if (null != endLoadListView) {
            endLoadListView.onRefreshComplete();
        }

        if (null != adapter) {
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void updateHomePageHeadImg(HomePageHeadImg homePageHeadImg) {

        // Header updates change views already in the layout, so no rebuild is needed.
        if (null != headerView) {
            headerView.updateHomePageHeadImg(homePageHeadImg);
        }

    }

    @Override
    public void updateHomeCondition(HomeCondition condition) {

        if (headerView != null) {
            headerView.updateHomeCondition(condition);
        }

    }

    @Override
    public void updateCity(String name) {

        // Empty names are ignored, so the current title stays.
        if (TextUtils.isEmpty(name)) {
            return;
        }
        if (textView != null) {
            textView.setText(name);
        }

    }

    @Override
    public void updateDriveAwayInfo(DriveAwayInfo driveAwayInfo) {

        if (headerView != null) {
            headerView.updateDriveAwayInfo(driveAwayInfo);
        }

    }

    @Override
    public void updateHomeLike(List<HomeLike.ResultData> list) {
        // Only fills the view; it shows in the list once updateProductInfo adds it to the layout.
        homeLikeView.update(list);
    }

    @Override
    public void updateProductInfo() {
        // Rebuild order is header, one HotCarView per shown hot car, the like list, then a
        // BaselineView. Emptying the old layout first detaches headerView and homeLikeView so they
        // can be added again.
        if (layout != null) {
            layout.removeAllViews();
        }

        if (getActivity() != null) {
            layout = new LinearLayout(getActivity());
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.addView(headerView);
            // Reads the info the presenter holds; a null hot-car list just means no hot-car rows.
            NewCarProductInfo info = presenter.getNewCarProductInfo();
            RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

            if (info.getHotCarList()!=null){
                // Example: three hot cars with isShow true, false, true give two HotCarView rows,
                // in list order.
                for (ListIterator iterator=info.getHotCarList().listIterator();iterator.hasNext();){
                    NewCarProductInfo.HotCar hotCarInfo= (NewCarProductInfo.HotCar) iterator.next();
                    if (hotCarInfo.isShow()){
                        HotCarView hotCarView=new HotCarView(getActivity());
                        hotCarView.update(hotCarInfo);
                        layout.addView(hotCarView,param);
                    }
                }
            }
            layout.addView(homeLikeView);
            layout.addView(new BaselineView(getActivity()));
            if (adapter != null) {
                adapter.updateView(layout);
                adapter.notifyDataSetChanged();
            }
        }
    }


    /**
     * 网页获得地址
     *
     * @param url
     * @return
     */
    private String addString(String url) {
        // Prepares a URL for extra parameters: "a.html" becomes "a.html?", "a?x=1" becomes
        // "a?x=1&", and an empty or null URL gives "".
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        if (url.contains("?")) {
            return url + "&";
        } else {
            return url + "?";
        }
    }

    /**
     * 监听listview滚动距离
     *
     * @return
     */
    public int getScrollY() {
        int scrollY = 0;
        // Uses the first visible child: while position 0 or 1 is first, the distance is minus its
        // top, so a top of -40 gives 40. Further down it returns 100dp in pixels, which makes the
        // title close to fully opaque. With no children it returns 0.
        View c = mListView.getChildAt(0); //this is the first visible row
        if (c != null) {
            int firstVisiblePosition = mListView.getFirstVisiblePosition();
            int top = c.getTop();
            if (firstVisiblePosition == 1 || firstVisiblePosition == 0) {
                scrollY = -top;
            } else {
                scrollY = DensityUtil.dip2px(getContext(), 100);
            }
        }
        return scrollY;
    }

    /**
     * 改变title的背景透明度
     *
     * @param scrollY
     */
    public void changeTitle(int scrollY) {

        // Maps scroll distance onto 0–255 over the first 100dp. Example with 100dp = 300px:
        // scrollY 150 gives 127.5, truncated to 127, so alpha is 127; scrollY 400 gives i = 340,
        // so alpha stays 255. The flag turns true above 127 and false below it; at exactly 127 it
        // is unchanged.
        int i = (int) ((1.0f / DensityUtil.dip2px(getContext(), 100)) * scrollY * 255);
        int alpha = 255;
        if (i > 255) {
            if (titleBoolean == false) {
                changeTitle(true);
            }
        } else if (i > 127 && titleBoolean == false) {
            changeTitle(true);
            alpha = i;
        } else {
            if (i < 127 && titleBoolean == true) {
                changeTitle(false);
            }
            alpha = i;
        }
        titleLayout.getBackground().setAlpha(alpha);
    }

    /**
     * 改变标题栏颜色
     *
     * @param b
     */
    private void changeTitle(boolean b) {
        // Only records the state; no view is touched.
        if (b) {
            titleBoolean = true;
        } else {
            titleBoolean = false;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the register call in onCreateBundle.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Only asks the presenter for data; Error or getDataCompleted later stops the refresh
        // indicator.
        presenter.getInfo();
    }

    /**
     * Left empty because initView allows pulling from the start only.
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

    }

    public void update() {
        // While views are unbound, the request is recorded for initData; otherwise the refresh
        // starts now.
        if (null == endLoadListView) {
            updateBoolean = true;
        } else {
            endLoadListView.setRefreshing();
        }
    }

    /**
     * 去H5网页
     */
    public void openWebPage(String webUrl) {
        // Works only inside MainActivity. The query holds LoanUserID and AccessToken when a user
        // id exists and the token is neither empty nor a single space, and always ends with
        // CityId. For example, a logged-out user in city 5 opening "p?x=1" gets "p?x=1&CityId=5".
        if (getActivity() != null && getActivity() instanceof MainActivity) {
            MainActivity activity = (MainActivity) getActivity();
            //如果已登录，则把用户Id和TokenString拼接在链接后面
            String url = "";
            if (UserModel.getInstance().isExistUserId() && !TextUtils.isEmpty(TokenModel.getInstance().getTokenString()) && !TokenModel.getInstance().getTokenString().equals(" ")) {
                // The stored user id is decoded with AESUtil before it goes into the URL.
                url = "LoanUserID=" + AESUtil.decode(UserModel.getInstance().getUserId()) + "&AccessToken=" + TokenModel.getInstance().getTokenString();
            }
            // The ampersand is needed only when the user parameters come before CityId.
            if (TextUtils.isEmpty(url)) {
                url += "CityId=" + CityListModel.getInstance().getMyCityId();
            } else {
                url += "&CityId=" + CityListModel.getInstance().getMyCityId();
            }

            // The pushUser handler is registered only while no user id exists, whereas the loan
            // handler is registered on every call.
            if (!UserModel.getInstance().isExistUserId()){
                addPushuserBridgeHanlder();
            }
            BridgeHanlderManger.getInstance().addLoanManagerBridgeHanlder(getActivity());
            activity.openWebIsCanBanck("", addString(webUrl) + url, true);
        }
    }


    /**
     * native帮用户登录
     */
    private void addPushuserBridgeHanlder() {
        // The page sends JSON with tel and token. Both must be non-empty; the token is decoded
        // with AESUtil and passed with the phone to login, and only if userPresenter exists.
        BridgeHanlderManger.getInstance().addBridgeHandler("pushUser", new BridgeHandler() {
            @Override
            public void handler(String s, CallBackFunction function) {
                if(!StrUtil.isEmpty(s)){
                    H5PushUserModel userModel=  JSONUtils.fromJson(s,H5PushUserModel.class);
                    String phone=userModel.getTel();
                    String password=userModel.getToken();
                    if(!StrUtil.isEmpty(phone)&&!StrUtil.isEmpty(password)){
                       String aesPassword=AESUtil.decode(password);
                       if(userPresenter!=null) {
                           userPresenter.login(phone, aesPassword);
                       }
                    }
                }
            }
        });
    }

    /**
     * These UserLoginPasswordContract.View callbacks do nothing here, because login is driven from
     * the bridge handler rather than from a form.
     */
    @Override
    public void openMainActivity() {

    }

    @Override
    public void showPasswordErr() {

    }

    @Override
    public void showPhoneNumErr() {
    }

    @Override
    public Context getContext() {
        return getActivity();
    }

    @Override
    public String getAccount() {
        // The bridge handler passes credentials to login directly, so there is no account field to
        // read and this returns null, like getPassword.
        return null;
    }

    @Override
    public String getPassword() {
        return null;
    }
}
