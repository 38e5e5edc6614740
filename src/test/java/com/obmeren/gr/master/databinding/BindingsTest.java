/*
 * Finds the generated view-binding classes in three packages by listing the .class files under the
 * folder that holds the compiled R class. It inflates each one through its static inflate method
 * in the app theme, then checks the root and every public instance field are non-null. A second
 * test checks that two resource ids written as numbers resolve to raw resources and that two
 * drawables decode as bitmaps. A third shows ClearConfirmDialog, clicks its confirm button, and
 * expects the callback to run and the dialog to close.
 */
package com.obmeren.gr.master.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.viewbinding.ViewBinding;

import com.obmeren.gr.master.R;
import com.obmeren.ui.dialog.ClearConfirmDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Every layout inflates through its binding class, and the resources the code names by number or decodes. */
// Runs with the app's App, whose context some views read when they are inflated.
@RunWith(RobolectricTestRunner.class)
public class BindingsTest {
    /**
     * Searched in this order; a package with no compiled folder is skipped.
     */
    private static final String[] PACKAGES = {"com.obmeren.gr.master.databinding",
            "com.garvemex.arruler.databinding", "com.google.databinding"};

    private static List<Class<?>> bindingClasses() throws Exception {
        List<Class<?>> out = new ArrayList<>();
        // the compiled classes' root: four levels above com/obmeren/gr/master/R.class
        File root = new File(R.class.getResource("R.class").toURI());
        // Five parent steps: R.class → master → gr → obmeren → com → root; new File(URI) needs a
        // file: URL, so this works only while R.class lies in a folder, not a jar.
        for (int i = 0; i < 5; i++) root = root.getParentFile();
        for (String pkg : PACKAGES) {
            // list() returns null when the folder does not exist, which the next line skips.
            String[] names = new File(root, pkg.replace('.', '/')).list();
            if (names == null) continue;
            for (String n : names) {
                // Dropping six characters removes .class, so FooBinding.class loads as FooBinding.
                if (n.endsWith("Binding.class")) out.add(Class.forName(pkg + "." + n.substring(0, n.length() - 6)));
            }
        }
        return out;
    }

    @Test
    public void everyBindingInflatesItsLayoutWithAllItsViews() throws Exception {
        // Themed with AppTheme so layouts that resolve theme attributes can inflate.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        List<Class<?>> classes = bindingClasses();
        // Keeps a broken scan from passing by finding nothing: more than 100 bindings are
        // expected.
        assertTrue(classes.size() > 100);
        for (Class<?> c : classes) {
            // A fresh parent for each binding; with attachToParent false it only supplies layout
            // params.
            FrameLayout parent = new FrameLayout(context);
            ViewBinding binding;
            try {
                // A binding for a merge-rooted layout has no three-argument inflate, only
                // (inflater, parent), which attaches to the parent.
                Method m = c.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
                binding = (ViewBinding) m.invoke(null, inflater, parent, false);
            } catch (NoSuchMethodException merge) {
                Method m = c.getMethod("inflate", LayoutInflater.class, ViewGroup.class);
                binding = (ViewBinding) m.invoke(null, inflater, parent);
            }
            assertNotNull(c.getSimpleName(), binding.getRoot());
            // getFields returns public fields only; static ones are skipped and each remaining one
            // is cast to View.
            for (Field f : c.getFields()) {
                if (Modifier.isStatic(f.getModifiers())) continue;
                View v = (View) f.get(binding);
                assertNotNull(c.getSimpleName() + "." + f.getName(), v);
            }
        }
    }

    @Test
    public void numberedVideosAndDecodedArtResolve() {
        Context context = RuntimeEnvironment.getApplication();
        // CameraActivity plays the tip videos as rawresource:///2131755010 and ...011
        assertEquals("raw", context.getResources().getResourceTypeName(2131755010));
        assertEquals("raw", context.getResources().getResourceTypeName(2131755011));
        // drawn through BitmapFactory (test paper marks, crop corners), so they must be bitmaps
        assertNotNull(BitmapFactory.decodeResource(context.getResources(), R.drawable.wrong_label_test));
        assertNotNull(BitmapFactory.decodeResource(context.getResources(), R.drawable.point_icon_crop));
    }

    @Test
    public void clearDialogOpensWithItsButtonsAndConfirms() {
        // A bare AppCompatActivity is enough to supply the fragment manager the dialog needs.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AtomicBoolean confirmed = new AtomicBoolean();
        // The lambda can capture only effectively final variables, so an AtomicBoolean records the
        // callback.
        ClearConfirmDialog dialog = new ClearConfirmDialog(() -> confirmed.set(true));
        dialog.show(activity.getSupportFragmentManager(), "clear");
        // show() commits the fragment asynchronously; idling lets the dialog exist before
        // getDialog() is read.
        shadowOf(Looper.getMainLooper()).idle();
        View root = dialog.getDialog().getWindow().getDecorView();
        TextView confirm = root.findViewById(R.id.tvConfirm);
        assertTrue(confirm.isShown());
        assertFalse(confirm.getText().toString().isEmpty());
        confirm.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(confirmed.get());
        // Closed counts either way: dismissed with no dialog left, or still created but no longer
        // showing.
        assertTrue(dialog.getDialog() == null || !dialog.getDialog().isShowing());
    }
}
