/*
 * Plays a video stream in the layout's VideoView as soon as the screen opens; the stream address
 * comes from a native method in native-lib.
 */
package taldavo.tv.live;

import android.net.Uri;
import android.os.Bundle;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

public class LiveVideoActivity extends AppCompatActivity {

    static {
        // Runs once when the class is first loaded, before any native call; if the library is
        // missing, this throws UnsatisfiedLinkError.
        System.loadLibrary("native-lib");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_video);

        VideoView videoView = findViewById(R.id.video_view);
        videoView.setVideoURI(Uri.parse(stringLiveStreamUrl()));
        videoView.start();
    }

    public native String stringLiveStreamUrl();
}
