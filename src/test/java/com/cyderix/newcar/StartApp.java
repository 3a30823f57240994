/*
 * The start: runs the program in Robolectric as a device would. The application comes from the
 * manifest; the launcher activity (or the one named by -Dstart.activity, with string extras from
 * -Dstart.extras=key=value,key=value) is started, and each activity that it starts in turn is
 * started too. The permissions of the manifest are granted, as by a user who allowed them before.
 * A view named in -Dstart.click=id,id (default guide_go_home, the first-run guide's button to the
 * home page, as a user taps it on a first start) is tapped once when it shows on the screen on top;
 * a name that is no view id is a text, and the first view showing it is tapped once in the run
 * (e.g. 上海 on the city list that the main screen opens when no city is known). A tap goes to the
 * nearest view that takes clicks, the view itself or one it lies in, or to the list item it lies in, as a
 * finger's does.
 * The main looper runs for -Dstart.seconds (default 6) of device time, on a phone-sized screen of
 * 1080x1920 px (w360dp-h640dp-xxhdpi). As a phone does, ActivityManager lists the app's running task: its base
 * the first activity started, its top the one being created or on top. Then the screen on top is drawn as laid out there to
 * target/start/screen.png and its view tree (with a web view's loaded URL) written to target/start/views.txt.
 * Run it with the command in README.md (it is not part of the test run).
 */
package com.cyderix.newcar;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class StartApp {

    @Test
    public void start() throws Exception {
        android.content.pm.PackageInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(),
                        android.content.pm.PackageManager.GET_PERMISSIONS);
        if (info.requestedPermissions != null) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(info.requestedPermissions);
        }
        Intent intent = firstIntent();
        int seconds = Integer.parseInt(System.getProperty("start.seconds", "6"));
        String[] clicks = System.getProperty("start.click", "guide_go_home").split(",");
        Set<String> clicked = new HashSet<>();
        List<ActivityController<? extends Activity>> stack = new ArrayList<>();
        String base = intent.getComponent().getClassName();
        Views.runningTask(base, base);
        stack.add(launch(intent));
        for (int i = 0; i < seconds * 10; i++) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            Activity top = stack.get(stack.size() - 1).get();
            click(top, clicks, clicked);
            Intent next = shadowOf(top).getNextStartedActivity();
            if (next == null) {
                next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            if (next != null && next.getComponent() != null) {
                System.out.println("start: " + next.getComponent().getClassName());
                Views.runningTask(base, next.getComponent().getClassName());
                stack.add(launch(next));
            }
            while (stack.size() > 1 && stack.get(stack.size() - 1).get().isFinishing()) {
                stack.remove(stack.size() - 1);
                Views.runningTask(base, stack.get(stack.size() - 1).get().getClass().getName());
            }
        }
        Activity top = stack.get(stack.size() - 1).get();
        write(top);
        for (int i = stack.size() - 1; i >= 0; i--) {
            stack.get(i).pause().stop().destroy();
        }
    }

    /** Taps each named view that shows on the activity, once per activity (a text once per run). */
    private static void click(Activity activity, String[] names, Set<String> clicked) {
        for (String name : names) {
            int id = activity.getResources().getIdentifier(name.trim(), "id", activity.getPackageName());
            View view = id == 0 ? null : activity.findViewById(id);
            String key = System.identityHashCode(activity) + ":" + name;
            if (id == 0 && !name.trim().isEmpty()) {
                ArrayList<View> found = new ArrayList<>();
                activity.getWindow().getDecorView().findViewsWithText(found, name.trim(), View.FIND_VIEWS_WITH_TEXT);
                view = found.isEmpty() ? null : found.get(0);
                key = name;
            }
            if (view != null && view.isShown() && clicked.add(key)) {
                System.out.println("click: " + name);
                View at = Views.clickTaker(view);   // as a finger's, the tap goes to the nearest view that takes clicks
                View item = view;
                while (at == null && item.getParent() instanceof View && !(item.getParent() instanceof AdapterView)) {
                    item = (View) item.getParent();
                }
                if (at == null && item.getParent() instanceof AdapterView) {   // or to the list's item it lies in
                    AdapterView<?> list = (AdapterView<?>) item.getParent();
                    int position = list.getPositionForView(item);
                    list.performItemClick(item, position, list.getItemIdAtPosition(position));
                } else {
                    (at != null ? at : view).performClick();
                }
            }
        }
    }

    private static Intent firstIntent() throws Exception {
        String name = System.getProperty("start.activity", "");
        Intent intent;
        if (name.isEmpty()) {
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName());
            List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                    .queryIntentActivities(main, 0);
            if (found.isEmpty()) {
                throw new IllegalStateException("the manifest names no launcher activity");
            }
            intent = main.setClassName(RuntimeEnvironment.getApplication(), found.get(0).activityInfo.name);
        } else {
            intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), name);
        }
        String extras = System.getProperty("start.extras", "");
        for (String pair : extras.split(",")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                intent.putExtra(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        return intent;
    }

    @SuppressWarnings("unchecked")
    private static ActivityController<? extends Activity> launch(Intent intent) throws Exception {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(
                intent.getComponent().getClassName());
        System.out.println("activity: " + cls.getName());
        return Robolectric.buildActivity(cls, intent).setup();
    }

    private static void write(Activity activity) throws Exception {
        File dir = new File(System.getProperty("start.out", "target/start"));
        dir.mkdirs();
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        try (FileOutputStream out = new FileOutputStream(new File(dir, "screen.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        try (PrintWriter out = new PrintWriter(new File(dir, "views.txt"), "UTF-8")) {
            out.println(activity.getClass().getName());
            dump(root, "", out);
        }
        System.out.println("screen: " + activity.getClass().getName() + " -> " + dir.getAbsolutePath());
    }

    private static void dump(View view, String indent, PrintWriter out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = "";
        if (view.getId() != View.NO_ID) {
            try {
                id = " #" + view.getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException e) {
                id = " #" + view.getId();
            }
        }
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        if (view instanceof WebView) {
            text = " url=" + shadowOf((WebView) view).getLastLoadedUrl();
        }
        out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dump(group.getChildAt(i), indent + "  ", out);
            }
        }
    }
}
