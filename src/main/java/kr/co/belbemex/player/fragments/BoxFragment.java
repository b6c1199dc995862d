/*
 * Hosts a two-button tab bar that opens either the course list or the download manager, and
 * restyles itself to match whichever child screen becomes active. onClick opens the child screens,
 * and onActiveChildHistory later reports the active child so setTabSettings and setVisibleTabBar
 * can highlight the right button and show or hide the bar.
 */
package kr.co.belbemex.player.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import dframework.android.solah.sys.SolahActivity;
import dframework.android.solah.sys.fragment.SolahFragment;
import dframework.android.solah.sys.paper.PaperCompat;

import kr.co.belbemex.player.R;
import kr.ixtevio.lib.zoneplayer.data.IntentDataDefine;

public class BoxFragment extends SolahFragment implements IntentDataDefine, View.OnClickListener {

    TextView btnOne, btnTwo;
    View btnTap;

    /**
     * Caches the inflated layout so later onCreateView calls return the same view, with its
     * listeners already attached, instead of inflating again.
     */
    View rootView = null;

    public BoxFragment(SolahActivity solahActivity) {
        super(solahActivity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A second call skips findViewById and listener setup entirely, so any setup added below
        // only runs on the first call.
        if (rootView != null)
            return rootView;
        View view = inflater.inflate(R.layout.fragment_box_download, container, false);

        btnTap = view.findViewById(R.id.btn_tap);

        btnOne = view.findViewById(R.id.btn_one);
        btnOne.setOnClickListener(this);

        btnTwo = view.findViewById(R.id.btn_two);
        btnTwo.setOnClickListener(this);


        rootView = view;
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_one:
                // The two addExistCond calls pass LectureFragment and CourseFragment as conditions
                // to the intent before it is opened.
                CourseFragment.build(getSolahActivity())
                        .addExistCond(LectureFragment.class)
                        .addExistCond(CourseFragment.class)
                        .open();
                break;
            case R.id.btn_two:
                DownloadManager6.build(getSolahActivity())
                        .open();
                break;
        }
    }

    /**
     * Highlights the button whose id is passed and greys the other; an id other than btn_one or
     * btn_two leaves both unchanged.
     */
    private void setTabSettings(int type) {
        switch (type) {
            case R.id.btn_one:
                btnOne.setBackgroundResource(R.drawable.rounded_rect_white);
                btnOne.setTextColor(getResources().getColor(R.color.colorPrimaryVariant));

                btnTwo.setBackgroundResource(R.drawable.rounded_rect_gray);
                btnTwo.setTextColor(getResources().getColor(R.color.gray_550));
                break;
            case R.id.btn_two:
                btnOne.setBackgroundResource(R.drawable.rounded_rect_gray);
                btnOne.setTextColor(getResources().getColor(R.color.gray_550));
                btnTwo.setBackgroundResource(R.drawable.rounded_rect_white);
                btnTwo.setTextColor(getResources().getColor(R.color.colorPrimaryVariant));
                break;
        }
    }

    /**
     * btnTap is null until onCreateView has run, so the call is ignored before then; GONE also
     * removes the bar's layout space.
     */
    private void setVisibleTabBar(boolean visible) {
        if (btnTap != null) {
            if (visible) {
                btnTap.setVisibility(View.VISIBLE);
            } else {
                btnTap.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Matches on the exact runtime class, so subclasses do not match: CourseFragment selects tab
     * one with the bar shown, LectureFragment keeps tab one but hides the bar, DownloadManager6
     * selects tab two with the bar shown, and any other child changes nothing.
     */
    @Override
    public void onActiveChildHistory(PaperCompat childPaperCompat) {
        super.onActiveChildHistory(childPaperCompat);

        if (childPaperCompat.getClass().equals(CourseFragment.class)) {
            setTabSettings(R.id.btn_one);
            setVisibleTabBar(true);
        } else if (childPaperCompat.getClass().equals(LectureFragment.class)) {
            setTabSettings(R.id.btn_one);
            setVisibleTabBar(false);
        } else if (childPaperCompat.getClass().equals(DownloadManager6.class)) {
            setTabSettings(R.id.btn_two);
            setVisibleTabBar(true);
        }
    }
}
