/*
 * Shows a promotional poster in a dialog and, when the poster is tapped, opens a web page built
 * from the link stored by update. onCreate inflates the layout and binds the views, so showPoster,
 * which writes into the bound image view, must run after the dialog has been created. update only
 * stores the link. A tap adds device, city and user query parameters to that link, registers a
 * goHome bridge handler that leads back to MainActivity, passes the link to the hosting
 * MainActivity's web opener and dismisses the dialog. A tap does nothing unless the context is a
 * MainActivity and a link has been set.
 */
package com.cyderix.newcar.module.new_car.home.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyderix.newcar.R;
import com.cyderix.newcar.baseframework.BaseResponseEvent;
import com.cyderix.newcar.city.model.CityListModel;
import com.cyderix.newcar.common.utils.DeviceUtil;
import com.cyderix.newcar.module.main.main_home.ui.MainActivity;
import com.cyderix.newcar.module.user.user_personal_info.model.UserModel;
import com.cyderix.newcar.utils.StrUtil;
import com.cyderix.newcar.view.webview.BridgeHandler;
import com.cyderix.newcar.view.webview.BridgeHanlderManger;
import com.cyderix.newcar.view.webview.CallBackFunction;

import org.greenrobot.eventbus.EventBus;

/**
 * 活动海报弹窗
 */
public class Shuang11View extends Dialog {

    @Bind(R.id.poster_img)
    SimpleDraweeView mPosterImg;
    @Bind(R.id.close)
    ImageView mClose;

    private Context mContext;
    /**
     * Target link for a poster tap. update sets it, and posterImgClick appends its query
     * parameters to this field itself rather than to a copy.
     */
    private String psoterUrl;

    public Shuang11View(Context context) {
        super(context);
        this.mContext = context;
    }

    public Shuang11View(Context context, int theme) {
        super(context, theme);
        this.mContext = context;
    }

    protected Shuang11View(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
    }


    private void close() {
        dismiss();
    }

    // 注册goHome桥接，跳转到首页
    public void addQuestionBridgeHanlder(){
        // Registers the handler on the shared manager under the key goHome. When the page calls
        // it, the tab tag is posted on the default EventBus before MainActivity is started. It
        // does nothing if no context is held.
        BridgeHanlderManger.getInstance().addBridgeHandler("goHome", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                if(mContext != null){
                    EventBus.getDefault().post("event_tab_to_new_car_tag", new BaseResponseEvent());
                    Intent intent = new Intent(mContext, MainActivity.class);
                    mContext.startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shuang11_layout);
        // Binding must follow setContentView because the binder looks up close and poster_img in
        // the inflated layout, and a required lookup fails if either id is missing.
        ButterKnife.bind(this);

        // The close icon's listener is set here by hand; the generated binder wires only the
        // poster click.
        mClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });

    }

    @OnClick(R.id.poster_img)
    void posterImgClick(){
        // The instanceof test also rejects a null context, and it keeps the cast on the next line
        // from failing when the dialog was built with some other context.
        if(mContext != null && mContext instanceof MainActivity){
            MainActivity mainActivity = (MainActivity)mContext;

            String deviceId = DeviceUtil.getDeviceId();
            int cityId = CityListModel.getInstance().getMyCityId();
            String nickName = UserModel.getInstance().getUser().getNickName();
            String telephone = UserModel.getInstance().getUser().getTelphone();
            if(!StrUtil.isEmpty(psoterUrl)){
                // Picks the separator for the first added parameter. A link ending in /act?id=5
                // becomes /act?id=5&DeviceID=...; a link ending in /act becomes /act?DeviceID=....
                // Both branches then append the same following parameters joined with &.
                if(psoterUrl.contains("?")){
                    psoterUrl += "&DeviceID="+deviceId;
                    psoterUrl += "&Termainal="+"Android";
                    psoterUrl += "&cityId="+cityId;
                    // Nickname and telephone are percent-encoded with Uri.encode; the device id
                    // and the integer city id are appended as they are.
                    psoterUrl += "&NickName="+Uri.encode(nickName);
                    psoterUrl += "&Telephone="+Uri.encode(telephone);
                }else{
                    psoterUrl += "?DeviceID="+deviceId;
                    psoterUrl += "&Termainal="+"Android";
                    psoterUrl += "&cityId="+cityId;
                    psoterUrl += "&NickName="+Uri.encode(nickName);
                    psoterUrl += "&Telephone="+Uri.encode(telephone);
                }

                // The goHome handler is registered just before the page opens, so the page can
                // call it from the start.
                addQuestionBridgeHanlder();

                mainActivity.openWebIsCanBanck("", psoterUrl, true);

                // The dialog is dismissed only after a page has been opened; a tap with an empty
                // link leaves it showing.
                close();
            }
        }
    }

    public void showPoster(String url){
        // Links that StrUtil.isEmpty rejects are ignored, and the view keeps whatever image it
        // already had.
        if(!StrUtil.isEmpty(url)){
            mPosterImg.setImageURI(Uri.parse(url));
        }
    }

    public void update(String psoterUrl){
        this.psoterUrl = psoterUrl;
    }
}
