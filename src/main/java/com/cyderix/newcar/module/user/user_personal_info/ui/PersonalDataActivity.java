/*
 * Shows the user's profile and edits it one field at a time. The presenter loads the user into
 * updateUserInfo, which fills each row or shows a grey prompt. Row taps open editors: name,
 * address and city activities, a date picker, a sex dialog and a photo dialog. Edits return
 * through onDateSet, the dialog handler or onActivityResult; each takes presenter.getUser(),
 * changes one field and resends every field through uploadUserInfo. The avatar path goes from
 * camera or gallery to ClipImageActivity, then transImage into shearFile, then
 * presenter.uploadPhoto. The two bottom dialogs report taps by posting message codes to MyHandler,
 * which calls back into this activity.
 */
package com.cyderix.newcar.module.user.user_personal_info.ui;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyderix.newcar.R;
import com.cyderix.newcar.city.ui.CityActivity;
import com.cyderix.newcar.common.permission.AndPermission;
import com.cyderix.newcar.common.permission.PermissionCallBack;
import com.cyderix.newcar.main.base.BaseAppCompatActivity;
import com.cyderix.newcar.module.user.user_personal_info.contract.UserContract;
import com.cyderix.newcar.module.user.user_personal_info.data.User;
import com.cyderix.newcar.module.user.user_personal_info.presenter.UserPresenter;
import com.cyderix.newcar.utils.Utils;
import com.cyderix.newcar.view.MyDatePickerDialog;
import com.cyderix.newcar.view.TitleView;
import com.cyderix.newcar.view.clipimage.ClipImageActivity;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Date;

/**
 * 个人资料
 */
public class PersonalDataActivity extends BaseAppCompatActivity implements UserContract.View, MyDatePickerDialog.MyDatePickerDialogCB {
    /**
     * SexDialog posts OPEN_MAN, OPEN_WOMAN and OPEN_SEX_CANCEL as message codes to MyHandler.
     */
    public static final int SHOW_DIALOG = 14;
    public static final int OPEN_MAN = 15;
    public static final int OPEN_WOMAN = 16;
    public static final int OPEN_SEX_CANCEL = 17;
    /**
     * openActivity starts this screen with this code, and the screen sets RESULT_OK after any
     * update that follows the first load, so the caller can tell the profile changed.
     */
    public static final int REQUEST_CODE_UPDATE_PROFILE = 161;

    // Handler message codes and activity request codes
    private static final int GALLERY_REQUEST_CODE = 1;
    /**
     * GALLERY_REQUEST_CODE, PHOTOGRAPH_REQUEST_CODE and CANCEL_REQUEST_CODE are also handled as
     * MyHandler message codes; the first two also serve as activity request codes.
     */
    private static final int PHOTOGRAPH_REQUEST_CODE = 2;
    private static final int CANCEL_REQUEST_CODE = 12;
    private static final int CLIP_IMAGE_REQUEST_CODE = 2028;
    private static final int REQUEST_CODE_MODIFY_ADDRESS = 101;
    private static final int REQUEST_CODE_MODIFY_NAME = 102;
    private static final int REQUEST_CODE_CITY = 1001;

