/*
 * Keeps one process-wide User in memory and persists only its loan user id and password to
 * SecurePreferences. The constructor reads both back when the class is first used. saveUser writes
 * them again whenever the user is cleared or replaced, and reports the id to the crash agent.
 * setUser decodes the encrypted fields of incoming data with AESUtil before storing it. A stored
 * id of "0" stands for no user, and isExistUserId treats it that way.
 */
package com.cyderix.newcar.module.user.user_personal_info.model;

import android.content.SharedPreferences;

import com.cyderix.newcar.app.YXCarLoanApp;
import com.cyderix.newcar.crash.YXCrashAgent;
import com.cyderix.newcar.module.user.user_personal_info.data.User;
import com.cyderix.newcar.utils.AESUtil;
import com.cyderix.newcar.utils.Utils;
import com.cyderix.newcar.utils.securepreferences.SecurePreferences;

/**
 * user model
 */
public class UserModel {
    /**
     * Built in the static block, so the first use of the class already reads preferences; the app
     * context must be available by then.
     */
    private static final UserModel instance;
    public static final String USER_ID_KEY = "id";
    public static final String USER_PASSWORD_KEY = "pw";

    static {
        instance = new UserModel();
    }

    private User user;
    private SecurePreferences mSecurePreferences;

    /**
     * A missing stored id comes back as "0", not null. So after a clean install loanUserId is "0"
     * and isExistUserId returns false.
     */
    private UserModel() {
        user = new User();
        String id = readUserId();
        String pwd = readUserPassword();
        user.setPwd(pwd);
        if (!Utils.isStringNull(id)) {
            user.setLoanUserId(id);
        }
    }

    public static UserModel getInstance() {
        return instance;
    }

    /**
     * Overwrites the stored id and password with the fresh User's values; an id that
     * Utils.isStringNull rejects is saved as "0".
     */
    public void clear() {
        user = new User();
        saveUser();
    }

    /**
     * Created lazily on first call, which is normally from the constructor; later calls reuse the
     * same instance.
     */
    public SharedPreferences getSharedPreferences() {
        if (null == mSecurePreferences) {
            mSecurePreferences = new SecurePreferences(
                    YXCarLoanApp.getAppContext(), "", "UserNew");
        }

        return mSecurePreferences;
    }

    public User getUser() {
        return user;
    }

    public String getUserId() {
        return user.getLoanUserId();
    }

    /**
     * Judges existence by the telephone field only, so a user with an id but no phone counts as
     * absent.
     */
    public boolean isExist() {
        if (Utils.isStringNull(user.getTelphone())) {
            return false;
        }

        return true;
    }

    public boolean isExistUserId() {
        if (null == user || Utils.isStringNull(user.getLoanUserId()) || user.getLoanUserId().equals("0")) {
            return false;
        }

        return true;
    }

    public String readUserId() {
        SharedPreferences sp = getSharedPreferences();
        return sp.getString(USER_ID_KEY, "0");
    }

    public String readUserPassword() {
        SharedPreferences sp = getSharedPreferences();
        return sp.getString(USER_PASSWORD_KEY, "");
    }

    /**
     * A null or empty id is written as "0" so that readUserId returns the same marker either way.
     * commit() writes synchronously before returning.
     */
    public void saveUser() {
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        if (Utils.isStringNull(user.getLoanUserId())) {
            editor.putString(USER_ID_KEY, "0");
        } else {
            editor.putString(USER_ID_KEY, user.getLoanUserId());
        }
        YXCrashAgent.getInstance().getConfig().setUserId(user.getLoanUserId());

        editor.putString(USER_PASSWORD_KEY, user.getPwd());
        //保存
        editor.commit();
    }

    public void setHeaderImg(String imgurl) {
        user.setHeadPortrait(imgurl);
    }

    /**
     * Decodes the fields in place on the passed object, which becomes the held user. Address and
     * real name use decodeBase64; phone, certificate and card numbers use decode.
     */
    public void setUser(User user) {
        this.user = user;
        this.user.setAddress(AESUtil.decodeBase64(user.getAddress()));
        this.user.setTelphone(AESUtil.decode(user.getTelphone()));
        this.user.setRealName(AESUtil.decodeBase64(user.getRealName()));
        this.user.setCertificateNumber(AESUtil.decode(user.getCertificateNumber()));
        this.user.setCreditCardNumber(AESUtil.decode(user.getCreditCardNumber()));
        saveUser();
    }
}
