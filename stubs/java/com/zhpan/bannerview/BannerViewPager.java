// Stand-in for the banner pager library used by the script role viewer (SxScriptRoleFragment):
// a horizontal ViewPager2 over the adapter's pages. Looping, auto play and indicators are not drawn.
package com.zhpan.bannerview;

import android.content.Context;
import android.widget.FrameLayout;
import androidx.viewpager2.widget.ViewPager2;
import java.util.List;

public class BannerViewPager<T> extends FrameLayout {
    private final ViewPager2 pager;
    private BaseBannerAdapter<T> adapter;

    public BannerViewPager(Context context) {
        super(context);
        pager = new ViewPager2(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public BannerViewPager<T> setCanLoop(boolean canLoop) {
        return this;
    }

    public BannerViewPager<T> setIndicatorVisibility(int visibility) {
        return this;
    }

    public BannerViewPager<T> setAutoPlay(boolean autoPlay) {
        return this;
    }

    /** Space between pages, in px. */
    public BannerViewPager<T> setPageMargin(int margin) {
        pager.setPageTransformer(new androidx.viewpager2.widget.MarginPageTransformer(margin));
        return this;
    }

    /** Width of the neighbouring pages left visible, in px. */
    public BannerViewPager<T> setRevealWidth(int revealWidth) {
        pager.setPadding(revealWidth, 0, revealWidth, 0);
        pager.setClipToPadding(false);
        return this;
    }

    /**
     * Ignored here, unlike the library, which scales the neighbouring pages by pageScale.
     */
    public BannerViewPager<T> setPageStyle(int pageStyle, float pageScale) {
        return this;
    }

    public BannerViewPager<T> setAdapter(BaseBannerAdapter<T> adapter) {
        this.adapter = adapter;
        pager.setAdapter(adapter);
        return this;
    }

    public void create(List<T> data) {
        adapter.setData(data);
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        pager.setCurrentItem(item, smoothScroll);
    }

    public int getCurrentItem() {
        return pager.getCurrentItem();
    }
}
