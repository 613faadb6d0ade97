/*
 * Checks the generated data-binding classes against the app's layouts under Robolectric. One test
 * binds a title through a layout with an include and checks that the nested binding's root sits
 * under the parent root. The other visits every R.layout field and keeps those whose XML lies in
 * this module's res folder and whose inflated root carries a "layout/" tag. Each such binding must
 * be non-null, and each of its view and nested-binding fields must be a view inside the binding
 * root.
 */
package com.pj.myregistermain.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import com.pj.myregistermain.R;
import com.pj.myregistermain.databinding.ActivityAcceptSpecialOrderDetailBinding;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Every layout tagged for data binding inflates through DataBindingUtil, with each field holding a view of it. */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

    /**
     * The AppCompat theme lets layouts that use AppCompat attributes inflate; both tests share
     * this one inflater.
     */
    private final LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(
            RuntimeEnvironment.getApplication(), android.support.v7.appcompat.R.style.Theme_AppCompat_Light));

    @Test
    public void includeIsBoundInsideItsParent() {
        ActivityAcceptSpecialOrderDetailBinding b = DataBindingUtil.inflate(inflater, R.layout.activity_accept_special_order_detail, null, false);
        b.setTitle("订单详情");
        b.executePendingBindings();
        assertEquals("订单详情", b.layoutTitle.title.getText().toString());
        assertTrue(isInside(b.layoutTitle.getRoot(), b.getRoot()));
    }

    @Test
    public void everyBindingLayoutBindsAllItsFields() throws Exception {
        List<String> bad = new ArrayList<>();
        int bound = 0;
        for (Field layout : R.layout.class.getFields()) {
            // R.layout also lists library layouts, so only names with a file under
            // src/main/res/layout count; the path is resolved against the working directory.
            if (!new File("src/main/res/layout", layout.getName() + ".xml").exists()) continue;
            int id = layout.getInt(null);
            // Data binding tags the root of a binding layout with a "layout/..." string, so a
            // plain inflate tells binding layouts from ordinary ones.
            Object tag = inflater.inflate(id, null, false).getTag();
            if (!(tag instanceof String) || !((String) tag).startsWith("layout/")) continue;
            ViewDataBinding b = DataBindingUtil.inflate(inflater, id, null, false);
            if (b == null) {
                bad.add(layout.getName());
                continue;
            }
            bound++;
            for (Field f : b.getClass().getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers())) continue;
                f.setAccessible(true);
                Object v = f.get(b);
                // A nested include binding is judged by its root view; a field of any other type
                // yields null here and is filtered out by the type check below.
                View view = v instanceof ViewDataBinding ? ((ViewDataBinding) v).getRoot() : v instanceof View ? (View) v : null;
                // Only fields declared as View or ViewDataBinding are checked; a null one, or one
                // outside the binding's root, is reported as "layoutName.fieldName".
                if ((View.class.isAssignableFrom(f.getType()) || ViewDataBinding.class.isAssignableFrom(f.getType()))
                        && (view == null || !isInside(view, b.getRoot())))
                    bad.add(layout.getName() + "." + f.getName());
            }
        }
        // Comparing with an empty list makes a failure print every bad name at once, not just the
        // first.
        assertEquals(new ArrayList<String>(), bad);
        // Without this floor, a working directory where no layout file resolves would skip
        // everything and pass with an empty list; at least 94 layouts must actually bind.
        assertTrue(bound >= 94);
    }

    /**
     * Walks up from v through its parents and returns true when root is met, including when v is
     * root itself. It returns false as soon as the next parent is not a View, such as the top of a
     * window or null.
     */
    private static boolean isInside(View v, View root) {
        for (Object p = v; p != null; p = ((View) p).getParent()) {
            if (p == root) return true;
            if (!(((View) p).getParent() instanceof View)) return false;
        }
        return false;
    }
}
