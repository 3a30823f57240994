/*
 * Keeps the login and registration screens registered during a third-party login so they can be
 * closed together. Screens register under a key and may unregister. exit finishes them
 * newest-first with RESULT_OK and empties the registry. Because the EventBus post to the main
 * activity sits after the try block, it is sent even when closing the screens throws.
 */
package com.cyderix.newcar.module.user.user_setting_password.model;

import android.app.Activity;

import com.cyderix.newcar.baseframework.BaseResponseEvent;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.ListIterator;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 登录页面关闭管理类
 * 登录注册第三方登录的登录信息关联手机号 这时关闭登录或者注册界面
 */
public class LoginActivityModel
{
    /**
     * Insertion order lets exit close the screens newest-first; re-adding an existing key replaces
     * the activity but keeps its original position.
     */
    private LinkedHashMap<String, Activity> map = new LinkedHashMap<String, Activity>();
    private static LoginActivityModel instance;
    private LoginActivityModel(){

    }

    /**
     * Created lazily on first call; synchronized so concurrent first calls share one instance.
     */
    public synchronized static LoginActivityModel getInstance(){
        if (instance == null) {
            instance = new LoginActivityModel();
        }
        return instance;
    }

    /**
     * @param key 关闭回调键
     */
    public void addActivity(Activity activity, String key) {
        map.put(key, activity);
    }

    public void exit() {
        try {
            // Copying the entries to a list gives a reverse walk, which LinkedHashMap alone does
            // not offer; starting at size places the cursor after the last entry.
            ListIterator<Map.Entry<String, Activity>> reverseIterator =
                    new ArrayList<Map.Entry<String, Activity>>(map.entrySet())
                            .listIterator(map.size());
            while (reverseIterator.hasPrevious()) {
                Activity activity = reverseIterator.previous().getValue();
                // Null entries are skipped, so a screen registered as null is only dropped by the
                // clear below.
                if (activity != null) {
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                }
            }
            map.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
        EventBus.getDefault().post("event_main_activity_login_tag",new BaseResponseEvent());
    }

    public void removeActivity(String key){
        map.remove(key);
    }
}
