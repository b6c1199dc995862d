/*
 * Splash view that inflates its layout into itself, animates the logo, and tells a listener once
 * when both the animation and the loading reported from outside are done. The two events may
 * arrive in either order; each sets its own flag and calls checkComplete, which fires only when
 * both are set.
 */
package kr.co.belbemex.player.intro;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import kr.co.belbemex.player.databinding.LayoutSplashViewBinding;

/**
 * Splash logo. complete() fires once, after both the logo animation and loading have ended.
 */
public class EBSSplashView extends FrameLayout {
    public interface SplashActionListener {
        void complete();
    }

    private final LayoutSplashViewBinding binding;
    private SplashActionListener listener;
    /**
     * animated and loaded can become true in either order; completed blocks a second call to the
     * listener.
     */
    private boolean animated, loaded, completed;

    public EBSSplashView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = LayoutSplashViewBinding.inflate(LayoutInflater.from(context), this, true);
    }

    /**
     * Set this before both events have happened: checkComplete runs only on animation end and in
     * setLoadComplete, so a listener set afterwards is never called.
     */
    public void setSplashActionListener(SplashActionListener listener) {
        this.listener = listener;
    }

    public void startAnimateSplashLogo() {
        // Over 1000 ms the background and the large circle grow from zero to full size while the
        // logo fades in from transparent.
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(1000);
        animator.addUpdateListener(a -> {
            float f = (float) a.getAnimatedValue();
            binding.viewSplashBackground.setScaleX(f);
            binding.viewSplashBackground.setScaleY(f);
            binding.largeCircle.setScaleX(f);
            binding.largeCircle.setScaleY(f);
            binding.viewSplashAnim.setAlpha(f);
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animated = true;
                checkComplete();
            }
        });
        animator.start();
    }

    public void setLoadComplete() {
        loaded = true;
        checkComplete();
    }

    private void checkComplete() {
        if (animated && loaded && !completed && listener != null) {
            completed = true;
            listener.complete();
        }
    }
}
