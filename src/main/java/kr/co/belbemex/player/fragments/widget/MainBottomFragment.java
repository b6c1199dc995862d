/*
 * Bottom navigation bar with home, back, forward, download box and my-page buttons. Story listener
 * callbacks from the activity show the bar and highlight the icon for the group that became
 * active. Broadcasts enable or disable back and forward from the web history, and slide the bar in
 * or out on scrolling or on request. The back and forward buttons act on the most recent home or
 * my-page web fragment. Icon highlighting always resets the three menu icons before turning one
 * on.
 */
package kr.co.belbemex.player.fragments.widget;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import dframework.android.solah.sys.SolahActivity;
import dframework.android.solah.sys.SolahFragmentListener;
import dframework.android.solah.sys.broadcast.BroadcastIntent;
import dframework.android.solah.sys.fragment.SolahFragment;
import dframework.android.solah.sys.paper.PaperCompat;

import kr.co.belbemex.player.R;
import kr.co.belbemex.player.fragments.CourseFragment;
import kr.co.belbemex.player.fragments.DownloadManager6;
import kr.co.belbemex.player.fragments.HomeFragment;
import kr.co.belbemex.player.fragments.LectureFragment;
import kr.co.belbemex.player.fragments.MypageFragment;
import kr.ixtevio.lib.zoneplayer.gui.scene.webview.UserWebFragment;
import kr.ixtevio.lib.zoneplayer.service.fragments.intent.WebFragmentIntent;
import kr.ixtevio.lib.zoneplayer.service.settings.GroupSettings;

public class MainBottomFragment extends SolahFragment implements SolahFragmentListener {
    /**
     * 홈 화면
     */
    View iv_home;
    ImageView iv_home_image;
    /**
     * 이전 버튼
     */
    View iv_back;
    ImageView iv_back_image;
    /**
     * 다음 버튼
     */
    View iv_next;
    ImageView iv_next_image;
    /**
     * 박스
     */
    View iv_box;
    ImageView iv_box_image;
    /**
     * 마이 화면
     */
    View iv_my;
    ImageView iv_my_image;

    /**
     * Time in milliseconds of the last scroll-driven show or hide, used to drop scroll broadcasts
     * that arrive within 400 ms of it.
     */
    long lastToggleTime = 0L;

    /**
     * Menu identifiers passed to switchBottom to choose which icon is highlighted.
     */
    public enum MenuType {
        M_HOME(0x01),
        M_MY(0x02),
        M_DOWNLOAD(0x03),
        M_SETTING(0x04);

        private final int value;
        private MenuType(int value) {
            this.value = value;
        }
        public int getValue() {
            return value;
        }
    }

    /**
     * Cached root so repeated onCreateView calls reuse the same inflated hierarchy, listeners and
     * icon state instead of inflating again.
     */
    View mRootView = null;

    /**
     * Registering at construction means story changes and the three actions handled in onBroadcast
     * reach this fragment even before its view exists; the view setters guard against that with
     * null checks.
     */
    public MainBottomFragment(SolahActivity context){
        super(context);
        context.addStoryListener(this);

        context.addBroadcastReceiver("ACTION_ON_CHANGE_HISTORY", this);
        context.addBroadcastReceiver("ACTION_ON_CHANGE_SCROLL", this);
        context.addBroadcastReceiver("ACTION_SET_BOTTOM_MENU_VISIBLE", this);
    }

    @Override
    public void onActiveStoryListener(PaperCompat newCompat) {
        GroupSettings groupSettings = GroupSettings.instance();
        int gid = newCompat.getCurrentGroupId();

        // Groups are matched in order: home, my page, then the three download box groups. Any
        // other group id leaves the bar's visibility and icons unchanged.
        if (gid == groupSettings.getHome()){
            show();
            switchBottom(MenuType.M_HOME);
        } else if (gid == groupSettings.getMypage()){
            show();
            switchBottom(MenuType.M_MY);
        } else if (gid == groupSettings.getDlBox() || gid == groupSettings.getDledBox() || gid == groupSettings.getDlingBox()){
            // Back and forward are turned off on download screens, because those buttons only act
            // on home or my-page web fragments.
            show();
            setUsablePrev(false);
            setUsableNext(false);
            switchBottom(MenuType.M_DOWNLOAD);
        }
    }

