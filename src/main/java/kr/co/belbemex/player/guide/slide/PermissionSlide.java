/*
 * Intro page whose single button asks the hosting activity for storage write, audio recording and
 * audio settings permissions. The request is sent only when at least one of the three is not
 * granted. All three are then requested together under MY_PERMISSIONS_REQUEST. The result arrives
 * in the activity's permission result callback, not in this fragment.
 */
package kr.co.belbemex.player.guide.slide;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import dframework.android.solah.sys.fragment.SolahBaseFragment;

import kr.co.belbemex.player.R;

public class PermissionSlide extends SolahBaseFragment {
    /**
     * Request code 1, which tags this request in the activity's permission result.
     */
    static final int MY_PERMISSIONS_REQUEST = 0x01;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.intro_custom_layout_1, container, false);
    }

    View btn_permission;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The button is bound in onViewCreated, after onCreateView has inflated the layout that
        // holds it.
        btn_permission = view.findViewById(R.id.btn_permission);
        btn_permission.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showGrantPermission();
            }
        });
    }

    private void showGrantPermission() {
        // A detached fragment has no activity to check or request permissions with, so the click
        // does nothing.
        if (getActivity() == null){
            return;
        }

        if (ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.MODIFY_AUDIO_SETTINGS)
                != PackageManager.PERMISSION_GRANTED){

            // All three permissions are requested even when only one of them is missing.
            ActivityCompat.requestPermissions(getActivity(),
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.MODIFY_AUDIO_SETTINGS},
                    MY_PERMISSIONS_REQUEST);
        }
    }
}
