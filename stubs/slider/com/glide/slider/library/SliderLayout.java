// Stand-in for the image-slider library com.glide.slider.library, which no registry serves. It has
// only the members the app calls: it shows one slide at a time and moves on every duration ms.
package com.glide.slider.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ViewFlipper;

import com.glide.slider.library.slidertypes.BaseSliderView;
import com.glide.slider.library.tricks.ViewPagerEx;

import java.util.ArrayList;
import java.util.List;

public class SliderLayout extends ViewFlipper {

    /**
     * Only two transformers exist here, each a fixed pair of platform in and out animations, where
     * the library's transformers drive its pager.
     */
    public enum Transformer {
        Accordion(android.R.anim.slide_in_left, android.R.anim.slide_out_right),
        Fade(android.R.anim.fade_in, android.R.anim.fade_out);

        final int in, out;

        Transformer(int in, int out) {
            this.in = in;
            this.out = out;
        }
    }

    private final List<ViewPagerEx.OnPageChangeListener> pageListeners = new ArrayList<>();
    private boolean stopCyclingWhenTouch = true;

    public SliderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addSlider(BaseSliderView slider) {
        addView(slider.getView());
        startFlipping();
    }

    public void setPresetTransformer(Transformer transformer) {
        setInAnimation(getContext(), transformer.in);
        setOutAnimation(getContext(), transformer.out);
    }

    public void setDuration(long duration) {
        setFlipInterval((int) duration);
    }

    public void addOnPageChangeListener(ViewPagerEx.OnPageChangeListener listener) {
        pageListeners.add(listener);
    }

    public void stopCyclingWhenTouch(boolean stop) {
        stopCyclingWhenTouch = stop;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (stopCyclingWhenTouch) {
            stopFlipping();
        }
        return false;
    }

    @Override
    public void showNext() {
        super.showNext();
        // Listeners get only onPageSelected here; the library also reports page scrolling and
        // scroll-state changes.
        for (ViewPagerEx.OnPageChangeListener listener : pageListeners) {
            listener.onPageSelected(getDisplayedChild());
        }
    }
}
