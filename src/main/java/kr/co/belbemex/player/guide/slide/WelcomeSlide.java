/*
 * Intro slide that inflates its layout and fills in the image, title and description, with a white
 * background and gray buttons on the intro screen. It also offers a storage write permission check
 * that reports granted on API levels below 23.
 */
package kr.co.belbemex.player.guide.slide;

import agency.tango.materialintroscreen.SlideFragment;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import kr.co.belbemex.player.R;

public class WelcomeSlide extends SlideFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.slide_welcome, container, false);

        ImageView imageView = (ImageView) view.findViewById(R.id.image_slide);
        TextView title = (TextView) view.findViewById(R.id.txt_title_slide);
        TextView description = (TextView) view.findViewById(R.id.txt_description_slide);

        imageView.setImageResource(R.drawable.ic_next);
        title.setText(R.string.retry);
        description.setText(R.string.retry_send_lms);

        return view;
    }

    public boolean checkPermission() {
        // Below API 23 this returns true without checking; otherwise the result reflects whether
        // WRITE_EXTERNAL_STORAGE is granted.
        if (Build.VERSION.SDK_INT < 23 || ContextCompat.checkSelfPermission(getContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
            return true;

        return false;
    }

    @Override
    public int backgroundColor() {
        // Both color overrides return resource ids, which the SlideFragment base class takes in
        // place of color values.
        return R.color.white;
    }

    @Override
    public int buttonsColor() {
        return R.color.gray_800;
    }
}
