package com.lorravo.yuki;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.squareup.picasso.Picasso;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class YukiApplicationTest {

    @Test
    public void tinkerApplicationCreatesTheLikeAndRunsItsInit() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof YukiApplication);
        assertSame(app, YukiApplicationLike.getInstance().getApplication());
        assertEquals("#aa00a4ad", ui.style.theme.ThemeConfig.color);
        Picasso.with(app);
    }
}
