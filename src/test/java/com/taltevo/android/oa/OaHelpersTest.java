/*
 * Robolectric tests for three helpers: the string store in ParkHelper, the view sizing in
 * NineImageAdapter, and the install check in WXApi. Each test builds its own inputs. The adapter
 * test needs a live activity built through Robolectric, while the other two use the application
 * context.
 */
package com.taltevo.android.oa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.taltevo.android.oa.associates.bean.MomentDisposeDTO;
import com.taltevo.android.oa.associates.view.adapter.NineImageAdapter;
import com.taltevo.android.oa.base.mmkv.ParkHelper;
import com.taltevo.android.sdk.share.tencent.wxapi.WXApi;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

import androidx.appcompat.app.AppCompatActivity;

@RunWith(RobolectricTestRunner.class)
public class OaHelpersTest {

    @Test
    public void parkSettingsAreKeptInTheirStore() {
        // The value is read back two ways: straight from the MMKV instance with id mmkv_park,
        // which pins where saveString writes, and again through getString.
        ParkHelper.saveString(ParkHelper.PREF_KEY_PLATE_NUMBER, "B67890");
        assertEquals("B67890", MMKV.mmkvWithID("mmkv_park").getString(ParkHelper.PREF_KEY_PLATE_NUMBER, ""));
        assertEquals("B67890", ParkHelper.getString(ParkHelper.PREF_KEY_PLATE_NUMBER, ""));
    }

    @Test
    public void nineImageAdapterSizesOneBigPictureFromThePostAndGridCellsEvenly() {
        // The adapter inflates views, so it gets a fully set up activity rather than the bare
        // application.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MomentDisposeDTO single = new MomentDisposeDTO();
        single.setPicUrlList(Collections.singletonList("http://127.0.0.1/a.png"));
        single.setBigPicWidth(300);
        single.setBigPicHeight(200);
        // With a single picture the view takes its size from the DTO's bigPicWidth and
        // bigPicHeight, so 300 and 200 come back unchanged as layout params.
        View big = new NineImageAdapter(activity, new RequestOptions(), new DrawableTransitionOptions(), single).getView(0, null);
        assertEquals(300, big.getLayoutParams().width);
        assertEquals(200, big.getLayoutParams().height);

        MomentDisposeDTO grid = new MomentDisposeDTO();
        grid.setPicUrlList(Arrays.asList("http://127.0.0.1/a.png", "http://127.0.0.1/b.png"));
        NineImageAdapter adapter = new NineImageAdapter(activity, new RequestOptions(), new DrawableTransitionOptions(), grid);
        ImageView cell = (ImageView) adapter.getView(1, null);
        // With two URLs the cell is square; the test checks that width equals height without
        // fixing the size.
        assertEquals(cell.getLayoutParams().width, cell.getLayoutParams().height);
        assertEquals(2, adapter.getCount());
        // Position 2 is past the two URLs, so getItem returns null instead of throwing.
        assertNull(adapter.getItem(2));
    }

    @Test
    public void withoutWechatNoApiIsHandedOutAndTheUserIsTold() {
        // The assertion pins down that isInstallWechat reports false in the test environment,
        // which the next call depends on.
        assertFalse(WXApi.isInstallWechat(RuntimeEnvironment.getApplication()));
        // When the check fails, getInstanceAutoPrompt returns null and shows a toast with
        // wechat_not_install_hint, which ShadowToast reads back as the latest toast text.
        assertNull(WXApi.getInstanceAutoPrompt(RuntimeEnvironment.getApplication()));
        assertEquals(RuntimeEnvironment.getApplication().getString(com.taltevo.android.R.string.wechat_not_install_hint),
                ShadowToast.getTextOfLatestToast());
    }
}
