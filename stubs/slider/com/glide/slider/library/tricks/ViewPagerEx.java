// Stand-in for the image-slider library com.glide.slider.library (see SliderLayout): only the
// page listener the app implements.
package com.glide.slider.library.tricks;

public class ViewPagerEx {

    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }
}