    @Override
    public void onActiveChildStoryListener(PaperCompat newCompat, PaperCompat oldCompat) {
        GroupSettings groupSettings = GroupSettings.instance();
        int gid = newCompat.getCurrentGroupId();

        // For child story changes only the download box group is handled; every other child group
        // id is ignored.
        if (gid == groupSettings.getDlBox()){
            show();
            setUsablePrev(false);
            setUsableNext(false);
            switchBottom(MenuType.M_DOWNLOAD);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mRootView != null){
            return mRootView;
        }

        View rootView = inflater.inflate(R.layout.fragment_bottom_main, container, false);
        initView(rootView);

        mRootView = rootView;

        return mRootView;
    }

    private void initView(View rootView){

        iv_home = rootView.findViewById(R.id.iv_home);
        iv_home.setOnClickListener(v -> HomeFragment.build(getSolahActivity()).setWeburl(getString(R.string.url_home)).setSelectGroup().open());
        iv_back = rootView.findViewById(R.id.iv_back);
        iv_back.setOnClickListener(v -> {
            // Looks up the last home or my-page fragment on the activity; goBack runs only when
            // one exists, and the result is cast to UserWebFragment.
            PaperCompat webPage = getSolahActivity().getEqualsLastPaperCompat(
                    new Class[]{HomeFragment.class, MypageFragment.class});

            if (webPage != null){
                ((UserWebFragment)webPage).goBack();
            }
        });
        iv_next = rootView.findViewById(R.id.iv_next);
        iv_next.setOnClickListener(v -> {
             // Same lookup as the back button, calling goForward instead.
             PaperCompat webPage = getSolahActivity().getEqualsLastPaperCompat(
                     new Class[]{HomeFragment.class, MypageFragment.class});

             if (webPage != null){
                 ((UserWebFragment)webPage).goForward();
             }
        });
        iv_back_image = rootView.findViewById(R.id.iv_back_image);
        iv_next_image = rootView.findViewById(R.id.iv_next_image);

        iv_home_image = rootView.findViewById(R.id.iv_home_image);
        iv_box_image = rootView.findViewById(R.id.iv_box_image);
        iv_my_image = rootView.findViewById(R.id.iv_my_image);

        iv_box = rootView.findViewById(R.id.iv_box);
        // The three addExistCond calls name the lecture, course and download manager fragment
        // classes before the course fragment is opened in its group.
        iv_box.setOnClickListener((v) -> CourseFragment.build(getSolahActivity())
                    .addExistCond(LectureFragment.class)
                    .addExistCond(CourseFragment.class)
                    .addExistCond(DownloadManager6.class)
                    .setSelectGroup().open());
        iv_my = rootView.findViewById(R.id.iv_my);
        iv_my.setOnClickListener(v -> MypageFragment.build(getSolahActivity()).setWeburl(getString(R.string.url_my)).setSelectGroup().open());

        rootView.setBackgroundResource(R.color.transparent);
    }

    /**
     * Enables or disables the back button and swaps its icon. Calls made before initView has bound
     * iv_back are ignored.
     */
    public void setUsablePrev(boolean enable){
        if (iv_back != null){
            iv_back.setClickable(enable);
            iv_back.setFocusable(enable);

            if (enable){
                iv_back_image.setImageResource(R.drawable.ic_navi_pre_default_16dp);
            } else {
                iv_back_image.setImageResource(R.drawable.ic_navi_pre_off_16dp);
            }

        }
    }

    /**
     * Same as setUsablePrev for the forward button.
     */
    public void setUsableNext(boolean enable){
        if (iv_next != null){
            iv_next.setClickable(enable);
            iv_next.setFocusable(enable);

            if (enable){
                iv_next_image.setImageResource(R.drawable.ic_navi_next_default_16dp);
            } else {
                iv_next_image.setImageResource(R.drawable.ic_navi_next_off_16dp);
            }
        }
    }

