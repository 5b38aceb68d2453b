/*
 * Checks the generated data binding for the policy layout: setting it as an activity's content
 * gives a binding whose fields are the very view objects the activity finds by id, while binding
 * the root of a different layout throws IllegalArgumentException.
 */
package com.soltanix.youhuigo;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.soltanix.youhuigo.databinding.ActivityMyPolicyBinding;

import org.junit.Test;
import org.robolectric.Robolectric;

public class BindingTest extends AppHarness {

    @Test
    public void boundLayoutGivesItsBindingWithTheViewsInPlace() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityMyPolicyBinding binding = DataBindingUtil.setContentView(activity, R.layout.activity_my_policy);
        assertSame(activity.findViewById(R.id.ll_user), binding.llUser);
        assertSame(activity.findViewById(R.id.ll_private), binding.llPrivate);
    }

    @Test
    public void rootOfAnotherLayoutIsRefused() {
        // Inflated with a null parent, so the view is a detached root of the other layout.
        View other = LayoutInflater.from(app).inflate(R.layout.activity_bind_zfb, null);
        assertThrows(IllegalArgumentException.class, () -> ActivityMyPolicyBinding.bind(other));
    }
}
