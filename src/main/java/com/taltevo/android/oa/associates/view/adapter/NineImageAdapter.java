/*
 * Supplies the image cells for a nine-grid view of a moment's pictures. The constructor picks one
 * cell size for the whole grid, and getView creates or reuses an ImageView at that size and starts
 * a Glide load into it. A shared listener records failed and slow loads in DebugPicList. A single
 * picture uses the large width and height carried by the DTO, while two or more pictures use equal
 * square cells. The listener reads the URL, cache key and start time that getView last stored in
 * the adapter's fields.
 */
package com.taltevo.android.oa.associates.view.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.taltevo.android.oa.associates.bean.DebugPic;
import com.taltevo.android.oa.associates.bean.MomentDisposeDTO;
import com.taltevo.android.oa.associates.utils.DebugPicList;
import com.taltevo.android.oa.associates.utils.OAAssociateUtils;
import com.taltevo.android.oa.associates.view.NineGridView;
import com.taltevo.android.sdk.widget.zlimageview.GlideApp;
import com.taltevo.android.sdk.widget.zlimageview.GlideIgnoreParametersUrl;
import com.taltevo.android.utils.DensityUtils;

import java.util.List;

public class NineImageAdapter implements NineGridView.NineGridAdapter<String> {

    private static final String TAG = NineImageAdapter.class.getSimpleName();

    private Context mContext;
    private RequestOptions mRequestOptions;
    private DrawableTransitionOptions mDrawableTransitionOptions;
    private final int itemWidth;
    private final int itemHeight;
    private boolean isBigPic;
    private List<String> mImageBeans;
    private List<String> ignoreParameters;

    /**
     * Per-load details written by getView just before it starts a request, and read back by
     * requestListener when it builds debug records.
     */
    private long mStartTimes;
    private String mUrl;
    private String mLoadUrl;
    private String mCacheKey;
    private ImageView imageView;

    public NineImageAdapter(Context context, RequestOptions requestOptions, DrawableTransitionOptions drawableTransitionOptions, MomentDisposeDTO dto) {
        mContext = context;
        mImageBeans = dto.getPicUrlList();

        // Square cell side: the screen width minus twice 4 dp and 65 dp, split into three columns.
        // With a 1080 px screen where 4 dp is 12 px and 65 dp is 195 px, (1080 - 24 - 195) / 3 =
        // 287 px.
        final int defaultWidth = (DensityUtils.displayWidth(context) - DensityUtils.dp2px(context, 4.0f) * 2 - DensityUtils.dp2px(context, 65.0f)) / 3;
        // Only a list of exactly one picture counts as big; a null or empty list falls back to
        // square cells.
        isBigPic = mImageBeans != null && mImageBeans.size() == 1;
        itemWidth = isBigPic ? dto.getBigPicWidth() : defaultWidth;
        itemHeight = isBigPic ? dto.getBigPicHeight() : defaultWidth;

        // Glide then decodes each image at the cell size instead of its full size.
        mRequestOptions = requestOptions.override(itemWidth, itemHeight);
        mDrawableTransitionOptions = drawableTransitionOptions;

        ignoreParameters = dto.getIgnoreParameters();
    }

    @Override
    public int getCount() {
        return mImageBeans == null ? 0 : mImageBeans.size();
    }

    @Override
    public String getItem(int index) {
        // An index at or past the end of the list, or a null list, gives null instead of throwing.
        return mImageBeans != null && index < mImageBeans.size() ? mImageBeans.get(index) : null;
    }

    @Override
    public View getView(int position, View view) {

        if (null == view) {
            imageView = new ImageView(mContext);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(itemWidth, itemHeight);
            imageView.setLayoutParams(lp);
        } else {
            // A reused view gets new layout params only when its size differs, so an unchanged
            // cell does not trigger another layout pass.
            imageView = (ImageView) view;
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            final boolean noNeedChange = layoutParams.width == itemWidth && layoutParams.height == itemHeight;
            if (!noNeedChange) {
                layoutParams.width = itemWidth;
                layoutParams.height = itemHeight;
                imageView.setLayoutParams(layoutParams);
            }
        }

        mUrl = mImageBeans.get(position);
        mStartTimes = System.currentTimeMillis();
        // The URL actually loaded is built from the original URL and the cell size, and both are
        // kept for the debug records.
        mLoadUrl = OAAssociateUtils.getLoadUrl(mUrl, itemWidth, itemHeight);

        // 缓存 key 忽略指定参数
        GlideIgnoreParametersUrl glideIgnoreParametersUrl =
                new GlideIgnoreParametersUrl(ignoreParameters,
                        mLoadUrl);
        // Saved so that failure and slow-load records show which cache entry was used.
        mCacheKey = glideIgnoreParametersUrl.getCacheKey();

        // Clearing first cancels any request still attached to a reused view, so an earlier image
        // cannot land in this cell.
        GlideApp
                .with(mContext)
                .clear(imageView);
        GlideApp
                .with(mContext)
                .load(glideIgnoreParametersUrl)
                .apply(mRequestOptions)
                .transition(mDrawableTransitionOptions)
                .addListener(requestListener)
                .into(imageView);

        return imageView;
    }

    /**
     * Both callbacks return false, so Glide still handles the result itself and shows the image or
     * its error drawable. Any exception while recording is printed and swallowed, so logging never
     * affects loading.
     */
    private RequestListener<Drawable> requestListener = new RequestListener<Drawable>() {
        @Override
        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
            try {
                // A failure can arrive without an exception, and the record then gets an empty
                // message.
                String errorMsg = e == null ? "" : e.getMessage();

                long endTimes = System.currentTimeMillis();
                String desc = DebugPicList.getDateStr(mStartTimes) + " ~ " + DebugPicList.getDateStr(endTimes);
                DebugPic debugPic = new DebugPic();
                debugPic.setUrl(mLoadUrl);
                debugPic.setOrgUrl(mUrl);
                debugPic.setCacheKey(mCacheKey);
                debugPic.setDateStr(desc);
                debugPic.setMessage(errorMsg);
                DebugPicList.addDebugPic(debugPic);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return false;
        }

        @Override
        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
            try {
                long endTimes = System.currentTimeMillis();
                long times = (endTimes - mStartTimes);
                // Only loads over one second are recorded. A start at 10,000 ms and an end at
                // 11,500 ms give 1,500 and are kept, while an 800 ms load is dropped.
                if(times > 1000L) {
                    String dateStr = DebugPicList.getDateStr(mStartTimes) + " ~ " + DebugPicList.getDateStr(endTimes);
                    DebugPic debugPic = new DebugPic();
                    debugPic.setTimes(times);
                    debugPic.setUrl(mLoadUrl);
                    debugPic.setOrgUrl(mUrl);
                    debugPic.setCacheKey(mCacheKey);
                    debugPic.setDateStr(dateStr);
                    DebugPicList.addDebugPic(debugPic);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return false;
        }
    };
}
