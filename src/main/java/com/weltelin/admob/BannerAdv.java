/*
 * Shows one banner over the main activity: the constructor wraps an AdView in a full-screen
 * FrameLayout, places it by gravity and adds it hidden, so AdmobActivity.MainActivity must already
 * be set. The unit ID arrives later through SetAdUnitID and must be set before Load. Show and Hide
 * switch visibility around the chosen animation, and RemoveAdImmediately takes the layout out of
 * the activity.
 */
package com.weltelin.admob;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.weltelin.admob.catalog.EAdType;
import com.weltelin.admob.catalog.EBannerAdType;

public class BannerAdv extends BaseAdvertisement {

	final AdView adView;
	final FrameLayout layout;
	private final int animationInType;
	private final int animationOutType;

	/**
	 * @param a_orientation		the banner's android.view.Gravity in its full-screen layout.
	 * @param a_animationInType	0 none, 1 fade, 2 slide; the same for a_animationOutType.
	 */
	public BannerAdv(String a_identifier, EBannerAdType a_bannerType, int a_orientation, int a_animationInType, int a_animationOutType){
		super(a_identifier, EAdType.BANNER);
		animationInType = a_animationInType;
		animationOutType = a_animationOutType;

		adView = new AdView(AdmobActivity.MainActivity);
		adView.setAdSize(GetAdSize(a_bannerType));
		adView.setAdListener(adListener);
		// The banner starts GONE, so nothing shows until Show, although it can already load.
		adView.setVisibility(View.GONE);

		layout = new FrameLayout(AdmobActivity.MainActivity);
		// WRAP_CONTENT plus the gravity lets the frame place the banner; for example, BOTTOM |
		// RIGHT puts it in the bottom-right corner.
		layout.addView(adView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, a_orientation));
		AdmobActivity.MainActivity.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}

	static AdSize GetAdSize(EBannerAdType a_bannerType){
		switch(a_bannerType){
			case IAB_BANNER: return AdSize.FULL_BANNER;
			case IAB_MRECT: return AdSize.MEDIUM_RECTANGLE;
			case IAB_LEADERBOARD: return AdSize.LEADERBOARD;
			case SMART_BANNER: return AdSize.SMART_BANNER;
			// BANNER and InterstitialAd both end up here and get the standard banner size.
			default: return AdSize.BANNER;
		}
	}

	@Override
	public void SetAdUnitID(String a_adUnitId){
		super.SetAdUnitID(a_adUnitId);
		adView.setAdUnitId(a_adUnitId);
	}

	/** Offsets in pixels from where the banner's gravity puts it. */
	public void SetPositions(int a_pos_1, int a_pos_2){
		adView.setTranslationX(a_pos_1);
		adView.setTranslationY(a_pos_2);
	}

	/**
	 * Each call replaces the offsets set at creation rather than adding to them.
	 */
	public void Reposition(int a_pos_1, int a_pos_2){
		SetPositions(a_pos_1, a_pos_2);
	}

	public void Load(){
		adView.loadAd(GetAdRequest());
	}

	public void Show(){
		adView.setVisibility(View.VISIBLE);
		Animate(animationInType, true);
	}

	public void Hide(){
		Animate(animationOutType, false);
		adView.setVisibility(View.GONE);
	}

	private void Animate(int a_animationType, boolean a_in){
		Animation l_animation;
		if(a_animationType == 1){
			l_animation = a_in ? new AlphaAnimation(0f, 1f) : new AlphaAnimation(1f, 0f);
		} else if(a_animationType == 2){
			float l_from = a_in ? 1f : 0f;
			// A slide in runs the Y offset from 1 to 0 of the banner's own height, rising into
			// place. A slide out runs it from 0 to 1, dropping by one height.
			l_animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, l_from, Animation.RELATIVE_TO_SELF, 1f - l_from);
		} else {
			// Type 0, or any value other than 1 or 2, shows or hides the banner without animation.
			return;
		}
		l_animation.setDuration(500);
		adView.startAnimation(l_animation);
	}

	public void RemoveAdImmediately(){
		((ViewGroup)layout.getParent()).removeView(layout);
		adView.destroy();
	}
}
