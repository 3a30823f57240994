/*
 * Personal data: a nickname and an address typed on UpdateNameActivity and UpdateAddressActivity
 * are saved by PersonalDataActivity on the server, and a new PersonalDataActivity reads them back;
 * so are a birthday picked on the date picker and a city handed back as CityActivity does. A photo
 * picked from the gallery and clipped on ClipImageActivity is uploaded and served as the avatar.
 * The screen is opened from the My tab, which shows the new nickname and avatar once it closes.
 */
package com.cyderix.newcar.module.user.user_personal_info;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cyderix.newcar.R;
import com.cyderix.newcar.StandInServerApp;
import com.cyderix.newcar.Waits;
import com.cyderix.newcar.module.main.main_home.ui.MainActivity;
import com.cyderix.newcar.module.user.Accounts;
import com.cyderix.newcar.module.user.user_personal_info.data.User;
import com.cyderix.newcar.module.user.user_personal_info.model.UserModel;
import com.cyderix.newcar.module.user.user_personal_info.ui.PersonalDataActivity;
import com.cyderix.newcar.view.clipimage.ClipImageActivity;
import com.facebook.drawee.view.SimpleDraweeView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * open() sets main and opened and closed() reads them, so closed must follow open within the same
 * test.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalDataTest {

    /**
     * The My tab's activity, checked after the personal data screen closes.
     */
    private MainActivity main;
    /**
     * The intent main started for a result; closed() hands the result back against it.
     */
    private Intent opened;

    @Test
    public void nameAndAddressAreSavedAndReadBack() {
        PersonalDataActivity data = open("13900001101");

        // Each edit goes through its own editor screen; the name row updates only after the server
        // has saved it.
        edit(data, R.id.name_layout, "小王同学");
        Waits.until("the name saved", () -> "小王同学".equals(text(data, R.id.name)));
        edit(data, R.id.residence_layout, "北京市朝阳区建国路88号");
        Waits.until("the address saved", () -> "北京市朝阳区建国路88号".equals(text(data, R.id.residence)));
        closed(data);
        // The My tab updates only once it receives the closed screen's result.
        Waits.until("the My tab's new name", () -> "小王同学".equals(text(main, R.id.user_info_name_id)));

        // Built without the My tab's intent, it must load the profile from the server.
        PersonalDataActivity again = Robolectric.buildActivity(PersonalDataActivity.class).setup().get();
        Waits.until("the profile read back", () -> "小王同学".equals(text(again, R.id.name)));
        assertEquals("北京市朝阳区建国路88号", text(again, R.id.residence));
    }

    @Test
    public void birthdayAndCityAreSavedAndReadBack() {
        PersonalDataActivity data = open("13900011502");
        Accounts.tap(data.findViewById(R.id.born_layout));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months start at 0, so 4 is May, shown as "1990-5-20".
        picker.updateDate(1990, 4, 20);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Waits.until("the birthday saved", () -> "1990-5-20".equals(text(data, R.id.born)));
        String constellation = text(data, R.id.constellation);
        // Only the suffix is checked; the sign itself is carried to the reload check below.
        assertTrue(constellation.endsWith("座"));

        Accounts.tap(data.findViewById(R.id.city_layout));
        Intent cities = shadowOf(data).getNextStartedActivityForResult().intent;
        // The extras CityActivity would return, cityId and cityName.
        Intent picked = new Intent().putExtra("cityId", 2401).putExtra("cityName", "上海");
        shadowOf(data).receiveResult(cities, Activity.RESULT_OK, picked);
        Waits.until("the city saved", () -> "上海".equals(text(data, R.id.city)));

        PersonalDataActivity again = Robolectric.buildActivity(PersonalDataActivity.class).setup().get();
        Waits.until("the profile read back", () -> "1990-5-20".equals(text(again, R.id.born)));
        assertEquals(constellation, text(again, R.id.constellation));
        assertEquals("上海", text(again, R.id.city));
    }

    @Test
    public void aGalleryPhotoClippedBecomesTheAvatar() throws Exception {
        PersonalDataActivity data = open("13900011501");
        Accounts.tap(data.findViewById(R.id.header_layout));
        // The header row opens a dialog; its album button starts the gallery for a result after a
        // short idle.
        ShadowDialog.getLatestDialog().findViewById(R.id.album).performClick();
        Waits.idleFor(10);
        ShadowActivity.IntentForResult gallery = shadowOf(data).getNextStartedActivityForResult();

        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "picked.png");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        // A MediaStore row is inserted so that its DATA column gives a file path the activity can
        // resolve from the Uri.
        Uri picked = data.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        Cursor row = data.getContentResolver().query(picked, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        assertTrue(row.moveToFirst());
        File photo = new File(row.getString(0));
        row.close();
        // A 300×200 red PNG is written at that path, so the picked Uri leads to a readable image.
        photo.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (OutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(data).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(picked));

        Intent clipping = shadowOf(data).getNextStartedActivityForResult().intent;
        ClipImageActivity clip = Robolectric.buildActivity(ClipImageActivity.class, clipping).setup().get();
        ArrayList<View> ok = new ArrayList<>();
        // The clipper's confirm button is found by its 确定 text, as it has no id used here.
        clip.getWindow().getDecorView().findViewsWithText(ok, "确定", View.FIND_VIEWS_WITH_TEXT);
        ok.get(0).performClick();
        // The clipper's result code and intent are passed on unchanged.
        shadowOf(data).receiveResult(clipping, shadowOf(clip).getResultCode(), shadowOf(clip).getResultIntent());
        Waits.until("the photo uploaded", () -> !UserModel.getInstance().getUser().getHeadPortrait().isEmpty());
        // Kept so the reload below can be detected by object identity, not by value.
        User uploader = UserModel.getInstance().getUser();
        String url = uploader.getHeadPortrait();
        SimpleDraweeView avatar = (SimpleDraweeView) main.findViewById(R.id.user_header_icon_id);
        // The avatar loads nothing before the My tab gets the result.
        assertNull(avatar.getController());
        closed(data);
        Waits.until("the My tab's avatar", () -> avatar.getController() != null);

        Robolectric.buildActivity(PersonalDataActivity.class).setup();
        // A new PersonalDataActivity replaces the saved User object once it has read the profile.
        Waits.until("the profile read back", () -> UserModel.getInstance().getUser() != uploader);
        assertEquals(url, UserModel.getInstance().getUser().getHeadPortrait());
        assertTrue(url.startsWith(StandInServerApp.server().getBaseUrl()));
        // The bytes of shear_file_name.jpg, read from the path formed by joining the "chedai"
        // directory's path directly to that name, must equal the bytes the server serves at the
        // avatar URL.
        byte[] uploaded = Files.readAllBytes(new File(data.getExternalFilesDir("chedai").getPath() + "shear_file_name.jpg").toPath());
        try (InputStream in = new URL(url).openStream()) {
            assertArrayEquals(uploaded, in.readAllBytes());
        }
    }

    /** Opens the personal data screen as a user does, from the header of the My tab. */
    private PersonalDataActivity open(String phone) {
        // The logged-in user is set first, then the permissions that the camera and gallery paths
        // check.
        Accounts.newUserLoggedIn(phone);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.MOUNT_UNMOUNT_FILESYSTEMS);
        main = Accounts.myTab().get();
        Accounts.tap(main.findViewById(R.id.head_userinfo_layout));
        // Pops the intent the header tap started for a result; closed() needs it.
        opened = shadowOf(main).getNextStartedActivityForResult().intent;
        PersonalDataActivity data = Robolectric.buildActivity(PersonalDataActivity.class, opened).setup().get();
        // "13900001101" gives "139" + "****" + "1101" = "139****1101", the name a new user starts
        // with.
        String masked = phone.substring(0, 3) + "****" + phone.substring(7);
        Waits.until("the profile", () -> masked.equals(text(data, R.id.name)));
        return data;
    }

    /** Closes the personal data screen with its result to the main screen. */
    private void closed(PersonalDataActivity data) {
        // The personal data screen's result code and intent reach main as if it had finished.
        shadowOf(main).receiveResult(opened, shadowOf(data).getResultCode(), shadowOf(data).getResultIntent());
    }

    /** Taps a row, types the value on the screen it opens, saves there and hands the result back. */
    private static void edit(PersonalDataActivity data, int row, String value) {
        Accounts.tap(data.findViewById(row));
        ShadowActivity.IntentForResult started = shadowOf(data).getNextStartedActivityForResult();
        // The editor's class comes from the started intent, so one helper serves both the name and
        // address editors.
        Activity editor = Robolectric.buildActivity(classOf(started.intent), started.intent).setup().get();
        ((EditText) editor.findViewById(R.id.edit_text)).setText(value);
        // right_layout is the save button; its result is read right after the tap.
        editor.findViewById(R.id.right_layout).performClick();
        Intent result = shadowOf(editor).getResultIntent();
        shadowOf(data).receiveResult(started.intent, shadowOf(editor).getResultCode(), result);
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            // Fails with IllegalStateException when the started class cannot be loaded.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Fails with a ClassCastException when the id is not a TextView.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
