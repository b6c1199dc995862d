/*
 * Intro slide that inflates its layout and fills in the image, title and description. It offers
 * two permission checks: one for drawing over other apps and one for writing external storage.
 * Both report granted on API levels below 23. canMoveFurther returns true, so the intro screen
 * lets the user move past this slide with no condition.
 */
package kr.co.belbemex.player.guide.slide;

import agency.tango.materialintroscreen.SlideFragment;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import kr.co.belbemex.player.R;

public class PermissionAlarmSlide extends SlideFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.slide_permission_alarm, container, false);

        ImageView imageView = (ImageView) view.findViewById(R.id.image_slide);
        TextView title = (TextView) view.findViewById(R.id.txt_title_slide);
        TextView description = (TextView) view.findViewById(R.id.txt_description_slide);

        imageView.setImageResource(R.drawable.ic_next);
        title.setText(R.string.retry);
        description.setText(R.string.retry);

        return view;
    }

    public boolean checkOverlayPermission() {
        // Below API 23 there is no overlay permission check, so overlay drawing counts as granted.
        if (Build.VERSION.SDK_INT < 23)
            return true;

        if (!Settings.canDrawOverlays(getContext()))
            return false;

        return true;
    }

    public boolean checkPermission() {
        // The API test short-circuits: below 23 this returns true without checking; otherwise it
        // returns true only if WRITE_EXTERNAL_STORAGE is granted.
        if (Build.VERSION.SDK_INT < 23 || ContextCompat.checkSelfPermission(getContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
            return true;

        return false;
    }

    @Override
    public int backgroundColor() {
        // Returns a color resource id, not a resolved color value.
        return R.color.colorPrimary;
    }

    @Override
    public int buttonsColor() {
        return R.color.gray_800;
    }

    @Override
    public boolean canMoveFurther() {
        return true;
    }
}
