// Stand-in for the image-slider library com.glide.slider.library (see SliderLayout): a slide that
// shows its image.
package com.glide.slider.library.slidertypes;

import android.content.Context;

public class TextSliderView extends BaseSliderView {

    public TextSliderView(Context context) {
        super(context);
    }
}