    private UploadImgDialog dialog;
    private SexDialog sexDialog;
    /**
     * Starts empty and is replaced by the loaded user, or by presenter.getUser() before each edit;
     * uploadUserInfo reads every field from it.
     */
    private User user = new User();
    public static final int CROP_PHOTO_CODE = 13;
    /**
     * Empty until initFile first runs; once it is set, later photo picks reuse the same path
     * instead of setting the files up again.
     */
    private String fileName = "";
    /**
     * Path of shearFile, which receives the clipped image from transImage and is the file passed
     * to uploadPhoto.
     */
    private String shearFileName = "";
    private File tempFile;
    private File shearFile;
    private final int REQUEST_CODE_ASK_PERMISSIONS = 18;
    /**
     * Becomes true only when camera permission is reported granted, either by the AndPermission
     * callback or by onRequestPermissionsResult; until then the avatar row shows showTip instead
     * of the photo dialog.
     */
    private boolean permissionsBool = false;
    @Bind(R.id.title_view)
    TitleView mTitleView;
    private UserPresenter presenter;
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.sex)
    TextView sex;
    @Bind(R.id.born)
    TextView born;
    @Bind(R.id.constellation)
    TextView constellation;
    @Bind(R.id.city)
    TextView city;
    @Bind(R.id.img)
    SimpleDraweeView img;
    @Bind(R.id.residence)
    TextView residence;

    /**
     * Uses startActivityForResult with REQUEST_CODE_UPDATE_PROFILE so the calling activity
     * receives the result this screen sets.
     */
    public static void openActivity(Activity mActivity) {
        Intent intent = new Intent(mActivity, PersonalDataActivity.class);
        mActivity.startActivityForResult(intent, REQUEST_CODE_UPDATE_PROFILE);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_data;
    }

    /**
     * attachView comes before getInfo so the view is in place when the load reports back; the
     * permission request starts after the load, and until it grants camera access the avatar row
     * only shows the tip.
     */
    @Override
    protected void initData() {
        presenter = new UserPresenter();
        presenter.attachView(this);
        presenter.getInfo();
        permissions();
    }

    @OnClick(R.id.header_layout)
    void OnHeaderLayoutCick() {
        if (permissionsBool) {
            onShowDialog();
        } else {
            showTip();
        }
    }

    @OnClick(R.id.name_layout)
    void OnNameLayoutCick() {
        // Passes the current nickname to the editor; the new name is read from the "name" extra
        // when REQUEST_CODE_MODIFY_NAME comes back in onActivityResult.
        UpdateNameActivity.openActivity(this, user.getNickName());
    }

    @OnClick(R.id.sex_layout)
    void OnSexLayoutCick() {
        // Resizes the window after show: -1 is MATCH_PARENT width and -2 is WRAP_CONTENT height,
        // so the bottom sheet spans the screen width.
        sexDialog.show();
        sexDialog.getWindow().setLayout(-1, -2);
    }

    /**
     * Last birthday picked in this screen, used to reopen the picker on that date; while it is
     * null the picker opens without a preset date.
     */
    private Date mTime;
    @OnClick(R.id.born_layout)
    void OnBornLayoutCick() {
        if (mTime == null) {
            MyDatePickerDialog.getInstance().showDatePickerDialog(this, this);
        } else
            MyDatePickerDialog.getInstance().showDatePickerDialog(this, mTime.getYear(), mTime.getMonth(), mTime.getDate(), this);

    }

    @OnClick(R.id.city_layout)
    void OnCityLayoutCick() {
        // The chosen city is read in onActivityResult under REQUEST_CODE_CITY, from the cityName
        // and cityId extras.
        CityActivity.openActivity(this);
    }

    @OnClick(R.id.residence_layout)
    void OnResidenceLayoutCick() {
        UpdateAddressActivity.openActivity(this,user.getAddress());
    }

    /**
     * Static and holding only a weak reference, so queued messages do not keep a finished activity
     * alive; a message that arrives after the activity is collected is dropped.
     */
    static class MyHandler extends Handler {
        WeakReference<PersonalDataActivity> mActivity;

        MyHandler(PersonalDataActivity mActivity) {
            super();
            this.mActivity = new WeakReference<>(mActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            PersonalDataActivity activity = mActivity.get();
            if (activity == null) return;
            // Sends each message code to the matching dialog action; any other code is ignored.
            switch (msg.what) {
                case GALLERY_REQUEST_CODE:
                    activity.onClickAlbum();
                    break;
                case PHOTOGRAPH_REQUEST_CODE:
                    activity.onClickPhotograph();
                    break;
                case CANCEL_REQUEST_CODE:
                    activity.onClickCancel();
                    break;
                case OPEN_MAN:
                    activity.onMan();
                    break;
                case OPEN_WOMAN:
                    activity.onWoman();
                    break;
                case OPEN_SEX_CANCEL:
                    activity.onSexCancel();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Created when the field is initialized, so it already exists when initView passes it to both
     * dialogs.
     */
    private MyHandler mHandle = new MyHandler(this);

    @Override
    protected void onCreateBundle(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {
        mTitleView.setLayoutFlag(TitleView.TITLE_STYLE4);
        mTitleView.setCenterTitleText(getString(R.string.personal_data));
        mTitleView.setLeftViewClickEvent(new OnBackClickListener());
        mTitleView.setLeftImgBackground(R.mipmap.back);

        // Both dialogs get this same handler and the same setup: no title, placed at the bottom,
        // and the headDlgStyle animation. requestWindowFeature must run before the dialog sets its
        // content.
        dialog = new UploadImgDialog(this, mHandle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.headDlgStyle);

        sexDialog = new SexDialog(this, mHandle);
        sexDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window w = sexDialog.getWindow();
        w.setGravity(Gravity.BOTTOM);
        w.setWindowAnimations(R.style.headDlgStyle);

    }

    /**
     * True until the first updateUserInfo or updatePhoto call; that first call counts as the
     * initial load and does not set RESULT_OK.
     */
    private boolean mInitState = true;

    @Override
    public void updateUserInfo(User mUser) {
        user = mUser;
        // Example: the initial load clears the flag without setting a result, and a later redraw
        // after a name edit sets RESULT_OK.
        if (!mInitState) {
            setResult(Activity.RESULT_OK);
        }
        mInitState = false;
        // A non-empty value is shown in dark text; an empty one shows a grey modify or select
        // prompt. The constellation row is only cleared, because it is derived in onDateSet rather
        // than edited directly.
        if (!TextUtils.isEmpty(mUser.getNickName())) {
            name.setText(mUser.getNickName());
            name.setTextColor(getResources().getColor(R.color.color_font_666666));

        } else {
            name.setText(getString(R.string.modify));
            name.setTextColor(getResources().getColor(R.color.color_font_c8c8c8));
        }
        if (!TextUtils.isEmpty(mUser.getGender())) {
            sex.setText(mUser.getGender());
            sex.setTextColor(getResources().getColor(R.color.color_font_666666));
        } else {
            sex.setText(getString(R.string.select));
            sex.setTextColor(getResources().getColor(R.color.color_font_c8c8c8));
        }
        if (!TextUtils.isEmpty(mUser.getBirthday())) {
            born.setText(mUser.getBirthday());
            born.setTextColor(getResources().getColor(R.color.color_font_666666));
        } else {
            born.setText(getString(R.string.select));
            born.setTextColor(getResources().getColor(R.color.color_font_c8c8c8));
        }
        if (!TextUtils.isEmpty(mUser.getConstellation())) {
            constellation.setText(mUser.getConstellation());
            constellation.setTextColor(getResources().getColor(R.color.color_font_666666));
        } else {
            constellation.setText("");
        }
        if (!TextUtils.isEmpty(mUser.getCityName())) {
            city.setText(mUser.getCityName());

            city.setTextColor(getResources().getColor(R.color.color_font_666666));
        } else {
            city.setText(getString(R.string.select));

            city.setTextColor(getResources().getColor(R.color.color_font_c8c8c8));
        }
        if (!TextUtils.isEmpty(mUser.getAddress())) {
            residence.setText(mUser.getAddress());
            residence.setTextColor(getResources().getColor(R.color.color_font_666666));
        } else {
            residence.setText(getString(R.string.modify));
            residence.setTextColor(getResources().getColor(R.color.color_font_c8c8c8));
        }
        // An empty portrait leaves the current image in place rather than clearing it.
        if (!TextUtils.isEmpty(mUser.getHeadPortrait())) {
            img.setImageURI(Uri.parse(mUser.getHeadPortrait()));
        }
    }


    /**
     * Shares mInitState with updateUserInfo, so whichever of the two runs first counts as the
     * initial load.
     */
    @Override
    public void updatePhoto(String user1) {
        if (!mInitState) {
            setResult(Activity.RESULT_OK);
        }
        mInitState = false;
        this.user.setHeadPortrait(user1);
        img.setImageURI(Uri.parse(user1));
    }


    /**
     * Checks CAMERA, and requests camera, external storage write and MOUNT_UNMOUNT_FILESYSTEMS
     * under REQUEST_CODE_ASK_PERMISSIONS; only hasPermission changes state, by setting
     * permissionsBool.
     */
    private void permissions() {
        AndPermission.with(this)
                .requestCode(REQUEST_CODE_ASK_PERMISSIONS)
                .callback(new PermissionCallBack() {
                              @Override
                              public void hasPermission() {
                                  permissionsBool = true;
                              }

                              @Override
                              public void shouldShowRequestPermissionRationale() {

                              }

                              @Override
                              public boolean isHaveCallBack() {
                                  return false;
                              }

                          }
                )
                .checkPermission(Manifest.permission.CAMERA)
                .requestPermission(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.MOUNT_UNMOUNT_FILESYSTEMS)
                .start();
    }

    @Override
    public User getEditedUser() {
        return user;
    }

    /**
     * initFile must run before the launch because both launchers put tempFile's Uri into
     * EXTRA_OUTPUT.
     */
    private void onClickPhotograph() {
        dialog.dismiss();
        initFile();
        openCamera();
    }

    private void onClickAlbum() {
        dialog.dismiss();
        initFile();
        openGallery();
    }

    private void onClickCancel() {
        dialog.dismiss();
    }


    private void onShowDialog() {
        dialog.show();
        dialog.getWindow().setLayout(-1, -2);
    }


    private class OnBackClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the presenter stop its work as the screen is destroyed.
        presenter.cancel();
    }

    @Override
    public void updateUserInfoSuccess() {
        // Redraws from the locally edited user and sets RESULT_OK, unless this is the first
        // update.
        updateUserInfo(this.user);
    }

    @Override
    public void showErr() {
        showErrorView();
    }

    @Override
    public void hideErr() {
        hideErrorView();
    }

    @Override
    protected void onErrorReload() {
        // The retry from the error view reloads the profile the same way initData does.
        presenter.getInfo();
    }

    /**
     * 删除指定目录下文件及目录
     *
     * @param filePath       要删除的目录
     */
    static void deleteAllFiles(String filePath) {
        // Deletes only the directory's direct entries and then the directory itself. A
        // subdirectory that is not empty is not deleted, so its parent stays as well. A null path,
        // a missing path or a path that is not a directory does nothing.
        if (filePath == null) {
            return;
        }
        File dirFile = new File(filePath);
        if (!dirFile.exists() || !dirFile.isDirectory()) {
            return;
        }
        File[] files = dirFile.listFiles();
        if (files == null || files.length == 0) {
            dirFile.delete();
            return;
        }
        for (int i = 0; i < files.length; i++) {
            files[i].delete();
        }
        //删除文件之后，再删除文件夹
        dirFile.delete();
    }

    /**
     * Formats the birthday without zero padding and shifts the zero-based month: year 1990, month
     * 4, date 7 gives "1990-5-7".
     */
    @Override
    public void onDateSet(int year, int month, int date) {
        if (mTime == null)
            mTime = new Date();
        // Setting the day to 1 first stops the month change from rolling over; for example, a kept
        // day of 31 moved into a 30-day month would spill into the next month.
        mTime.setDate(1);
        mTime.setYear(year);
        mTime.setMonth(month);
        mTime.setDate(date);
        String time = "" + year + "-" + (month + 1) + "-" + date;
        // Starts from the presenter's user, sets the birthday and the constellation derived from
        // mTime, then resends all fields.
        user = presenter.getUser();
        user.setBirthday(time);
        //加载星座
        String cde = Utils.getConstellation(mTime);
        user.setConstellation(cde);
        uploadUserInfo();
    }

    private void showTip() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.hint_camera_err));
        builder.setTitle(getString(R.string.hint_location_title));
        builder.setPositiveButton(getString(R.string.hint_ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * Sets up fileName/tempFile, used as camera output and clip target, and
     * shearFileName/shearFile, the final upload file. On first use, if storage is mounted, it
     * deletes the files in the external chedai/img and chedai folders. It then builds each path
     * from getExternalFilesDir("chedai") and a fixed file name and creates the file if it is
     * missing. Later calls only rebuild the File objects from the saved names.
     */
    public void initFile() {
        if (fileName.equals("")) {
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                String cacheDirPath = Environment.getExternalStorageDirectory() + File.separator + "chedai";
                String cacheImgPath = cacheDirPath + File.separator + "img" + File.separator;
                deleteAllFiles(cacheImgPath);
                deleteAllFiles(cacheDirPath + File.separator);
            }
            fileName = getExternalFilesDir("chedai").getPath() + "user_head_photo.jpg";
            tempFile = new File(fileName);
            if (!tempFile.exists()) {
                try {
                    tempFile.createNewFile();
                } catch (Exception e) {
                }
            }
            if (tempFile == null) {
                return;
            }
        } else {
            tempFile = new File(fileName);
        }
        if (shearFileName.equals("")) {
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                String cacheDirPath = Environment.getExternalStorageDirectory() + File.separator + "chedai";
                String cacheImgPath = cacheDirPath + File.separator + "img" + File.separator;
                deleteAllFiles(cacheImgPath);
                deleteAllFiles(cacheDirPath + File.separator);
            }

            shearFileName = getExternalFilesDir("chedai").getPath() + "shear_file_name.jpg";
            shearFile = new File(shearFileName);
            if (!shearFile.exists()) {
                try {
                    shearFile.createNewFile();
                } catch (Exception e) {
                }
            }
            if (shearFile == null) {
                return;
            }
        } else {
            shearFile = new File(shearFileName);
        }

    }

    public void openCamera() {
        if (tempFile == null) {
            initFile();
        }
        // With EXTRA_OUTPUT set, the camera writes the full image to tempFile, which is why the
        // photo result reads tempFile and not the result intent.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
        startActivityForResult(intent, PHOTOGRAPH_REQUEST_CODE);
    }

    public void openGallery() {
        if (tempFile == null) {
            initFile();
        }
        // ACTION_PICK returns the chosen image's Uri in the result data, and onActivityResult
        // turns that Uri into a file path.
        Intent openAlbum = new Intent(Intent.ACTION_PICK);
        openAlbum.setDataAndType(MediaStore.Images.Media.INTERNAL_CONTENT_URI, "image/*");
        openAlbum.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
        startActivityForResult(openAlbum, GALLERY_REQUEST_CODE);
    }

    public Uri geturi(android.content.Intent intent) {
        Uri uri = intent.getData();
        String type = intent.getType();
        if (uri.getScheme().equals("file") && (type.contains("image/"))) {  //转换为content://media的类型
            String path = uri.getEncodedPath();
            if (path != null) {
                path = Uri.decode(path);
                ContentResolver cr = getContentResolver();
                StringBuffer buff = new StringBuffer();
                buff.append("(").append(MediaStore.Images.ImageColumns.DATA).append("=?").append(")");
                Cursor cur = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.ImageColumns._ID}, buff.toString(), new String[]{path}, null);
                int index = 0;
                int dataIdx = 0;
                cur.moveToFirst();
                while (!cur.isAfterLast()) {
                    dataIdx = cur.getColumnIndex(MediaStore.Images.ImageColumns._ID);
                    index = cur.getInt(dataIdx);
                    cur.moveToNext();
                }
                cur.close();
                if (index != 0) {
                    Uri u = Uri.parse("content://media/external/images/media/" + index);
                    if (u != null) {
                        uri = u;
                    }
                }
            }
        }
        return uri;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Last avatar step: ClipImageActivity returns its output path, transImage writes it into
        // shearFile, and that file is uploaded; the early return keeps the other branches from
        // running.
        if (resultCode == RESULT_OK && data != null && requestCode == CLIP_IMAGE_REQUEST_CODE) {
            String outPutPath = data.getStringExtra("output");
            Utils.transImage(outPutPath, shearFile, 100, 100, 100);
            presenter.uploadPhoto(shearFile);
            return;
        }
        if (requestCode == GALLERY_REQUEST_CODE && resultCode == RESULT_OK) {
            if (data != null)
                try {
                    // Reads the DATA column for the picked Uri to get a file path, then hands it
                    // to ClipImageActivity as input with fileName as output; any exception is
                    // printed and the pick is dropped.
                    Cursor cursor = this.managedQuery(geturi(data), new String[]{MediaStore.Images.Media.DATA}, null, null, null);
                    if (cursor.moveToFirst()) {
                        int column_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                        String input = cursor.getString(column_index);
                        Intent intent = new Intent(this, ClipImageActivity.class);
                        intent.putExtra("input", input);
                        intent.putExtra("output", fileName);
                        startActivityForResult(intent, CLIP_IMAGE_REQUEST_CODE);
                    }
                    // The cursor is closed here only below API 14; on later versions the
                    // managedQuery cursor is left to the activity.
                    if (Integer.parseInt(Build.VERSION.SDK) < Build.VERSION_CODES.ICE_CREAM_SANDWICH)
                        cursor.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
        } else if (requestCode == PHOTOGRAPH_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                if (tempFile == null) {
                    initFile();
                }
                // Asks the media scanner to index the new photo before it is clipped.
                this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(tempFile)));
                Intent intent = new Intent(this, ClipImageActivity.class);
                intent.putExtra("input", tempFile.getAbsolutePath());
                intent.putExtra("output", fileName);
                startActivityForResult(intent, CLIP_IMAGE_REQUEST_CODE);
            } else {
                // After a cancelled or failed capture, deletes tempFile if it exists and clears
                // the field only if the delete succeeds; the loop runs at most once and serves
                // only for its breaks.
                while (true) {
                    if (tempFile != null) {
                        if (tempFile.exists())
                            if (tempFile.delete())
                                tempFile = null;
                            else
                                break;
                        break;
                    }
                    break;
                }
            }
        }
        // Each editor result takes the presenter's user, applies the returned extra and resends
        // the profile; the city result also stores cityId, which defaults to 0 when the extra is
        // absent.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_MODIFY_ADDRESS) {
            user = presenter.getUser();
            assert data != null;
            user.setAddress(data.getStringExtra("address"));
            uploadUserInfo();
        }
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_MODIFY_NAME) {
            user = presenter.getUser();
            assert data != null;
            user.setNickName(data.getStringExtra("name"));
            uploadUserInfo();
        }
        if (requestCode == REQUEST_CODE_CITY && resultCode == RESULT_OK) {
            assert data != null;
            user = presenter.getUser();
            user.setCityName(data.getStringExtra("cityName"));

            user.setCityId(data.getIntExtra("cityId",0));
            uploadUserInfo();
        }
        // Forwarded to the base class for every request code, including the ones handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void uploadUserInfo() {
        // Sends every editable field at once, so one edit resends the others unchanged. cityId is
        // sent as text (0 becomes "0"). The portrait is not included; it goes through uploadPhoto.
        presenter.uploadUserInfo(user.getNickName(), user.getBirthday(), user.getConstellation(), user.getAddress(), String.valueOf(user.getCityId()), user.getGender());

    }

    /**
     * Stores the gender as the same string the sex row displays, then resends it with the other
     * fields.
     */
    private void onMan() {
        sexDialog.dismiss();
        user = presenter.getUser();
        user.setGender("男");
        uploadUserInfo();
    }

    private void onWoman() {
        sexDialog.dismiss();
        user = presenter.getUser();
        user.setGender("女");
        uploadUserInfo();
    }

    private void onSexCancel() {
        sexDialog.dismiss();
    }


    /**
     * Only the first grant result is checked, which is CAMERA as the first permission requested,
     * so permissionsBool can become true even when storage access was denied.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE_ASK_PERMISSIONS:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    permissionsBool = true;
                }
                break;
        }
    }

}
