/*
 * Intro page with one checkbox that saves the user's push notification choice through PushUtil
 * each time the box is toggled.
 */
package kr.co.belbemex.player.guide.slide;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import dframework.android.solah.sys.fragment.SolahBaseFragment;

import kr.co.belbemex.player.R;
import kr.co.belbemex.player.util.PushUtil;

public class PushAgreeSlide extends SolahBaseFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.intro_custom_layout_2, container, false);
    }

    CheckBox cb_agree;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        cb_agree = view.findViewById(R.id.cb_agree);
        // PushUtil is called only when the checked state changes. The state the layout starts with
        // is not written, so nothing is saved until the user toggles the box.
        cb_agree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                PushUtil.setPushEnabled(compoundButton.getContext(), isChecked);
            }
        });
    }
}