    /**
     * Resets all three menu icons to default. switchBottom calls this first so that at most one
     * icon is on.
     */
    private void setResetBottom(){
        if (iv_home_image != null){
            iv_home_image.setImageResource(R.drawable.ic_navi_main_default_16dp);
        }
        if (iv_box_image != null){
            iv_box_image.setImageResource(R.drawable.ic_navi_down_default_16dp);
        }
        if (iv_my_image != null){
            iv_my_image.setImageResource(R.drawable.ic_navi_my_default_16dp);
        }
    }

    /**
     * M_SETTING has no case, so passing it leaves all three icons at default. The null checks
     * cover calls that arrive before the view is created.
     */
    private void switchBottom(MenuType type){
        setResetBottom();
        switch (type){
            case M_HOME:
                if (iv_home_image != null){
                    iv_home_image.setImageResource(R.drawable.ic_navi_main_on_16dp);
                }
                break;
            case M_DOWNLOAD:
                if (iv_box_image != null){
                    iv_box_image.setImageResource(R.drawable.ic_navi_down_on_16dp);
                }
                break;
            case M_MY:
                if (iv_my_image != null){
                    iv_my_image.setImageResource(R.drawable.ic_navi_my_on_16dp);
                }
                break;
        }
    }

    @Override
    public void onBroadcast(BroadcastIntent intent) {
        super.onBroadcast(intent);

        WebFragmentIntent webFragmentIntent;
        String action = intent.getAction();

        // History changes carry canGoBack and canGoForward on a WebFragmentIntent; an intent of
        // any other type with this action is ignored.
        if (action.equals("ACTION_ON_CHANGE_HISTORY")){
            webFragmentIntent = null;
            if (intent instanceof WebFragmentIntent){
                webFragmentIntent = (WebFragmentIntent) intent;
            }

            if (webFragmentIntent != null){
                setUsablePrev(webFragmentIntent.canGoBack);
                setUsableNext(webFragmentIntent.canGoForward);
            }
        } else if (action.equals("ACTION_ON_CHANGE_SCROLL")){
            webFragmentIntent = null;
            if (intent instanceof WebFragmentIntent){
                webFragmentIntent = (WebFragmentIntent) intent;
            }

            if (webFragmentIntent != null){
                // Scroll toggles are throttled: a broadcast within 400 ms of the last toggle is
                // dropped.
                long cur = System.currentTimeMillis();
                if (cur - lastToggleTime < 400){
                    return;
                }

                // Scroll changes under 100 are ignored. Example: old 500 and new 650 differ by
                // 150, and since old is less than new the bar hides. Old 650 and new 600 differ by
                // only 50, so nothing happens.
                if (Math.abs(webFragmentIntent.scrollY - webFragmentIntent.scrollOldY) < 100){
                    return;
                }
                if (webFragmentIntent.scrollOldY < webFragmentIntent.scrollY){
                    hide(R.anim.slide_in, R.anim.slide_out, R.anim.slide_in, R.anim.slide_out);
                } else if (webFragmentIntent.scrollOldY > webFragmentIntent.scrollY){
                    show(R.anim.slide_in, R.anim.slide_out, R.anim.slide_in, R.anim.slide_out);
                }

                // The time is recorded only after a toggle, so dropped broadcasts do not extend
                // the 400 ms window.
                lastToggleTime = System.currentTimeMillis();
            }
        } else if (action.equals("ACTION_SET_BOTTOM_MENU_VISIBLE")){
            // Unlike scroll toggles, this request is not throttled and does not update
            // lastToggleTime.
            boolean visible = intent.getBoolean(true);
            if (visible){
                show(R.anim.slide_in, R.anim.slide_out, R.anim.slide_in, R.anim.slide_out);
            } else {
                hide(R.anim.slide_in, R.anim.slide_out, R.anim.slide_in, R.anim.slide_out);
            }
        }
    }

}
